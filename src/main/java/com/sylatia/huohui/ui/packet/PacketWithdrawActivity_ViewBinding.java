/*
 * Binder that ButterKnife.bind(this) in PacketWithdrawActivity creates. The constructor assigns
 * the back icon, title, bank label, amount input and remaining-balance fields, and attaches
 * debounced clicks that call back(), bankInfo() and withdraw(). unbind nulls the five fields and
 * detaches the three listeners; calling it twice throws.
 */
package com.sylatia.huohui.ui.packet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylatia.huohui.R;

public class PacketWithdrawActivity_ViewBinding implements Unbinder {
  private PacketWithdrawActivity target;

  private View backView;

  /**
   * The bank label is both a field and a click source, so its view is also kept here for unbind.
   */
  private View bankInfoView;

  private View withdrawView;

  @UiThread
  public PacketWithdrawActivity_ViewBinding(final PacketWithdrawActivity target, View source) {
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
    view = Utils.findRequiredView(source, R.id.tv_bank_info, "field 'tvBankInfo' and method 'bankInfo'");
    target.tvBankInfo = Utils.castView(view, R.id.tv_bank_info, "field 'tvBankInfo'", TextView.class);
    bankInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bankInfo();
      }
    });
    // Unlike the clickable views, the input and the balance text only need the field assignment.
    target.etWithdrawAmount = Utils.findRequiredViewAsType(source, R.id.et_withdraw_amount, "field 'etWithdrawAmount'", EditText.class);
    target.tvPacketRemain = Utils.findRequiredViewAsType(source, R.id.tv_packet_remain, "field 'tvPacketRemain'", TextView.class);
    // The withdraw button has no activity field; it is looked up only to attach the click.
    view = Utils.findRequiredView(source, R.id.btn_withdraw, "method 'withdraw'");
    withdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.withdraw();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PacketWithdrawActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvBankInfo = null;
    target.etWithdrawAmount = null;
    target.tvPacketRemain = null;

    // Each kept view loses its listener before the reference is dropped, so later taps reach
    // nothing.
    backView.setOnClickListener(null);
    backView = null;
    bankInfoView.setOnClickListener(null);
    bankInfoView = null;
    withdrawView.setOnClickListener(null);
    withdrawView = null;
  }
}
