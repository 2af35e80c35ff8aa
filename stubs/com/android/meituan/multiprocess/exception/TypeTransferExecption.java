// Stand-in for the multi-process IPC library (com.android.meituan.multiprocess); this build runs one process, so a cross-process call runs in this process.
package com.android.meituan.multiprocess.exception;

/**
 * Thrown when a value cannot be carried across the process boundary, or the receiving invoker
 * cannot be created.
 */
public class TypeTransferExecption extends Exception {

    public TypeTransferExecption(String message) {
        super(message);
    }

    public TypeTransferExecption(String message, Throwable cause) {
        super(message, cause);
    }
}
