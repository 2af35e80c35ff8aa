/*
 * Wraps a stream in a BufferedInputStream that can later be split off. detach() returns the bytes
 * already buffered, followed by the underlying stream, and afterwards mark and reset throw
 * IllegalStateException. The marked flag records a mark() not yet followed by reset(), and
 * detach() refuses while it is set. All three public operations are synchronized on the instance.
 */
package com.meituan.msc.dev.devtools.server;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class DetachableInputStream extends BufferedInputStream {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once by detach() and never cleared, so detaching is one-way.
     */
    public boolean detached;
    /**
     * True between mark() and reset(); detach() needs it false.
     */
    public boolean marked;

    static {
        Paladin.record(5709552821866049143L);
    }

    private DetachableInputStream(InputStream input, int capacity) {
        super(input, capacity);
    }

    /**
     * Always true, so callers rely on the mark/reset overrides below.
     */
    @Override public final boolean markSupported() {
        return true;
    }

    @Override public final synchronized void mark(int readLimit) {
        checkNotDetached();
        marked = true;
        super.mark(readLimit);
    }

    @Override public final synchronized void reset() throws IOException {
        checkNotDetached();
        marked = false;
        super.reset();
    }

    // Hands out the still-buffered bytes followed by the rest of the underlying stream
    public final synchronized InputStream detach() {
        // When PatchProxy.isSupport reports a redirect, accessDispatch handles the call and the
        // body below is skipped.
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "9ceb7ef78036d67f052f0241ca286ff1",
                4611686018427387904L)) {
            return (InputStream) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "9ceb7ef78036d67f052f0241ca286ff1");
        }
        checkNotDetached();
        // A pending mark would need the buffer that is about to be drained, so detaching is
        // refused until reset().
        checkNotMarked();
        detached = true;
        // The drained bytes come first in the array, ahead of the underlying stream in.
        return new CompositeInputStream(new InputStream[]{new ByteArrayInputStream(drainBuffer()), in});
    }

    private byte[] drainBuffer() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "0fd826a6aa0b3b3016049f10814acb0b",
                4611686018427387904L)) {
            return (byte[]) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "0fd826a6aa0b3b3016049f10814acb0b");
        }
        // Copies only the unread bytes; for example, with count 10 and pos 4, six bytes are
        // copied.
        byte[] remainingBytes = new byte[count - pos];
        System.arraycopy(buf, pos, remainingBytes, 0, remainingBytes.length);
        // Clearing pos and count leaves this stream holding no buffered data after the split.
        pos = 0;
        count = 0;
        return remainingBytes;
    }

    private void checkNotDetached() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "6d3f4cc98b0b7a633a8afd892c7e34ce",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "6d3f4cc98b0b7a633a8afd892c7e34ce");
            return;
        }
        if (detached) throw new IllegalStateException();
    }

    private void checkNotMarked() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "ab36875b512b548254c8dc25b8cc7e2c",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "ab36875b512b548254c8dc25b8cc7e2c");
            return;
        }
        if (marked) throw new IllegalStateException();
    }
}
