/*
 * Receives the result of the top tab request and updates the view of the RubikTopPresenter that
 * made it. onResponse maps whether a response body arrived to a state code. handleResult hands the
 * parsed tab items to showTabs. Both go through RubikTopPresenter.getView, so the presenter's
 * current view at callback time is the one updated.
 */
package com.sankuai.meituan.retail.rubikCube.activity.top;

import android.arch.lifecycle.Lifecycle;
import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleResponseCallback;
import com.sankuai.meituan.retail.rubikCube.domain.usecase.TopTabUseCase;
import com.sankuai.meituan.retail.domain.bean.RetailBaseResponse;
import com.sankuai.meituan.retail.rubikCube.domain.bean.RubikTabItem;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

import java.util.List;

public final class TabsSubscriber extends LifecycleResponseCallback<TopTabUseCase.TopTabResult, RetailBaseResponse<List<RubikTabItem>>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept so each callback can look up the presenter's view when it fires.
     */
    public final RubikTopPresenter presenter;

    public TabsSubscriber(RubikTopPresenter presenter2, Lifecycle lifecycle) {
        // The lifecycle is handed to the base callback; the presenter passes the host activity's
        // lifecycle.
        super(lifecycle);
        this.presenter = presenter2;
    }

    @Override
    public final void onResponse(@NonNull ResponseWrapper<RetailBaseResponse<List<RubikTabItem>>> wrapper) {
        Object[] objArr = {wrapper};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "716e8b10dd0d8b998396a53722290905", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "716e8b10dd0d8b998396a53722290905");
        } else if (wrapper.response == null) {
            RubikTopPresenter.getView(this.presenter).showState(1);
        } else {
            RubikTopPresenter.getView(this.presenter).showState(0);
        }
    }

    @Override
    public final void handleResult(@NonNull TopTabUseCase.TopTabResult result) {
        Object[] objArr = {result};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "20e94da7150371a0842c7b3618a666f7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "20e94da7150371a0842c7b3618a666f7");
        } else {
            // Tab items go to the view exactly as the use case returns them, with no filtering or
            // sorting.
            RubikTopPresenter.getView(this.presenter).showTabs(result.tabItems);
        }
    }
}
