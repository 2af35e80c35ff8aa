// Stand-in for the multi-process IPC library (com.android.meituan.multiprocess); this build runs one process, so a cross-process call runs in this process.
package com.android.meituan.multiprocess.invoker;

import com.android.meituan.multiprocess.exception.TypeTransferExecption;

/**
 * Receives the reply of an asynchronous call (IPCInvoke.invokeAsync).
 */
public interface IPCCallback {

    void onCallback(Object data) throws TypeTransferExecption;
}
