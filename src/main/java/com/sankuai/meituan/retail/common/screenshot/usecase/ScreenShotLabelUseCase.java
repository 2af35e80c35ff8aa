/*
 * Loads the screenshot label and turns it into a LabelResult for presenters. createObservable
 * ignores its request and calls getScreenshotsLabelId on what WMNetwork.a returns for
 * RetailScreenShotService. transform passes each BaseResponse to toLabelResult, which copies the
 * id and name into a new LabelResult.
 */
package com.sankuai.meituan.retail.common.screenshot.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.sankuai.meituan.retail.common.arch.mvp.EmptyRequest;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse;
import com.sankuai.meituan.retail.common.screenshot.bean.ScreenShotLabelModel;
import com.sankuai.meituan.retail.common.screenshot.service.RetailScreenShotService;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

public final class ScreenShotLabelUseCase extends UseCaseWithResponse<EmptyRequest,
        ScreenShotLabelUseCase.LabelResult, ScreenShotLabelModel> {

    public ScreenShotLabelUseCase(String key) {
        super(key);
    }

    @Nullable
    @Override
    public Observable<BaseResponse<ScreenShotLabelModel>> createObservable(@Nullable final EmptyRequest request) {
        return WMNetwork.a(RetailScreenShotService.class).getScreenshotsLabelId();
    }

    @Nullable
    @Override
    public LabelResult transform(@NonNull BaseResponse<ScreenShotLabelModel> response) {
        return toLabelResult(response);
    }

    @Nullable
    private LabelResult toLabelResult(@NonNull BaseResponse<ScreenShotLabelModel> response) {
        // A response without data yields null, not an empty result, so whoever consumes transform
        // must check for null.
        if (response.data == null) {
            return null;
        }

        LabelResult labelResult = new LabelResult();
        labelResult.labelId = response.data.postLabelId;
        labelResult.labelName = response.data.postLabelName;
        return labelResult;
    }

    /**
     * Presenter-facing copy of the model that holds just the id and name, under shorter field
     * names.
     */
    public static final class LabelResult implements BasePresenter3.Response2 {

        public int labelId;

        public String labelName;
    }
}
