/*
 * Binder that ButterKnife.bind(this) in PacketListActivity creates: it assigns the back icon,
 * title and XRecyclerView fields and wires a debounced back click to back(). unbind nulls the
 * three fields, detaches the single listener, and throws if called twice.
 */
package com.sylatia.huohui.ui.packet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylatia.huohui.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class PacketListActivity_ViewBinding implements Unbinder {
  private PacketListActivity target;

  /**
   * Only the back icon has a click, so it is the only view kept for unbind.
   */
  private View backView;

  @UiThread
  public PacketListActivity_ViewBinding(final PacketListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'back'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The type check means the layout's view must be an XRecyclerView, or binding fails here.
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.x_recycler_view, "field 'xRecyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PacketListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.xRecyclerView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
