/*
 * Shows a fixed list of questions and answers in a pull-to-refresh list whose rows expand when
 * tapped. onCreate binds the views, then init sets up the title bar, the list, the adapter and the
 * first load, in that order. Every load, whether a refresh or a load-more, replaces the whole list
 * with DataSource.getFaqList(); the page counter only decides which spinner loadData stops. A
 * row's expanded state lives only in its views: convert collapses each row it binds, and
 * handleItemClick flips the row that was tapped.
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

import com.sylatia.huohui.R;
import com.sylatia.huohui.app.AppActivity;
import com.sylatia.huohui.data.DataSource;
import com.sylatia.huohui.model.FaqItem;
import com.sylatia.huohui.widget.adapter.ItemAdapter;
import com.sylatia.huohui.widget.adapter.ViewHolder;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class FaqActivity extends AppActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.x_recycler_view)
    XRecyclerView xRecyclerView;

    /**
     * Backing list shared with the adapter; loadData clears and refills this same instance, so the
     * adapter sees new contents without being rebuilt.
     */
    private List<FaqItem> items = new ArrayList<>();
    /**
     * Set to 1 by refresh and raised by load-more; loadData reads it only to pick which loading
     * indicator to end.
     */
    private int page = 1;

    private ItemAdapter<FaqItem> adapter;

    private void init() {
        setupTitleBar();
        setupRecyclerView();
        // Must run before loadData, which calls notifyDataSetChanged on the adapter and would fail
        // while the field is still null.
        setupAdapter();
        loadData();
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
        adapter = new ItemAdapter<FaqItem>(activity, items, R.layout.layout_faq_item) {

            @Override
            public void convert(ViewHolder holder, int position, FaqItem item) {
                holder.setText(R.id.tv_title, item.getQuestion());
                holder.setText(R.id.tv_content, item.getAnswer());
                // A reused row starts collapsed, whatever the item it showed before.
                holder.getView(R.id.tv_content).setVisibility(View.GONE);
                holder.<ImageView>getView(R.id.iv_arrow).setImageResource(R.mipmap.ic_arrow_down);
            }

        };
        xRecyclerView.setAdapter(adapter);
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadData();
            }

            @Override
            public void onLoadMore() {
                // Past page 1, loadData ends the load-more spinner.
                page++;
                loadData();
            }
        });
        // Tapping an item toggles its answer and the arrow icon
        adapter.setOnItemClickListener(FaqItemClickListener.getInstance());
    }

    /**
     * Toggles by the row's current visibility: a visible answer is hidden and the arrow points
     * down, otherwise the answer is shown and the arrow points up. The position is not used, so
     * the state is not tied to the item and is lost when convert rebinds the row.
     */
    static void handleItemClick(View view, int position) {
        TextView tvContent = view.findViewById(R.id.tv_content);
        ImageView ivArrow = view.findViewById(R.id.iv_arrow);
        if (tvContent.getVisibility() == View.VISIBLE) {
            tvContent.setVisibility(View.GONE);
            ivArrow.setImageResource(R.mipmap.ic_arrow_down);
        } else {
            tvContent.setVisibility(View.VISIBLE);
            ivArrow.setImageResource(R.mipmap.ic_arrow_up);
        }
    }

    /**
     * The source list is loaded in full each time, so repeated load-more calls show the same items
     * rather than appending pages.
     */
    private void loadData() {
        items.clear();
        items.addAll(DataSource.getFaqList());
        adapter.notifyDataSetChanged();
        if (page == 1) {
            xRecyclerView.refreshComplete();
        } else {
            xRecyclerView.loadMoreComplete();
        }
    }

    private void setupTitleBar() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(getResources().getText(R.string.title_faq));
    }

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);
        // Binding must come before init, whose setup methods use the bound views and the activity
        // field set on the next line.
        ButterKnife.bind(this);
        activity = this;

        init();
    }
}
