/*
 * Handles the template task status returned for the delete action. A success dialog is shown only
 * when the status data is present and reports completion. The complete path reports failure to the
 * view with the stored category name and position. The view's `Lifecycle` is given to
 * `LifecycleCallback`.
 */
package com.sankuai.meituan.retail.category.presenter;

import android.arch.lifecycle.Lifecycle;
import android.support.annotation.NonNull;

import com.sankuai.meituan.retail.category.domain.usecase.TaskStatusUseCase;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback;

final class TemplateTaskCallback extends LifecycleCallback {
    private final CategoryListPresenter presenter;
    private final String name;
    private final int position;

    TemplateTaskCallback(CategoryListPresenter presenter, Lifecycle lifecycle, String name, int position) {
        super(lifecycle);
        this.presenter = presenter;
        this.name = name;
        this.position = position;
    }

    @Override
    public void handleResult(@NonNull Object result) {
        TaskStatusUseCase.TaskStatusResult taskStatusResult = (TaskStatusUseCase.TaskStatusResult) result;
        // A null status or an unfinished task produces no view call here.
        if (taskStatusResult.data != null && taskStatusResult.data.isCompleted()) {
            ((CategoryContract.CategoryManagerView) presenter.view).showUseTemplateTaskSuccessDialog();
        }
    }

    @Override
    public void handleComplete() {
        ((CategoryContract.CategoryManagerView) presenter.view).checkPrivilegeTaskFail(name, position);
    }
}
