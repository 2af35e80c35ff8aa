/*
 * Binds the select-goods controller's views. The constructor finds each view by id under source,
 * casts it, stores it in the matching field of the controller, and gives three of them click
 * listeners that call controller methods. unbind clears those fields and listeners and can run
 * only once. The binding is marked @UiThread, and the controller fields are filled only after the
 * constructor runs, so the controller must not use them before then.
 */
package com.sankuai.meituan.retail.health.poster.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.health.poster.widget.RetailEmptyCategoryView;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;
import com.sankuai.wme.baseui.widget.recycleview.EmptyRecyclerView;

public class RetailHealthSelectGoodsViewController_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2042763976839841508L);
    }

    /**
     * Non-null from construction until unbind; clearing it is how a second unbind is detected.
     */
    public RetailHealthSelectGoodsViewController target;

    /**
     * These three views are kept here so unbind can remove their listeners after the controller's
     * fields are cleared.
     */
    public View selectedGoodsDescView;

    public View selectedGoodsConfirmView;

    public View selectedGoodsListBgView;

    @UiThread
    public RetailHealthSelectGoodsViewController_ViewBinding(final RetailHealthSelectGoodsViewController target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9a674b2c6318561b40a435c34c839df4", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9a674b2c6318561b40a435c34c839df4");
            return;
        }
        this.target = target;
        // findRequiredViewAsType throws if the id is missing under source or the view has another
        // type; the quoted text names the field in that error.
        target.mListGoodsCategory = Utils.findRequiredViewAsType(source, R.id.list_goods_category, "field 'mListGoodsCategory'", EmptyRecyclerView.class);
        target.mTxtFoodcategoryName = Utils.findRequiredViewAsType(source, R.id.txt_foodcategory_name, "field 'mTxtFoodcategoryName'", TextView.class);
        target.mListGoods = Utils.findRequiredViewAsType(source, R.id.list_goods, "field 'mListGoods'", EmptyRecyclerView.class);
        // Found as a plain View first because it is both stored in a field and given a click
        // listener.
        View view = Utils.findRequiredView(source, R.id.selected_goods_desc, "field 'mSelectedGoodsDesc' and method 'onSelectedGoodsDescClicked'");
        target.mSelectedGoodsDesc = Utils.castView(view, R.id.selected_goods_desc, "field 'mSelectedGoodsDesc'", TextView.class);
        this.selectedGoodsDescView = view;
        // The debouncing listener drops rapid repeat clicks, so one tap triggers the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View p0) {
                target.onSelectedGoodsDescClicked();
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.selected_goods_confirm, "field 'mSelectedGoodsConfirm' and method 'confirmGoods'");
        target.mSelectedGoodsConfirm = Utils.castView(view2, R.id.selected_goods_confirm, "field 'mSelectedGoodsConfirm'", Button.class);
        this.selectedGoodsConfirmView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View p0) {
                // Calls the controller's no-argument confirmGoods, not the activity's confirmGoods
                // that takes a list.
                target.confirmGoods();
            }
        });
        target.mEmptyCategoryView = Utils.findRequiredViewAsType(source, R.id.goods_category_empty, "field 'mEmptyCategoryView'", RetailEmptyCategoryView.class);
        target.mGoodsEmpty = Utils.findRequiredViewAsType(source, R.id.goods_empty, "field 'mGoodsEmpty'", EmptyView.class);
        target.mSelectedGoodsList = Utils.findRequiredViewAsType(source, R.id.selected_goods_list, "field 'mSelectedGoodsList'", RecyclerView.class);
        // Stored as a plain View with no cast, so any view type with this id is accepted.
        View view3 = Utils.findRequiredView(source, R.id.selected_goods_list_bg, "field 'mSelectedGoodsBg' and method 'onListBgClicked'");
        target.mSelectedGoodsBg = view3;
        this.selectedGoodsListBgView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View p0) {
                target.onListBgClicked();
            }
        });
        // Same container id that the activity passes to the builder as rootView and adds the sort
        // fragment into.
        target.mBossSelectContainer = Utils.findRequiredView(source, R.id.boss_select_container, "field 'mBossSelectContainer'");
        target.mPullToRefreshView = Utils.findRequiredViewAsType(source, R.id.refresh_goods, "field 'mPullToRefreshView'", PullToRefreshView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RetailHealthSelectGoodsViewController target = this.target;
        // A second unbind, or one after a constructor call that PatchProxy dispatched, finds
        // target null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Target is cleared first so the check above fails on any later call, even though the
        // field clearing follows.
        this.target = null;
        target.mListGoodsCategory = null;
        target.mTxtFoodcategoryName = null;
        target.mListGoods = null;
        target.mSelectedGoodsDesc = null;
        target.mSelectedGoodsConfirm = null;
        target.mEmptyCategoryView = null;
        target.mGoodsEmpty = null;
        target.mSelectedGoodsList = null;
        target.mSelectedGoodsBg = null;
        target.mBossSelectContainer = null;
        target.mPullToRefreshView = null;
        // Removing the listeners stops late clicks from reaching a controller whose view fields
        // are now null.
        this.selectedGoodsDescView.setOnClickListener(null);
        this.selectedGoodsDescView = null;
        this.selectedGoodsConfirmView.setOnClickListener(null);
        this.selectedGoodsConfirmView = null;
        this.selectedGoodsListBgView.setOnClickListener(null);
        this.selectedGoodsListBgView = null;
    }
}
