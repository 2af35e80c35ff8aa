/*
 * Shows a goods-picking screen and, once a selection is confirmed, a sorting screen over it.
 * onCreate inflates the layout, gets a builder from createSelectGoodsControllerBuilder holding
 * this activity, the subclass's data source and the container view, and builds the view controller
 * from it. The controller's confirm callback leads to confirmGoods, which hides the selected-goods
 * panel and adds a sort fragment over the same container on the back stack. Back presses,
 * including the toolbar home button, first close that panel if it is open. Most public methods
 * first ask PatchProxy.isSupport; when it is true the call goes to accessDispatch and the body
 * below is skipped.
 */
package com.sankuai.meituan.retail.health.poster.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.view.MenuItem;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.RetailBaseActivity;
import com.sankuai.meituan.retail.health.poster.bossrecommend.RetailHealthSortGoodsFragment;
import com.sankuai.meituan.retail.health.poster.model.RetailWmProductSpuVo;
import com.sankuai.wme.common.AppEnv;

import java.util.ArrayList;

public abstract class RetailHealthBaseSelectGoodsActivity extends RetailBaseActivity
        implements RetailHealthSortGoodsFragment.OnPublishListener {
    public static final String TAG = "RetailHealthBaseSelectGoodsActivity";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set only in onCreate; onBackPressed and confirmGoods use it without a null check, so they
     * rely on onCreate having run.
     */
    public RetailHealthSelectGoodsViewController mSelectGoodsViewController;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.retail_health_activity_boss_select_goods));
        // Must run after setContentView, because the builder reads its root view with
        // findViewById; before inflation that view would be null and debug builds would throw
        // below.
        RetailHealthSelectGoodsBuilder builder = createSelectGoodsControllerBuilder();
        // Builds the controller; debug builds require activity, root view and goods api to be set
        Object[] objArr = new Object[0];
        ChangeQuickRedirect builderRedirect = RetailHealthSelectGoodsBuilder.changeQuickRedirect;
        RetailHealthSelectGoodsViewController controller;
        // Same steps as the builder's private buildController: a dispatched result if PatchProxy
        // supports the call, otherwise the debug check and the plain constructor.
        if (PatchProxy.isSupport(objArr, builder, builderRedirect, false, "cc3ac2f6fd303b7c4f3df1754224d5f2",
                4611686018427387904L)) {
            controller = (RetailHealthSelectGoodsViewController) PatchProxy.accessDispatch(objArr, builder,
                    builderRedirect, false, "cc3ac2f6fd303b7c4f3df1754224d5f2");
        } else {
            // Checked only in debug builds; in release builds missing fields go to the constructor
            // unchecked.
            if (AppEnv.isDebug() && (builder.activity == null || builder.rootView == null
                    || builder.selectGoodsApi == null)) {
                throw new RuntimeException("必须设置activity ,rootView和selectGoodsApi");
            }
            controller = new RetailHealthSelectGoodsViewController(builder);
        }
        mSelectGoodsViewController = controller;
        // Sends the controller's confirmed list to confirmGoods, so a subclass that overrides
        // confirmGoods or createSortGoods changes what confirming does.
        mSelectGoodsViewController.confirmListener = new RetailHealthSelectGoodsViewController.ConfirmListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onConfirm(ArrayList<RetailWmProductSpuVo> goodsList) {
                Object[] objArr = {goodsList};
                ChangeQuickRedirect listenerRedirect = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, listenerRedirect, false, "667e90134d14399917f5c621cc0aa51f",
                        4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, listenerRedirect, false,
                            "667e90134d14399917f5c621cc0aa51f");
                    return;
                }
                confirmGoods(goodsList);
            }
        };
    }

    @NonNull
    public RetailHealthSelectGoodsBuilder createSelectGoodsControllerBuilder() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "a7b9c08ec782e04b0f339e200300a5f4",
                4611686018427387904L)) {
            return (RetailHealthSelectGoodsBuilder) PatchProxy.accessDispatch(objArr, this, redirect, false,
                    "a7b9c08ec782e04b0f339e200300a5f4");
        }
        RetailHealthSelectGoodsBuilder builder = new RetailHealthSelectGoodsBuilder();
        builder.activity = this;
        builder.selectGoodsApi = createSelectGoodsApi();
        builder.rootView = findViewById(R.id.boss_select_container);
        return builder;
    }

    /**
     * Subclasses supply the source the controller loads goods from; it is read once, while the
     * builder is made in onCreate.
     */
    @NonNull
    public abstract RetailHealthSelectGoodsViewController.GoodsDataSource createSelectGoodsApi();

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Starts true so the home case needs no assignment; any other item gets the superclass
        // result.
        boolean consumed = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                consumed = super.onOptionsItemSelected(item);
                break;
        }
        return consumed;
    }

    @Override
    public void onBackPressed() {
        RetailHealthSelectGoodsViewController controller = this.mSelectGoodsViewController;
        boolean handled;
        // With the panel open, the first back press only hides it and the activity stays; a second
        // press reaches super, which pops the sort fragment if one is stacked, or else finishes.
        if (controller.selectedPanelShown) {
            controller.hideSelectedPanel();
            handled = true;
        } else {
            handled = false;
        }
        if (!handled) {
            super.onBackPressed();
        }
    }

    public void confirmGoods(ArrayList<RetailWmProductSpuVo> goodsList) {
        Object[] objArr = {goodsList};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "0e0e30ebc2ee956c0d5472f6de7d09a5",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "0e0e30ebc2ee956c0d5472f6de7d09a5");
            return;
        }
        // The panel is hidden first so that, once the sort fragment is popped, back presses go
        // past the panel check to super again.
        mSelectGoodsViewController.hideSelectedPanel();
        RetailHealthSortGoodsFragment fragment = createSortGoods(goodsList);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Arguments are enter, exit, pop-enter and pop-exit animations, so popping the fragment
        // plays the dismiss animation.
        transaction.setCustomAnimations(R.anim.retail_anim_dialog_show, R.anim.retail_anim_dialog_dismiss,
                R.anim.biz_in_from_right, R.anim.retail_anim_dialog_dismiss);
        // The fragment is added, not replaced, so the selection views stay beneath it. The
        // back-stack entry lets super.onBackPressed pop it. commitAllowingStateLoss does not throw
        // after state is saved, but the change can be lost if the activity is recreated.
        transaction.add(R.id.boss_select_container, fragment)
                .addToBackStack(RetailHealthBaseSelectGoodsActivity.class.getSimpleName())
                .commitAllowingStateLoss();
    }

    /**
     * Hook for subclasses; the default passes the confirmed list as-is to the fragment factory.
     */
    public RetailHealthSortGoodsFragment createSortGoods(ArrayList<RetailWmProductSpuVo> goodsList) {
        Object[] objArr = {goodsList};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "9b220b3842699b085ac3275c88a0bb0e",
                4611686018427387904L)) {
            return (RetailHealthSortGoodsFragment) PatchProxy.accessDispatch(objArr, this, redirect, false,
                    "9b220b3842699b085ac3275c88a0bb0e");
        }
        return RetailHealthSortGoodsFragment.newInstance(goodsList);
    }

}
