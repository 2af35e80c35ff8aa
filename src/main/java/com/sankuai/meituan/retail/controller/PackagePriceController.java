/*
 * Moves the package count and money amount of a product's one sku between the
 * PackagePriceDynamicView and the edit data. updateWithProductData fills the view from the sku's
 * ladder price and ladder number. returnDataWithProductSpu and returnData2ActivityVO copy the
 * view's values back into the outgoing sku and the activity's value data. verifyInfoFails blocks
 * submission on an illegal entry, and hasValueChanged compares the view against the audit origin
 * data. The view model's right fold state and product info stream are shared with the rest of the
 * screen.
 */
package com.sankuai.meituan.retail.controller;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.sankuai.meituan.retail.bean.RetailEditProductValueDataNew;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.common.util.NumberUtils;
import com.sankuai.meituan.retail.framework.component.PackagePriceDynamicView;
import com.sankuai.meituan.retail.framework.model.viewmodel.DynamicProductViewModel;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.SkuNewValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.sku.LadderNumValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.sku.LadderPriceValueData;
import com.sankuai.meituan.retail.mvp.domain.viewmodel.IntLiveData;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.product.util.FoodUtil;
import com.sankuai.meituan.retail.view.RetailDynamicProductActivity;

import org.json.JSONObject;

public final class PackagePriceController extends AbstractDynamicViewController<PackagePriceDynamicView> {
    /**
     * Holds the id of the single sku last applied by updateWithProductData. It stays 0 for a
     * product whose single sku never carried both ladder fields, and hasPermission reads that as
     * editable.
     */
    public long skuId;

    public PackagePriceController(PackagePriceDynamicView component) {
        super(component);
        this.skuId = 0L;
        // Observes the same right-side LiveData that getCurrentFoldLiveData returns, scoped to the
        // activity so other controllers see the same instance.
        ViewModelProviders.of(getActivity()).get(DynamicProductViewModel.class).getRightViewModel().observe(getActivity(), observer);

        component.observe(new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                // Any change reported by the component is announced to the shared view model under
                // the key "skuPkgPrice".
                mDynamicProductViewModel.getProductInfo().setValue("skuPkgPrice");
            }
        });
    }

    @Nullable
    @Override
    public IntLiveData getCurrentFoldLiveData() {
        return ViewModelProviders.of(getActivity()).get(DynamicProductViewModel.class).getRightViewModel();
    }

    /**
     * These three lifecycle hooks are left empty, so nothing for this view goes through the Bundle
     * or is torn down here.
     */
    @Override
    public void onCreateRestoreInstanceState(Bundle restoreInstanceStateBundle) {
    }

    @Override
    public void onDestroyView() {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public boolean verifyInfoFails(final boolean isRequire) {
        // A hidden view never blocks submission.
        if (!isDynamicViewShown()) {
            return false;
        }
        // The package count is checked before the money amount, so only the first illegal field
        // gets a hint and an early return.
        if (FoodUtil.showIllegalHint(mDynamicView.mErrorHint, mDynamicView.packageValue, 13, mDynamicView.getPackageCount())) {
            // The flag is set whenever a hint was shown. The success path calls
            // markSuppressNextChange instead.
            mDynamicView.suppressNextChange = true;
            return true;
        }
        if (FoodUtil.showIllegalHint(mDynamicView.mErrorHint, mDynamicView.moneyValue, 14, mDynamicView.getMoneyAmount())) {
            mDynamicView.suppressNextChange = true;
            return true;
        }
        mDynamicView.markSuppressNextChange();
        return false;
    }

    @Override
    public void handleResult(final JSONObject jsonObject) {
        super.handleResult(jsonObject);
    }

    @Override
    public void updateWithProductData(RetailEditProductValueDataNew productData) {
        super.updateWithProductData(productData);
        // Ladder values are applied only for a product with exactly one sku whose ladder price and
        // ladder number are both present. Otherwise both the view and skuId keep their previous
        // values.
        if (productData != null && productData.getSkus() != null && productData.getSkus().size() == 1) {
            SkuNewValueData skuValueData = productData.getSkus().get(0);
            if (skuValueData != null && skuValueData.getLadderPrice() != null && skuValueData.getLadderNum() != null) {
                skuId = skuValueData.getId();
                applyLadderValues(skuValueData.getLadderPrice(), skuValueData.getLadderNum());
            }
        }
    }

    private void applyLadderValues(LadderPriceValueData ladderPriceValueData, LadderNumValueData ladderNumValueData) {
        // Flags equal to 1 mean on. For example, visible 1 starts loading and require 1 shows the
        // required star. Any other value turns them off.
        mDynamicView.setLoading(ladderPriceValueData.getVisible() == 1);
        mDynamicView.setMoneyText(String.valueOf(ladderPriceValueData.getValue()));
        mDynamicView.labelLayout.setShowStar(ladderPriceValueData.getRequire() == 1);
        mDynamicView.setPackageText(String.valueOf(ladderNumValueData.getValue()));
        // Called after the text changes so the audit view reflects the new values.
        willUpdateOdinAuditView();
    }

    @Override
    public void returnDataWithProductSpu(@NonNull final WmProductSpuVo wmProductSpuVo) {
        super.returnDataWithProductSpu(wmProductSpuVo);
        if (!isDynamicViewShown()) {
            return;
        }
        // Only the first sku of the outgoing spu is written. An empty list or a null first entry
        // leaves it untouched.
        if (!CollectionUtils2.isEmpty(wmProductSpuVo.wmProductSkuVos)) {
            if (wmProductSpuVo.wmProductSkuVos.get(0) != null) {
                wmProductSpuVo.wmProductSkuVos.get(0).ladderPrice = mDynamicView.getMoneyAmount();
                wmProductSpuVo.wmProductSkuVos.get(0).ladderNum = mDynamicView.getPackageCount();
            }
        }
    }

    @Override
    public void returnData2ActivityVO() {
        if (mDynamicView == null) {
            return;
        }
        if (!(mDynamicView.activity instanceof RetailDynamicProductActivity)) {
            return;
        }
        RetailEditProductValueDataNew valueData = ((RetailDynamicProductActivity)mDynamicView.activity).getProductValueData();
        // This mirrors updateWithProductData's single-sku rule, but here each ladder field is
        // written on its own when it exists.
        if (valueData != null && valueData.getSkus() != null && valueData.getSkus().size() == 1) {
            SkuNewValueData skuValueData = valueData.getSkus().get(0);
            if (skuValueData != null) {
                if (skuValueData.getLadderPrice() != null) {
                    skuValueData.getLadderPrice().setValue(mDynamicView.getMoneyAmount());
                }
                if (skuValueData.getLadderNum() != null) {
                    skuValueData.getLadderNum().setValue(mDynamicView.getPackageCount());
                }
            }
        }
    }

    /**
     * Returns 0 when there is no edit activity, no audit origin data, or not exactly one sku. In
     * that case a view amount of 10 counts as changed.
     */
    private double getAuditLadderPrice() {
        if (getEditActivity() != null && getEditActivity().getAuditOriginProductValueData() != null && getEditActivity().getAuditOriginProductValueData().getSkus() != null && CollectionUtils2.getSize(getEditActivity().getAuditOriginProductValueData().getSkus()) == 1) {
            SkuNewValueData skuValueData = getEditActivity().getAuditOriginProductValueData().getSkus().get(0);
            if (skuValueData != null && skuValueData.getLadderPrice() != null) {
                return skuValueData.getLadderPrice().getValue();
            }
        }
        return 0;
    }

    /**
     * Uses the same single-sku rule and 0 fallback as getAuditLadderPrice, applied to the ladder
     * number.
     */
    private int getAuditLadderNum() {
        if (getEditActivity() != null && getEditActivity().getAuditOriginProductValueData() != null && getEditActivity().getAuditOriginProductValueData().getSkus() != null && CollectionUtils2.getSize(getEditActivity().getAuditOriginProductValueData().getSkus()) == 1) {
            SkuNewValueData skuValueData = getEditActivity().getAuditOriginProductValueData().getSkus().get(0);
            if (skuValueData != null && skuValueData.getLadderNum() != null) {
                return skuValueData.getLadderNum().getValue();
            }
        }
        return 0;
    }

    @Override
    public boolean hasValueChanged() {
        // With no origin product data there is no baseline, so nothing is reported as changed.
        if (isOriginProductDataNull()) {
            return false;
        }
        // The price is compared through NumberUtils.doubleEquals rather than !=, while the integer
        // package count is compared directly. A difference in either one reports a change.
        if (!NumberUtils.doubleEquals(getAuditLadderPrice(), mDynamicView.getMoneyAmount())
                || getAuditLadderNum() != mDynamicView.getPackageCount()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPermission() {
        // a sku without a saved id is always editable
        return super.hasPermission() || skuId <= 0;
    }

    @Override
    public boolean isSwitchOrInput() {
        return true;
    }
}
