// Stand-in for the multi-process IPC library (com.android.meituan.multiprocess); this build runs one process, so a cross-process call runs in this process.
package com.android.meituan.multiprocess.invoker;

/**
 * Receiving side of a typed call: created by class name on the target side, it turns the input
 * into the output.
 */
public interface Invoker<I, O> {

    O invoke(I input);
}
