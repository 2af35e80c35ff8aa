/*
 * Final stage of refreshSpace's chain, run on the main thread, that hands each count to the
 * presenter's view through ProductVideoSpaceContract.VideoSpaceView.showSpaceUsage.
 */
package com.sankuai.meituan.retail.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.ProductVideoSpaceContract;

import rx.Subscriber;

/**
 * @description 将回复数量交给view展示
 */
public final class ReplyCountSubscriber extends Subscriber<Integer> {

    public final AutoReplyPresenter presenter;

    public static ChangeQuickRedirect changeQuickRedirect;
    public ReplyCountSubscriber(AutoReplyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onCompleted() {
    }

    /**
     * An error from an earlier stage ends the stream with nothing shown.
     */
    @Override
    public final void onError(Throwable e) {
    }

    @Override
    public final void onNext(Integer integer) {
        handleCount(integer);
    }

    private void handleCount(Integer integer) {
        // With no view attached the count is dropped; a view that is not a VideoSpaceView fails
        // the cast.
        if (presenter.view != null) {
            ((ProductVideoSpaceContract.VideoSpaceView) presenter.view).showSpaceUsage(integer.intValue());
        }
    }
}
