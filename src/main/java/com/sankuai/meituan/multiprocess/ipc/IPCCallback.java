package com.sankuai.meituan.multiprocess.ipc;

import com.sankuai.meituan.multiprocess.IPCResult;

/**
 * Local receiver of an asynchronous IPC reply; wrap it in IPCCallbackWrapper to pass it over the
 * binder.
 */
public interface IPCCallback {

    void success(IPCResult result);

    void fail(IPCResult result);
}
