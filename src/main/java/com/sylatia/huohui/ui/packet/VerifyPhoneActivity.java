/*
 * Confirms a phone number with an SMS code and then updates a bank card's status. onCreate reads
 * the request code, bank id and phone from the intent, and the page sends a code right away. A
 * successful send starts a 60-second lockout on the resend button. The next button checks the
 * entered code through sms_verify/check_verify_code. On success VerifyCodeCheckCallback calls
 * updateBankCardStatus, which posts bankcard/update with status 1, and VerifyPhoneResultCallback
 * then picks the next screen from requestCode.
 */
package com.sylatia.huohui.ui.packet;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylatia.huohui.R;
import com.sylatia.huohui.app.AppActivity;
import com.sylatia.huohui.util.ApiClient;
import com.sylatia.huohui.util.UiUtil;

import java.util.HashMap;

public class VerifyPhoneActivity extends AppActivity {

    /**
     * region 窗口ID
     */

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_verify_code)
    EditText etVerifyCode;
    @BindView(R.id.btn_get_verify_code)
    Button btnGetVerifyCode;

    /**
     * endregion
     */

    int requestCode = 0;

    /**
     * telephone and bankId stay null when the screen starts without extras; with extras, a missing
     * key gives an empty string.
     */
    String telephone;

    String bankId;

    CountDownTimer countDownTimer;

    private void initPage() {
        setupTitleBar();
        tvPhone.setText(telephone);

        sendVerifyCode();
    }

    private void setupTitleBar() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(getResources().getText(R.string.title_verify_phone));
    }

    /**
     * 启动验证码倒数
     */
    final void startCountdown() {
        // Runs a 60 s countdown ticking every second, and the button stays disabled until
        // onFinish. Each call starts a new timer; onDestroy cancels the last one.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 59,400 ms remaining shows as "59s".
                btnGetVerifyCode.setText(millisUntilFinished / 1000 + "s");
                // The button is disabled again on every tick, so it stays off for the whole run;
                // onFinish is the only place that enables it again.
                btnGetVerifyCode.setEnabled(false);
            }

            @Override
            public void onFinish() {
                btnGetVerifyCode.setEnabled(true);
                btnGetVerifyCode.setText(getResources().getText(R.string.tips_re_get_verify_code));
            }
        };
        countDownTimer.start();
    }

    /**
     * Called from VerifyCodeCheckCallback after the code check succeeds. It sends the bank id
     * taken from the intent.
     */
    final void updateBankCardStatus() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", bankId);
        params.put("status", 1);
        ApiClient.postRequest(activity, "bankcard/update", params, VerifyPhoneResultCallback.create(this));
    }

    private void submitVerifyCode() {
        String verifyCode = etVerifyCode.getText().toString().trim();
        // The code is trimmed first, so input made only of whitespace counts as empty. Empty input
        // stops here with a toast and sends no request.
        if (TextUtils.isEmpty(verifyCode)) {
            UiUtil.showToast(activity, "请填写验证码");
            return;
        }

        HashMap<String, Object> params = new HashMap<>();
        params.put("telephone", telephone);
        params.put("verify_code", verifyCode);
        // usefor is 3 here, the same value sendVerifyCode sends.
        params.put("usefor", 3);
        ApiClient.postRequest(activity, "sms_verify/check_verify_code", params, VerifyCodeCheckCallback.create(this));
    }

    private void sendVerifyCode() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("telephone", telephone);
        params.put("usefor", 3);
        // Used both on page load and by the resend button. The countdown starts only once the
        // server reports a successful send.
        ApiClient.sendVerifyCode(activity, params, VerifyCodeSendCallback.create(this));
    }

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.btn_get_verify_code)
    public void getVerifyCode() {
        sendVerifyCode();
    }

    @OnClick(R.id.btn_next)
    public void next() {
        submitVerifyCode();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_verify_phone);
        ButterKnife.bind(this);
        activity = this;

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            requestCode = bundle.getInt("key_request_code", 0);
            bankId = bundle.getString("key_bank_id", "");
            telephone = bundle.getString("key_tel", "");
        }

        initPage();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer exists only after a successful send. Cancelling it stops its ticks from
        // touching the views once the screen is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
