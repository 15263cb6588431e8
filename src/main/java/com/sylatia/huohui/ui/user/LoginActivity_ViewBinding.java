/*
 * Wires LoginActivity's three input fields and five click handlers to views found under a source
 * view, and removes them again on unbind. Each clickable view is stored in its own field so that
 * unbind can clear its listener. Every click goes through a debouncing listener that calls the
 * matching activity method.
 */
package com.sylatia.huohui.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylatia.huohui.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View viewGetVerifyCode;
  private View viewLogin;
  private View viewLeft;
  private View viewRight;
  private View viewAgreement;

  /**
   * Each lookup fails at once if the id is missing or has the wrong type, and the description
   * string names the field or method involved.
   */
  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.etTelephone = Utils.findRequiredViewAsType(source, R.id.et_telephone, "field 'etTelephone'", EditText.class);
    // The verify-code button is both a bound field and a click target, so one lookup serves both
    // the cast and the listener.
    view = Utils.findRequiredView(source, R.id.btn_get_verify_code, "field 'btnGetVerifyCode' and method 'getVerifyCode'");
    target.btnGetVerifyCode = Utils.castView(view, R.id.btn_get_verify_code, "field 'btnGetVerifyCode'", Button.class);
    viewGetVerifyCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getVerifyCode();
      }
    });
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", EditText.class);
    // The login, left, right and agreement views have click handlers but no activity field; they
    // are held only in these binding fields.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'startLogin'");
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_left, "method 'left'");
    viewLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.left();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_right, "method 'right'");
    viewRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.right();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_accept_registration_agreement, "method 'agreement'");
    viewAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.agreement();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Clearing target first means a second call throws instead of running on fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTelephone = null;
    target.btnGetVerifyCode = null;
    target.etVerifyCode = null;

    // Detaching each listener drops its reference to the activity, since each listener calls back
    // into target.
    viewGetVerifyCode.setOnClickListener(null);
    viewGetVerifyCode = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewLeft.setOnClickListener(null);
    viewLeft = null;
    viewRight.setOnClickListener(null);
    viewRight = null;
    viewAgreement.setOnClickListener(null);
    viewAgreement = null;
  }
}
