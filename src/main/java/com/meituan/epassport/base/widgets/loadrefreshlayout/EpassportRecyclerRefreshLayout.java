package com.meituan.epassport.base.widgets.loadrefreshlayout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * Pull-to-refresh around a RecyclerView that also loads more when the list is scrolled to its end.
 * Loading more is asked of the OnLoadListener only while it is enabled, not already running and
 * not marked as having no more; an EpassportLoadRecyclerAdapter with a foot view shows the state.
 */
public class EpassportRecyclerRefreshLayout extends SwipeRefreshLayout {

    public OnLoadListener onLoadListener;
    public boolean loadEnable = true;
    public boolean loading;
    public boolean noMore;
    public RecyclerView recyclerView;

    public EpassportRecyclerRefreshLayout(Context context) {
        super(context);
    }

    public EpassportRecyclerRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (recyclerView == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child instanceof RecyclerView) {
                    recyclerView = (RecyclerView) child;
                    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrolled(RecyclerView view, int dx, int dy) {
                            if (dy > 0 && !view.canScrollVertically(1)) {
                                loadMore();
                            }
                        }
                    });
                    break;
                }
            }
        }
    }

    private void loadMore() {
        if (!loadEnable || loading || noMore || isRefreshing() || onLoadListener == null) {
            return;
        }
        setLoading(true);
        onLoadListener.onLoad();
    }

    public void setOnLoadListener(OnLoadListener onLoadListener) {
        this.onLoadListener = onLoadListener;
    }

    /**
     * Enabling clears a previous setNoMore, as a refresh starts the list over.
     */
    public void setLoadEnable(boolean loadEnable) {
        this.loadEnable = loadEnable;
        if (loadEnable) {
            noMore = false;
        }
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        showFooter(loading, true);
    }

    public void setNoMore() {
        noMore = true;
        loading = false;
        showFooter(true, false);
    }

    private void showFooter(boolean show, boolean isLoading) {
        if (recyclerView != null && recyclerView.getAdapter() instanceof EpassportLoadRecyclerAdapter) {
            EpassportLoadRecyclerAdapter adapter = (EpassportLoadRecyclerAdapter) recyclerView.getAdapter();
            if (adapter.footView != null) {
                adapter.showFootView(show, isLoading);
            }
        }
    }
}
