// Stand-in for the multi-process SDK's IPCProcessor (com.sankuai.meituan.multiprocess.ipc, outside code not in the tree): written from the app's calls (not the original).
package com.sankuai.meituan.multiprocess.ipc;

import com.sankuai.meituan.multiprocess.IPCResult;

/**
 * Handles one incoming IPC request. A result with code 0 means the request was handled; null or
 * another code lets the next processor try. Asynchronous answers go through the notifier.
 */
public interface IPCProcessor {
    IPCResult process(IPCBaseService.WorkerInfo workerInfo, IPCNotifier notifier);
}
