/*
 * Connects a SelectGoodsViewController to the views inside a root layout. The constructor looks
 * each view up by id, stores it in a controller field and attaches click listeners to three of
 * them; unbind later reverses all of it. The binding keeps the controller in target and the three
 * clicked views in its own fields, so unbind can clear the controller fields and detach exactly
 * those listeners. Calls must come in the order construct, then unbind once; a second unbind
 * throws.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.util.widget.emptyview.EmptyCategoryView;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;
import com.sankuai.wme.baseui.widget.recycleview.EmptyRecyclerView;

import pnf.this_.object.does.not.Exist;

public class SelectGoodsViewController_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by the constructor and cleared by unbind. A null value means the bindings were already
     * cleared.
     */
    private SelectGoodsViewController target;
    /**
     * The three views that received click listeners, kept only so unbind can remove those
     * listeners.
     */
    private View selectedGoodsConfirmView;
    private View selectedGoodsBgView;
    private View selectedGoodsDescView;

    @UiThread
    public SelectGoodsViewController_ViewBinding(final SelectGoodsViewController selectGoodsViewController, View view) {
        // When PatchProxy reports a replacement, the whole body is skipped, leaving target and
        // every controller field unset.
        if (PatchProxy.isSupport(new Object[]{selectGoodsViewController, view}, this, changeQuickRedirect, false, "e391d55a05c8031581d707f558d6499d", 6917529027641081856L, new Class[]{SelectGoodsViewController.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{selectGoodsViewController, view}, this, changeQuickRedirect, false, "e391d55a05c8031581d707f558d6499d", new Class[]{SelectGoodsViewController.class, View.class}, Void.TYPE);
            return;
        }
        this.target = selectGoodsViewController;
        selectGoodsViewController.mListGoodsCategory = Utils.findRequiredViewAsType(view, R.id.list_goods_category, "field 'mListGoodsCategory'", EmptyRecyclerView.class);
        selectGoodsViewController.mTxtFoodcategoryName = Utils.findRequiredViewAsType(view, R.id.txt_foodcategory_name, "field 'mTxtFoodcategoryName'", TextView.class);
        selectGoodsViewController.mListGoods = Utils.findRequiredViewAsType(view, R.id.list_goods, "field 'mListGoods'", EmptyRecyclerView.class);
        // One lookup serves both the mSelectedGoodsDesc field, cast to TextView, and the listener,
        // so the same view instance gets both.
        View findRequiredView = Utils.findRequiredView(view, R.id.selected_goods_desc, "field 'mSelectedGoodsDesc' and method 'onSelectedGoodsDescClicked'");
        selectGoodsViewController.mSelectedGoodsDesc = Utils.castView(findRequiredView, R.id.selected_goods_desc, "field 'mSelectedGoodsDesc'", TextView.class);
        this.selectedGoodsDescView = findRequiredView;
        // DebouncingOnClickListener drops a click that arrives before it re-enables itself after
        // the previous one, and only then calls doClick. The listener holds the controller
        // parameter directly rather than reading target.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() { // from class: com.sankuai.meituan.meituanwaimaibusiness.modules.base.SelectGoodsViewController_ViewBinding.1
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view2}, this, changeQuickRedirect, false, "4de0faf1c42d08bef6a1f921fd651262", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view2}, this, changeQuickRedirect, false, "4de0faf1c42d08bef6a1f921fd651262", new Class[]{View.class}, Void.TYPE);
                } else {
                    selectGoodsViewController.onSelectedGoodsDescClicked();
                }
            }
        });
        // The confirm button follows the same pattern, cast to Button, with taps going to
        // confirmGoods.
        View findRequiredView2 = Utils.findRequiredView(view, R.id.selected_goods_confirm, "field 'mSelectedGoodsConfirm' and method 'confirmGoods'");
        selectGoodsViewController.mSelectedGoodsConfirm = Utils.castView(findRequiredView2, R.id.selected_goods_confirm, "field 'mSelectedGoodsConfirm'", Button.class);
        this.selectedGoodsConfirmView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() { // from class: com.sankuai.meituan.meituanwaimaibusiness.modules.base.SelectGoodsViewController_ViewBinding.2
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view2}, this, changeQuickRedirect, false, "1d01b9b8f078f0f625bfdc3d8b49217c", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view2}, this, changeQuickRedirect, false, "1d01b9b8f078f0f625bfdc3d8b49217c", new Class[]{View.class}, Void.TYPE);
                } else {
                    selectGoodsViewController.confirmGoods();
                }
            }
        });
        selectGoodsViewController.mEmptyCategoryView = Utils.findRequiredViewAsType(view, R.id.goods_category_empty, "field 'mEmptyCategoryView'", EmptyCategoryView.class);
        selectGoodsViewController.mGoodsEmpty = Utils.findRequiredViewAsType(view, R.id.goods_empty, "field 'mGoodsEmpty'", EmptyView.class);
        selectGoodsViewController.mSelectedGoodsList = Utils.findRequiredViewAsType(view, R.id.selected_goods_list, "field 'mSelectedGoodsList'", RecyclerView.class);
        // The list background is stored as a plain View with no cast, and taps on it go to
        // onListBgClicked.
        View findRequiredView3 = Utils.findRequiredView(view, R.id.selected_goods_list_bg, "field 'mSelectedGoodsBg' and method 'onListBgClicked'");
        selectGoodsViewController.mSelectedGoodsBg = findRequiredView3;
        this.selectedGoodsBgView = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() { // from class: com.sankuai.meituan.meituanwaimaibusiness.modules.base.SelectGoodsViewController_ViewBinding.3
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view2}, this, changeQuickRedirect, false, "755d68e0328cff2157e9e3bd9a283f72", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view2}, this, changeQuickRedirect, false, "755d68e0328cff2157e9e3bd9a283f72", new Class[]{View.class}, Void.TYPE);
                } else {
                    selectGoodsViewController.onListBgClicked();
                }
            }
        });
        // Bound without a type check, like the background view above.
        selectGoodsViewController.mBossSelectContainer = Utils.findRequiredView(view, R.id.boss_select_container, "field 'mBossSelectContainer'");
        selectGoodsViewController.mPullToRefreshView = Utils.findRequiredViewAsType(view, R.id.refresh_goods, "field 'mPullToRefreshView'", PullToRefreshView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6df65fa58bd70f5a8a67bd49742d5078", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6df65fa58bd70f5a8a67bd49742d5078", new Class[0], Void.TYPE);
            return;
        }
        SelectGoodsViewController selectGoodsViewController = this.target;
        if (selectGoodsViewController == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Clearing the controller's view fields drops its references to this layout's views.
        selectGoodsViewController.mListGoodsCategory = null;
        selectGoodsViewController.mTxtFoodcategoryName = null;
        selectGoodsViewController.mListGoods = null;
        selectGoodsViewController.mSelectedGoodsDesc = null;
        selectGoodsViewController.mSelectedGoodsConfirm = null;
        selectGoodsViewController.mEmptyCategoryView = null;
        selectGoodsViewController.mGoodsEmpty = null;
        selectGoodsViewController.mSelectedGoodsList = null;
        selectGoodsViewController.mSelectedGoodsBg = null;
        selectGoodsViewController.mBossSelectContainer = null;
        selectGoodsViewController.mPullToRefreshView = null;
        // setOnClickListener(null) must run before the field is nulled, because the field is this
        // binding's only reference to the view. Afterwards, taps no longer reach the controller.
        this.selectedGoodsDescView.setOnClickListener(null);
        this.selectedGoodsDescView = null;
        this.selectedGoodsConfirmView.setOnClickListener(null);
        this.selectedGoodsConfirmView = null;
        this.selectedGoodsBgView.setOnClickListener(null);
        this.selectedGoodsBgView = null;
    }
}
