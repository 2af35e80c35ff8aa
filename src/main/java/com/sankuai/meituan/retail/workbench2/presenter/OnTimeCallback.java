/*
 * Handles the on-time reminder response for OrderTodayPresenter. A reminder whose content is
 * non-empty is shown on that presenter's view. A missing reminder, an empty one, and the
 * completion callback all end in hideLoading.
 */
package com.sankuai.meituan.retail.workbench2.presenter;

import android.support.annotation.NonNull;

import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.ModelCallback;
import com.sankuai.meituan.retail.workbench2.model.OrderOnTimeResponse;
import com.sankuai.wme.utils.text.TextHighlightUtils;

/**
 * 准时提醒回调：有提醒内容时展示，否则隐藏
 */
final class OnTimeCallback extends ModelCallback<OrderOnTimeResponse> {

    /**
     * This presenter's view receives the result. Every callback casts it to OrderOnTimeView, so
     * that view must implement the interface.
     */
    private final OrderTodayPresenter presenter;

    OnTimeCallback(final OrderTodayPresenter presenter, BasePresenter2 basePresenter) {
        super(basePresenter);
        this.presenter = presenter;
    }

    @Override
    public final void handleResult(@NonNull OrderOnTimeResponse response) {
        if (response.timeTreasureVo != null && !TextHighlightUtils.isEmptyOrNullText(response.timeTreasureVo.content)) {
            ((OrderOnTimeContract.OrderOnTimeView) presenter.view).showTimeTreasure(response.timeTreasureVo);
        } else {
            ((OrderOnTimeContract.OrderOnTimeView) presenter.view).hideLoading();
        }
    }

    @Override
    public final void handleComplete() {
        ((OrderOnTimeContract.OrderOnTimeView) presenter.view).hideLoading();
    }
}
