/*
 * Binds the views of the order search screen to the fields of a NewUISearchOrderActivity and later
 * clears them. The constructor finds six required views under the given root view and stores them
 * on the target. unbind nulls the same six fields and drops the target, so it can succeed only
 * once after construction. Both methods first ask PatchProxy whether the call is handled
 * elsewhere, and if so they skip their own body.
 */
package com.sankuai.wme.order.find.newsearch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.flowlayout.FlowLayout;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;
import com.sankuai.wme.baseui.widget.recycleview.EmptyRecyclerView;
import com.sankuai.wme.order.widget.BaseTabLayout;

public class NewUISearchOrderActivity_ViewBinding<T extends NewUISearchOrderActivity> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by the constructor and nulled by unbind; a null value is how unbind detects a second
     * call.
     */
    protected T target;

    static {
        Paladin.record("81821506073df51acaa1b8a86cbce7e5");
    }

    @UiThread
    public NewUISearchOrderActivity_ViewBinding(T t, View view) {
        Object[] objArr = {t, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports support, the call goes through accessDispatch and no field of t
        // is assigned.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "81fb5e2e916a36d5b01931670230b69f", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "81fb5e2e916a36d5b01931670230b69f");
            return;
        }
        this.target = t;
        // Each lookup throws if the id is missing from view or the found view is not of the given
        // class, and the quoted field name appears in that error.
        t.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recycle_view, "field 'mRecyclerView'", EmptyRecyclerView.class);
        t.mRefreshView = Utils.findRequiredViewAsType(view, R.id.refresh, "field 'mRefreshView'", PullToRefreshView.class);
        t.mLlKeywordLayout = Utils.findRequiredViewAsType(view, R.id.ll_search_keyword, "field 'mLlKeywordLayout'", LinearLayout.class);
        t.mSearchTagList = Utils.findRequiredViewAsType(view, R.id.search_tag_list, "field 'mSearchTagList'", FlowLayout.class);
        t.mBaseTabLayout = Utils.findRequiredViewAsType(view, R.id.search_tag_tab, "field 'mBaseTabLayout'", BaseTabLayout.class);
        // This view is bound as a plain View, so no type check is made.
        t.mEmptyLy = Utils.findRequiredView(view, R.id.empty_view_ly, "field 'mEmptyLy'");
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "909edc47f25821e84b6c5beae7ed288b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "909edc47f25821e84b6c5beae7ed288b");
            return;
        }
        T t = this.target;
        // This is reached on a second unbind, because the first one nulled target.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.mRecyclerView = null;
        t.mRefreshView = null;
        t.mLlKeywordLayout = null;
        t.mSearchTagList = null;
        t.mBaseTabLayout = null;
        t.mEmptyLy = null;
        this.target = null;
    }
}
