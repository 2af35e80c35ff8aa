/*
 * Connects an OnlinePictureFragment to its inflated layout. The constructor finds five required
 * views under source and stores them in the fragment's fields. It also attaches a click handler to
 * the search view that forwards to the fragment's skipTosearch. unbind reverses this: it nulls
 * those fields, detaches that click handler and drops its own references, so it can succeed only
 * once per binding instance. Every lookup is required, so a layout missing any of these ids fails
 * while binding, not at first use.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.picture;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;

import pnf.this_.object.does.not.Exist;

public class OnlinePictureFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private OnlinePictureFragment fragment;
    /**
     * Kept only so unbind can remove the click listener attached here; it is null again once
     * unbind has run.
     */
    private View searchView;

    @UiThread
    public OnlinePictureFragment_ViewBinding(final OnlinePictureFragment fragment, View source) {

        // When PatchProxy reports a replacement registered on changeQuickRedirect, that
        // replacement runs and nothing below it is bound.
        if (PatchProxy.isSupport(new Object[]{fragment, source}, this, changeQuickRedirect, false, "c871796563a2e84c872b5661e0ebac58", 6917529027641081856L, new Class[]{OnlinePictureFragment.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fragment, source}, this, changeQuickRedirect, false, "c871796563a2e84c872b5661e0ebac58", new Class[]{OnlinePictureFragment.class, View.class}, Void.TYPE);
            return;
        }
        this.fragment = fragment;
        // One lookup serves both the field and the click method, which is why the description
        // names both; the description only feeds the error message if the id is absent.
        View view = Utils.findRequiredView(source, R.id.picture_search, "field 'mPictureSearch' and method 'skipTosearch'");
        fragment.mPictureSearch = Utils.castView(view, R.id.picture_search, "field 'mPictureSearch'", TextView.class);
        searchView = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled
        // and clicks are re-enabled, so a quick double tap reaches skipTosearch only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View v) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "bc7148458c8492183f5f7a8411d09d33", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "bc7148458c8492183f5f7a8411d09d33", new Class[]{View.class}, Void.TYPE);
                } else {
                    // The final fragment captured here stays reachable from the view until unbind
                    // clears this listener.
                    fragment.skipTosearch();
                }
            }
        });
        // These four views are only stored, with no listeners, so unbind just has to null them.
        fragment.mOnlineGV = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'mOnlineGV'", GridView.class);
        fragment.mPullRecycle = Utils.findRequiredViewAsType(source, R.id.pull_recycle, "field 'mPullRecycle'", PullToRefreshView.class);
        fragment.mSearchHint = Utils.findRequiredViewAsType(source, R.id.search_hint, "field 'mSearchHint'", LinearLayout.class);
        fragment.mNoResultEmptyView = Utils.findRequiredViewAsType(source, R.id.no_result_empty_view, "field 'mNoResultEmptyView'", EmptyView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "aba16ff352ca6c00eabf1f73af82633d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "aba16ff352ca6c00eabf1f73af82633d", new Class[0], Void.TYPE);
            return;
        }
        OnlinePictureFragment fragment = this.fragment;
        // The first unbind nulls this.fragment just below, so a second call on the same binding
        // always lands here and throws.
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The binding's own reference is cleared before the fragment's fields, so even a failure
        // further down leaves the binding marked as cleared.
        this.fragment = null;
        fragment.mPictureSearch = null;
        fragment.mOnlineGV = null;
        fragment.mPullRecycle = null;
        fragment.mSearchHint = null;
        fragment.mNoResultEmptyView = null;
        this.searchView.setOnClickListener(null);
        this.searchView = null;
    }
}
