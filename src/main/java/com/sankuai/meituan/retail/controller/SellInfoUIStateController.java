/*
 * Builds and shows the fold hint of a product-edit panel, a "还可设置…商品属性" tip listing the extra
 * fields the merchant can still set, and sets the panel's fold state. The constructor registers
 * two LiveData observers that drive it. Changes to the left-view model rebuild the tip from the
 * audit-origin product data and fold or unfold the view. Changes to product info rebuild the tip
 * from which dynamic components in the activity are visible. The data-callback overrides delegate
 * to the base controller and add a log line.
 */
package com.sankuai.meituan.retail.controller;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.bean.RetailEditProductValueDataNew;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.common.util.sharepreference.RetailInfoHelper;
import com.sankuai.meituan.retail.framework.component.OtherInfoUIStateDynamicView;
import com.sankuai.meituan.retail.framework.component.base.DynamicAttrComponent2;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.view.RetailDynamicProductActivity;
import com.sankuai.wme.utils.AppLogger;

import org.json.JSONObject;

public final class SellInfoUIStateController extends AbstractDynamicViewController<OtherInfoUIStateDynamicView> {
    /**
     * Log tag for every info line this controller writes.
     */
    public static final String sellInfoTag="SellInfoUIStateController";
    /**
     * Each method passes this holder to PatchProxy.isSupport, and when that is true it hands the
     * call to accessDispatch and returns before its own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8651354238797935025L);
    }

    /**
     * Instantiates a new Controller.
     *
     * @param otherInfoUIStateDynamicView the dynamic view
     */
    public SellInfoUIStateController(OtherInfoUIStateDynamicView otherInfoUIStateDynamicView) {
        super(otherInfoUIStateDynamicView);
        Object[] objArr = {otherInfoUIStateDynamicView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If the constructor returns here, neither observer is registered, so this instance never
        // updates the hint or the fold state.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "50da430ab048ca6b8dd66ddbbc75fc61", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "50da430ab048ca6b8dd66ddbbc75fc61");
            return;
        }
        // The activity is the lifecycle owner for both subscriptions, so updates reach this
        // controller only while that activity's lifecycle is active.
        mDynamicProductViewModel.getLeftViewModel().observe(getActivity(), new android.arch.lifecycle.Observer<Integer>() {

            @Override
            public void onChanged(@Nullable Integer t) {
                // A null emission is ignored, leaving both the tip and the fold state as they
                // were.
                if (t != null) {
                    refreshSellInfoHint();
                    // Only the value 0 passes true; any other value, such as 1 or 2, passes false.
                    mDynamicView.updateFoldState(t == 0);
                }
            }

            private void refreshEditable(@Nullable Integer t) {
                if (t == null) {
                    return;
                }
                refreshSellInfoHint();
                mDynamicView.updateFoldState(t == 0);
            }

        });
        mDynamicProductViewModel.getProductInfo().observe(getActivity(), new android.arch.lifecycle.Observer<String>() {

            @Override
            public void onChanged(@Nullable String t) {
                // The emitted string is handed on, but the tip built below depends only on which
                // components are visible.
                applyHint(t);
            }

            private void applyHint(@Nullable String tag) {
                // Example: with only skuPkgPrice and sellDate visible, the tip reads
                // "还可设置包装费、最小购买量、店内码/货号、货架码/位置、商品卖点、可售时间、商品属性". Each optional item ends in "、", so
                // the closing "商品属性" leaves no trailing separator.
                StringBuilder foldStr = new StringBuilder();
                foldStr.append("还可设置");

                //含有包装费属性
                DynamicAttrComponent2 dynamicView = mDynamicView.activity.getDynamicViewByKey("skuPkgPrice");
                // An absent component (null) and a hidden one both leave the item out. The four
                // fixed items are always listed.
                if (dynamicView != null && dynamicView.visible) {
                    foldStr.append("包装费、");
                }
                foldStr.append("最小购买量、店内码/货号、货架码/位置、商品卖点、");
                //含有商品详情属性
                dynamicView = mDynamicView.activity.getDynamicViewByKey("productDescription");
                if (dynamicView != null && dynamicView.visible) {
                    foldStr.append("商品详情、");
                }
                //含有封面视频属性
                dynamicView = mDynamicView.activity.getDynamicViewByKey("productVideo");
                if (dynamicView !=null && dynamicView.visible) {
                    foldStr.append("封面视频、");
                }
                //含有可售时间属性
                dynamicView = mDynamicView.activity.getDynamicViewByKey("sellDate");
                if (dynamicView !=null && dynamicView.visible) {
                    foldStr.append("可售时间、");
                }
                String tips = foldStr.append("商品属性").toString();
                mDynamicView.setFoldTips(tips);
            }

        });
    }

    /**
     * 刷新商品属性提示
     */
    private void refreshSellInfoHint() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "cbe8af79d616e879d990e05562210dd8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "cbe8af79d616e879d990e05562210dd8");
            return;
        }
        // The tip is skipped when there is no activity or when it is another activity type, so
        // getEditActivity below only runs on a RetailDynamicProductActivity.
        if (getActivity() == null || !(getActivity() instanceof RetailDynamicProductActivity)) {
            return;
        }

        // The tip comes from the audit-origin data, not from the live views. When that data is
        // null, the current tip is left unchanged.
        RetailEditProductValueDataNew originValue = getEditActivity().getAuditOriginProductValueData();
        if (originValue != null) {
            StringBuilder foldStr = new StringBuilder();
            foldStr.append("还可设置");
            // Only the first SKU is checked. The packaging-fee item is added only when that SKU
            // and its ladderNum exist and the ladderNum visible flag equals 1; a flag of 0 leaves
            // it out.
            if (!CollectionUtils2.isEmpty(originValue.getSkus())
                    && originValue.getSkus().get(0) != null
                    && originValue.getSkus().get(0).getLadderNum() != null
                    && originValue.getSkus().get(0).getLadderNum().getVisible() == 1)//包装费属性是否可见
            {
                foldStr.append("包装费、");
            }
            foldStr.append("最小购买量、店内码/货号、货架码/位置、商品卖点、");
            if (originValue.getDescription() != null && originValue.getDescription().getVisible() == 1)//商品详情属性是否可见
            {
                foldStr.append("商品详情、");
            }
            // Unlike the other items, the video item depends on a per-store permission from shared
            // preferences rather than on the product data.
            if (RetailInfoHelper.getLocalSPForPoi().hasVideoAuth())//是否有视频权限
            {
                foldStr.append("封面视频、");
            }
            if (originValue.getShippingTimeX() != null && originValue.getShippingTimeX().getVisible() == 1)//可售时间
            {
                foldStr.append("可售时间、");
            }
            // The items are appended in the same order as in the product-info observer, so both
            // paths give the same text when their conditions agree.
            String tips=foldStr.append("商品属性").toString();
            mDynamicView.setFoldTips(tips);
        }
    }


    @Override
    public void handleResult(JSONObject jsonResult) {
        Object[] objArr = {jsonResult};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a26a022bcedc4c6c29432ae07bf72dac", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a26a022bcedc4c6c29432ae07bf72dac");
            return;
        }
        // The base class handles the result first; this override only adds a log line.
        super.handleResult(jsonResult);
        AppLogger.logInfo(sellInfoTag, "handleResult");
    }

    @Override
    public void updateWithProductData(RetailEditProductValueDataNew retailEditProductValueData) {
        Object[] objArr = {retailEditProductValueData};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "96ad2bf3754fb707c34459e34a2702c6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "96ad2bf3754fb707c34459e34a2702c6");
            return;
        }
        super.updateWithProductData(retailEditProductValueData);
        // The argument must be non-null, because getCategoryAttr is called on it after the base
        // update. The log records the result of CollectionUtils2.isEmpty on the category
        // attributes.
        AppLogger.logInfo(sellInfoTag, "updateWithProductData has attr: " + CollectionUtils2.isEmpty(retailEditProductValueData.getCategoryAttr()));
    }

    @Override
    public void returnDataWithProductSpu(@NonNull WmProductSpuVo spu) {
        Object[] objArr = {spu};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4e25417f4f02bc3bb01bcdb9a57fedc7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4e25417f4f02bc3bb01bcdb9a57fedc7");
            return;
        }
        // The base class handles the SPU first, then the call is logged.
        super.returnDataWithProductSpu(spu);
        AppLogger.logInfo(sellInfoTag, "returnDataWithProductSpu");
    }
}
