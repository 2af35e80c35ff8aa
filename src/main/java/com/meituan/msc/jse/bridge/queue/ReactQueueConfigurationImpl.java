package com.meituan.msc.jse.bridge.queue;

import java.util.HashMap;
import java.util.Map;

/**
 * Queue threads made from a spec: the UI queue on the main thread, the native-modules and JS queues
 * as the spec says. Threads shared by two roles are made once.
 */
public class ReactQueueConfigurationImpl implements ReactQueueConfiguration {

    private final MessageQueueThreadImpl mUIQueueThread;
    private final MessageQueueThreadImpl mNativeModulesQueueThread;
    private final MessageQueueThreadImpl mJSQueueThread;

    private ReactQueueConfigurationImpl(MessageQueueThreadImpl uiQueueThread, MessageQueueThreadImpl nativeModulesQueueThread, MessageQueueThreadImpl jsQueueThread) {
        mUIQueueThread = uiQueueThread;
        mNativeModulesQueueThread = nativeModulesQueueThread;
        mJSQueueThread = jsQueueThread;
    }

    @Override
    public MessageQueueThread getUIQueueThread() {
        return mUIQueueThread;
    }

    @Override
    public MessageQueueThread getNativeModulesQueueThread() {
        return mNativeModulesQueueThread;
    }

    @Override
    public MessageQueueThread getJSQueueThread() {
        return mJSQueueThread;
    }

    /**
     * Quits the background queue threads; the main-thread queue stays.
     */
    @Override
    public void destroy() {
        if (mNativeModulesQueueThread.getLooper() != mUIQueueThread.getLooper()) {
            mNativeModulesQueueThread.quitSynchronous();
        }
        if (mJSQueueThread.getLooper() != mUIQueueThread.getLooper()
                && mJSQueueThread.getLooper() != mNativeModulesQueueThread.getLooper()) {
            mJSQueueThread.quitSynchronous();
        }
    }

    public static ReactQueueConfigurationImpl create(ReactQueueConfigurationSpec spec, QueueThreadExceptionHandler exceptionHandler) {
        Map<MessageQueueThreadSpec, MessageQueueThreadImpl> specsToThreads = new HashMap<>();

        MessageQueueThreadSpec uiThreadSpec = MessageQueueThreadSpec.mainThreadSpec();
        MessageQueueThreadImpl uiThread = MessageQueueThreadImpl.create(uiThreadSpec, exceptionHandler);
        specsToThreads.put(uiThreadSpec, uiThread);

        MessageQueueThreadImpl jsThread = specsToThreads.get(spec.getJSQueueThreadSpec());
        if (jsThread == null) {
            jsThread = MessageQueueThreadImpl.create(spec.getJSQueueThreadSpec(), exceptionHandler);
            specsToThreads.put(spec.getJSQueueThreadSpec(), jsThread);
        }

        MessageQueueThreadImpl nativeModulesThread = specsToThreads.get(spec.getNativeModulesQueueThreadSpec());
        if (nativeModulesThread == null) {
            nativeModulesThread = MessageQueueThreadImpl.create(spec.getNativeModulesQueueThreadSpec(), exceptionHandler);
        }

        return new ReactQueueConfigurationImpl(uiThread, nativeModulesThread, jsThread);
    }
}
