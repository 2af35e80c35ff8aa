/*
 * Applies a recommended-SKU result from a lifecycle-bound use case, with notifyFlutter choosing
 * the target. When true, the result and params go to the "flutter" component's EditPageController,
 * and a single recommended spec is cached in helper.productSkuVo. When false, the result is shown
 * on the "skuWeight" WeightDynamicView, but only while that view is visible.
 */
package com.sankuai.meituan.retail.framework.utils;

import android.support.annotation.NonNull;
import android.view.View;

import com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.controller.EditPageController;
import com.sankuai.meituan.retail.framework.component.WeightDynamicView;
import com.sankuai.meituan.retail.framework.component.base.DynamicAttrComponent2;
import com.sankuai.meituan.retail.usecase.RecommendSkuUseCase;

public final class SkuWeightObserver extends LifecycleCallback<RecommendSkuUseCase.RecommendSkuResult> {
    private final DynamicViewLogicHelper helper;
    /**
     * Fixed at construction, so every result this observer receives takes the same branch.
     */
    private final boolean notifyFlutter;
    private final RecommendSkuUseCase.RecommendSkuParams params;

    public SkuWeightObserver(DynamicViewLogicHelper helper, android.arch.lifecycle.LifecycleOwner owner, boolean notifyFlutter, RecommendSkuUseCase.RecommendSkuParams params) {
        super(owner);
        this.helper = helper;
        this.notifyFlutter = notifyFlutter;
        this.params = params;
    }

    @Override
    public void handleResult(@NonNull RecommendSkuUseCase.RecommendSkuResult recommendSkuResult) {
        applySkuWeight(recommendSkuResult);
    }

    @Override
    public void handleComplete() {
    }

    private void applySkuWeight(@NonNull RecommendSkuUseCase.RecommendSkuResult recommendSkuResult) {
        if (notifyFlutter) {
            DynamicAttrComponent2 component = helper.getDynamicView("flutter");
            if (null != component && component.controller instanceof EditPageController) {
                ((EditPageController) component.controller).sendSkuWeight(params, recommendSkuResult.skus);
            }

            // productSkuVo holds a spec only when exactly one is recommended; null skus, an empty
            // list, or e.g. three specs all clear it to null.
            if (recommendSkuResult.skus == null || CollectionUtils2.isEmpty(recommendSkuResult.skus.recommendSpecInfoList) || recommendSkuResult.skus.recommendSpecInfoList.size() != 1) {
                helper.productSkuVo = null;
            } else {
                helper.productSkuVo = recommendSkuResult.skus.recommendSpecInfoList.get(0);
            }
        } else {
            DynamicAttrComponent2 dynamicAttrComponent2 = helper.getDynamicView("skuWeight");
            // Does nothing when the component is absent, is not a WeightDynamicView, has no root
            // view, or is hidden or gone.
            if (dynamicAttrComponent2 instanceof WeightDynamicView && null != dynamicAttrComponent2.rootView && dynamicAttrComponent2.rootView.getVisibility() == View.VISIBLE) {
                ((WeightDynamicView) dynamicAttrComponent2).setRecommend(params, recommendSkuResult.skus);
            }
        }
    }
}
