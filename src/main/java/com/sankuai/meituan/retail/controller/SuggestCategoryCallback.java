/*
 * Lifecycle-bound receiver of SuggestCategoryUseCase results. It fires the controller's edit event
 * when an algorithm-driven suggestion comes back with id 0, then hands the suggested category to
 * the product activity and the edit activity.
 */
package com.sankuai.meituan.retail.controller;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.CategoryValue;
import com.sankuai.meituan.retail.usecase.SuggestCategoryUseCase;
import com.sankuai.meituan.retail.view.RetailDynamicProductActivity;

public final class SuggestCategoryCallback extends LifecycleCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ProductTitleController controller;

    /**
     * The owner passed from ProductTitleController.suggestCategory is its activity, which ties
     * delivery to that activity's lifecycle.
     */
    public SuggestCategoryCallback(ProductTitleController productTitleController, android.arch.lifecycle.LifecycleOwner owner) {
        super(owner);
        this.controller = productTitleController;
    }

    /**
     * Completion needs no handling; all the work happens in handleResult.
     */
    @Override
    public final void handleComplete() {
    }

    @Override
    public final void handleResult(@NonNull Object obj) {
        // The result object is cast unchecked, so the use case must deliver a CategoryResult.
        SuggestCategoryUseCase.CategoryResult categoryResult = (SuggestCategoryUseCase.CategoryResult) obj;
        Object[] args = {categoryResult};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "836b4e8c1408f22beaf1ff1843cac839", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "836b4e8c1408f22beaf1ff1843cac839");
            return;
        }
        CategoryValue categoryValue = categoryResult.categoryValue;
        // All three conditions must hold for the event to fire: a non-null value, callAlgorithm
        // true, and id 0.
        if (categoryValue != null && categoryValue.callAlgorithm && categoryValue.id == 0) {
            ProductTitleController.reportEditClick(this.controller);
        }
        // The category, which may be null, is pushed only when the controller's activity is a
        // RetailDynamicProductActivity. The edit activity is then used without a null check.
        if (this.controller.getActivity() instanceof RetailDynamicProductActivity) {
            ((RetailDynamicProductActivity) this.controller.getActivity()).updateSuggestCategory(categoryValue);
            this.controller.getEditActivity().sendSuggestCategory(categoryValue);
        }
    }

    /**
     * Typed version of handleResult with the same body.
     */
    private void onCategoryResult(@NonNull SuggestCategoryUseCase.CategoryResult categoryResult) {
        Object[] args = {categoryResult};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "836b4e8c1408f22beaf1ff1843cac839", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "836b4e8c1408f22beaf1ff1843cac839");
            return;
        }
        CategoryValue categoryValue = categoryResult.categoryValue;
        if (categoryValue != null && categoryValue.callAlgorithm && categoryValue.id == 0) {
            ProductTitleController.reportEditClick(this.controller);
        }
        if (this.controller.getActivity() instanceof RetailDynamicProductActivity) {
            ((RetailDynamicProductActivity) this.controller.getActivity()).updateSuggestCategory(categoryValue);
            this.controller.getEditActivity().sendSuggestCategory(categoryValue);
        }
    }
}
