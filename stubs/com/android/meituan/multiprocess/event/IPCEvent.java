// Stand-in for the multi-process IPC library (com.android.meituan.multiprocess); this build runs one process, so a cross-process call runs in this process.
package com.android.meituan.multiprocess.event;

import android.os.Parcelable;

import com.android.meituan.multiprocess.exception.TypeTransferExecption;

import java.io.Serializable;

/**
 * An event of one kind (its subclass) carrying data of type T. Publishing it on a channel hands the
 * data to every listener that an event bus (b) of the same event class has registered; with one
 * process, those are the listeners of this process.
 */
public abstract class IPCEvent<T> {

    public void publish(String channel, T data) throws TypeTransferExecption {
        if (data != null && !(data instanceof Parcelable) && !(data instanceof Serializable)) {
            throw new TypeTransferExecption("type cannot cross processes: " + data.getClass().getName());
        }
        b.deliver(getClass(), channel, data);
    }
}
