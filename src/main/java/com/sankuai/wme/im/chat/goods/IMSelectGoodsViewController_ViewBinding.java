/*
 * Binds the select-goods view controller's view fields and click handlers to views in a source
 * layout, then releases them again. The constructor looks up each required view by id, casts it,
 * and assigns it to a field on the target. It also wires three views to forward debounced clicks
 * to target methods. References to those three views are kept in this object so that unbind can
 * clear their listeners. unbind nulls every bound field and then the target, so it may run only
 * once per binding.
 */
package com.sankuai.wme.im.chat.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.sankuai.wme.baseui.widget.recycleview.EmptyRecyclerView;
import com.sankuai.wme.im.chat.goods.widget.IMGoodsEmptyCategoryView;

/**
 * Unbinder for IMSelectGoodsViewController that holds the target between construction and unbind.
 */
public class IMSelectGoodsViewController_ViewBinding<T extends IMSelectGoodsViewController> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Target controller; null after unbind, and that null is how a repeated unbind is detected.
     */
    public T target;
    /**
     * Views that have click listeners are kept so unbind can detach the listeners after the
     * target's fields are nulled.
     */
    public View selectedGoodsDescView;
    public View selectedGoodsConfirmView;
    public View selectedGoodsBgView;

    static {
        Paladin.record(3029246862271821240L);
    }


    @UiThread
    public IMSelectGoodsViewController_ViewBinding(T target, View source) {
        // When PatchProxy reports a registered replacement, it runs instead and no views are
        // bound; unbind has the same guard.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "a059fe4e7cfcd9fe1e9c630ac1d7ffc5", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "a059fe4e7cfcd9fe1e9c630ac1d7ffc5");
            return;

        }

        // Stored before any lookup, so the click listeners and unbind can reach the target.
        this.target = target;
        // findRequiredViewAsType throws if the id is missing from the layout, and uses the quoted
        // text to name the field in the error.
        target.mListGoodsCategory = Utils.findRequiredViewAsType(source, R.id.list_goods_category, "field 'mListGoodsCategory'", EmptyRecyclerView.class);
        target.mTxtFoodcategoryName = Utils.findRequiredViewAsType(source, R.id.txt_foodcategory_name, "field 'mTxtFoodcategoryName'", TextView.class);
        target.mListGoods = Utils.findRequiredViewAsType(source, R.id.list_goods, "field 'mListGoods'", EmptyRecyclerView.class);
        // Views that are also click sources are found first as a plain View, so the same reference
        // can be cast into the target field and kept here for its listener.
        View view = Utils.findRequiredView(source, R.id.selected_goods_desc, "field 'mSelectedGoodsDesc' and method 'onSelectedGoodsDescClicked'");
        target.mSelectedGoodsDesc = Utils.castView(view, R.id.selected_goods_desc, "field 'mSelectedGoodsDesc'", TextView.class);
        selectedGoodsDescView = view;
        // The debouncing listener filters rapid repeated clicks before forwarding to the target's
        // handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                target.onSelectedGoodsDescClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.selected_goods_confirm, "field 'mSelectedGoodsConfirm' and method 'confirmGoods'");
        target.mSelectedGoodsConfirm = Utils.castView(view, R.id.selected_goods_confirm, "field 'mSelectedGoodsConfirm'", Button.class);
        selectedGoodsConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                // Calls the controller's no-argument confirmGoods, which is a separate method from
                // the activity's confirmGoods that takes a list.
                target.confirmGoods();
            }
        });
        target.mGoodsEmptyCategoryView = Utils.findRequiredViewAsType(source, R.id.im_goods_category_empty, "field 'mGoodsEmptyCategoryView'", IMGoodsEmptyCategoryView.class);
        target.mGoodsEmpty = Utils.findRequiredViewAsType(source, R.id.goods_empty, "field 'mGoodsEmpty'", EmptyView.class);
        target.mSelectedGoodsList = Utils.findRequiredViewAsType(source, R.id.selected_goods_list, "field 'mSelectedGoodsList'", RecyclerView.class);
        // The background view is kept as a plain View with no cast, because the target field is
        // typed View.
        view = Utils.findRequiredView(source, R.id.selected_goods_list_bg, "field 'mSelectedGoodsBg' and method 'onListBgClicked'");
        target.mSelectedGoodsBg = view;
        selectedGoodsBgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                target.onListBgClicked();
            }
        });
        target.mBossSelectContainer = Utils.findRequiredView(source, R.id.boss_select_container, "field 'mBossSelectContainer'");
        target.mPullToRefreshView = Utils.findRequiredViewAsType(source, R.id.refresh_goods, "field 'mPullToRefreshView'", PullToRefreshView.class);
        target.mTopTitleFrameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout_top_title, "field 'mTopTitleFrameLayout'", FrameLayout.class);
        target.mRecommendSyncImage = Utils.findRequiredViewAsType(source, R.id.recommend_image, "field 'mRecommendSyncImage'", ImageView.class);
        target.mRecommendSyncLL = Utils.findRequiredViewAsType(source, R.id.recommend_sync, "field 'mRecommendSyncLL'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c05a736fd209cf2ceba5fbfec4944e44", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c05a736fd209cf2ceba5fbfec4944e44");
            return;

        }
        T target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");

        }

        // Nulls every field the constructor assigned, so the target keeps no view references after
        // unbind.
        target.mListGoodsCategory = null;
        target.mTxtFoodcategoryName = null;
        target.mListGoods = null;
        target.mSelectedGoodsDesc = null;
        target.mSelectedGoodsConfirm = null;
        target.mGoodsEmptyCategoryView = null;
        target.mGoodsEmpty = null;
        target.mSelectedGoodsList = null;
        target.mSelectedGoodsBg = null;
        target.mBossSelectContainer = null;
        target.mPullToRefreshView = null;
        target.mTopTitleFrameLayout = null;
        target.mRecommendSyncImage = null;
        target.mRecommendSyncLL = null;

        // Listeners are detached before the saved view references are dropped; calling these on
        // already-null views would throw.
        selectedGoodsDescView.setOnClickListener(null);
        selectedGoodsDescView = null;
        selectedGoodsConfirmView.setOnClickListener(null);
        selectedGoodsConfirmView = null;
        selectedGoodsBgView.setOnClickListener(null);
        selectedGoodsBgView = null;
        // Cleared last; this is what makes any later unbind call throw.
        this.target = null;

    }
}
