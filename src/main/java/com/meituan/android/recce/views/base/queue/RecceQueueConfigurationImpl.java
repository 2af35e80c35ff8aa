/*
 * Holds the queue for UI work, always built on the main looper, and the queue for native-modules
 * work, built from the configuration spec. Both share one exception dispatcher.
 */
package com.meituan.android.recce.views.base.queue;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.exception.RecceInnerExceptionDispatcher;

public class RecceQueueConfigurationImpl implements RecceQueueConfiguration {
    public RecceMessageQueueThreadImpl mUIQueueThread;
    public RecceMessageQueueThreadImpl mNativeModulesQueueThread;

    static {
        Paladin.record(-87954504147336441L);
    }

    public RecceQueueConfigurationImpl(
            RecceMessageQueueThreadImpl uiQueueThread,
            RecceMessageQueueThreadImpl nativeModulesQueueThread
    ) {
        mUIQueueThread = uiQueueThread;
        mNativeModulesQueueThread = nativeModulesQueueThread;
    }

    @Override
    public RecceMessageQueueThread getUIQueueThread() {
        return mUIQueueThread;
    }

    @Override
    public RecceMessageQueueThread getNativeModulesQueueThread() {
        return mNativeModulesQueueThread;
    }

    @Override
    public void destroy() {
        // Blocks until a background native-modules thread ends; does nothing for a host queue. The
        // UI queue is never quit.
        mNativeModulesQueueThread.quitSynchronous();
    }

    public static RecceQueueConfigurationImpl create(
            RecceQueueConfigurationSpec spec,
            RecceInnerExceptionDispatcher dispatcher
    ) {
        RecceMessageQueueThreadImpl mainThread =
                RecceMessageQueueThreadImpl.create(RecceMessageQueueThreadSpec.mainThreadSpec(), dispatcher);
        RecceMessageQueueThreadImpl nativeModulesThread =
                RecceMessageQueueThreadImpl.create(spec.getNativeModulesQueueThreadSpec(), dispatcher);
        return new RecceQueueConfigurationImpl(mainThread, nativeModulesThread);
    }
}
