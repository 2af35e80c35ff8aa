package com.sankuai.meituan.multiprocess.event;

import com.sankuai.meituan.multiprocess.IPCResult;
import com.sankuai.meituan.multiprocess.ipc.IPCBaseService;
import com.sankuai.meituan.multiprocess.ipc.IPCNotifier;
import com.sankuai.meituan.multiprocess.ipc.IPCProcessor;
import com.sankuai.meituan.multiprocess.process.ProcessManager;

/**
 * Main process: hands requests from child processes to the event handlers registered with
 * ProcessManager.addEventHandler.
 */
public class LocalEventHandler implements IPCProcessor {

    @Override
    public IPCResult process(IPCBaseService.WorkerInfo workerInfo, IPCNotifier notifier) {
        if (workerInfo == null) {
            return null;
        }
        return ProcessManager.getInstance().dispatchLocal(workerInfo);
    }
}
