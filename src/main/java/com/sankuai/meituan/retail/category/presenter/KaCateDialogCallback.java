/*
 * Passes the KA category status from a `KaCategoryStatusUseCase` result to the view, which decides
 * whether to show its dialog. The presenter is kept as a typed field for access to the view, and
 * is also handed to `ModelCallback` as a `BasePresenter2`.
 */
package com.sankuai.meituan.retail.category.presenter;

import android.support.annotation.NonNull;

import com.sankuai.meituan.retail.category.domain.usecase.KaCategoryStatusUseCase;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.ModelCallback;

final class KaCateDialogCallback extends ModelCallback {

    private final CategoryListPresenter presenter;

    KaCateDialogCallback(CategoryListPresenter presenter, BasePresenter2 presenter1) {
        // The second argument is the one given to the base callback; callers pass the same
        // presenter for both.
        super(presenter1);
        this.presenter = presenter;
    }

    @Override
    public void handleResult(@NonNull Object result) {
        KaCategoryStatusUseCase.KaCategoryStatusResult categoryStatusResult = (KaCategoryStatusUseCase.KaCategoryStatusResult) result;
        ((CategoryContract.CategoryManagerView) presenter.view).checkShowKaCateDialog(categoryStatusResult.kaCategoryStatus);
    }

    /**
     * Does nothing on completion, so no view call is made here.
     */
    @Override
    public void handleComplete() {

    }
}
