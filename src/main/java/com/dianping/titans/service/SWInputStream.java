/*
 * Replays a snapshot of bytes already buffered, then continues with the network stream, so one
 * consumer sees the whole resource. When closed, it tells a weakly held listener whether both
 * sources reached end of stream and hands it the buffer.
 */
package com.dianping.titans.service;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;

/**
 * Reads from the memStream first, then from the netStream.
 * Bytes read from the netStream are appended to the output stream.
 */
public final class SWInputStream extends InputStream
{
    public static ChangeQuickRedirect changeQuickRedirect;

    interface OnCloseListener
    {
        /**
         * @param consumedAll
         *            did we read out the whole data?
         * @param swOutPutStream
         *            the buffer holding the data read so far
         */
        public void onClose(boolean consumedAll, ByteArrayOutputStream swOutPutStream);
    }

    /**
     * Both flags start true and become false only for a source that was supplied, so a missing
     * source counts as already exhausted.
     */
    private boolean mMemReadOver;

    private boolean mNetReadOver;

    private BufferedInputStream mNetStream;

    private BufferedInputStream mMemStream;

    private ByteArrayOutputStream mOutputStream;

    private WeakReference<OnCloseListener> mCallBack;

    /**
     * The memory source is a toByteArray snapshot taken here, while network bytes are appended to
     * mem itself. For example, with 100 buffered bytes and 50 arriving from the network, reads
     * return those 150 bytes in order, and mem ends holding all 150.
     */
    public SWInputStream(InputStream netStream, ByteArrayOutputStream mem, OnCloseListener callBack)
    {
        if (PatchProxy.isSupport( new Object[] { netStream, mem, callBack },  this, changeQuickRedirect, false, "b1a7d3b4a46180b194491ad328963a76", 6917529027641081856L, new Class[] {InputStream.class, ByteArrayOutputStream.class, OnCloseListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch( new Object[] { netStream, mem, callBack },  this, changeQuickRedirect, false, "b1a7d3b4a46180b194491ad328963a76", new Class[] {InputStream.class, ByteArrayOutputStream.class, OnCloseListener.class}, Void.TYPE);
            return;
        }
        mMemReadOver = true;
        mNetReadOver = true;

        if (null != netStream)
        {
            mNetStream = new BufferedInputStream(netStream);
            mNetReadOver = false;
        }

        if (null != mem)
        {
            mOutputStream = mem;
            mMemReadOver = false;
            mMemStream = new BufferedInputStream(new ByteArrayInputStream(mem.toByteArray()));
        }

        else
        {
            // Without a memory buffer, a fresh one with an initial capacity of 10 KB collects the
            // network bytes for the listener.
            mOutputStream = new ByteArrayOutputStream(10 * 1024);
        }

        // Held weakly, so a listener that nothing else references may be collected, and close then
        // reports nothing.
        mCallBack = new WeakReference<>(callBack);
    }

    @Override
    public final void close() throws IOException
    {
        if (PatchProxy.isSupport( new Object[0],  this, changeQuickRedirect, false, "97e2b329fdb02d9d81fb0452d074447c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch( new Object[0],  this, changeQuickRedirect, false, "97e2b329fdb02d9d81fb0452d074447c", new Class[0], Void.TYPE);
            return;
        }
        if (mMemStream != null)
        {
            mMemStream.close();
        }

        if (null != mNetStream)
        {
            mNetStream.close();
        }

        // Runs after both streams are closed; closing before either source hit end of stream
        // reports consumedAll as false.
        OnCloseListener call = mCallBack.get();
        if (null != call)
        {
            call.onClose(mMemReadOver && mNetReadOver, mOutputStream);
        }
    }

    @Override
    public final int read() throws IOException
    {
        if (PatchProxy.isSupport( new Object[0],  this, changeQuickRedirect, false, "36f82726a29aa0a630ab81ad01afe71c", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch( new Object[0],  this, changeQuickRedirect, false, "36f82726a29aa0a630ab81ad01afe71c", new Class[0], Integer.TYPE)).intValue();
        }
        // Only the single-byte read is overridden; InputStream's default bulk reads call this
        // method byte by byte, so they also copy network bytes into the buffer.
        int c;

        if (mMemStream != null && !mMemReadOver)
        {
            c = mMemStream.read();
        }

        else
        {
            c = -1;
        }

        if (-1 == c)
        {
            // Once the snapshot returns -1 it is never read again, and each later call goes
            // straight to the network stream.
            mMemReadOver = true;

            if (null != mNetStream && !mNetReadOver)
            {
                c = mNetStream.read();

                if (-1 != c)
                {
                    if (mOutputStream != null)
                    {
                        // Every byte delivered from the network is also appended, keeping the
                        // buffer equal to all bytes seen so far.
                        mOutputStream.write(c);
                    }
                }

                else
                {
                    // After the network signals the end, later calls return -1 without touching
                    // either stream.
                    mNetReadOver = true;
                }
            }
        }

        return c;
    }

}
