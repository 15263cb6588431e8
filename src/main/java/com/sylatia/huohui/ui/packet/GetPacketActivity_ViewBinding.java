/*
 * Binder that ButterKnife.bind(this) in GetPacketActivity creates: the constructor looks up the QR
 * image, action text and title by id, assigns them to the activity's fields, and wires a debounced
 * click on tv_action to action(). unbind reverses this and may run only once.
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

public class GetPacketActivity_ViewBinding implements Unbinder {
  private GetPacketActivity target;

  private View actionView;

  @UiThread
  public GetPacketActivity_ViewBinding(final GetPacketActivity target, View source) {
    this.target = target;

    View view;
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    // The description string goes into the exception message if the layout has no view with this
    // id.
    view = Utils.findRequiredView(source, R.id.tv_action, "field 'tvAction' and method 'action'");
    target.tvAction = Utils.castView(view, R.id.tv_action, "field 'tvAction'", TextView.class);
    actionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.action();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetPacketActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivQrCode = null;
    target.tvAction = null;
    target.tvTitle = null;

    actionView.setOnClickListener(null);
    actionView = null;
  }
}
