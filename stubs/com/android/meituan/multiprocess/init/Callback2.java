// Stand-in for the multi-process IPC library (com.android.meituan.multiprocess); this build runs one process, so a cross-process call runs in this process.
package com.android.meituan.multiprocess.init;

import com.android.meituan.multiprocess.RemoteObjectRegistry;

/**
 * What an app hands to ChangeAccountCallback.register: each step is called once, in this order,
 * to set up logging, publish services and their managers, and add type transfers.
 */
public interface Callback2 {

    void setLog(RemoteObjectRegistry registry);

    void addService(RemoteObjectRegistry registry);

    void addServiceManager(RemoteObjectRegistry registry);

    void onAddTypeTransfer(TypeTransfer typeTransfer);
}
