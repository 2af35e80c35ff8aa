package com.sankuai.meituan.retail.workbench.presenter;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.sankuai.meituan.retail.common.arch.mvp.ModelCallback;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.workbench2.common.OrderQueries;
import com.sankuai.meituan.retail.workbench2.usecase.NeedRefundUseCase;
import com.sankuai.wme.fragment.page.PagingLoader;
import com.sankuai.wme.utils.ObjectIdentity;

/**
 * Presenter of the refund-request page (RetailNeedRefundFragment): syncs the refund orders with the newer
 * workbench's NeedRefundUseCase, then shows the orders whose refund is being processed
 * (OrderQueries.refundProcessQuery), as the newer workbench's refund tab does.
 */
public class NeedRefundPresenter extends OrderDbPresenter {

    @Override
    protected OrderQueries.OrderQuery getQuery() {
        return OrderQueries.refundProcessQuery();
    }

    @Override
    protected void sync(final PagingLoader.PagingLoadType loadType) {
        Fragment page = (Fragment) view;
        NeedRefundUseCase useCase = new NeedRefundUseCase(ObjectIdentity.identityOf(page), page.getContext());
        PresenterManager.getInstance().attach(useCase, new NeedRefundUseCase.LoadRequest(loadType), new ModelCallback<NeedRefundUseCase.LoadResult>(this) {
            @Override
            public void handleResult(@NonNull NeedRefundUseCase.LoadResult result) {
            }

            @Override
            public void handleComplete() {
                query(loadType);
            }
        });
    }
}
