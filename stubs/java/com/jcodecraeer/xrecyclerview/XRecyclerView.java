/*
 * The refresh header shows only a spinner and a text, without the library's arrow, and the footer
 * is a single line of text. There is no no-more state, so while load-more is enabled, each idle
 * scroll at the end after loadMoreComplete calls onLoadMore again.
 */
package com.jcodecraeer.xrecyclerview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Replacement for the unserved library XRecyclerView (com.jcodecraeer:xrecyclerview): a RecyclerView
 * that calls its LoadingListener's onRefresh when pulled down at the top, and onLoadMore when scrolled
 * to the end of a list longer than the screen.
 * The adapter given to setAdapter is wrapped: position 0 is the pull-down header, then the views from
 * addHeaderView, then the adapter's rows, then the "loading" footer. The wrapped adapter always sees
 * its own positions (0 = its first row) in onBindViewHolder, which is what the app's adapters expect.
 */
public class XRecyclerView extends RecyclerView {

    private static final int TYPE_REFRESH_HEADER = -10000;
    private static final int TYPE_FOOTER = -10001;
    private static final int TYPE_HEADER_BASE = -10002;
    private static final float DRAG_RATE = 3;

    private final List<View> headerViews = new ArrayList<>();
    private RefreshHeader refreshHeader;
    private TextView footerView;
    private WrapAdapter wrapAdapter;
    private LoadingListener loadingListener;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean loadingData;
    private float lastY = -1;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshHeader = new RefreshHeader(context);
        footerView = new TextView(context);
        footerView.setGravity(Gravity.CENTER);
        footerView.setText("正在加载...");
        footerView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
    }

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        if (!enabled) {
            loadMoreComplete();
        }
    }

    /** The real library offers several spinner styles; this replacement has one, so the code is not used. */
    public void setRefreshProgressStyle(int style) {
    }

    public void addHeaderView(View view) {
        headerViews.add(view);
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    /** Ends the pull-down refresh: the header closes and a new pull may start another one. */
    public void refreshComplete() {
        refreshHeader.refreshComplete();
    }

    /** Ends a load-more: the footer hides and the end of the list may start another one. */
    public void loadMoreComplete() {
        loadingData = false;
        setFooterShown(false);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        wrapAdapter = new WrapAdapter(adapter);
        super.setAdapter(wrapAdapter);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || loadingListener == null || loadingData || !loadingMoreEnabled
                || refreshHeader.refreshing || wrapAdapter == null) {
            return;
        }
        LayoutManager lm = getLayoutManager();
        if (lm == null || lm.getChildCount() == 0) {
            return;
        }
        int last;
        if (lm instanceof LinearLayoutManager) {
            last = ((LinearLayoutManager) lm).findLastVisibleItemPosition();
        } else {
            last = lm.getPosition(lm.getChildAt(lm.getChildCount() - 1));
        }
        int count = wrapAdapter.getItemCount();
        // the last row (or the footer after it) is on screen and the list does not fit on one screen
        if (last >= count - 2 && count > lm.getChildCount()) {
            loadingData = true;
            setFooterShown(true);
            loadingListener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (lastY == -1) {
            lastY = e.getRawY();
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = e.getRawY() - lastY;
                lastY = e.getRawY();
                if (pullRefreshEnabled && isOnTop() && !refreshHeader.refreshing) {
                    refreshHeader.onMove(deltaY / DRAG_RATE);
                    if (refreshHeader.getVisibleHeight() > 0) {
                        return false;
                    }
                }
                break;
            default:
                lastY = -1;
                if (pullRefreshEnabled && isOnTop() && refreshHeader.releaseAction()) {
                    if (loadingListener != null) {
                        loadingListener.onRefresh();
                    }
                }
                break;
        }
        return super.onTouchEvent(e);
    }

    private boolean isOnTop() {
        return refreshHeader.getParent() != null;
    }

    private void setFooterShown(boolean shown) {
        ViewGroup.LayoutParams lp = footerView.getLayoutParams();
        lp.height = shown ? dp(getContext(), 50) : 0;
        footerView.setLayoutParams(lp);
    }

    private static int dp(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    /** The pull-down header: its height follows the finger; past the threshold a release refreshes. */
    private static class RefreshHeader extends LinearLayout {
        private final int threshold;
        private final TextView text;
        private final ProgressBar progress;
        boolean refreshing;
        private ValueAnimator animator;

        RefreshHeader(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            setGravity(Gravity.CENTER);
            threshold = dp(context, 60);
            progress = new ProgressBar(context);
            int size = dp(context, 24);
            addView(progress, new LinearLayout.LayoutParams(size, size));
            progress.setVisibility(GONE);
            text = new TextView(context);
            text.setText("下拉刷新");
            addView(text, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        }

        int getVisibleHeight() {
            return getLayoutParams().height;
        }

        void setVisibleHeight(int height) {
            ViewGroup.LayoutParams lp = getLayoutParams();
            lp.height = Math.max(0, height);
            setLayoutParams(lp);
        }

        void onMove(float delta) {
            if (getVisibleHeight() > 0 || delta > 0) {
                cancelAnimation();
                setVisibleHeight(getVisibleHeight() + (int) delta);
                text.setText(getVisibleHeight() > threshold ? "释放立即刷新" : "下拉刷新");
            }
        }

        /** Returns true when the release starts a refresh. */
        boolean releaseAction() {
            boolean start = false;
            if (!refreshing && getVisibleHeight() > threshold) {
                refreshing = true;
                progress.setVisibility(VISIBLE);
                text.setText("正在刷新...");
                start = true;
            }
            animateTo(refreshing ? threshold : 0);
            return start;
        }

        void refreshComplete() {
            refreshing = false;
            progress.setVisibility(GONE);
            text.setText("下拉刷新");
            animateTo(0);
        }

        private void cancelAnimation() {
            if (animator != null) {
                animator.cancel();
                animator = null;
            }
        }

        private void animateTo(int dest) {
            cancelAnimation();
            if (getVisibleHeight() == dest) {
                return;
            }
            animator = ValueAnimator.ofInt(getVisibleHeight(), dest);
            animator.setDuration(300);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    setVisibleHeight((Integer) animation.getAnimatedValue());
                }
            });
            animator.start();
        }
    }

    private static class SimpleViewHolder extends ViewHolder {
        SimpleViewHolder(View itemView) {
            super(itemView);
        }
    }

    /** Puts the refresh header and the added header views before the rows and the footer after them. */
    private class WrapAdapter extends Adapter<ViewHolder> {
        private final Adapter adapter;

        WrapAdapter(Adapter adapter) {
            this.adapter = adapter;
            adapter.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart + offset(), itemCount);
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                    notifyItemRangeChanged(positionStart + offset(), itemCount, payload);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart + offset(), itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart + offset(), itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    for (int i = 0; i < itemCount; i++) {
                        notifyItemMoved(fromPosition + offset() + i, toPosition + offset() + i);
                    }
                }
            });
        }

        int offset() {
            return 1 + headerViews.size();
        }

        @Override
        public int getItemCount() {
            // The footer row is counted even when load-more is disabled (it is then 0 high), while
            // the library leaves the footer out of the count in that case.
            return offset() + adapter.getItemCount() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_REFRESH_HEADER;
            }
            if (position < offset()) {
                return TYPE_HEADER_BASE - (position - 1);
            }
            if (position == getItemCount() - 1) {
                return TYPE_FOOTER;
            }
            // View types from -10000 down are reserved here. An inner type in that range is taken,
            // without any check, for the refresh header, the footer or a header view. The library
            // instead rejects reserved types from the inner adapter with an IllegalStateException.
            return adapter.getItemViewType(position - offset());
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_REFRESH_HEADER) {
                return new SimpleViewHolder(refreshHeader);
            }
            if (viewType == TYPE_FOOTER) {
                return new SimpleViewHolder(footerView);
            }
            if (viewType <= TYPE_HEADER_BASE && TYPE_HEADER_BASE - viewType < headerViews.size()) {
                return new SimpleViewHolder(headerViews.get(TYPE_HEADER_BASE - viewType));
            }
            return adapter.onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
            if (holder instanceof SimpleViewHolder) {
                return;
            }
            adapter.onBindViewHolder(holder, position - offset(), payloads);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            onBindViewHolder(holder, position, new ArrayList<Object>());
        }

        /**
         * Only the grid span lookup is set up here. The inner adapter's onAttachedToRecyclerView,
         * and its attach, detach and recycle callbacks, are never called, whereas the library's
         * wrapper passes them on.
         */
        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            LayoutManager lm = recyclerView.getLayoutManager();
            if (lm instanceof GridLayoutManager) {
                final GridLayoutManager grid = (GridLayoutManager) lm;
                final GridLayoutManager.SpanSizeLookup inner = grid.getSpanSizeLookup();
                grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        if (position < offset() || position == getItemCount() - 1) {
                            return grid.getSpanCount();
                        }
                        return inner.getSpanSize(position - offset());
                    }
                });
            }
        }
    }
}
