/*
 * Keeps exception hints in a FIFO queue and handles one at a time. processNext shows the head only
 * while no hint is current, and clearCurrent frees the slot and pulls the next one. All state
 * lives in the single instance built in the static block.
 */
package com.meituan.qcs.dart_exception_hint.hint;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.qcs.r.dart_exception_hint.utils.LogUtils2;

import java.util.LinkedList;
import java.util.Queue;

public final class DartExceptionQueue {
    public static final String TAG = "DartUIQueue";
    public DartExceptionHint current;
    public Queue<DartExceptionHint> pending;
    public static DartExceptionQueue INSTANCE;

    static public DartExceptionQueue getInstance() {
        return INSTANCE;
    }

    public DartExceptionQueue() {
        pending = new LinkedList<>();
    }

    private void enqueue(String detail) {
        DartExceptionHint hint = new DartExceptionHint(detail);
        LogUtils2.logInfo(TAG, "push入队了");
        pending.offer(hint);
        processNext();
    }

    private void enqueue(@NonNull DartExceptionHint dartExceptionHint) {
        LogUtils2.logInfo(TAG, "push入队了");
        pending.offer(dartExceptionHint);
        processNext();
    }

    public final void add(@NonNull DartExceptionHint dartExceptionHint) {
        enqueue(dartExceptionHint);
    }

    /**
     * Returns at once while a hint is current, so each enqueue call starts nothing new until the
     * slot is freed. An empty queue only logs.
     */
    public final void processNext() {
        LogUtils2.logInfo(TAG, "loop开始了");
        // 1.判空
        if (current != null) {
            return;
        }
        DartExceptionHint poll = pending.poll();
        if (poll == null) {
            LogUtils2.logError(TAG, "队列没有元素了");
            return;
        }
        // 2.赋值current
        current = poll;
        // 3.根据消息的错误展示ui
        LogUtils2.logInfo(TAG, "准备展示出队的异常信息");
        // show3 may call clearCurrent synchronously when no activity is usable, which re-enters
        // here and tries the next pending hint.
        poll.show3();
    }

    /**
     * 清除队列的current变量
     */
    public final void clearCurrent() {
        current = null;
        processNext();
    }

    static {
        Paladin.record(-3086103965545280293L);
        INSTANCE = new DartExceptionQueue();
    }
}
