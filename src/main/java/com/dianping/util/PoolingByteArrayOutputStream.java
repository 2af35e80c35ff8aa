package com.dianping.util;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import com.android.volley.toolbox.ByteArrayPool;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * <p>可重用的ByteArrayOutputStream</p>
 */
public class PoolingByteArrayOutputStream extends ByteArrayOutputStream {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4049289241758093158L);
    }

    /**
     * Minimum initial size of the underlying byte array.
     */
    public static final int DEFAULT_SIZE = 256;
    /**
     * The buffer pool to use to obtain the byte array.
     */
    public ByteArrayPool mPool;

    /**
     * Constructs a new {@link PoolingByteArrayOutputStream} with a default size.
     * If more bytes are written to this instance, the underlying byte array will expand.
     */
    public PoolingByteArrayOutputStream(ByteArrayPool pool) {
        // The delegating constructor runs first, so a pooled buffer is already taken before any
        // patch check.
        this(pool, DEFAULT_SIZE);
        Object[] args = {pool};
        ChangeQuickRedirect changeQuickRedirect = PoolingByteArrayOutputStream.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "80c55e573e014bed41e44a7e87f443f1",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "80c55e573e014bed41e44a7e87f443f1");
            return;
        }
    }

    /**
     * Constructs a new {@link PoolingByteArrayOutputStream} with the specified size.
     * If more bytes are written to this instance, the underlying byte array will expand.
     *
     * @param size initial size for the underlying byte array. The value will be pinned to a default
     *             minimum size.
     */
    public PoolingByteArrayOutputStream(ByteArrayPool pool, int size) {
        Object[] args = {pool, new Integer(size)};
        ChangeQuickRedirect changeQuickRedirect = PoolingByteArrayOutputStream.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "edb70bc5e3435a04649e94eee1c2ec2c",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "edb70bc5e3435a04649e94eee1c2ec2c");
            return;
        }
        mPool = pool;
        // Sizes below DEFAULT_SIZE are raised to it. For example, size 100 requests 256 bytes from
        // the pool.
        buf = mPool.getBuf(Math.max(size, DEFAULT_SIZE));
    }

    @Override
    public void close() throws IOException {
        // The buffer goes back to the pool and the reference is dropped, so this stream stops
        // writing into an array the pool may hand out again.
        mPool.returnBuf(buf);
        buf = null;
        super.close();
    }

    @Override
    public void finalize() {
        mPool.returnBuf(buf);
    }

    /**
     * Ensures there is enough space in the buffer for the given number of additional bytes.
     */
    private void expand(int i) {
        /* Can the buffer handle @i more bytes, if not expand it */
        if (count + i <= buf.length) {
            return;
        }

        // Requests double the needed size. For example, count 200 plus 100 new bytes requests 600.
        // Only the count bytes written so far are copied, then the old array is returned to the
        // pool.
        byte[] newbuf = mPool.getBuf((count + i) * 2);
        System.arraycopy(buf, 0, newbuf, 0, count);
        mPool.returnBuf(buf);
        buf = newbuf;
    }

    @Override
    public synchronized void write(byte[] buffer, int offset, int len) {
        // Growing first means the base class never has to reallocate, so every buffer this stream
        // uses comes from the pool.
        expand(len);
        super.write(buffer, offset, len);
    }

    @Override
    public synchronized void write(int oneByte) {
        expand(1);
        super.write(oneByte);
    }

}
