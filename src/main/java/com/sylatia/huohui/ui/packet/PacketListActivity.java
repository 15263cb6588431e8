/*
 * Shows the user's cash flow as a paged list in an XRecyclerView. setup prepares the toolbar, list
 * and adapter; onResume calls loadPage, and so do pull-to-refresh and load-more. Each reply
 * reaches resultCallbackResolve, which clears the list for page 1, appends the page's rows, and
 * advances pageIndex. packetList is shared with the adapter, so it is changed in place and then
 * notifyDataSetChanged redraws the rows.
 */
package com.sylatia.huohui.ui.packet;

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

import com.sylatia.common.ApiResult;
import com.sylatia.huohui.R;
import com.sylatia.huohui.app.AppActivity;
import com.sylatia.huohui.util.ApiClient;
import com.sylatia.huohui.util.UiUtil;
import com.sylatia.huohui.widget.adapter.ItemAdapter;
import com.sylatia.huohui.widget.adapter.ViewHolder;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PacketListActivity extends AppActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.x_recycler_view)
    XRecyclerView xRecyclerView;

    ItemAdapter<ApiResult> adapter;
    /**
     * Next page to request; starts at 1 and grows by one after each appended page.
     */
    public int pageIndex = 1;
    /**
     * Page count from the last successful reply; 0 until one arrives.
     */
    public int pageMax = 0;
    /**
     * The adapter holds this same list, so it is cleared and filled in place rather than replaced.
     */
    List<ApiResult> packetList = new ArrayList<>();

    private void setup() {
        initToolbar();
        initRecyclerView();
        initAdapter();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerView.setLayoutManager(layoutManager);
        xRecyclerView.setRefreshProgressStyle(22);
        xRecyclerView.setLoadingMoreProgressStyle(7);

        xRecyclerView.setLayoutManager(layoutManager);
        Drawable dividerDrawable = ContextCompat.getDrawable(activity, R.drawable.divider_recylcer_view_item);
        xRecyclerView.addItemDecoration(xRecyclerView.new DividerItemDecoration(dividerDrawable));
    }

    private void initAdapter() {
        adapter = new ItemAdapter<ApiResult>(activity, packetList, R.layout.layout_packet_item) {
            @Override
            public void convert(ViewHolder holder, int position, ApiResult item) {
                // Types 1 and 3 get a plus sign and any other type a minus: type 2 with fee "5.00"
                // shows "-5.00".
                int viewAmountType = item.getInt("type");
                String amountSign = "-";
                if (viewAmountType == 1 || viewAmountType == 3) {
                    amountSign = "+";
                }

                holder.setText(R.id.tv_title, item.getString("desc"));
                holder.setText(R.id.tv_packet_amount, amountSign + item.getString("fee"));
                holder.setText(R.id.tv_time, item.getString("createTime"));
            }
        };

        xRecyclerView.setAdapter(adapter);
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1, which also makes the reply clear the list before
                // appending.
                pageIndex = 1;
                loadPage();
            }

            @Override
            public void onLoadMore() {
                // Load-more requests pageIndex as left by the last append.
                loadPage();
            }
        });
    }

    private void loadPage() {
        HashMap<String, Object> requestParams = new HashMap<>();
        requestParams.put("page", pageIndex);
        requestParams.put("iscountall", 1);
        requestParams.put("size", 20);

        ApiClient.getRequest(activity, "cashflow/list", requestParams, PacketListResultCallback.create(this));
    }

    final void resultCallbackResolve(ApiResult result) {
        // On error both indicators are stopped, since the request may have come from either a
        // refresh or a load-more.
        if (result.code != 0) {
            UiUtil.showToast(activity, result.message);
            xRecyclerView.refreshComplete();
            xRecyclerView.loadMoreComplete();
        } else {
            pageMax = result.getInt("extraInfo>pageMax");
            ArrayList<ApiResult> results = result.getList("results>");
            // pageIndex still names the page just requested, so 1 means a refresh or the first
            // load.
            if (pageIndex == 1) {
                xRecyclerView.refreshComplete();
                packetList.clear();
            } else {
                xRecyclerView.loadMoreComplete();
            }
            // Append only while the requested page exists
            if (pageIndex <= pageMax && pageMax > 0) {
                // Trace with pageMax 3: pages 1 to 3 are appended and pageIndex ends at 4; a
                // further load-more requests page 4, nothing is added and pageIndex stays 4. With
                // pageMax 0 nothing is ever appended.
                packetList.addAll(results);
                pageIndex++;
            }
            adapter.notifyDataSetChanged();
        }
    }

    private void initToolbar() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);

        tvTitle.setText(getResources().getText(R.string.title_packet_details));
    }

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_packet_list);
        ButterKnife.bind(this);
        activity = this;

        setup();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Uses the current pageIndex, so a later resume requests the next page rather than page 1.
        loadPage();
    }
}
