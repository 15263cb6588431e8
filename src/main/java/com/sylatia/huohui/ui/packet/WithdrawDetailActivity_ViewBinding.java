/*
 * Assigns WithdrawDetailActivity's four view fields from the layout, requiring each id to exist,
 * and wires tv_action's debounced click to action. unbind nulls the fields, removes that listener
 * and clears the target; calling it again throws IllegalStateException.
 */
package com.sylatia.huohui.ui.packet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylatia.huohui.R;

public class WithdrawDetailActivity_ViewBinding implements Unbinder {
  private WithdrawDetailActivity target;

  /**
   * Kept here so unbind can still detach the click listener after it has nulled the activity's
   * tvAction field.
   */
  private View viewTvAction;

  @UiThread
  public WithdrawDetailActivity_ViewBinding(final WithdrawDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_action, "field 'tvAction' and method 'action'");
    target.tvAction = Utils.castView(view, R.id.tv_action, "field 'tvAction'", TextView.class);
    viewTvAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action();
      }
    });
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tvBank'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvAction = null;
    target.tvAmount = null;
    target.tvBank = null;

    viewTvAction.setOnClickListener(null);
    viewTvAction = null;
  }
}
