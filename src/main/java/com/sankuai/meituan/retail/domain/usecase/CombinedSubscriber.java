/*
 * Reports the combined result through the use case's callback: a full result goes to onResult,
 * while an error or a result lacking either part goes to onComplete with no data.
 */
package com.sankuai.meituan.retail.domain.usecase;

import rx.Subscriber;

final class CombinedSubscriber extends Subscriber<GuideStatusUseCase.GuideStatusResult> {
    private final GuideStatusUseCase useCase;

    CombinedSubscriber(GuideStatusUseCase useCase) {
        this.useCase = useCase;
    }

    /**
     * Nothing is sent on normal completion, so after a successful onResult the callback is not
     * also told onComplete.
     */
    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        notifyFailure();
    }

    @Override
    public void onNext(GuideStatusUseCase.GuideStatusResult response) {
        deliver(response);
    }

    private void deliver(GuideStatusUseCase.GuideStatusResult response) {
        if (response == null || response.auditStatistics == null || response.guideStatus == null) {
            notifyFailure();
            return;
        }

        if (useCase.callback != null) {
            useCase.callback.onResult(response);
        }

    }

    private void notifyFailure() {
        if (useCase.callback != null) {
            useCase.callback.onComplete();
        }
    }
}
