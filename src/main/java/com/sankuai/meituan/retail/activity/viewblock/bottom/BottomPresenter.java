/*
 * Fetches the ways to create a product for one code and feeds them to the view. loadWays wraps
 * code in a request, hands a new CreateProductWayPresenter to the shared PresenterManager, and
 * reacts through its callback: the result's ways go to showWays, and completion calls show.
 */
package com.sankuai.meituan.retail.activity.viewblock.bottom;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.domain.usecase.CreateProductWayPresenter;

public final class BottomPresenter implements BottomContract.Presenter {
    static {
        Paladin.record(-6020942900691163732L);
    }

    public BottomContract.View2 view;
    public String code;

    public BottomPresenter(final BottomContract.View2 view, final String code) {
        // code is read only when loadWays builds its request, so changing the field affects the
        // next load.
        this.code = code;
        this.view = view;
    }

    @Override
    public final void loadWays() {
        CreateProductWayPresenter.CreateProductWayRequest request
                = new CreateProductWayPresenter.CreateProductWayRequest(code);
        PresenterManager.getInstance().attach(new CreateProductWayPresenter(), request,
                new BasePresenter3.PresenterCallback<CreateProductWayPresenter.CreateProductWayResult>() {
                    @Override
                    public final void onResult(@NonNull final CreateProductWayPresenter.CreateProductWayResult result) {
                        view.showWays(result.ways);
                    }

                    @Override
                    public final void onComplete() {
                        view.show();
                    }
                });
    }


}
