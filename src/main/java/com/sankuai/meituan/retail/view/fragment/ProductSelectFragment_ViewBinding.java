/*
 * Binds ProductSelectFragment's views. The constructor looks up the refresh view, the list and the
 * empty view in the inflated layout and assigns them to the fragment's public fields. unbind
 * clears those fields again. Each constructed binding allows only one unbind.
 */
package com.sankuai.meituan.retail.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.widget.recyclerview.EmptyRecyclerView;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;

public class ProductSelectFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ProductSelectFragment target;

    static {
        Paladin.record(5009404097304554648L);
    }

    @UiThread
    public ProductSelectFragment_ViewBinding(ProductSelectFragment target, View source) {
        // When PatchProxy reports a redirect for this constructor, the arguments go to
        // accessDispatch and none of the fields below are assigned, so target stays null.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "5bc006e33fa0faeed7515db1df924a1b", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "5bc006e33fa0faeed7515db1df924a1b");
            return;
        }
        this.target = target;

        // findRequiredViewAsType fails if the id is absent or the view has another type; the
        // quoted field name appears in that error.
        target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refresh_food, "field 'mRefreshView'", PullToRefreshView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.foodList, "field 'mRecyclerView'", EmptyRecyclerView.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mEmptyView'", EmptyView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductSelectFragment target = this.target;
        // target is cleared on the first call, so a second unbind throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshView = null;
        target.mRecyclerView = null;
        target.mEmptyView = null;
    }
}
