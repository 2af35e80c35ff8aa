/*
 * Supplies a queue configuration in which the UI, native-module and JS queues are one and the same
 * main-thread queue. create builds that queue from the main-thread spec and the given exception
 * handler, then passes it to the constructor, which stores it in mUIQueueThread. Each of the three
 * getters returns that one field, so work posted to any of them runs on the same thread in posting
 * order.
 */
package com.meituan.msc.jse.bridge;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.jse.bridge.queue.MessageQueueThread;
import com.meituan.msc.jse.bridge.queue.MessageQueueThreadImpl;
import com.meituan.msc.jse.bridge.queue.MessageQueueThreadSpec;
import com.meituan.msc.jse.bridge.queue.QueueThreadExceptionHandler;
import com.meituan.msc.jse.bridge.queue.ReactQueueConfiguration;
import com.meituan.msc.jse.common.Callback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

/**
 * UI、Native Modules 与 JS 共用主线程队列的配置。
 */
public class MainThreadQueueConfiguration implements ReactQueueConfiguration {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6901354840551780100L);
    }

    public MessageQueueThreadImpl mUIQueueThread;

    public MainThreadQueueConfiguration(
            MessageQueueThreadImpl uIQueueThread) {
        Object[] os = {uIQueueThread};
        // When PatchProxy reports a replacement for this constructor, the call is dispatched to it
        // and the body that stores the queue is skipped.
        ChangeQuickRedirect changeQuickRedirect = MainThreadQueueConfiguration.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "2d78434bfefe863d2150524cd754b983",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "2d78434bfefe863d2150524cd754b983");
            return;
        }
        mUIQueueThread = uIQueueThread;
    }

    @Override
    public MessageQueueThread getUIQueueThread() {
        return mUIQueueThread;
    }

    @Override
    public MessageQueueThread getNativeModulesQueueThread() {
        // Returns the same object as getUIQueueThread, so native-module work shares the main
        // thread.
        return mUIQueueThread;
    }

    @Override
    public MessageQueueThread getJSQueueThread() {
        return mUIQueueThread;
    }

    /**
     * Releases nothing, and the shared main-thread queue is not stopped here.
     */
    @Override
    public void destroy() {
    }

    public static MainThreadQueueConfiguration create(QueueThreadExceptionHandler exceptionHandler) {
        Object[] os = {exceptionHandler};
        ChangeQuickRedirect changeQuickRedirect = MainThreadQueueConfiguration.changeQuickRedirect;
        // If PatchProxy finds a replacement for this method, that replacement's configuration is
        // returned instead.
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "8870cca7e2787ae0466e975a10a89523",
                4611686018427387904L)) {
            return (MainThreadQueueConfiguration) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true,
                    "8870cca7e2787ae0466e975a10a89523");
        }
        Map specToQueue = Callback2.newMap();
        MessageQueueThreadSpec spec = MessageQueueThreadSpec.mainThreadSpec();
        MessageQueueThreadImpl queueThread = MessageQueueThreadImpl.create(spec, exceptionHandler);
        specToQueue.put(spec, queueThread);
        return new MainThreadQueueConfiguration(queueThread);
    }
}
