/*
 * Rx completion action that hides the presenter's progress indicator, attached so it runs whether
 * a request completes or fails.
 */
package com.sankuai.meituan.retail.poster.detail;

import rx.functions.Action0;

final class HideProgressAction implements Action0 {
    private final PosterDetailPresenter presenter;

    HideProgressAction(PosterDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call() {
        presenter.dismissProgress();
    }
}
