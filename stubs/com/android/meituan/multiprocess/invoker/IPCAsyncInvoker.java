// Stand-in for the multi-process IPC library (com.android.meituan.multiprocess); this build runs one process, so a cross-process call runs in this process.
package com.android.meituan.multiprocess.invoker;

/**
 * Receiving side of an asynchronous call. It is created by class name on the target side and
 * answers through the callback.
 */
public interface IPCAsyncInvoker {

    void invoke(Object data, IPCCallback callback);
}
