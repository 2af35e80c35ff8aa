/*
 * Adapts VideoRecordViewWrapper.deleteParts to an RxJava Action0, so that a merge Observable can
 * delete the wrapper's part files through doOnUnsubscribe.
 */
package com.sankuai.meituan.video.view.recorder;

import com.meituan.robust.ChangeQuickRedirect;

import rx.functions.Action0;

/**
 * 当订阅被取消时，即一次合成流程结束时调用，清除所有过程中产生的视频片段，无论成功或失败
 */
public final class PartsCleanupAction implements Action0 {

    public static ChangeQuickRedirect changeQuickRedirect;
    private final VideoRecordViewWrapper wrapper;

    public PartsCleanupAction(VideoRecordViewWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public final void call() {
        VideoRecordViewWrapper.deleteParts(wrapper);
    }
}
