/*
 * Switchboard for test hooks in the HPACK and gzip compression path, shared through one lazily
 * created instance. A master flag and four per-stage flags decide whether the four mock methods
 * throw the matching encoding or decoding exception. Each mock method throws only when both the
 * master flag and its own stage flag are true, so clearing the master flag turns all four off at
 * once. An optional callback receives the protocol data at the request-compress and
 * response-decompress stages.
 */
package com.dianping.nvnetwork.tnold;

import com.dianping.nvnetwork.tnold.zip.gzip.GzipDecodingException;
import com.dianping.nvnetwork.tnold.zip.gzip.GzipEncodingException;
import com.dianping.nvnetwork.tnold.zip.hpack.HpackDecodingException;
import com.dianping.nvnetwork.tnold.zip.hpack.HpackEncodingException;
import com.dianping.nvnetwork.tunnel.Encrypt.SecureProtocolData;

public class TNCompressMockManager {

    public interface ICompressMockCallBack {
        void onRequestCompressStage(SecureProtocolData data);

        void onResponseDecompressStage(SecureProtocolData data);
    }


    /**
     * Master switch, ANDed into every mock check; with this false and isGzipCmpMock true,
     * mockGzipEncodeException still returns normally.
     */
    public volatile boolean isCompressMock;

    public volatile boolean isHpackCmpMock;

    public volatile boolean isHpackDeCmpMock;

    public volatile boolean isGzipCmpMock;

    public volatile boolean isGzipDeCmpMock;

    public boolean isCompressMock() {
        return isCompressMock;
    }

    public void setCompressMock(boolean compressMock) {
        this.isCompressMock = compressMock;
    }

    public boolean isHpackCmpMock() {
        return isHpackCmpMock;
    }

    public void setHpackCmpMock(boolean hpackCmpMock) {
        this.isHpackCmpMock = hpackCmpMock;
    }


    public boolean isHpackDeCmpMock() {
        return isHpackDeCmpMock;
    }

    public void setHpackDeCmpMock(boolean hpackDeCmpMock) {
        this.isHpackDeCmpMock = hpackDeCmpMock;
    }


    public boolean isGzipCmpMock() {
        return isGzipCmpMock;
    }

    public void setGzipCmpMock(boolean gzipCmpMock) {
        this.isGzipCmpMock = gzipCmpMock;
    }


    public boolean isGzipDeCmpMock() {
        return isGzipDeCmpMock;
    }

    public void setGzipDeCmpMock(boolean gzipDeCmpMock) {
        this.isGzipDeCmpMock = gzipDeCmpMock;
    }


    /**
     * Starts with every flag off, so a fresh instance never throws until a caller opts in.
     */
    private void initState() {
        this.isCompressMock = false;
        this.isHpackCmpMock = false;
        this.isHpackDeCmpMock = false;
        this.isGzipCmpMock = false;
        this.isGzipDeCmpMock = false;
    }

    /**
     * Null means no observer; the two stage notifiers then do nothing.
     */
    public ICompressMockCallBack compressMockCallBack;

    public void setCompressMockCallBack(ICompressMockCallBack compressMockCallBack) {
        this.compressMockCallBack = compressMockCallBack;
    }


    private TNCompressMockManager() {
        initState();
    }

    public static TNCompressMockManager getInstance() {
        return CompressMockHolder.INSTANCE;
    }

    //holder
    private static class CompressMockHolder {
        /**
         * The JVM initializes this nested class on the first getInstance call, giving one instance
         * created lazily and safely across threads without locking.
         */
        public static final TNCompressMockManager INSTANCE = new TNCompressMockManager();

        public CompressMockHolder() {}
    }


    /**
     * Throws a checked exception so a caller can exercise its HPACK encode failure handling
     * without real bad input.
     */
    public void mockHpackEncodeException() throws HpackEncodingException {
        if (isCompressMock && isHpackCmpMock) {
            throw new HpackEncodingException("mock hpack compress exception");
        }
    }

    public void mockHpackDecodeException() throws HpackDecodingException {
        if (isCompressMock && isHpackDeCmpMock) {
            throw new HpackDecodingException("mock hpack decompress exception");
        }
    }


    public void mockGzipEncodeException() throws GzipEncodingException {
        if (isCompressMock && isGzipCmpMock) {
            throw new GzipEncodingException("mock gzip encode exception");
        }
    }

    public void mockGzipDecodeException() throws GzipDecodingException {
        if (isCompressMock && isGzipDeCmpMock) {
            throw new GzipDecodingException("mock gzip decode exception");
        }
    }


    public void onRequestState(SecureProtocolData secureProtocolData) {
        // Reads the field once into a local, so a concurrent reset to null between the check and
        // the call cannot cause a NullPointerException.
        ICompressMockCallBack compressMockCallBack = this.compressMockCallBack;
        if (compressMockCallBack != null) {
            compressMockCallBack.onRequestCompressStage(secureProtocolData);
        }
    }

    public void onResponseState(SecureProtocolData secureProtocolData) {
        ICompressMockCallBack compressMockCallBack = this.compressMockCallBack;
        if (compressMockCallBack != null) {
            compressMockCallBack.onResponseDecompressStage(secureProtocolData);
        }
    }


}
