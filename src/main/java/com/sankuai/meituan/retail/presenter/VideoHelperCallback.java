/*
 * Takes the VideoHelperUseCase result for a VideoShootPresenter and shows it: the helper list
 * becomes the presenter's displayAdapter items, and the adapter is then set on the view.
 */
package com.sankuai.meituan.retail.presenter;

import android.support.annotation.NonNull;

import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.domain.bean.VideoHelperBean;
import com.sankuai.meituan.retail.domain.usecase.VideoHelperUseCase;

import java.util.List;

public final class VideoHelperCallback implements BasePresenter3.PresenterCallback<VideoHelperUseCase.VideoHelperResult>{
    private final VideoShootPresenter presenter;


    public VideoHelperCallback(VideoShootPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onResult(@NonNull VideoHelperUseCase.VideoHelperResult result) {
        handleResult(result);
    }

    @Override
    public final void onComplete() {

    }

    private void handleResult(@NonNull VideoHelperUseCase.VideoHelperResult result) {
        // With no view attached, the result is dropped and the adapter items stay as they were.
        if (presenter.view == null) {
            return;
        }
        List<VideoHelperBean> typePages = result.videoHelpers;
        presenter.displayAdapter.items = typePages;
        presenter.view.setDisplayAdapter(presenter.displayAdapter);
    }
}
