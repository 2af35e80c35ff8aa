/*
 * Binds RetailOnlinePictureFragment to its layout. It finds five required views by id, stores them
 * in the fragment's fields and routes clicks on the search text to skipTosearch. unbind clears
 * those fields and the click listener; calling it a second time throws IllegalStateException.
 */
package com.sankuai.meituan.retail.health.picture;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;

public class RetailOnlinePictureFragment_ViewBinding implements Unbinder {
    public RetailOnlinePictureFragment target;
    public View pictureSearchView;

    @UiThread
    public RetailOnlinePictureFragment_ViewBinding(final RetailOnlinePictureFragment target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method in the error raised when the view is
        // missing.
        view = Utils.findRequiredView(source, R.id.picture_search, "field 'mPictureSearch' and method 'skipTosearch'");
        target.mPictureSearch = Utils.castView(view, R.id.picture_search, "field 'mPictureSearch'", TextView.class);
        this.pictureSearchView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so the search activity is not
        // opened twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                target.skipTosearch();
            }
        });
        target.mOnlineGV = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'mOnlineGV'", GridView.class);
        target.mPullRecycle = Utils.findRequiredViewAsType(source, R.id.pull_recycle, "field 'mPullRecycle'", PullToRefreshView.class);
        target.mSearchHint = Utils.findRequiredViewAsType(source, R.id.search_hint, "field 'mSearchHint'", LinearLayout.class);
        target.mNoResultEmptyView = Utils.findRequiredViewAsType(source, R.id.no_result_empty_view, "field 'mNoResultEmptyView'", EmptyView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        RetailOnlinePictureFragment target = this.target;
        // target is nulled on the first unbind, which is how a repeat call is detected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mPictureSearch = null;
        target.mOnlineGV = null;
        target.mPullRecycle = null;
        target.mSearchHint = null;
        target.mNoResultEmptyView = null;

        // Removing the listener stops the view from keeping the fragment reachable through the
        // click handler.
        this.pictureSearchView.setOnClickListener(null);
        this.pictureSearchView = null;
    }
}
