/*
 * Binds views of a SearchOrderActivity: the two-argument constructor looks up seven views by id in
 * a source view and stores each one in a field of the target, and unbind sets those fields back to
 * null. findRequiredViewAsType fails at bind time if an id is missing or the view has the wrong
 * type; the quoted field name is used in that error message.
 */
package com.sankuai.wme.order.find.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;
import com.sankuai.wme.baseui.widget.recycleview.EmptyRecyclerView;
import com.sankuai.wme.order.R;

public class SearchOrderActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Non-null from binding until unbind; unbind uses null to detect a second call.
     */
    private SearchOrderActivity target;

    @UiThread
    private SearchOrderActivity_ViewBinding(SearchOrderActivity target) {
        // Binds against the activity window's decor view. This delegation finishes all lookups
        // before the redirect check below runs, so a dispatched call happens after the views are
        // already bound.
        this(target, target.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{target}, this, patchRedirect, false, "e9b5afe19242712ed1608362f46435fb", 6917529027641081856L, new Class[]{SearchOrderActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, patchRedirect, false, "e9b5afe19242712ed1608362f46435fb", new Class[]{SearchOrderActivity.class}, Void.TYPE);
        }
    }

    @UiThread
    public SearchOrderActivity_ViewBinding(SearchOrderActivity target, View source) {
        // When the redirect takes over, no views are looked up and target stays null, so a later
        // unbind throws.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, patchRedirect, false, "c0d63f2b94283cf6e48d6079cc97ba3e", 6917529027641081856L, new Class[]{SearchOrderActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, patchRedirect, false, "c0d63f2b94283cf6e48d6079cc97ba3e", new Class[]{SearchOrderActivity.class, View.class}, Void.TYPE);
            return;
        }
        this.target = target;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", EmptyRecyclerView.class);
        target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefreshView'", PullToRefreshView.class);
        target.mLlKeywordLayout = Utils.findRequiredViewAsType(source, R.id.ll_search_keyword, "field 'mLlKeywordLayout'", LinearLayout.class);
        target.mTvKeywordPre = Utils.findRequiredViewAsType(source, R.id.tv_keyword_pre, "field 'mTvKeywordPre'", TextView.class);
        target.mTvKeywordDelivery = Utils.findRequiredViewAsType(source, R.id.tv_keyword_delivery, "field 'mTvKeywordDelivery'", TextView.class);
        target.mTvKeywordPayOffline = Utils.findRequiredViewAsType(source, R.id.tv_keyword_pay_offline, "field 'mTvKeywordPayOffline'", TextView.class);
        target.tvKeywordFetchFood = Utils.findRequiredViewAsType(source, R.id.tv_keyword_fetch_food, "field 'tvKeywordFetchFood'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "087e1c012453e6afeb0c4e534938d9c3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "087e1c012453e6afeb0c4e534938d9c3", new Class[0], Void.TYPE);
            return;
        }
        SearchOrderActivity target = this.target;
        if (target == null) {
            // A second unbind, or an unbind after a redirected constructor, ends here.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The binding drops its own reference first, so it no longer holds the activity.
        this.target = null;
        target.mRecyclerView = null;
        target.mRefreshView = null;
        target.mLlKeywordLayout = null;
        target.mTvKeywordPre = null;
        target.mTvKeywordDelivery = null;
        target.mTvKeywordPayOffline = null;
        target.tvKeywordFetchFood = null;
    }
}
