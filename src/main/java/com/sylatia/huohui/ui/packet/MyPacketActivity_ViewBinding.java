/*
 * Binder that ButterKnife.bind(this) in MyPacketActivity creates. The constructor assigns the back
 * icon, title, action text and total fields, and attaches debounced click listeners that call
 * back(), action(), withdraw() and faq(). btn_withdraw and tv_faq are kept only as click sources,
 * with no activity field. unbind clears the four fields and detaches all four listeners.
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

public class MyPacketActivity_ViewBinding implements Unbinder {
  private MyPacketActivity target;

  /**
   * The clicked views are kept here so unbind can remove their listeners after the activity's
   * fields are nulled.
   */
  private View backView;

  private View actionView;

  private View withdrawView;

  private View faqView;

  @UiThread
  public MyPacketActivity_ViewBinding(final MyPacketActivity target, View source) {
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
    view = Utils.findRequiredView(source, R.id.tv_action, "field 'tvAction' and method 'action'");
    target.tvAction = Utils.castView(view, R.id.tv_action, "field 'tvAction'", TextView.class);
    actionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.action();
      }
    });
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    // Looked up by id only for its click; a missing view still fails here with this description.
    view = Utils.findRequiredView(source, R.id.btn_withdraw, "method 'withdraw'");
    withdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.withdraw();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_faq, "method 'faq'");
    faqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.faq();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPacketActivity target = this.target;
    // Throws on a second call, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvAction = null;
    target.tvTotal = null;

    // Listeners are removed so these views no longer call into the released activity.
    backView.setOnClickListener(null);
    backView = null;
    actionView.setOnClickListener(null);
    actionView = null;
    withdrawView.setOnClickListener(null);
    withdrawView = null;
    faqView.setOnClickListener(null);
    faqView = null;
  }
}
