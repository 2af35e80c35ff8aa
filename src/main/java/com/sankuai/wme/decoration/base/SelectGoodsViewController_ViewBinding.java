/*
 * Binds the views of the goods-selection layout into a SelectGoodsViewController and wires three
 * clickable views to its methods: the selected-goods description to onSelectedGoodsDescClicked,
 * the confirm button to confirmGoods and the list background to onListBgClicked. The constructor
 * does every lookup against one root view; unbind nulls each bound field, detaches the three
 * listeners and clears target. The clickable views are also kept in private fields here, because
 * unbind must reach them after the controller's own fields are already null. Each method first
 * offers its call to PatchProxy and returns without its own body when PatchProxy takes it.
 */
package com.sankuai.wme.decoration.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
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
import com.sankuai.wme.decoration.widget.EmptyCategoryView;

/**
 * target is non-null from construction until unbind, and a null target is the only sign that the
 * bindings were cleared.
 */
public class SelectGoodsViewController_ViewBinding<T extends SelectGoodsViewController> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected T target;
    private View selectedGoodsBgView;
    private View selectedGoodsDescView;
    private View selectedGoodsConfirmView;

    static {
        Paladin.record("39721554d397873f58d8d6533d127e21");
    }

    @UiThread
    public SelectGoodsViewController_ViewBinding(final T t, View view) {
        Object[] objArr = {t, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "96549d5d5a0e0811d1491a07f94e6f37", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "96549d5d5a0e0811d1491a07f94e6f37");
            return;
        }
        this.target = t;
        // Each required lookup throws an IllegalStateException built from the quoted description
        // when the id is absent under view, and the AsType form also fails on a view of the wrong
        // class, so a layout that drops or retypes one of these ids fails here instead of leaving
        // a null field.
        t.mListGoodsCategory = Utils.findRequiredViewAsType(view, R.id.list_goods_category, "field 'mListGoodsCategory'", EmptyRecyclerView.class);
        t.mTxtFoodcategoryName = Utils.findRequiredViewAsType(view, R.id.txt_foodcategory_name, "field 'mTxtFoodcategoryName'", TextView.class);
        t.mListGoods = Utils.findRequiredViewAsType(view, R.id.list_goods, "field 'mListGoods'", EmptyRecyclerView.class);
        // One lookup serves both the field and the click method, which is why the description
        // string names both; castView then checks that this same view is a TextView before storing
        // it.
        View findRequiredView = Utils.findRequiredView(view, R.id.selected_goods_desc, "field 'mSelectedGoodsDesc' and method 'onSelectedGoodsDescClicked'");
        t.mSelectedGoodsDesc = Utils.castView(findRequiredView, R.id.selected_goods_desc, "field 'mSelectedGoodsDesc'", TextView.class);
        this.selectedGoodsDescView = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                Object[] objArr2 = {view2};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "2017c639ebaf46caeeef79cc27a31199", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "2017c639ebaf46caeeef79cc27a31199");
                } else {
                    t.onSelectedGoodsDescClicked();
                }
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.selected_goods_confirm, "field 'mSelectedGoodsConfirm' and method 'confirmGoods'");
        // Same single-lookup pattern as the description view, here checked as a Button.
        t.mSelectedGoodsConfirm = Utils.castView(findRequiredView2, R.id.selected_goods_confirm, "field 'mSelectedGoodsConfirm'", Button.class);
        this.selectedGoodsConfirmView = findRequiredView2;
        // A debouncing listener passes only one click per frame across all such listeners, so a
        // second tap landing in the same frame does not call confirmGoods again.
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                Object[] objArr2 = {view2};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "5901354c6549e63ad1a85657485f5e59", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "5901354c6549e63ad1a85657485f5e59");
                } else {
                    t.confirmGoods();
                }
            }
        });
        t.mEmptyCategoryView = Utils.findRequiredViewAsType(view, R.id.goods_category_empty, "field 'mEmptyCategoryView'", EmptyCategoryView.class);
        t.mGoodsEmpty = Utils.findRequiredViewAsType(view, R.id.goods_empty, "field 'mGoodsEmpty'", EmptyView.class);
        t.mSelectedGoodsList = Utils.findRequiredViewAsType(view, R.id.selected_goods_list, "field 'mSelectedGoodsList'", RecyclerView.class);
        View findRequiredView3 = Utils.findRequiredView(view, R.id.selected_goods_list_bg, "field 'mSelectedGoodsBg' and method 'onListBgClicked'");
        // This view is stored into the field without a cast, unlike the other two clickable views.
        t.mSelectedGoodsBg = findRequiredView3;
        this.selectedGoodsBgView = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                Object[] objArr2 = {view2};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "a87a06d9d2717ff77d937219567b482b", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "a87a06d9d2717ff77d937219567b482b");
                } else {
                    t.onListBgClicked();
                }
            }
        });
        // Plain findRequiredView checks only that the view exists, not its type; this is the same
        // id that BaseSelectGoodsActivity looks up and passes to the builder as the container.
        t.mBossSelectContainer = Utils.findRequiredView(view, R.id.boss_select_container, "field 'mBossSelectContainer'");
        t.mPullToRefreshView = Utils.findRequiredViewAsType(view, R.id.refresh_goods, "field 'mPullToRefreshView'", PullToRefreshView.class);
        t.mTopTitleFrameLayout = Utils.findRequiredViewAsType(view, R.id.frameLayout_top_title, "field 'mTopTitleFrameLayout'", FrameLayout.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "dba934c022873be8054a3a7b95e7c45a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "dba934c022873be8054a3a7b95e7c45a");
            return;
        }
        // A second call throws because target is cleared as the last step below.
        T t = this.target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // All twelve bound fields are cleared, so the controller stops holding these views after
        // unbind.
        t.mListGoodsCategory = null;
        t.mTxtFoodcategoryName = null;
        t.mListGoods = null;
        t.mSelectedGoodsDesc = null;
        t.mSelectedGoodsConfirm = null;
        t.mEmptyCategoryView = null;
        t.mGoodsEmpty = null;
        t.mSelectedGoodsList = null;
        t.mSelectedGoodsBg = null;
        t.mBossSelectContainer = null;
        t.mPullToRefreshView = null;
        t.mTopTitleFrameLayout = null;
        // Listeners come off before the references are dropped; each anonymous listener holds the
        // controller through its captured t, so one left attached would keep the controller
        // reachable from its view.
        this.selectedGoodsDescView.setOnClickListener(null);
        this.selectedGoodsDescView = null;
        this.selectedGoodsConfirmView.setOnClickListener(null);
        this.selectedGoodsConfirmView = null;
        this.selectedGoodsBgView.setOnClickListener(null);
        this.selectedGoodsBgView = null;
        this.target = null;
    }
}
