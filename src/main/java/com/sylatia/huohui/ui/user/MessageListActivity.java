/*
 * Shows the user's messages as a paged list with pull-to-refresh and load-more, and opens the
 * screen a message points to. onResume resets to page 1 and loads, so the list is fetched each
 * time the screen returns to the front, while init only builds the views. handleLoad appends each
 * page of up to 20 messages and moves page on to the next one to fetch. Tapping a read message
 * opens MainActivity or PacketListActivity with its relation id. Tapping an unread one first posts
 * a status update; handleResult then navigates by the update reply and reloads from page 1.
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

import com.sylatia.common.ApiResult;
import com.sylatia.huohui.R;
import com.sylatia.huohui.app.AppActivity;
import com.sylatia.huohui.ui.main.MainActivity;
import com.sylatia.huohui.ui.packet.PacketListActivity;
import com.sylatia.huohui.util.ApiClient;
import com.sylatia.huohui.util.UiUtil;
import com.sylatia.huohui.widget.adapter.ItemAdapter;
import com.sylatia.huohui.widget.adapter.ViewHolder;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MessageListActivity extends AppActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.x_recycler_view)
    XRecyclerView xRecyclerView;

    ItemAdapter<ApiResult> adapter;

    /**
     * Next page to request; handleLoad raises it only after a page has been appended.
     */
    public int page = 1;
    /**
     * Last page number reported by the server as extraInfo>pageMax; it stays 0 until the first
     * successful load.
     */
    public int pageCount = 0;
    /**
     * The adapter's backing list, cleared only when page 1 arrives.
     */
    List<ApiResult> messages = new ArrayList<>();

    private void init() {
        setupTitleBar();
        setupRecyclerView();
        setupAdapter();
    }

    /**
     * Status 1 is the value convert treats as read, which hides the row's flag.
     */
    final void markAsRead(String id) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("message_status", 1);
        ApiClient.postRequest(activity, "message/update", params, MessageListResultListener.create(this));
    }

    static void handleResult(MessageListActivity activity, ApiResult result) {
        // code 10 is handled like success here
        if (result.code != 0 && result.code != 10) {
            UiUtil.showToast(activity, result.message);
        } else {
            // The type and relation id come from the update reply, not from the tapped message;
            // type 1 opens MainActivity, type 2 opens PacketListActivity, and other values only
            // trigger the reload.
            if (result.getInt("type") == 1) {
                Bundle bundle = new Bundle();
                bundle.putString("key_packet_id", result.getString("releationID"));
                UiUtil.startActivity(activity, MainActivity.class, bundle);
            }
            if (result.getInt("type") == 2) {
                Bundle bundle = new Bundle();
                bundle.putString("key_packet_id", result.getString("releationID"));
                UiUtil.startActivity(activity, PacketListActivity.class, bundle);
            }
            // The reload starts again from page 1, as a refresh does.
            activity.page = 1;
            activity.loadMessages();
        }
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerView.setLayoutManager(layoutManager);

        xRecyclerView.setRefreshProgressStyle(22);
        xRecyclerView.setLoadingMoreProgressStyle(7);
        xRecyclerView.setLayoutManager(layoutManager);

        Drawable drawable = ContextCompat.getDrawable(activity, R.drawable.divider_recylcer_view_item);
        xRecyclerView.addItemDecoration(xRecyclerView.new DividerItemDecoration(drawable));
    }

    private void setupAdapter() {
        adapter = new ItemAdapter<ApiResult>(activity, messages, R.layout.layout_message_item) {

            @Override
            public void convert(ViewHolder holder, int position, ApiResult item) {
                int status = item.getInt("messageStatus");
                TextView tvReadFlag = holder.getView(R.id.tv_read_flag);
                // INVISIBLE rather than GONE keeps the flag's space, so read and unread rows lay
                // out the same way.
                if (status == 1) {
                    tvReadFlag.setVisibility(View.INVISIBLE);
                } else {
                    tvReadFlag.setVisibility(View.VISIBLE);
                }
                holder.setText(R.id.tv_title, item.getString("content"));
            }

        };
        xRecyclerView.setAdapter(adapter);
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadMessages();
            }

            @Override
            public void onLoadMore() {
                loadMessages();
            }
        });
        adapter.setOnItemClickListener(MessageListItemClickListener.create(this));
    }

    static void handleItemClick(MessageListActivity activity, View view, int position) {
        // position counts the recycler view's header
        ApiResult message = activity.messages.get(position - 1);
        int status = message.getInt("messageStatus");
        int type = message.getInt("type");
        // Types 1 and 2 open the same screens as in handleResult; any other type does nothing for
        // a read message.
        if (status == 1) {
            if (type == 1) {
                Bundle bundle = new Bundle();
                bundle.putString("key_packet_id", message.getString("releationID"));
                UiUtil.startActivity(activity, MainActivity.class, bundle);
            }
            if (type == 2) {
                Bundle bundle = new Bundle();
                bundle.putString("key_packet_id", message.getString("releationID"));
                UiUtil.startActivity(activity, PacketListActivity.class, bundle);
            }
        } else {
            activity.markAsRead(message.getString("id"));
        }
    }

    final void loadMessages() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("iscountall", 1);
        params.put("size", 20);
        ApiClient.getRequest(activity, "message/list", params, MessageListLoadListener.create(this));
    }

    /**
     * On failure both spinners stop and page stays the same, so the next load-more retries that
     * page.
     */
    static void handleLoad(MessageListActivity activity, ApiResult result) {
        if (result.code != 0) {
            UiUtil.showToast(activity, result.message);
            activity.xRecyclerView.refreshComplete();
            activity.xRecyclerView.loadMoreComplete();
        } else {
            activity.pageCount = result.getInt("extraInfo>pageMax");
            ArrayList list = result.getList("results>");
            // Page 1 clears the list, so a refresh replaces the messages rather than appending to
            // them.
            if (activity.page == 1) {
                activity.xRecyclerView.refreshComplete();
                activity.messages.clear();
            } else {
                activity.xRecyclerView.loadMoreComplete();
            }
            // With pageMax 3, pages 1, 2 and 3 are appended and page becomes 4; a further
            // load-more still requests page 4, appends nothing and only stops the spinner. A reply
            // with pageMax 0 adds nothing.
            if (activity.page <= activity.pageCount && activity.pageCount > 0) {
                activity.messages.addAll(list);
                activity.page++;
            }
            activity.adapter.notifyDataSetChanged();
        }
    }

    private void setupTitleBar() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(getResources().getText(R.string.title_my_message));
    }

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_list);
        ButterKnife.bind(this);
        activity = this;

        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resetting here makes each return to the screen reload from the first page, which also
        // clears the messages already shown.
        page = 1;
        loadMessages();
    }
}
