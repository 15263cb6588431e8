/*
 * Binds AddCardActivity's seven view fields to the layout and routes clicks on back, card type and
 * submit to the matching methods; unbind clears the fields and the three click listeners in one
 * pass and throws if it is repeated.
 */
package com.sylatia.huohui.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylatia.huohui.R;

/**
 * Binds AddCardActivity's form; tv_card_type opens the bank picker and btn_submit sends the card.
 */
public class AddCardActivity_ViewBinding implements Unbinder {
  private AddCardActivity target;

  /**
   * One reference per clicked view, kept only so unbind can detach its listener.
   */
  private View viewBack;
  private View viewCardType;
  private View viewSubmit;

  @UiThread
  public AddCardActivity_ViewBinding(final AddCardActivity target, View source) {
    this.target = target;

    // Reused for each view that gets both a field and a click listener.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'back'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // A missing tv_card_type raises an exception whose text names both the field and the cardType
    // method.
    view = Utils.findRequiredView(source, R.id.tv_card_type, "field 'tvCardType' and method 'cardType'");
    target.tvCardType = Utils.castView(view, R.id.tv_card_type, "field 'tvCardType'", TextView.class);
    viewCardType = view;
    // Debounced, so a second tap that arrives before the first is handled does not open a second
    // bank picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cardType();
      }
    });
    // The input fields are only looked up and cast, with no listener.
    target.etCardholder = Utils.findRequiredViewAsType(source, R.id.et_cardholder, "field 'etCardholder'", EditText.class);
    target.etCardNo = Utils.findRequiredViewAsType(source, R.id.et_card_no, "field 'etCardNo'", EditText.class);
    target.etTelephone = Utils.findRequiredViewAsType(source, R.id.et_telephone, "field 'etTelephone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'submit'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewSubmit = view;
    // Also debounced, which helps keep a double tap from posting the card twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCardActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvCardType = null;
    target.etCardholder = null;
    target.etCardNo = null;
    target.etTelephone = null;
    target.btnSubmit = null;

    // Removing the listeners lets the views drop the closures that hold the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewCardType.setOnClickListener(null);
    viewCardType = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
