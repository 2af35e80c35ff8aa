/*
 * Declares callbacks for the start, completion and failure of a send process, each receiving the
 * task, engine and channel byte; Dispatcher mirrors them with dispatch methods.
 */
package com.dianping.nvtunnelkit.kit;

/**
 * Callbacks for the lifecycle of a send process.
 */
public interface ISendProcessLifecycle<C, S> {

    void onProcessStart(S task, C engine, byte channel);

    void onProcessCompleted(S task, C engine, long price, int errCode, byte channel);

    void onProcessFailed(S task, C engine, byte channel);

    interface Dispatcher<C, S> {
        void dispatchProcessStart(S task, C engine, byte channel);

        void dispatchProcessCompleted(S task, C engine, long price, int errCode, byte channel);

        void dispatchProcessFailed(S task, C engine, byte channel);

        /**
         * Takes the lifecycle whose three callbacks match the dispatch methods above.
         */
        void setSendProcessLifecycleDelegate(ISendProcessLifecycle<C, S> lifecycleDelegate);
    }
}
