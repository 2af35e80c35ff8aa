// Stand-in for the multi-process IPC library (com.android.meituan.multiprocess); this build runs one process, so a cross-process call runs in this process.
package com.android.meituan.multiprocess.init;

/**
 * Where an app adds converters for types that cannot cross a process boundary by themselves. In
 * one process values are passed as they are, so it holds none.
 */
public class TypeTransfer {
}
