/*
 * Shows the user's packet balance and leads to the details list, the FAQ and withdrawal. onCreate
 * binds views, sets up the toolbar and requests the account detail once; balanceCallbackResolve
 * shows the result. Tapping withdraw first queries today's withdrawal records, and
 * withdrawCheckCallbackResolve opens CardListActivity only when none exist.
 */
package com.sylatia.huohui.ui.packet;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylatia.common.ApiResult;
import com.sylatia.common.UserSession;
import com.sylatia.huohui.R;
import com.sylatia.huohui.app.AppActivity;
import com.sylatia.huohui.ui.user.CardListActivity;
import com.sylatia.huohui.ui.user.FaqActivity;
import com.sylatia.huohui.util.ApiClient;
import com.sylatia.huohui.util.UiUtil;

import java.util.HashMap;

public class MyPacketActivity extends AppActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_action)
    TextView tvAction;
    @BindView(R.id.tv_total)
    TextView tvTotal;

    private void loadData() {
        initViews();
        loadBalance();
    }

    /**
     * The balance string is shown as received after a ￥ prefix, with no number formatting; "12.50"
     * becomes "￥12.50".
     */
    final void showBalance(ApiResult account) {
        String balance = account.getString("balance");
        tvTotal.setText("￥" + balance);
    }

    private void initViews() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvAction.setVisibility(View.VISIBLE);

        tvTitle.setText(getResources().getText(R.string.title_my_packet));
        tvAction.setText(getResources().getText(R.string.title_packet_details));
    }

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    /**
     * Requested only from onCreate, so returning to this screen keeps the balance shown earlier.
     */
    private void loadBalance() {
        ApiClient.getMyDetail(activity, MyPacketBalanceCallback.create(this));
    }

    final void balanceCallbackResolve(ApiResult result) {
        if (result.code != 0) {
            UiUtil.showToast(activity, result.message);
        } else {
            showBalance(result);
        }
    }

    private void queryWithdrawRecords() {
        HashMap<String, Object> requestParams = new HashMap<>();
        // One record on page 1 is enough, because only whether the list is empty matters.
        requestParams.put("page", 1);
        requestParams.put("size", 1);
        requestParams.put("user_id", UserSession.getUserId());
        requestParams.put("create_timestart", ApiClient.getTodayStart());

        // A withdrawal made today blocks another one
        ApiClient.getRequest(activity, "withdraw/list", requestParams, MyPacketWithdrawCheckCallback.create(this));
    }

    /**
     * Three outcomes: a nonzero code shows the server message, a non-empty list shows the
     * already-withdrawn-today message, and otherwise CardListActivity opens with key_request_code
     * 2.
     */
    final void withdrawCheckCallbackResolve(ApiResult result) {
        if (result.code != 0) {
            UiUtil.showToast(activity, result.message);
        } else if (result.getList("results>").size() > 0) {
            UiUtil.showToast(activity, "您今天已经提现过了");
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("key_request_code", 2);
            UiUtil.startActivity(activity, CardListActivity.class, bundle);
        }
    }

    @OnClick(R.id.tv_action)
    public void action() {
        UiUtil.startActivity(activity, PacketListActivity.class, null);
    }

    @OnClick(R.id.btn_withdraw)
    public void withdraw() {
        queryWithdrawRecords();
    }

    @OnClick(R.id.tv_faq)
    public void faq() {
        UiUtil.startActivity(activity, FaqActivity.class, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_packet);
        ButterKnife.bind(this);
        // activity is set after binding and before loadData, because the requests and toasts take
        // it.
        activity = this;

        loadData();
    }
}
