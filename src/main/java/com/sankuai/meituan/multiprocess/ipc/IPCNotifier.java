package com.sankuai.meituan.multiprocess.ipc;

import com.sankuai.meituan.multiprocess.IIPCCallback;
import com.sankuai.meituan.multiprocess.IPCResult;

/**
 * Sends a result back to the process that made an asynchronous request. Returns false when the
 * receiving side is gone.
 */
public interface IPCNotifier {

    boolean notifySuccess(IIPCCallback callback, IPCResult result);

    boolean notifyFailure(IIPCCallback callback, IPCResult result);

    default boolean sendResult(IIPCCallback callback, IPCResult result) {
        return notifySuccess(callback, result);
    }

    default boolean notifyResult(IIPCCallback callback, IPCResult result) {
        return notifySuccess(callback, result);
    }
}
