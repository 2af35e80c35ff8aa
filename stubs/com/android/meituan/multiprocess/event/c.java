// Stand-in for the multi-process IPC library (com.android.meituan.multiprocess); this build runs one process, so a cross-process call runs in this process.
package com.android.meituan.multiprocess.event;

/**
 * Receives the data of an event published on a channel.
 */
public interface c<T> {

    void a(String channel, T data);
}
