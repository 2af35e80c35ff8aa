/*
 * Presenter that loads refund-by-weight details for a single order and pushes them to its view. A
 * view must be attached first, and it must implement the contract's view interface. loadData then
 * shows progress and builds parameters from the view's order id. It runs a preview use case,
 * scoped by the view's network tag, through the shared PresenterManager. The callback hides
 * progress and hands the returned detail list to the view.
 */
package com.sankuai.meituan.retail.order.modules.order.refundbyweight.presenter;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;
import com.sankuai.meituan.retail.order.modules.order.refundbyweight.domain.usecase.RefundByWeightPreviewUseCase;
import com.sankuai.meituan.retail.order.modules.order.refundbyweight.domain.usecase.RefundByWeightPreviewUseCase.RefundDetailResult;
import com.sankuai.meituan.retail.order.modules.order.refundbyweight.domain.usecase.RefundByWeightPreviewUseCase.RefundParams;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public final class RefundByWeightPresenterImpl extends BasePresenter2 implements RefundByWeightContract.RefundByWeightPresenter {

    static {
        Paladin.record(-8785030780958919387L);
    }

    /**
     * Casts the ViewHost to the contract's view interface. A host that does not implement it fails
     * here with ClassCastException.
     */
    @Override
    public final void attachView(final ViewHost view, @Nullable final Bundle savedInstanceState) {
        bindView((RefundByWeightContract.RefundByWeightView) view, savedInstanceState);
    }

    /**
     * Stores the view through the superclass. loadData later reads it back from the inherited view
     * field, so attachView must run before loadData.
     */
    private void bindView(final RefundByWeightContract.RefundByWeightView view, @Nullable final Bundle savedInstanceState) {
        super.attachView(view, savedInstanceState);
    }

    @Override
    public void loadData() {
        // The view is captured once into a final local, so the callbacks keep using this instance
        // even if a different view is attached later.
        final RefundByWeightContract.RefundByWeightView contractView = (RefundByWeightContract.RefundByWeightView)view;
        contractView.showProgress(R.string.retail_order_loading);

        final RefundParams param = new RefundParams(contractView.getOrderViewId(), 1);
        final RefundByWeightPreviewUseCase useCase = new RefundByWeightPreviewUseCase(contractView.getNetWorkTag());
        // PresenterManager runs the use case and reports back through this callback. Because both
        // onComplete and onResult call hideProgress, the view may receive it twice.
        PresenterManager.getInstance().attach(useCase, param, new BasePresenter3.PresenterCallback<RefundDetailResult>() {
                    @Override
                    public void onComplete() {
                        if(contractView == null) return ;
                        contractView.hideProgress();
                    }

                    @Override
                    public void onResult(@NonNull RefundDetailResult data) {
                        if(contractView == null) return ;
                        contractView.hideProgress();
                        // Only the detailList field of the result reaches the view.
                        contractView.setData(data.detailList);
                    }
                });
    }

}
