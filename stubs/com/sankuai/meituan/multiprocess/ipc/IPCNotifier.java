// Stand-in for the multi-process SDK's IPCNotifier (com.sankuai.meituan.multiprocess.ipc, outside code not in the tree): written from the app's calls (not the original).
package com.sankuai.meituan.multiprocess.ipc;

import com.sankuai.meituan.multiprocess.IIPCCallback;
import com.sankuai.meituan.multiprocess.IPCResult;

/**
 * Sends an answer back to the process that made a request. Each method returns false when the
 * receiving side is gone.
 */
public interface IPCNotifier {
    boolean notifySuccess(IIPCCallback callback, IPCResult result);

    boolean notifyFailure(IIPCCallback callback, IPCResult result);

    /** Sends a result that may come more than once (event subscriptions). */
    default boolean sendResult(IIPCCallback callback, IPCResult result) {
        return callback != null && notifySuccess(callback, result);
    }

    /** Sends the one answer to a request. */
    default boolean notifyResult(IIPCCallback callback, IPCResult result) {
        return callback != null && notifySuccess(callback, result);
    }
}
