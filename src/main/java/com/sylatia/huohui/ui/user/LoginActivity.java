/*
 * Signs a user in with a phone number and an SMS verification code. onCreate sends an already
 * logged-in user straight to MainActivity; otherwise it resets the session and, on the test API,
 * shows a development warning. A code request sends the number, and on success focuses the code
 * field and starts a 60-second countdown on the request button. Submitting posts the number and
 * code, stores the returned auth info and opens MainActivity. A tap sequence on the left and right
 * buttons opens a dialog that saves the chosen API environment under the "url" preference, and
 * server replies come back through listener objects created with this activity.
 */
package com.sylatia.huohui.ui.user;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.sylatia.common.ApiResult;
import com.sylatia.common.AppPreferences;
import com.sylatia.huohui.R;
import com.sylatia.huohui.app.AppActivity;
import com.sylatia.huohui.ui.main.MainActivity;
import com.sylatia.huohui.util.ApiClient;
import com.sylatia.huohui.util.UiUtil;

import java.util.HashMap;

public class LoginActivity extends AppActivity {

    @BindView(R.id.et_telephone)
    EditText etTelephone;
    @BindView(R.id.btn_get_verify_code)
    Button btnGetVerifyCode;
    @BindView(R.id.et_verify_code)
    EditText etVerifyCode;

    /**
     * Created for each successful code request in startCountDown and cancelled in onDestroy.
     */
    CountDownTimer verifyTimer;


    @OnClick(R.id.btn_get_verify_code)
    public void getVerifyCode() {
        requestVerifyCode();
    }

    @OnClick(R.id.btn_login)
    public void startLogin() {
        checkVerifyCode();
    }

    /**
     * Gains one letter per left or right tap and is never reset, so only its last eight letters
     * decide whether the dialog opens.
     */
    String envInput;

    @OnClick(R.id.btn_left)
    public void left() {
        envInput += "L";
        showEnvDialog();
    }

    @OnClick(R.id.btn_right)
    public void right() {
        envInput += "R";
        showEnvDialog();
    }

    private void showEnvDialog() {
        if (envInput == null || envInput.length() < 8) {
            return;
        }

        // The preselected row is 1 when the test URL is active and 0 otherwise, so row 0 of
        // array_api_env must be the normal environment and row 1 the test one, matching
        // handleEnvChoice.
        if (envInput.endsWith("LLRRLRRL")) {
            new MaterialDialog.Builder(activity)
                    .title(R.string.title_app_env)
                    .items(R.array.array_api_env)
                    .itemsCallbackSingleChoice(ApiClient.isTestUrl() ? 1 : 0, LoginEnvChoiceListener.create(this))
                    .positiveText(R.string.title_ok)
                    .show();
        }
    }

    /**
     * Row 0 stores "normal" and any other row stores "test"; returning true lets the dialog mark
     * the chosen row.
     */
    static boolean handleEnvChoice(LoginActivity activity, MaterialDialog dialog, View view, int which, CharSequence text) {
        UiUtil.showToast(activity, text.toString());
        if (which == 0) {
            AppPreferences.putString("url", "normal");
        } else {
            AppPreferences.putString("url", "test");
        }
        return true;
    }

    @OnClick(R.id.tv_accept_registration_agreement)
    public void agreement() {
        UiUtil.startActivity(activity, AgreementActivity.class, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        activity = this;

        // A stored login skips this screen entirely; finish removes it so that pressing back does
        // not return here.
        if (ApiClient.isLoggedIn()) {
            UiUtil.startActivity(activity, MainActivity.class, null);
            finish();
        } else {
            ApiClient.resetSession();
        }

        showDevWarning();
    }

    private void showDevWarning() {
        if (ApiClient.isTestUrl()) {
            new MaterialDialog.Builder(activity)
                    .content("此APP正处于开发环境之中，仅供测试。如需正式使用，请切换到正式环境或从官方渠道重新安装。")
                    .positiveText("我知道了")
                    .onPositive(LoginDialogDismissListener.getInstance())
                    .show();
        }
    }

    static void dismissDialog(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
    }

    /**
     * 提交客户端获取的验证码
     */
    private void checkVerifyCode() {
        String telephone = etTelephone.getText().toString().trim();
        String verifyCode = etVerifyCode.getText().toString().trim();
        // Only the trimmed length is checked, so any 11 characters pass; requestVerifyCode applies
        // the same rule.
        if (telephone.length() != 11) {
            UiUtil.showToast(activity, "请输入长度为11位的手机号码");
        } else if (TextUtils.isEmpty(verifyCode)) {
            UiUtil.showToast(activity, "请填写验证码");
        } else {
            HashMap<String, Object> params = new HashMap<String, Object>();
            params.put("telephone", telephone);
            params.put("verify_code", verifyCode);
            params.put("usefor", 1);
            ApiClient.postRequest(activity, "sms_verify/check_verify_code",
                    params, LoginResultListener.create(this));
        }
    }

    static void handleLoginResult(LoginActivity activity, ApiResult result) {
        if (result.code != 0) {
            UiUtil.showToast(activity, result.message);
        } else {
            Object authInfo = result.get("extraInfo>authInfo");
            // Saved only when authInfo is a JsonObject. Its Userid, Logintime and
            // Checkcode entries go to AppPreferences.
            if (authInfo instanceof JsonObject) {
                AppPreferences.saveAuthInfo(((JsonObject) authInfo).get("Userid").getAsString(),
                        ((JsonObject) authInfo).get("Logintime").getAsString(),
                        ((JsonObject) authInfo).get("Checkcode").getAsString());
            }
            // Checks what was actually stored rather than the reply, so a response without a
            // usable authInfo object ends here with an error toast and no navigation.
            if (TextUtils.isEmpty(AppPreferences.getAuthInfo())) {
                UiUtil.showToast(activity, "用户登录信息设置失效！请重新操作");
            } else {
                UiUtil.showToast(activity, "登录成功！");
                UiUtil.startActivity(activity, MainActivity.class, null);
                activity.finish();
            }
        }
    }

    /**
     * 倒数计时
     */
    final void startCountDown() {
        verifyTimer = new CountDownTimer(60000, 1000) {

            public void onTick(long millisUntilFinished) {
                // Shows whole seconds left, so 59000 ms becomes "59s"; the button stays disabled
                // while ticks arrive.
                String text = millisUntilFinished / 1000 + "s";
                btnGetVerifyCode.setText(text);
                btnGetVerifyCode.setEnabled(false);
            }

            // Restores the label and re-enables the button so that a new code can be requested.
            public void onFinish() {
                btnGetVerifyCode.setText(getResources().getString(R.string.tips_get_verify_code));
                btnGetVerifyCode.setEnabled(true);
            }

        };
        verifyTimer.start();
    }

    /**
     * 请求验证码
     */
    private void requestVerifyCode() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        String telephone = etTelephone.getText().toString().trim();
        if (telephone.length() != 11) {
            UiUtil.showToast(activity, "请输入长度为11位的手机号码");
        } else {
            params.put("telephone", telephone);
            params.put("usefor", 1);
            ApiClient.sendVerifyCode(activity, params, LoginVerifyCodeListener.create(this));
        }
    }

    static void handleVerifyCodeResult(LoginActivity activity, ApiResult result) {
        if (result.code != 0) {
            UiUtil.showToast(activity, result.message);
        } else {
            activity.etVerifyCode.requestFocus();
            UiUtil.showToast(activity, result.message);
            activity.startCountDown();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is null if no code was ever sent; cancelling it stops ticks from updating the
        // button after the activity is gone.
        if (verifyTimer != null) {
            verifyTimer.cancel();
        }
    }
}
