package com.sankuai.meituan.multiprocess.ipc;

import com.sankuai.meituan.multiprocess.IPCResult;

/**
 * Handles one IPC request. A result with code 0 means the request was handled; null or another
 * code lets the next processor try. Asynchronous replies go through the notifier.
 */
public interface IPCProcessor {

    IPCResult process(IPCBaseService.WorkerInfo workerInfo, IPCNotifier notifier);
}
