/*
 * Shows and saves the part-pass and all-pass switches for the current shop. attachView attaches
 * the host as a View2, then loadConfig reads RetailPoiInfo from RestaurantManager and pushes
 * getShowPart and getShowAll into the view. saveConfig sends both values through
 * PassConfigUseCase, run by PresenterManager and tagged with the view's network tag. On completion
 * it calls loadConfig again, so the view shows what RestaurantManager then holds. Each method
 * first asks PatchProxy whether changeQuickRedirect supplies a replacement and, if it does, hands
 * the call over and returns without running its own body.
 */
package com.sankuai.meituan.retail.order.modules.pass.presenter;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.EmptyResponse2;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;
import com.sankuai.meituan.retail.common.modules.restaurant.RestaurantManager;
import com.sankuai.meituan.retail.common.poi.RetailPoiInfo;
import com.sankuai.meituan.retail.order.modules.pass.domain.usecase.PassConfigUseCase;
import com.sankuai.meituan.retail.order.modules.pass.domain.usecase.PassConfigUseCase.PassConfigParams;

public final class PassOrderSettingPresenter extends BasePresenter2 implements PassOrderSettingContract.Presenter {
    /**
     * Passed to PatchProxy at the start of each method to decide whether the call is redirected.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-9019571383865773534L);
    }

    @Override
    public final void attachView(ViewHost view, @Nullable final Bundle arguments) {
        // The cast throws ClassCastException for a host that does not implement View2, before any
        // redirect check.
        PassOrderSettingContract.View2 typedView = (PassOrderSettingContract.View2) view;
        if (PatchProxy.isSupport(new Object[]{typedView, arguments}, this, changeQuickRedirect, false, "1cf29ab8d342220042016d0fa61ce05b",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{typedView, arguments}, this, changeQuickRedirect, false, "1cf29ab8d342220042016d0fa61ce05b");
            return;
        }
        super.attachView(typedView, arguments);
        // Runs only after super.attachView, so the view is attached before the switches are pushed
        // to it.
        loadConfig();
    }

    private void loadConfig() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7e6c7c0df408ba4c6f8514d0a75974b0",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7e6c7c0df408ba4c6f8514d0a75974b0");
            return;
        }
        // The switches come from the cached shop info rather than from any response, which is why
        // saveConfig re-reads them here after the request.
        RetailPoiInfo retailPoiInfo = RestaurantManager.getRetailPoiInfo();
        if (view != null) {
            ((PassOrderSettingContract.View2) view).onGetConfig(retailPoiInfo.getShowPart(), retailPoiInfo.getShowAll());
        }
    }

    @Override
    public final void saveConfig(boolean partPass, boolean allPass) {
        // Booleans are packed as Bytes for the PatchProxy argument array; saveConfig(true, false)
        // gives {1, 0}.
        Object[] objArr = new Object[]{Byte.valueOf(partPass ? (byte) 1 : (byte) 0), Byte.valueOf(allPass ? (byte) 1 : (byte) 0)};
        // A local copy makes the check and the dispatch use the same reference even if the static
        // field changes between them.
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fee37634916b2976b2afb31facee080d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "fee37634916b2976b2afb31facee080d");
            return;
        }
        PresenterManager.getInstance().attach(new PassConfigUseCase(((PassOrderSettingContract.View2) view).getNetWorkTag()), new PassConfigParams(partPass, allPass), new BasePresenter3.PresenterCallback<EmptyResponse2>() {
            // The empty response carries nothing to show, so the view is refreshed only from
            // onComplete.
            @Override
            public void onResult(@NonNull EmptyResponse2 emptyResponse) {
            }

            @Override
            public void onComplete() {
                // Shows the stored shop settings in the view again
                PassOrderSettingPresenter.this.loadConfig();
            }
        });
    }
}
