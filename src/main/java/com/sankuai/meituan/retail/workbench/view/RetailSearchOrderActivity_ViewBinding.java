/*
 * Binds views for a RetailSearchOrderActivity. The constructor looks up four required views by id
 * under the given root and stores them in the target's fields. unbind clears those fields and the
 * target reference, and a second unbind throws IllegalStateException because the target is then
 * null.
 */
package com.sankuai.meituan.retail.workbench.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;
import com.sankuai.wme.baseui.widget.recycleview.EmptyRecyclerView;

public class RetailSearchOrderActivity_ViewBinding<T extends RetailSearchOrderActivity> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
     */
    protected T target;

    static {
        PaladinResolver.register("89dd724a0d29d767787f6cbcae948cde");
    }

    @UiThread
    public RetailSearchOrderActivity_ViewBinding(T target, View view) {
        Object[] objArr = {target, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a694f371e228829d4add4449142e5081", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a694f371e228829d4add4449142e5081");
            return;
        }
        this.target = target;
        // findRequiredViewAsType fails when the id is missing or the view has another type, and
        // the quoted field description is used in that error message.
        target.tagRecyclerView = Utils.findRequiredViewAsType(view, R.id.rv_tag, "field 'tagRecyclerView'", RecyclerView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recycle_view, "field 'mRecyclerView'", EmptyRecyclerView.class);
        target.mRefreshView = Utils.findRequiredViewAsType(view, R.id.refresh, "field 'mRefreshView'", PullToRefreshView.class);
        target.mLlKeywordLayout = Utils.findRequiredViewAsType(view, R.id.ll_search_keyword, "field 'mLlKeywordLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "bc8cd8c7759f0c778b7c12eb5a4a147c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "bc8cd8c7759f0c778b7c12eb5a4a147c");
            return;
        }
        T target = this.target;
        // A null target means unbind already ran.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.tagRecyclerView = null;
        target.mRecyclerView = null;
        target.mRefreshView = null;
        target.mLlKeywordLayout = null;
        // Dropping the target last lets the null check above detect repeated calls.
        this.target = null;
    }
}
