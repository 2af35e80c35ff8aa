/*
 * Handles the result of verifying the product being completed. On a parsed result it hides the
 * progress indicator. It then shows the all-deleted dialog if deleted SPUs are listed, or else
 * replaces the presenter's productList with the first edited product and refreshes the adapter. On
 * a failed request it hides progress and shows a failure toast, and both paths stop early when
 * owner.getState() is true.
 */
package com.sankuai.meituan.retail.presenter;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;

import com.sankuai.meituan.retail.common.arch.mvp.LifecycleResponseCallback;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.domain.bean.CubeSpuBean;
import com.sankuai.meituan.retail.domain.bean.RetailBaseResponse;
import com.sankuai.meituan.retail.domain.bean.RetailCompleteProductValueData;
import com.sankuai.meituan.retail.magiccube.domain.bean.MagicCubeVerifiedBean;
import com.sankuai.meituan.retail.ProductEntryContract.ProductEntryView;
import com.sankuai.meituan.retail.magiccube.domain.usecase.VerifySelectedDataUseCase.VerifyResult2;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.SkuNewValueData;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.utils.ToastUtils2;

import java.util.List;

/**
 * 校验结果对象处理
 */
public final class VerifyProductCallback extends LifecycleResponseCallback<VerifyResult2, RetailBaseResponse<MagicCubeVerifiedBean>> {
    /**
     * The presenter whose view, productList and adapter this callback changes; it is distinct from
     * the LifecycleOwner given to the superclass.
     */
    public final CompleteProductPresenter2 owner;

    public VerifyProductCallback(CompleteProductPresenter2 presenter, LifecycleOwner owner) {
        super(owner);
        this.owner = presenter;
    }

    @Override
    public void handleResult(@NonNull VerifyResult2 verifyResultDataResponseData) {
        // When getState() is true, nothing is done, not even hiding the progress indicator.
        if (owner.getState()) {
            return;
        }
        ((ProductEntryView) owner.view).showNewProgress(false);
        // With no verified data, progress is hidden but no dialog or toast appears.
        if (verifyResultDataResponseData.verifiedData == null) {
            return;
        }
        // Deleted SPUs take priority: if both lists are non-empty, only the deleted dialog is
        // shown.
        if (!CollectionUtils2.isEmpty(verifyResultDataResponseData.verifiedData.getDeleteSpuList())) {
            owner.showAllDeletedDialog();
        } else if (!CollectionUtils2.isEmpty(verifyResultDataResponseData.verifiedData.getEditSpuList())) {
            boolean isUpdated = false;
            List<CubeSpuBean> editSpuList = verifyResultDataResponseData.verifiedData.getEditSpuList();
            // Only the first SPU's first edited product is used, and any further entries are
            // ignored.
            if (!CollectionUtils2.isEmpty(editSpuList) && editSpuList.get(0) != null
                    && !CollectionUtils2.isEmpty(editSpuList.get(0).getEditSpuList())) {
                RetailCompleteProductValueData newProductData = editSpuList.get(0).getEditSpuList().get(0);
                if (newProductData != null && !CollectionUtils2.isEmpty(newProductData.getSkus())) {
                    for (SkuNewValueData skuValue : newProductData.getSkus()) {
                        // For example, a SKU whose stock backfill is 0 ends with value -1 and
                        // backfill 1, while SKUs with a null stock or a non-zero backfill keep
                        // their values.
                        if (skuValue != null && skuValue.getStock() != null
                                && skuValue.getStock().getBackfill() == 0) {
                            skuValue.getStock().setValue(-1);
                            skuValue.getStock().setBackfill(1);
                        }
                    }
                }
                // 更新内存中该商品的数据
                owner.productList.clear();
                owner.productList.add(newProductData);
                owner.adapter.notifyDataSetChanged();
                isUpdated = true;
            }
            // The toast appears only when the edit list is non-empty but its first entry is null
            // or holds no edited products.
            if (!isUpdated) {
                ToastUtils2.showToast(((ProductEntryView) owner.view).getPageActivity(), "未获取到校验数据");
            }
        }
    }

    @Override
    public void onResponse(@NonNull ResponseWrapper request) {
        if (owner.getState()) {
            return;
        }
        ((ProductEntryView) owner.view).showNewProgress(false);
        ToastUtils2.showToast(((ProductEntryView) owner.view).getPageActivity(), "接口获取校验数据失败");
    }
}
