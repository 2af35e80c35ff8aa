/*
 * Runs verification for the bottom bar's confirm action: it copies the current selection from the
 * activity's RubikCubeViewModel into a RubikCubeVerifyUseCase request and reports back to the
 * view. Loading is shown before the call and hidden on both outcomes. Success delivers the
 * verified bean to onDataReady; the onResponse path calls onLoadError(0). The use case is created
 * once, tagged with the view's block tag, and reused for every confirm.
 */
package com.sankuai.meituan.retail.rubikCube.activity.bottom;

import android.arch.lifecycle.ViewModelProviders;
import android.support.annotation.NonNull;

import com.sankuai.meituan.retail.common.arch.mvp.LifecycleResponseCallback;
import com.sankuai.meituan.retail.rubikCube.domain.bean.RubikCubeProduct;
import com.sankuai.meituan.retail.domain.bean.RetailBaseResponse;
import com.sankuai.meituan.retail.rubikCube.domain.bean.RubikCubeVerifiedBean;
import com.sankuai.meituan.retail.rubikCube.domain.usecase.RubikCubeVerifyUseCase;
import com.sankuai.meituan.retail.rubikCube.domain.viewModel.RubikCubeViewModel;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public final class RubikCubeBottomPresenter implements RubikCubeBottomContract.Presenter {

    public RubikCubeBottomContract.View view;
    public RubikCubeVerifyUseCase useCase;

    public RubikCubeBottomPresenter(RubikCubeBottomContract.View view) {
        this.view = view;
        useCase = new RubikCubeVerifyUseCase(view.getBlockTag());
    }

    @Override
    public void confirm() {
        view.showLoading();
        RubikCubeVerifyUseCase.VerifyParams params =
            new RubikCubeVerifyUseCase.VerifyParams(new ArrayList<>(getSelectedProducts()), 0);
        // The callback is constructed with the host activity's lifecycle.
        useCase.executeWithHandler(params, new LifecycleResponseCallback<RubikCubeVerifyUseCase.VerifyResult2, RetailBaseResponse<RubikCubeVerifiedBean>>(
            view.getHostActivity().getLifecycle()) {
            @Override
            public void handleResult(@NonNull RubikCubeVerifyUseCase.VerifyResult2 result) {
                view.hideLoading();
                // The block's onDataReady then decides between the delete dialogs and opening the
                // edit list.
                view.onDataReady(result.verifiedBean);
            }

            @Override
            public void onResponse(@NonNull ResponseWrapper response) {
                view.hideLoading();
                view.onLoadError(0);
            }
        });
    }

    private LinkedHashSet<RubikCubeProduct> getSelectedProducts() {
        // The selection here is read from the ViewModel's list view model set, not from
        // getSelectedProducts() as the block does.
        return ViewModelProviders.of(view.getHostActivity())
                .get(RubikCubeViewModel.class).getListViewModel().getSet();
    }
}
