/*
 * Receives recommended category attributes from a lifecycle-bound use case and applies them only
 * when this request's params still equal the helper's last issued params, so an older response
 * that arrives late is dropped. When they match, the attribute list is stored in the helper first
 * and then forwarded to the "flutter" component, but only when that component exists and its
 * controller is an EditPageController.
 */
package com.sankuai.meituan.retail.framework.utils;

import android.support.annotation.NonNull;

import com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback;
import com.sankuai.meituan.retail.controller.EditPageController;
import com.sankuai.meituan.retail.framework.component.base.DynamicAttrComponent2;
import com.sankuai.meituan.retail.usecase.RecommendCategoryAttrUseCase;

public final class CategoryAttrObserver extends LifecycleCallback<RecommendCategoryAttrUseCase.CategoryAttrResult> {
    private final DynamicViewLogicHelper helper;
    private final RecommendCategoryAttrUseCase.RecommendCategoryAttrParams params;


    public CategoryAttrObserver(DynamicViewLogicHelper helper, android.arch.lifecycle.LifecycleOwner owner, RecommendCategoryAttrUseCase.RecommendCategoryAttrParams params) {
        super(owner);
        this.helper = helper;
        this.params = params;
    }

    @Override
    public void handleResult(@NonNull RecommendCategoryAttrUseCase.CategoryAttrResult categoryAttrResult) {
        applyCategoryAttrs(categoryAttrResult);
    }

    @Override
    public void handleComplete() {
    }

    private void applyCategoryAttrs(@NonNull RecommendCategoryAttrUseCase.CategoryAttrResult categoryAttrResult) {
        // Uses equals against helper.lastUseCaseParams; if a newer request replaced those params,
        // this result is ignored entirely.
        if (!params.equals(helper.lastUseCaseParams)) {
            return;
        }
        helper.updateExtendAttrs(categoryAttrResult.categoryAttrList);
        DynamicAttrComponent2 component = helper.getDynamicView("flutter");
        if (null != component && component.controller instanceof EditPageController) {
            ((EditPageController) component.controller).sendExtendAttrChecked(categoryAttrResult.categoryAttrList);
        }
    }
}
