/*
 * Pull-to-refresh scroll view that reports the inner ScrollView's vertical scroll offset to a
 * single listener. When b builds the refreshable ScrollView, the override attaches a view-tree
 * scroll observer that forwards getScrollY on each change. The listener field is read at event
 * time, so it can be set or replaced before or after construction.
 */
package com.sankuai.android.spawn.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PullToRefreshScrollView extends com.handmark.pulltorefresh.library.PullToRefreshScrollView {
    public static ChangeQuickRedirect changeQuickRedirect;

    public interface OnScrollListener {
        void onScrolled(int scrollY);
    }

    public PullToRefreshScrollView.OnScrollListener scrollListener;

    static {
        Paladin.record(5254744866106076143L);
    }

    public PullToRefreshScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces any earlier listener. Passing null stops notifications, but the observer stays
     * registered.
     */
    public void setOnScrollListener(PullToRefreshScrollView.OnScrollListener sl) {
        this.scrollListener = sl;
    }

    @Override
    public final ScrollView b(Context context, AttributeSet attrs) {
        // Robust hotfix dispatch
        Object[] args = {context, attrs};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // A registered patch returns its own ScrollView, and the observer below is then never
        // added.
        if (PatchProxy.isSupport(args, this, redirect, false, "96ec1d64ea8d0a24def1b86d158ab74a",
                6917529027641081856L)) {
            return (ScrollView) PatchProxy.accessDispatch(args, this, redirect, false,
                    "96ec1d64ea8d0a24def1b86d158ab74a");
        }
        final ScrollView refreshableView = super.b(context, attrs);
        if (refreshableView != null) {
            // The observer belongs to the view tree, so it can fire on scroll changes elsewhere in
            // that tree. Each call still reports this ScrollView's own offset.
            refreshableView.getViewTreeObserver().addOnScrollChangedListener(
                new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public final void onScrollChanged() {
                    if (scrollListener != null) {
                        scrollListener.onScrolled(refreshableView.getScrollY());
                    }
                }
            });
        }

        return refreshableView;
    }
}
