/*
 * Shows the card list: onCreate reads the request code and sets up the title bar, the list and the
 * adapter, and onResume loads bankcard/list, whose answer replaces cards and redraws the adapter.
 * handleItemClick and handleItemLongClick index cards with the position minus one. A confirmed
 * delete posts bankcard/delete and reloads the list on success. The add action opens
 * AddCardActivity with the same request code.
 */
package com.sylatia.huohui.ui.user;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sylatia.common.ApiResult;
import com.sylatia.huohui.R;
import com.sylatia.huohui.app.AppActivity;
import com.sylatia.huohui.data.DataSource;
import com.sylatia.huohui.model.BankInfo;
import com.sylatia.huohui.ui.packet.PacketWithdrawActivity;
import com.sylatia.huohui.util.ApiClient;
import com.sylatia.huohui.util.UiUtil;
import com.sylatia.huohui.widget.adapter.ItemAdapter;
import com.sylatia.huohui.widget.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The user's bank cards. Opened with key_request_code 2 (withdrawal), a tap picks the card for
 * PacketWithdrawActivity; a long press asks, then removes the card.
 */
public class CardListActivity extends AppActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_action)
    TextView tvAction;
    @BindView(R.id.x_recycler_view)
    XRecyclerView xRecyclerView;

    /**
     * Draws from cards directly, so changes to that list show after notifyDataSetChanged.
     */
    ItemAdapter<ApiResult> adapter;
    /**
     * Shared by the adapter and the handlers; handleLoad replaces its contents in place rather
     * than the list itself, so the adapter keeps the same reference.
     */
    List<ApiResult> cards = new ArrayList<>();
    /**
     * A value of 2 makes a tap pick the card for a withdrawal; any other value, including the
     * default 0, makes taps do nothing.
     */
    int requestCode = 0;

    private void init() {
        setupTitleBar();
        setupRecyclerView();
        setupAdapter();
    }

    private void setupTitleBar() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvAction.setVisibility(View.VISIBLE);
        tvTitle.setText(getResources().getText(R.string.title_my_card));
        tvAction.setText(getResources().getText(R.string.tips_add));
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerView.setLayoutManager(layoutManager);
        Drawable drawable = ContextCompat.getDrawable(activity, R.drawable.divider_recylcer_view_item);
        // The divider is drawn between rows by XRecyclerView's own decoration class.
        xRecyclerView.addItemDecoration(xRecyclerView.new DividerItemDecoration(drawable));
    }

    private void setupAdapter() {
        adapter = new ItemAdapter<ApiResult>(activity, cards, R.layout.layout_card_item) {
            @Override
            public void convert(ViewHolder holder, int position, ApiResult item) {
                // Banks are matched by the card's bankName; only a match sets the background and
                // icon.
                BankInfo bank = DataSource.findBankByName(item.getString("bankName"));
                if (bank != null) {
                    holder.getView(R.id.rl_card).setBackgroundResource(bank.getBgRes());
                    ((ImageView) holder.getView(R.id.iv_bank_icon)).setImageResource(bank.getIconRes());
                }
                holder.setText(R.id.tv_bank_name, item.getString("bankName"));
                // Only the tail from ApiClient.lastFourChars is shown, after a fixed mask.
                holder.setText(R.id.tv_card_no, "**** **** **** " + ApiClient.lastFourChars(item.getString("bankAccountLocal")));
            }
        };
        xRecyclerView.setAdapter(adapter);
        // Refresh and load-more both send the same request, and handleLoad replaces the whole list
        // either way.
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loadCards();
            }

            @Override
            public void onLoadMore() {
                loadCards();
            }
        });
        adapter.setOnItemClickListener(CardListItemClickListener.create(this));
        adapter.setOnItemLongClickListener(CardListItemLongClickListener.create(this));
    }

    final void loadCards() {
        HashMap<String, Object> params = new HashMap<>();
        // Sent as one request with size 50 and no page parameter.
        params.put("size", 50);
        ApiClient.getRequest(activity, "bankcard/list", params, CardListLoadListener.create(this));
    }

    static void handleLoad(CardListActivity activity, ApiResult result) {
        // Both indicators are stopped whatever started the load, and even when the load fails.
        activity.xRecyclerView.refreshComplete();
        activity.xRecyclerView.loadMoreComplete();
        if (result.code != 0) {
            UiUtil.showToast(activity, result.message);
        } else {
            // The list is cleared before it is filled, so a reload never duplicates cards.
            activity.cards.clear();
            activity.cards.addAll(result.getList("results>"));
            activity.adapter.notifyDataSetChanged();
        }
    }

    static void handleItemClick(CardListActivity activity, View view, int position) {
        // position counts the recycler view's header
        if (activity.requestCode == 2) {
            Bundle bundle = new Bundle();
            // For example, the first card arrives as position 1 and reads cards.get(0).
            bundle.putString("key_bank_id", activity.cards.get(position - 1).getString("id"));
            UiUtil.startActivity(activity, PacketWithdrawActivity.class, bundle);
            // Finishing here means going back from the withdrawal screen does not return to this
            // list.
            activity.finish();
        }
    }

    static void handleItemLongClick(CardListActivity activity, View view, int position) {
        // The card is fixed when the dialog opens, so the delete acts on the pressed card even if
        // the list reloads meanwhile.
        new MaterialDialog.Builder(activity)
                .content("确定要删除这张银行卡吗？").positiveText("删除").negativeText("取消")
                .onPositive(CardListDialogPositiveListener.create(activity, activity.cards.get(position - 1)))
                .onNegative(CardListDialogDismissListener.getInstance())
                .show();
    }

    static void handleDialogPositive(CardListActivity activity, ApiResult card, MaterialDialog dialog, DialogAction which) {
        HashMap<String, Object> params = new HashMap<>();
        // Only the card's id is sent to the server.
        params.put("id", card.getString("id"));
        ApiClient.postRequest(activity, "bankcard/delete", params, CardListResultListener.create(activity));
    }

    static void handleResult(CardListActivity activity, ApiResult result) {
        if (result.code != 0) {
            UiUtil.showToast(activity, result.message);
        } else {
            // Reloading after a successful delete is what removes the card from the screen.
            activity.loadCards();
        }
    }

    static void dismissDialog(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
    }

    @OnClick(R.id.tv_action)
    public void action() {
        Bundle bundle = new Bundle();
        // Passed through so AddCardActivity can hand it on to phone verification.
        bundle.putInt("key_request_code", requestCode);
        UiUtil.startActivity(activity, AddCardActivity.class, bundle);
    }

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_list);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Missing extras or a missing key leave the default 0, so taps do nothing.
            requestCode = bundle.getInt("key_request_code", 0);
        }
        init();
    }

    @Override
    protected void onResume() {
        // Runs after onCreate too, so this is also where the first load happens.
        super.onResume();
        // Reloaded each time the screen returns, so a card added meanwhile shows up.
        loadCards();
    }
}
