/*
 * Runs the add-card flow: onCreate reads the request code, and init asks for the user's detail so
 * the holder can be prefilled. The bank is chosen from a picker over DataSource's bank names.
 * submit checks the four fields and posts bankcard/add; on success the new card's id, the
 * telephone and the request code go to VerifyPhoneActivity and this screen closes. Results reach
 * static handlers that take the activity as an argument; AddCardSubmitListener, for example, calls
 * handleSubmitResult.
 */
package com.sylatia.huohui.ui.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.sylatia.common.ApiResult;
import com.sylatia.huohui.R;
import com.sylatia.huohui.app.AppActivity;
import com.sylatia.huohui.data.DataSource;
import com.sylatia.huohui.ui.packet.VerifyPhoneActivity;
import com.sylatia.huohui.util.ApiClient;
import com.sylatia.huohui.util.UiUtil;

import java.util.HashMap;
import java.util.List;

/**
 * Adds a bank card in the user's own real name, then has its telephone verified. key_request_code
 * is passed on to VerifyPhoneActivity.
 */
public class AddCardActivity extends AppActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_card_type)
    TextView tvCardType;
    @BindView(R.id.et_cardholder)
    EditText etCardholder;
    @BindView(R.id.et_card_no)
    EditText etCardNo;
    @BindView(R.id.et_telephone)
    EditText etTelephone;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Stays 0 unless the starter passes key_request_code; it is only forwarded, never checked
     * here.
     */
    int requestCode = 0;
    /**
     * Filled once when the activity is built; picker indices map straight into this list.
     */
    List<String> bankNames = DataSource.getBankNames();

    private void init() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(getResources().getText(R.string.title_add_card));
        // Withdrawals go only to cards in the user's own name, so the holder is the real name.
        ApiClient.getMyDetail(activity, AddCardResultListener.create(this));
    }

    /**
     * A non-zero code leaves the holder field empty, and an empty holder later stops submit at the
     * holder check.
     */
    static void fillCardholderName(AddCardActivity activity, ApiResult result) {
        if (result.code != 0) {
            UiUtil.showToast(activity, result.message);
        } else {
            activity.etCardholder.setText(result.getString("results>name"));
        }
    }

    static void selectCardType(AddCardActivity activity, int options1, int options2, int options3, View view) {
        // Only the first picker column is used, since the picker holds one list; for example,
        // picking the third bank gives options1 2 and bankNames.get(2). A negative index leaves
        // the text unchanged.
        if (options1 >= 0) {
            activity.tvCardType.setText(activity.bankNames.get(options1));
        }
    }

    static void handleSubmitResult(AddCardActivity activity, String telephone, ApiResult result) {
        if (result.code != 0) {
            UiUtil.showToast(activity, result.message);
        } else {
            Bundle bundle = new Bundle();
            // The id of the card just added, read from the nested results object.
            bundle.putString("key_bank_id", result.getString("results>id"));
            bundle.putString("key_tel", telephone);
            bundle.putInt("key_request_code", activity.requestCode);
            UiUtil.startActivity(activity, VerifyPhoneActivity.class, bundle);
            // Closing here means going back from the verification screen skips this filled form.
            activity.finish();
        }
    }

    @OnClick(R.id.tv_card_type)
    public void cardType() {
        OptionsPickerView picker = new OptionsPickerView.Builder(this, AddCardPickerListener.create(this)).build();
        picker.setPicker(bankNames);
        picker.show();
    }

    @OnClick(R.id.btn_submit)
    public void submit() {
        String bankName = tvCardType.getText().toString().trim();
        String name = etCardholder.getText().toString().trim();
        String cardNo = etCardNo.getText().toString().trim();
        String telephone = etTelephone.getText().toString().trim();
        // The fields are checked in this order and each check stops at its own toast, so only the
        // first empty field is reported and nothing is sent.
        if (TextUtils.isEmpty(bankName)) {
            UiUtil.showToast(activity, "请选择银行");
        } else if (TextUtils.isEmpty(name)) {
            UiUtil.showToast(activity, "请先完成实名认证");
        } else if (TextUtils.isEmpty(cardNo)) {
            UiUtil.showToast(activity, "请填写银行卡号");
        } else if (TextUtils.isEmpty(telephone)) {
            UiUtil.showToast(activity, "请填写银行预留手机号");
        } else {
            HashMap<String, Object> params = new HashMap<>();
            params.put("bankName", bankName);
            params.put("bankAccountLocal", cardNo);
            params.put("name", name);
            params.put("telephone", telephone);
            // The telephone is captured in the listener so the handler can pass it on with the
            // later reply.
            ApiClient.postRequest(activity, "bankcard/add", params, AddCardSubmitListener.create(this, telephone));
        }
    }

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_card);
        ButterKnife.bind(this);
        // getExtras is null when the activity starts with no extras, which leaves requestCode at
        // 0.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            requestCode = bundle.getInt("key_request_code", 0);
        }
        init();
    }
}
