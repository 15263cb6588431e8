// Small working replacement of the XRecyclerView library (not served): a RecyclerView with a
// refresh header row and a load-more footer row that tells its LoadingListener when it is
// pulled down at the top or scrolled to the end.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


/**
 * setAdapter wraps the given adapter: row 0 is the refresh header, the last row the load-more
 * footer, and row i in between is the given adapter's row i - 1 (so its holders'
 * getLayoutPosition() counts the header).
 */
public class XRecyclerView extends RecyclerView {

    public interface LoadingListener {

        void onRefresh();

        void onLoadMore();
    }

    // Header and footer view types; chosen far from the small values adapters use.
    private static final int TYPE_REFRESH_HEADER = -10001;
    private static final int TYPE_LOAD_MORE_FOOTER = -10002;
    private static final float PULL_THRESHOLD_DP = 60f;
    private static final float STATE_PADDING_DP = 12f;
    // Sent with the header's and footer's change notices, so the item animator rebinds the same
    // row instead of cross-fading a copy.
    private static final Object STATE_CHANGED = new Object();

    private final int pullThreshold;
    private LoadingListener loadingListener;
    private WrapAdapter wrapAdapter;
    private boolean refreshing;
    private boolean loadingMore;
    private float pullStartY = -1f;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pullThreshold = dpToPx(PULL_THRESHOLD_DP);
    }

    /** Kept for the library's callers; this replacement shows text, not a progress style. */
    public void setRefreshProgressStyle(int style) {
    }

    /** Kept for the library's callers; this replacement shows text, not a progress style. */
    public void setLoadingMoreProgressStyle(int style) {
    }

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    @Override
    @SuppressWarnings("rawtypes")
    public void setAdapter(Adapter adapter) {
        if (wrapAdapter != null) {
            wrapAdapter.release();
        }
        wrapAdapter = adapter == null ? null : new WrapAdapter(adapter);
        super.setAdapter(wrapAdapter);
    }

    /**
     * Starts a refresh, as pulling the list down at the top does: the header shows
     * "正在刷新..." and the listener is told onRefresh. Nothing happens while one is running.
     */
    public void refresh() {
        if (refreshing || loadingListener == null) {
            return;
        }
        refreshing = true;
        updateRow(0);
        loadingListener.onRefresh();
    }

    public void refreshComplete() {
        refreshing = false;
        updateRow(0);
    }

    public void loadMoreComplete() {
        loadingMore = false;
        updateFooter();
    }

    public boolean isLoadingMore() {
        return loadingMore;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pullStartY = isFirstRowVisible() ? event.getY() : -1f;
                break;
            case MotionEvent.ACTION_MOVE:
                if (pullStartY < 0 && isFirstRowVisible()) {
                    pullStartY = event.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (pullStartY >= 0 && event.getY() - pullStartY > pullThreshold && isFirstRowVisible()) {
                    refresh();
                }
                pullStartY = -1f;
                break;
            case MotionEvent.ACTION_CANCEL:
                pullStartY = -1f;
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE && loadingListener != null && !refreshing && !loadingMore
                && isLastRowVisible()) {
            loadingMore = true;
            updateFooter();
            loadingListener.onLoadMore();
        }
    }

    private boolean isFirstRowVisible() {
        if (getChildCount() == 0) {
            return true;
        }
        return getChildAdapterPosition(getChildAt(0)) == 0;
    }

    /** Whether the last row of the wrapped adapter (or the footer) is on screen. */
    private boolean isLastRowVisible() {
        if (wrapAdapter == null || wrapAdapter.inner.getItemCount() == 0 || getChildCount() == 0) {
            return false;
        }
        int last = getChildAdapterPosition(getChildAt(getChildCount() - 1));
        return last >= wrapAdapter.getItemCount() - 2;
    }

    private void updateFooter() {
        if (wrapAdapter != null) {
            updateRow(wrapAdapter.getItemCount() - 1);
        }
    }

    private void updateRow(final int position) {
        if (wrapAdapter == null) {
            return;
        }
        if (isComputingLayout()) {
            post(new Runnable() {
                @Override
                public void run() {
                    updateRow(position);
                }
            });
            return;
        }
        if (position >= 0 && position < wrapAdapter.getItemCount()) {
            wrapAdapter.notifyItemChanged(position, STATE_CHANGED);
        }
    }

    private int dpToPx(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The header's or the footer's holder: one TextView. */
    private static final class StateHolder extends ViewHolder {

        final TextView textView;

        StateHolder(TextView textView) {
            super(textView);
            this.textView = textView;
        }
    }

    /**
     * Puts the header and the footer around the caller's adapter, whose holder type is unknown
     * here (RecyclerView hands adapters on raw).
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private final class WrapAdapter extends Adapter<ViewHolder> {

        final Adapter inner;

        private final AdapterDataObserver observer = new AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        };

        WrapAdapter(Adapter inner) {
            this.inner = inner;
            inner.registerAdapterDataObserver(observer);
        }

        void release() {
            inner.unregisterAdapterDataObserver(observer);
        }

        @Override
        public int getItemCount() {
            return inner.getItemCount() + 2;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_REFRESH_HEADER;
            }
            if (position == getItemCount() - 1) {
                return TYPE_LOAD_MORE_FOOTER;
            }
            return inner.getItemViewType(position - 1);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_REFRESH_HEADER || viewType == TYPE_LOAD_MORE_FOOTER) {
                TextView textView = new TextView(parent.getContext());
                textView.setLayoutParams(new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                textView.setGravity(Gravity.CENTER);
                int padding = dpToPx(STATE_PADDING_DP);
                textView.setPadding(padding, padding, padding, padding);
                return new StateHolder(textView);
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (!bindState(holder, position)) {
                inner.onBindViewHolder(holder, position - 1);
            }
        }

        /** Binds the header or the footer; false for the caller's rows. */
        private boolean bindState(ViewHolder holder, int position) {
            if (!(holder instanceof StateHolder)) {
                return false;
            }
            TextView textView = ((StateHolder) holder).textView;
            if (position == 0) {
                textView.setText(refreshing ? "正在刷新..." : "下拉刷新");
                textView.setVisibility(VISIBLE);
            } else {
                textView.setText(loadingMore ? "正在加载..." : "");
                textView.setVisibility(loadingMore ? VISIBLE : GONE);
            }
            return true;
        }
    }

    /** Draws the drawable below each of the caller's rows, whose bottom offset is its height. */
    public class DividerItemDecoration extends ItemDecoration {

        private final Drawable divider;

        public DividerItemDecoration(Drawable divider) {
            this.divider = divider;
        }

        @Override
        public void onDraw(Canvas canvas, RecyclerView parent, State state) {
            if (divider == null) {
                return;
            }
            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                if (!isRow(parent, child)) {
                    continue;
                }
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
                divider.setBounds(left, top, right, top + dividerHeight());
                divider.draw(canvas);
            }
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            if (isRow(parent, view)) {
                outRect.set(0, 0, 0, dividerHeight());
            } else {
                outRect.set(0, 0, 0, 0);
            }
        }

        private boolean isRow(RecyclerView parent, View child) {
            return !(parent.getChildViewHolder(child) instanceof StateHolder);
        }

        private int dividerHeight() {
            return divider == null ? 0 : Math.max(divider.getIntrinsicHeight(), 1);
        }
    }
}
