/*
 * Binds RetailOnlinePictureFragment's views from an inflated layout and clears them again. The
 * constructor looks up five required views by id, writes them into the fragment's fields and
 * routes clicks on the search text to skipTosearch. unbind nulls those fields and detaches the
 * click listener, and it may run only once per binding.
 */
package com.sankuai.meituan.retail.picture;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;

public class RetailOnlinePictureFragment_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;
    public RetailOnlinePictureFragment mTarget;
    static {
        Paladin.record(4192357122588415526L);
    }
    public View mSearchView;

    @UiThread
    public RetailOnlinePictureFragment_ViewBinding(final RetailOnlinePictureFragment target,
                                                   View source) {
        // When PatchProxy.isSupport reports a dispatch for this constructor, the call goes through
        // accessDispatch instead. None of the bindings below run in that case, so mTarget and the
        // fragment's fields stay unset.
        if (PatchProxy
                .isSupport(new Object[]{target, source}, this, changeQuickRedirect, false,
                        "60ab7c3d2f3f5f624593197aaf54e5c1", 6917529027641081856L)) {
            PatchProxy
                    .accessDispatch(new Object[]{target, source}, this, changeQuickRedirect,
                            false, "60ab7c3d2f3f5f624593197aaf54e5c1");
            return;
        }

        this.mTarget = target;

        View view;
        // findRequiredView fails with the given description if the id is absent, so each of these
        // views must exist in the layout.
        view = Utils.findRequiredView(source, R.id.picture_search, "field 'mPictureSearch' and method 'skipTosearch'");
        target.mPictureSearch = Utils.castView(view, R.id.picture_search, "field 'mPictureSearch'", TextView.class);
        // Kept so unbind can remove the click listener from the same view.
        mSearchView = view;
        // The debouncing listener drops rapid repeat taps, so a burst of taps opens the search
        // screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.skipTosearch();
            }
        });
        target.mOnlineGV = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'mOnlineGV'", GridView.class);
        target.mPullRecycle = Utils.findRequiredViewAsType(source, R.id.pull_recycle, "field 'mPullRecycle'", PullToRefreshView.class);
        target.mSearchHint = Utils.findRequiredViewAsType(source, R.id.search_hint, "field 'mSearchHint'", LinearLayout.class);
        target.mNoResultEmptyView = Utils.findRequiredViewAsType(source, R.id.no_result_empty_view, "field 'mNoResultEmptyView'", EmptyView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RetailOnlinePictureFragment target = this.mTarget;
        // A second unbind finds mTarget already null and throws, so each binding is unbound at
        // most once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.mTarget = null;

        target.mPictureSearch = null;
        target.mOnlineGV = null;
        target.mPullRecycle = null;
        target.mSearchHint = null;
        target.mNoResultEmptyView = null;

        mSearchView.setOnClickListener(null);
        mSearchView = null;
    }
}
