package com.sankuai.meituan.multiprocess.event;

import com.sankuai.meituan.multiprocess.IPCLog;
import com.sankuai.meituan.multiprocess.IPCResult;
import com.sankuai.meituan.multiprocess.ipc.IPCBaseService;
import com.sankuai.meituan.multiprocess.ipc.IPCNotifier;
import com.sankuai.meituan.multiprocess.ipc.IPCProcessor;
import com.sankuai.meituan.multiprocess.process.ProcessManager;

/**
 * Child process: hands asynchronous requests sent by the main process to the event handlers
 * registered in this process.
 */
public class RemoteEventHandler implements IPCProcessor {

    @Override
    public IPCResult process(IPCBaseService.WorkerInfo workerInfo, IPCNotifier notifier) {
        if (workerInfo == null) {
            return null;
        }
        IPCLog.debug("MCRemoteEventHandler", "process " + workerInfo);
        return ProcessManager.getInstance().dispatchLocal(workerInfo);
    }
}
