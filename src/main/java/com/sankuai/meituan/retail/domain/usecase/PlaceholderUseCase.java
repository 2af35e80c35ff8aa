/*
 * Presenter that accepts an empty request type and does nothing in onRequest, so no repository is
 * called and no callback ever fires.
 */
package com.sankuai.meituan.retail.domain.usecase;

import android.support.annotation.Nullable;

import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.EmptyResponse2;

/**
 * 不执行任何操作的 UseCase。
 */
public final class PlaceholderUseCase extends BasePresenter3<PlaceholderUseCase.PlaceholderRequestValues, EmptyResponse2> {

    /**
     * Carries no fields; it only fills the Request2 type parameter.
     */
    public static final class PlaceholderRequestValues implements Request2 {
        public PlaceholderRequestValues() {
        }
    }

    @Override
    public final void onRequest(@Nullable PlaceholderRequestValues requestValues) {
        // 无需执行任何操作
    }
}
