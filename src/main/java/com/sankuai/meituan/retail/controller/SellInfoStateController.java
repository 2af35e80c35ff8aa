/*
 * Controller for a SellInfoFoldComponent that keeps the component's fold state in step with the
 * left-side LiveData of the shared DynamicProductViewModel. It sets the component's loading flag
 * from the number of SKUs in incoming product data. It subscribes once in the constructor with the
 * activity as lifecycle owner. After that, each new value folds or unfolds the component. The
 * result-handling, product-data and SPU-return overrides call the base implementation first, then
 * write an info log line under TAG.
 */
package com.sankuai.meituan.retail.controller;

import android.arch.lifecycle.Observer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.bean.RetailEditProductValueDataNew;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.framework.component.SellInfoFoldComponent;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.wme.utils.AppLogger;

import org.json.JSONObject;

public final class SellInfoStateController extends AbstractDynamicViewController<SellInfoFoldComponent> {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Log tag for all three overriding methods. Its text is not the class name, so search logs for
     * this exact string.
     */
    public static final String TAG = "SellInfoUIStateController";

    static {
        Paladin.record(-3759437035898219804L);
    }

    public SellInfoStateController(SellInfoFoldComponent component) {
        super(component);
        if (PatchProxy
                .isSupport(new Object[]{component}, this, changeQuickRedirect, false, "5cdb715d9be069e50da8cb75635e0f4f", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{component}, this, changeQuickRedirect, false, "5cdb715d9be069e50da8cb75635e0f4f");
            return;
        }
        // Registration happens only on the unpatched path. The activity is the lifecycle owner, so
        // LiveData stops delivering values once that activity is destroyed.
        mDynamicProductViewModel.getLeftViewModel().observe(getActivity(), new Observer<Integer>() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onChanged(@Nullable Integer integer) {
                // Null values are ignored. A value of 0 calls updateFoldState(true) and any other
                // value calls updateFoldState(false); for example, 2 gives false.
                if (integer != null) {
                    mDynamicView.updateFoldState(integer == 0);
                }
            }

            private void applyFoldState(@Nullable Integer integer) {
                if (integer == null) {
                    return;
                }
                mDynamicView.updateFoldState(integer == 0);
            }

        });
    }

    @Override
    public final void handleResult(JSONObject result) {
        if (PatchProxy
                .isSupport(new Object[]{result}, this, changeQuickRedirect, false, "e43b72f21cb1d50933a5ada6e81e4ecf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "e43b72f21cb1d50933a5ada6e81e4ecf");
            return;
        }
        super.handleResult(result);
        AppLogger.logInfo(TAG, "handleResult");
    }

    @Override
    public final void updateWithProductData(RetailEditProductValueDataNew vo) {
        if (PatchProxy
                .isSupport(new Object[]{vo}, this, changeQuickRedirect, false, "febb9d109e84e62f2e2e061150233bb0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{vo}, this, changeQuickRedirect, false, "febb9d109e84e62f2e2e061150233bb0");
            return;
        }
        super.updateWithProductData(vo);
        // The logged boolean is the result of isEmpty, so "has attr: true" means the category
        // attribute list is empty. A null vo fails here, because it is dereferenced after super.
        AppLogger.logInfo(TAG, "updateWithProductData has attr: " + CollectionUtils2.isEmpty(vo.getCategoryAttr()));
        // Two or more SKUs give setLoading(false), and one or none give setLoading(true). For
        // example, 3 SKUs give false and 1 SKU gives true.
        if(CollectionUtils2.getSize(vo.getSkus())>1){
            mDynamicView.setLoading(false);
        }else {
            mDynamicView.setLoading(true);
        }
    }

    @Override
    public final void returnDataWithProductSpu(@NonNull WmProductSpuVo productSpuVOForCheck) {
        if (PatchProxy
                .isSupport(new Object[]{productSpuVOForCheck}, this, changeQuickRedirect, false, "13ce17876656075f2871eced5e75477d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{productSpuVOForCheck}, this, changeQuickRedirect, false, "13ce17876656075f2871eced5e75477d");
            return;
        }
        super.returnDataWithProductSpu(productSpuVOForCheck);
        AppLogger.logInfo(TAG, "returnDataWithProductSpu");
    }
}
