/*
 * Sends a category report. Each submitVideo call builds a new use case and a parameter from the
 * path, duration and name. It attaches them through PresenterManager with a ReportCategoryCallback
 * that holds this presenter, and the callback later reads the presenter's view to show feedback
 * and navigate.
 */
package com.sankuai.meituan.retail.presenter;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.VideoNameContract.VideoNamePresenter;
import com.sankuai.meituan.retail.VideoNameContract.VideoNameView;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.domain.usecase.ReportCategoryUseCase;
import com.sankuai.meituan.retail.domain.usecase.ReportCategoryUseCase.ReportCategoryParam;

/**
 * 上报分类的presenter
 */
public final class ReportCategoryPresenter extends BasePresenter2<VideoNameView> implements VideoNamePresenter {
    static {
        Paladin.record(-1624395767705765377L);
    }

    @Override
    public final void submitVideo(String videoPath, long duration, String name) {
        // A new use case for each submission, so no request state carries over between calls.
        ReportCategoryUseCase useCase = new ReportCategoryUseCase();
        ReportCategoryParam reportCategoryParam = new ReportCategoryParam(videoPath, duration, name);
        PresenterManager.getInstance()
                .attach(useCase, reportCategoryParam, new ReportCategoryCallback(this));
    }
}
