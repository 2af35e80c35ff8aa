/*
 * Holds PCM audio buffers in first-in, first-out order on a lock-free ConcurrentLinkedQueue, so
 * one thread can push while another polls. Each push and poll logs the queue size, and peek reads
 * the head without removing it.
 */
package com.dianping.video.model;

import com.dianping.video.log.CodeLogProxy;
import com.dianping.video.recorder.model.Buffer;
import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * func:存放PCM
 */
public class AudioPcmDataQueue {
    public static final String TAG = "AudioPcmDataQueue";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * size() on ConcurrentLinkedQueue walks the whole list, so each logged size costs time
     * proportional to the number of queued buffers.
     */
    public Queue<Buffer> queue = new ConcurrentLinkedQueue<>();

    static {
        b.a("9eb3d0a4a9914a6772e6c6c76d21c5cb");
    }

    public void push(Buffer buffer) {
        Object[] args = {buffer};
        ChangeQuickRedirect redirect = AudioPcmDataQueue.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "59059833e8de08e5ac8fcc1df0a472c6",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "59059833e8de08e5ac8fcc1df0a472c6");
            return;
        }
        // offer never blocks and throws NullPointerException for a null buffer; the logged size
        // already includes the new buffer.
        queue.offer(buffer);
        CodeLogProxy.getInstance().print(TAG, "push a buffer,size = " + queue.size());
    }

    public Buffer poll() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = AudioPcmDataQueue.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "ebb5805e7bfbeebee25adeed952a8d38",
                4611686018427387904L)) {
            return (Buffer) PatchProxy.accessDispatch(args, this, redirect, false,
                    "ebb5805e7bfbeebee25adeed952a8d38");
        }
        // The size is logged before removal, so with 3 buffers the log says 3 and 2 remain; poll
        // returns null when the queue is empty.
        CodeLogProxy.getInstance().print(TAG, "poll a buffer,size = " + queue.size());
        return queue.poll();
    }

    public Buffer peek(){
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = AudioPcmDataQueue.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "0007af000621a7c613d51697405b76ca",
                4611686018427387904L)) {
            return (Buffer) PatchProxy.accessDispatch(args, this, redirect, false,
                    "0007af000621a7c613d51697405b76ca");
        }
        return queue.peek();
    }

    public int size() {
        return queue.size();
    }

    public boolean isEmpty() {
        return queue.isEmpty();
    }

    public void release() {
        // Drops all pending buffers without returning them, so anything not yet polled is lost.
        queue.clear();
    }
}
