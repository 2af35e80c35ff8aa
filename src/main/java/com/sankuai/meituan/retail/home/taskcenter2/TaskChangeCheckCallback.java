/*
 * Receives the result of the task-complete check and decides whether to show the task-complete
 * dialog. With nothing to show it runs onDone at once; otherwise it hands the message to
 * TaskChangeHelper with onDone as "continue" and a NavigateToTaskTabAction built on this callback
 * as "back", and that action reads the activity field.
 */
package com.sankuai.meituan.retail.home.taskcenter2;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;

import com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback;
import com.sankuai.meituan.retail.home.taskcenter2.domain.usercase.CheckTaskCompleteUseCase;

/**
 * 校验任务完成情况的响应
 */
final class TaskChangeCheckCallback extends LifecycleCallback {
    /**
     * 调起弹窗所依附的页面
     */
    final FragmentActivity activity;
    /**
     * 校验完成之后的回调
     */
    private final Runnable onDone;

    /**
     * 构造函数
     *
     * @param parent   父节点
     * @param activity 上下文
     */
    public TaskChangeCheckCallback(LifecycleOwner parent, FragmentActivity activity, Runnable onDone) {
        super(parent);
        this.activity = activity;
        this.onDone = onDone;
    }

    @Override
    public final void handleResult(@NonNull final Object result) {
        // The cast assumes the use case delivers a CompleteMessageResult; any other type throws
        // ClassCastException.
        final CheckTaskCompleteUseCase.CompleteMessageResult messageResult = (CheckTaskCompleteUseCase.CompleteMessageResult) result;
        // A missing message or display == false means no dialog: onDone runs, if set, and the
        // method returns.
        if (messageResult.message == null || !messageResult.message.display) {
            if (onDone != null) {
                onDone.run();
            }
            return;
        }
        final TaskChangeCheckCallback self = this;
        // Negative button runs onDone; positive button finishes this activity and opens the task
        // tab.
        TaskChangeHelper.showTaskCompleteDialog(activity, messageResult.message, onDone, new NavigateToTaskTabAction(self));
    }

    @Override
    public final void handleComplete() {
        // onDone is also run here, independent of the branch taken in handleResult.
        if (null != onDone) {
            onDone.run();
        }
    }
}
