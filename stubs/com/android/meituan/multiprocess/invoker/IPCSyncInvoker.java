// Stand-in for the multi-process IPC library (com.android.meituan.multiprocess); this build runs one process, so a cross-process call runs in this process.
package com.android.meituan.multiprocess.invoker;

/**
 * Receiving side of a synchronous call. It is created by class name on the target side, so it
 * needs a public no-argument constructor.
 */
public interface IPCSyncInvoker {

    Object invoke(Object data);
}
