/*
 * Displays a finished withdrawal. The amount and bank text arrive ready-formatted in the intent
 * extras and are only shown here. The action view leaves for MainActivity and asks it to open its
 * drawer.
 */
package com.sylatia.huohui.ui.packet;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylatia.huohui.R;
import com.sylatia.huohui.app.AppActivity;
import com.sylatia.huohui.ui.main.MainActivity;
import com.sylatia.huohui.util.UiUtil;

public class WithdrawDetailActivity extends AppActivity {

    /**
     * region 控件绑定
     */

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_action)
    TextView tvAction;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_bank)
    TextView tvBank;

    /**
     * endregion
     */

    /**
     * region 请求参数
     */
    /**
     * 提现金额
     */
    String withdrawFee;
    /**
     * 银行卡信息
     */
    String bankInfo;

    /**
     * endregion
     */

    private void initPage() {
        setupTitleBar();

        tvAmount.setText(withdrawFee);
        tvBank.setText(bankInfo);
    }

    private void setupTitleBar() {
        // Both header views are made visible. Their texts come from the layout, since none is set
        // here.
        tvTitle.setVisibility(View.VISIBLE);
        tvAction.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.tv_action)
    public void action() {
        Bundle bundle = new Bundle();
        // The request travels as key_should_open_drawer. This screen is then finished, so back
        // does not return to it.
        bundle.putBoolean("key_should_open_drawer", true);
        UiUtil.startActivity(activity, MainActivity.class, bundle);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_withdraw_detail);
        ButterKnife.bind(this);
        activity = this;

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Missing keys give empty strings; without any extras, both fields stay null.
            withdrawFee = bundle.getString("key_withdraw_fee", "");
            bankInfo = bundle.getString("key_bank_info", "");
        }

        initPage();
    }
}
