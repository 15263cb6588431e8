/*
 * Lets the user withdraw from the packet balance to a chosen bank card. onCreate reads an optional
 * preselected card id from the intent, then requests the account detail and the bank card list.
 * The account reply sets realNameStatus and balance; the card reply fills bankCards and the
 * parallel bankNames list the picker shows. submitWithdraw checks status, amount and balance
 * before posting withdraw/add, and a successful reply opens WithdrawDetailActivity with the
 * entered amount and card label, then closes this screen.
 */
package com.sylatia.huohui.ui.packet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.sylatia.huohui.util.ApiClient;
import com.sylatia.huohui.util.UiUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PacketWithdrawActivity extends AppActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_bank_info)
    TextView tvBankInfo;
    @BindView(R.id.et_withdraw_amount)
    EditText etWithdrawAmount;
    @BindView(R.id.tv_packet_remain)
    TextView tvPacketRemain;

    /**
     * Selected card id: taken from key_bank_id at start and replaced by picker choices; it may
     * stay null.
     */
    String bankId;
    /**
     * Null until the account reply arrives; submitWithdraw treats null or empty as an insufficient
     * balance.
     */
    String balance;
    /**
     * bankCards and bankNames share indexes, because refreshBankInfo builds one name per card in
     * order; the picker's index is used on both.
     */
    List<ApiResult> bankCards = new ArrayList<>();
    List<String> bankNames = new ArrayList<>();
    /**
     * Account status; 1 until the account reply arrives, and only 4 lets submitWithdraw continue.
     */
    int realNameStatus = 1;

    private void setup() {
        initToolbar();
        loadAccount();
        loadBankCards();
    }

    final void showBalance(ApiResult account) {
        realNameStatus = account.getInt("status");
        balance = account.getString("balance");
        tvPacketRemain.setText("￥" + balance);
    }

    private void initToolbar() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(getResources().getText(R.string.title_packet_withdraw));
    }

    final void refreshBankInfo() {
        bankNames.clear();

        // Example: bankName "Savings" with lastFourChars giving "1234" yields the label "Savings (
        // 1234 ) ".
        for (ApiResult card : bankCards) {
            String id = card.getString("id");
            String name = card.getString("bankName")
                    + " ( " + ApiClient.lastFourChars(card.getString("bankAccountLocal")) + " ) ";

            // equals with a null bankId is false, so with no preselected card the label is left
            // unchanged.
            if (id.equals(bankId)) {
                tvBankInfo.setText(name);
            }

            bankNames.add(name);
        }
    }

    private void loadBankCards() {
        HashMap<String, Object> requestParams = new HashMap<>();
        requestParams.put("size", 50);

        ApiClient.getRequest(activity, "bankcard/list", requestParams, PacketWithdrawBankCallback.create(this, bankId));
    }

    final void loadBankResultResolve(String bankId, ApiResult result) {
        if (result.code != 0) {
            UiUtil.showToast(activity, result.message);
        } else {
            ArrayList<ApiResult> results = result.getList("results>");
            bankCards.clear();
            bankCards.addAll(results);
            refreshBankInfo();
        }
    }

    private void loadAccount() {
        ApiClient.getMyDetail(activity, PacketWithdrawLoadCallback.create(this));
    }

    final void loadResultResolve(ApiResult result) {
        if (result.code != 0) {
            UiUtil.showToast(activity, result.message);
        } else {
            showBalance(result);
        }
    }

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.tv_bank_info)
    public void bankInfo() {
        showBankPicker();
    }

    private void showBankPicker() {
        OptionsPickerView picker = new OptionsPickerView.Builder(this, PacketWithdrawPickerCallback.create(this)).build();
        picker.setPicker(bankNames);
        picker.show();
    }

    /**
     * Only options1 is used, as the picker has a single column of names.
     */
    final void onOptionsSelectPicker(int options1, int options2, int options3, View v) {
        String name = "";
        // A negative index means nothing was picked
        if (options1 >= 0) {
            name = bankNames.get(options1);
            bankId = bankCards.get(options1).getString("id");
        }
        tvBankInfo.setText(name);
    }

    @OnClick(R.id.btn_withdraw)
    public void withdraw() {
        submitWithdraw();
    }

    private void submitWithdraw() {
        if (realNameStatus != 4) {
            UiUtil.showToast(activity, "您当前没有实名认证，请去实名认证后再来提现");
            return;
        }

        String amountString = etWithdrawAmount.getText().toString().trim();

        if (TextUtils.isEmpty(amountString)) {
            UiUtil.showToast(activity, "请输入提现金额");
            return;
        }

        // Checks run in order: status, empty text, parse, missing balance, balance, limit. With
        // balance "50.5", input "60" stops at the balance check; with balance "20000", input
        // "15000" passes it and stops at the 10000 limit.
        float amount;
        try {
            amount = Float.parseFloat(amountString);
        } catch (NumberFormatException e) {
            // e.g. a lone "."
            UiUtil.showToast(activity, "请输入提现金额");
            return;
        }

        if (TextUtils.isEmpty(balance)) {
            UiUtil.showToast(activity, "余额不足");
            return;
        }

        if (amount > Float.parseFloat(balance)) {
            UiUtil.showToast(activity, "余额不足");
            return;
        }

        if (amount > 10000) {
            UiUtil.showToast(activity, "提现金额不能超过10000");
            return;
        }

        HashMap<String, Object> requestParams = new HashMap<>();
        // bankId is sent as held, which is the preselected or last picked card.
        requestParams.put("bankcard_id", bankId);
        requestParams.put("fee", amount);

        ApiClient.postRequest(activity, "withdraw/add", requestParams, PacketWithdrawSubmitCallback.create(this));
    }

    final void submitResultResolve(ApiResult result) {
        if (result.code != 0) {
            UiUtil.showToast(activity, result.message);
        } else {
            // The callback carries no amount, so the trimmed text is read again.
            String amountString = etWithdrawAmount.getText().toString().trim();
            Bundle bundle = new Bundle();
            bundle.putString("key_withdraw_fee", amountString);
            // The label is whatever the bank text view shows now, which is empty after a cancelled
            // pick.
            bundle.putString("key_bank_info", tvBankInfo.getText().toString());
            UiUtil.startActivity(activity, WithdrawDetailActivity.class, bundle);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_packet_withdraw);
        ButterKnife.bind(this);
        activity = this;

        // bankId is read before setup so the card list reply can label the preselected card.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            bankId = bundle.getString("key_bank_id");
        }

        setup();
    }
}
