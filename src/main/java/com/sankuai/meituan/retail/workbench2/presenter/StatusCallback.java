/*
 * Callback for OrderTodayPresenter's on-time shut request that acts on neither outcome.
 * handleResult forwards to an empty onStatusLoaded and handleComplete is empty, so the response
 * changes nothing on screen.
 */
package com.sankuai.meituan.retail.workbench2.presenter;

import android.support.annotation.NonNull;

import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.EmptyResponse2;
import com.sankuai.meituan.retail.common.arch.mvp.ModelCallback;

/**
 * 空响应回调，成功与失败均不做处理
 */
final class StatusCallback extends ModelCallback<EmptyResponse2> {

    private final OrderTodayPresenter presenter;

    StatusCallback(final OrderTodayPresenter presenter, BasePresenter2 basePresenter) {
        super(basePresenter);
        this.presenter = presenter;
    }

    @Override
    public final void handleResult(@NonNull EmptyResponse2 data) {
        onStatusLoaded(data);
    }

    @Override
    public final void handleComplete() {
    }

    private void onStatusLoaded(@NonNull EmptyResponse2 data) {
        // No-op
    }
}
