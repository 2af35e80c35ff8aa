/*
 * Looks up each view field of a BaseFoodRelationActivity under a root view and later clears them
 * again. The two-argument constructor fills all ten fields in turn, and unbind sets them to null
 * and drops its reference to the activity. Because that reference marks the binding as live,
 * unbind may succeed only once per binding. Both constructors first offer the call to PatchProxy.
 */
package com.sankuai.meituan.retail.mvp.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;
import com.sankuai.wme.baseui.widget.recycleview.EmptyRecyclerView;

public class BaseFoodRelationActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the bound activity until unbind; null afterwards means the bindings were cleared.
     */
    public BaseFoodRelationActivity activity;

    static {
        Paladin.record(8844738687060383152L);
    }

    /**
     * Uses the window's decor view as the lookup root, so the activity's content view must already
     * be set; the this call runs the full binding before the PatchProxy check below is reached.
     */
    @UiThread
    private BaseFoodRelationActivity_ViewBinding(BaseFoodRelationActivity target) {
        this(target, target.getWindow().getDecorView());
        Object[] args = {target};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "187384af1ac5c4c01cca3cef2135f366", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "187384af1ac5c4c01cca3cef2135f366");
            return;
        }
    }

    @UiThread
    public BaseFoodRelationActivity_ViewBinding(BaseFoodRelationActivity target, View source) {
        Object[] args = {target, source};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "4a71699871c7409e496be4b3396bf49d", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "4a71699871c7409e496be4b3396bf49d");
            return;
        }
        // Stored before the lookups so that unbind can find the target later.
        activity = target;

        // Utils.findRequiredViewAsType throws IllegalStateException, naming the quoted field, when
        // the id is absent under source or the view has another type; one such failure stops
        // binding of the remaining fields.
        target.mLlTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mLlTop'", LinearLayout.class);
        target.mIvWarning = Utils.findRequiredViewAsType(source, R.id.iv_top_warning, "field 'mIvWarning'", ImageView.class);
        target.mTvWarning = Utils.findRequiredViewAsType(source, R.id.tv_top_warning, "field 'mTvWarning'", TextView.class);
        target.mRecyclerViewGoodsCategory = Utils.findRequiredViewAsType(source, R.id.list_goods_category, "field 'mRecyclerViewGoodsCategory'", EmptyRecyclerView.class);
        target.mTvCategoryName = Utils.findRequiredViewAsType(source, R.id.txt_foodcategory_name, "field 'mTvCategoryName'", TextView.class);
        target.mRecyclerViewGoods = Utils.findRequiredViewAsType(source, R.id.list_goods, "field 'mRecyclerViewGoods'", EmptyRecyclerView.class);
        target.mGoodsEmpty = Utils.findRequiredViewAsType(source, R.id.goods_empty, "field 'mGoodsEmpty'", EmptyView.class);
        target.mPullToRefreshViewGoods = Utils.findRequiredViewAsType(source, R.id.refresh_goods, "field 'mPullToRefreshViewGoods'", PullToRefreshView.class);
        target.mLlCenter = Utils.findRequiredViewAsType(source, R.id.ll_center, "field 'mLlCenter'", LinearLayout.class);
        target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseFoodRelationActivity target = activity;
        // A second unbind on the same binding fails here instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the binder no longer keeps the activity reachable.
        activity = null;

        // After this, activity code that touches these fields must cope with null, as
        // initCategoryView and initGoodsListView do with their list checks.
        target.mLlTop = null;
        target.mIvWarning = null;
        target.mTvWarning = null;
        target.mRecyclerViewGoodsCategory = null;
        target.mTvCategoryName = null;
        target.mRecyclerViewGoods = null;
        target.mGoodsEmpty = null;
        target.mPullToRefreshViewGoods = null;
        target.mLlCenter = null;
        target.mLlRoot = null;
    }
}
