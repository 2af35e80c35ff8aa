/*
 * Pools fixed-size byte buffers: obtainBuffer hands out a recycled Buffer or allocates a new one,
 * and recycle resets its window and returns it to a shared list. Both static methods are
 * synchronized on the class, so calls through them update the pool one at a time.
 */
package com.dianping.video.recorder.model;

import android.util.Log;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.LinkedList;

public class Buffer {
	public static final String TAG = "Buffer";
	public static ChangeQuickRedirect changeQuickRedirect;

	public int capacity = DEFAULT_CAPACITY;
	public byte[] data;
	public int offset;
	public int limit;
	public long pts;

	/**
	 * Pool of returned buffers; recycle appends at the tail and obtainBuffer pops from the head,
	 * so buffers are reused in first-in, first-out order.
	 */
	public static LinkedList<Buffer> recycles = new LinkedList<>();

	static {
		b.a("50d4ccfd0936270c89ba0634ce5ba0b5");
	}

	public static synchronized Buffer obtainBuffer() {
		// Hotfix patch dispatch
		Object[] args = new Object[0];
		ChangeQuickRedirect redirect = Buffer.changeQuickRedirect;
		if(PatchProxy.isSupport(args, null, redirect, true, "d3b1dfe4791a4e078b1fb0fa7d3eda98", 4611686018427387904L)) {
			return (Buffer) PatchProxy.accessDispatch(args, null, redirect, true, "d3b1dfe4791a4e078b1fb0fa7d3eda98");
		}
		Buffer buffer;
		if(recycles.isEmpty()) {
			buffer = new Buffer();
			Log.d(TAG, "allocate a new buffer , capacity = "+buffer.capacity);
		} else {
			Log.d(TAG, "obtain a buffer,recycles size = "+recycles.size());
			buffer = recycles.pop();
		}
		return buffer;
	}

	public static synchronized void recycle(Buffer buffer) {
		// Hotfix patch dispatch
		Object[] args = {buffer};
		ChangeQuickRedirect redirect = Buffer.changeQuickRedirect;
		if(PatchProxy.isSupport(args, null, redirect, true, "9e4ec6e3a1458f261077b9832c1b93e7", 4611686018427387904L)) {
			PatchProxy.accessDispatch(args, null, redirect, true, "9e4ec6e3a1458f261077b9832c1b93e7");
			return;
		}
		// Only offset and limit are reset; the bytes in data and the pts value stay from the last
		// use.
		buffer.offset = 0;
		buffer.limit = 0;
		recycles.add(buffer);
	}

	public void clear() {
		offset = 0;
		limit = 0;
	}

	/**
	 * 4 * 1024 = 4096 bytes; being static and non-final, a new value affects only buffers
	 * constructed afterwards.
	 */
	public static int DEFAULT_CAPACITY = 1024 * 4;

	public Buffer() {
		// Field initializers run before this body, so capacity already holds the default when data
		// is sized.
		data = new byte[capacity];
	}
}
