/*
 * Wraps a native QUIC client so Java code can open one connection, create streams, write to them
 * and read diagnostic bytes, with each connection call keyed by the id string held in mCid.
 * startConnecion asks native code for a fresh id and then starts the connect. closeConn tears the
 * connection down and blanks the id. While the id is empty, the stream, write and query methods
 * return a sentinel (false, -1 or null) instead of calling native code. Events come back through
 * processQuicEvent, which remembers the delivering thread in mTid and hands each event to the
 * QuicEventCallback; exeTask uses that thread id to decide whether a task needs mLock. Static
 * helpers expose native config and switches, a 0-RTT check and a key-value store named "mquic".
 */
package com.sankuai.meituan.mquic;

import android.os.Process;

import com.dianping.nvtunnelkit.utils.StringUtils;
import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import dianping.com.nvlinker.NVLinker;

import java.util.HashMap;

public class MQuicAsyncClientV2 {
    public static final String TAG = "MQuicAsyncClient";
    public static final int QUIC_EVENT_CONN_ERROR = 100;
    public static final int QUIC_EVENT_CONN_SUCCESS = 101;
    public static final int QUIC_EVENT_CONN_CLOSED = 102;
    public static final int QUIC_EVENT_READ_DATA = 103;
    public static final int QUIC_EVENT_STREAM_CLOSED = 104;
    public static final int QUIC_EVENT_STREAM_WRITABLE = 105;
    public static final int QUIC_EVENT_LOG = 200;
    public static final int QUIC_EVENT_CUSTOM_REPORT = 201;
    public static final int QUIC_EVENT_CONN_MIGRATE = 106;
    public static final int QUIC_EVENT_EARLY_DATA_ACCEPTED = 107;

    /**
     * Used by almost every method below: when PatchProxy.isSupport accepts a call's arguments with
     * this redirect, the method returns whatever PatchProxy.accessDispatch yields and skips its
     * own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8335406433994256911L);
        // Runs once, at class load, so the native log call happens only if QuicLog.debugEnabled is
        // already true at that moment; turning the flag on later has no effect here.
        if (QuicLog.debugEnabled) {
            nativeInitLogV2(true);
        }
        // The store is built at class load from NVLinker.getContext(), so all static storage
        // helpers share this one instance named "mquic", and the context is read when the class is
        // first touched.
        mCipStorageCenter = CIPStorageCenter.instance(NVLinker.getContext(), "mquic");
    }

    /**
     * The constants alias the outer QUIC_EVENT_ values so an implementer can switch on them
     * without naming the outer class; 100 to 107 are connection and stream events, 200 and 201 are
     * log and custom report.
     */
    public interface QuicEventCallback {
        int CONN_ERROR_EVENT = QUIC_EVENT_CONN_ERROR;
        int CONN_SUCCESS_EVENT = QUIC_EVENT_CONN_SUCCESS;
        int CONN_CLOSED_EVENT = QUIC_EVENT_CONN_CLOSED;
        int READ_DATA_EVENT = QUIC_EVENT_READ_DATA;
        int STREAM_CLOSED_EVENT = QUIC_EVENT_STREAM_CLOSED;
        int STREAM_WRITABLE_EVENT = QUIC_EVENT_STREAM_WRITABLE;
        int LOG_EVENT = QUIC_EVENT_LOG;
        int CONN_MIGRATE_EVENT = QUIC_EVENT_CONN_MIGRATE;
        int CUSTOM_REPORT_EVENT = QUIC_EVENT_CUSTOM_REPORT;
        int EARLY_DATA_ACCEPTED_EVENT = QUIC_EVENT_EARLY_DATA_ACCEPTED;

        /**
         * streamId arrives as an int here, although createStream returns and the stream methods
         * take a long id.
         */
        public void onEvent(int eventId, int streamId, byte[] data, int dataLen);
    }

    /**
     * An empty or null id means no connection. It is volatile so the unsynchronized readers below
     * see the id set by startConnecion or the blank written by closeConn.
     */
    public volatile String mCid;
    /**
     * Serializes tasks that exeTask runs from any thread other than the one recorded in mTid.
     */
    public Object mLock;
    /**
     * Kernel thread id of the first thread to deliver an event through processQuicEvent.
     */
    public volatile long mTid;

    public static CIPStorageCenter mCipStorageCenter;

    /**
     * May be null; processQuicEvent then drops events silently.
     */
    public QuicEventCallback mQuicEventCallback;

    public MQuicAsyncClientV2(QuicEventCallback callback) {
        Object[] args = {callback};
        ChangeQuickRedirect changeQuickRedirect = MQuicAsyncClientV2.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "c037a26523d8a79de6891fc9b99ee293",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "c037a26523d8a79de6891fc9b99ee293");
            return;
        }
        // -1 marks that no event thread has been seen yet; processQuicEvent replaces it on the
        // first event.
        mTid = -1L;
        mLock = new Object();
        this.mQuicEventCallback = callback;
    }
    /**
     * Native entry points; every instance one except nativeInitQuicClientV2 takes the connection
     * id first, and the wrappers below call them only after checking that id is non-empty.
     */
    private native String nativeInitQuicClientV2();
    public static native void nativeSetConfigV2(MQuicConfig mquicConfig);
    public static native void nativeSetSwitchV2(int switchName, int switchValue);
    private native boolean nativeIsConnectedV2(String cid);
    private native long nativeCreateStreamV2(String cid);
    private native boolean nativeCanWriteV2(String cid, long streamId);
    private native void nativeCloseConnV2(String cid);
    private native void nativeWriteDataV2(String cid, byte[] data, int len, boolean finalData);
    private native int nativeWriteRealDataV2(String cid, long streamId, byte[] data, int len, boolean finalData);
    private native void nativeStartConnectV2(String cid, String domain, int port, byte[] confData);
    private native byte[] nativeGetMquicMonitorDataV2(String cid, long streamId);
    private native byte[] nativeGetMquicHandshakeDataV2(String cid);
    private static native void nativeInitLogV2(boolean off);
    private native byte[] nativeGetMquicHandshakeTraceV2(String cid);
    private static native boolean nativeIs0rttCompliantV2();

    /**
     * Synchronized on this, like closeConn, so a start and a close cannot interleave. Each call
     * overwrites mCid with a new id; if native init yields an empty or null id, no connect is
     * started and later calls return their no-connection values.
     */
    public synchronized void startConnecion(String domain, int port, byte[] trrParams) {
        Object[] args = {domain, new Integer(port), trrParams};
        ChangeQuickRedirect changeQuickRedirect = MQuicAsyncClientV2.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "721c38ac1eb81cee1f43ad889dd5e51d",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "721c38ac1eb81cee1f43ad889dd5e51d");
            return;
        }
        mCid = nativeInitQuicClientV2();
        if (StringUtils.isEmpty(mCid)) {
            return;
        }
        // trrParams is handed to native code unchanged as its confData argument.
        nativeStartConnectV2(mCid, domain, port, trrParams);
    }

    /**
     * Not synchronized, so it tests whatever mCid holds at the moment of the call; false without a
     * connection, otherwise native decides for the stream.
     */
    public boolean canWrite(long streamId) {
        Object[] args = {new Long(streamId)};
        ChangeQuickRedirect changeQuickRedirect = MQuicAsyncClientV2.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "fe688dbb2383fd1643310df7b08da8b0",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "fe688dbb2383fd1643310df7b08da8b0");
        }
        if (StringUtils.isEmpty(mCid)) {
            return false;
        }
        return nativeCanWriteV2(mCid, streamId);
    }

    public int write(long streamId, byte[] data, int dataLen, boolean fin) {
        // fin is boxed as a Byte, 1 or 0, only to fill the argument array for the redirect check.
        Object[] args = {new Long(streamId), data, new Integer(dataLen), new Byte(fin ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = MQuicAsyncClientV2.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "8a54a402efb669122a8e0b0b276cccb1",
                4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "8a54a402efb669122a8e0b0b276cccb1");
        }
        // -1 signals no connection; otherwise the native int result is returned as is, with data,
        // dataLen and fin passed through unchanged.
        if (StringUtils.isEmpty(mCid)) {
            return -1;
        }
        return nativeWriteRealDataV2(mCid, streamId, data, dataLen, fin);
    }

    /**
     * Static and without a redirect check, so it needs no instance or connection.
     */
    public static boolean is0rttCompliant() {
        return nativeIs0rttCompliantV2();
    }

    private boolean isQuicNativeThread() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = MQuicAsyncClientV2.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "91fa7d357e843536d1915adbe74d46a6",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "91fa7d357e843536d1915adbe74d46a6");
        }
        // Before any event arrives mTid is -1, so no caller matches and every thread counts as
        // foreign.
        return Process.myTid() == mTid;
    }

    private void exeTask(Runnable task) {
        Object[] args = {task};
        ChangeQuickRedirect changeQuickRedirect = MQuicAsyncClientV2.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "15a9971da2139c456cc3cf381f7207bc",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "15a9971da2139c456cc3cf381f7207bc");
            return;
        }
        // On the recorded event thread the task runs inline without taking the lock; every other
        // thread runs it inside mLock, so tasks from those threads run one at a time.
        if (isQuicNativeThread()) {
            task.run();
        } else {
            synchronized (mLock) {
                task.run();
            }
        }
    }

    /**
     * Static, so it has no client and records no thread id; the event and its string map are
     * forwarded to MQuicSocketImpl.reportEvent unchanged.
     */
    private static void processQuicGlobalEvent(final int type, final int subType, final byte[] data, final int dataLen, final HashMap<String, String> dataMap) {
        Object[] args = {new Integer(type), new Integer(subType), data, new Integer(dataLen), dataMap};
        ChangeQuickRedirect changeQuickRedirect = MQuicAsyncClientV2.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "944fef4ad717ac278e62c3749d3468f9",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "944fef4ad717ac278e62c3749d3468f9");
            return;
        }
        MQuicSocketImpl.reportEvent(type, subType, data, dataLen, dataMap);
    }

    private void processQuicEvent(int eventId, int streamId, byte[] data, int dataLen) {
        Object[] args = {new Integer(eventId), new Integer(streamId), data, new Integer(dataLen)};
        ChangeQuickRedirect changeQuickRedirect = MQuicAsyncClientV2.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "fdd144f77f4ce5965928657b6d3c8aa7",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "fdd144f77f4ce5965928657b6d3c8aa7");
            return;
        }
        // The first event fixes mTid for the life of this object; events later delivered on
        // another thread leave it as it is.
        if (mTid == -1) {
            mTid = Process.myTid();
        }
        // Reads the field once into a local so the null check and the call use the same callback.
        QuicEventCallback callback = this.mQuicEventCallback;
        if (callback != null) {
            callback.onEvent(eventId, streamId, data, dataLen);
        }
    }

    /**
     * Returns early when mCid is already empty, so a second call does nothing. After the native
     * close, mCid becomes "" rather than null, and every id-checking method then returns its
     * no-connection value.
     */
    public synchronized void closeConn() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = MQuicAsyncClientV2.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "20145640fe109444d36318f2256516d9",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "20145640fe109444d36318f2256516d9");
            return;
        }
        if (StringUtils.isEmpty(mCid)) {
            return;
        }
        nativeCloseConnV2(mCid);
        mCid = "";
    }

    /**
     * -1 means no connection; otherwise the native call's stream id is returned unchanged.
     */
    public long createStream() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = MQuicAsyncClientV2.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "ef440030483c94ad1e003b6ecf970ef4",
                4611686018427387904L)) {
            return (Long) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "ef440030483c94ad1e003b6ecf970ef4");
        }
        if (StringUtils.isEmpty(mCid)) {
            return -1;
        }
        return nativeCreateStreamV2(mCid);
    }

    /**
     * Skips the redirect check and goes straight to the id test and the native query.
     */
    public boolean isConnected() {
        if (StringUtils.isEmpty(mCid)) {
            return false;
        }
        return nativeIsConnectedV2(mCid);
    }

    /**
     * Null without a connection; otherwise the native bytes for that stream are returned without
     * being parsed here.
     */
    public byte[] getMquicMonitorData(long streamId) {
        Object[] args = {new Long(streamId)};
        ChangeQuickRedirect changeQuickRedirect = MQuicAsyncClientV2.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "c47cad2c54e82647fd953f22a01bdb59",
                4611686018427387904L)) {
            return (byte[]) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "c47cad2c54e82647fd953f22a01bdb59");
        }
        if (StringUtils.isEmpty(mCid)) {
            return null;
        }
        return nativeGetMquicMonitorDataV2(mCid, streamId);
    }

    /**
     * Null without a connection; the handshake bytes come straight from native code and are not
     * interpreted in Java.
     */
    public byte[] getMquicHandshakeData() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = MQuicAsyncClientV2.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "0a54e7ed78b3f0040485823d220cfdf7",
                4611686018427387904L)) {
            return (byte[]) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "0a54e7ed78b3f0040485823d220cfdf7");
        }
        if (StringUtils.isEmpty(mCid)) {
            return null;
        }
        return nativeGetMquicHandshakeDataV2(mCid);
    }

    /**
     * Same pattern as getMquicHandshakeData, for the handshake trace bytes.
     */
    public byte[] getMquicHandshakeTrace() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = MQuicAsyncClientV2.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "2f3dabe87e42e4d6e399961d77c51252",
                4611686018427387904L)) {
            return (byte[]) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "2f3dabe87e42e4d6e399961d77c51252");
        }
        if (StringUtils.isEmpty(mCid)) {
            return null;
        }
        return nativeGetMquicHandshakeTraceV2(mCid);
    }

    /**
     * The storage helpers are static and need neither a client nor a connection; each returns what
     * the shared store reports.
     */
    public static boolean storageWriteString(String key, String value) {
        Object[] args = {key, value};
        ChangeQuickRedirect changeQuickRedirect = MQuicAsyncClientV2.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "6fb53f03ff06c7ced0f7b24dc6a4c6e7",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "6fb53f03ff06c7ced0f7b24dc6a4c6e7");
        }
        return mCipStorageCenter.setString(key, value);
    }

    public static String storageReadString(String key) {
        Object[] args = {key};
        ChangeQuickRedirect changeQuickRedirect = MQuicAsyncClientV2.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "f3eede9145fb366763259cf0ddeed86a",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "f3eede9145fb366763259cf0ddeed86a");
        }
        // Passes null as the default for the lookup, and storageReadData does the same for bytes.
        return mCipStorageCenter.getString(key, null);
    }

    public static boolean storageWriteData(String key, byte[] data) {
        Object[] args = {key, data};
        ChangeQuickRedirect changeQuickRedirect = MQuicAsyncClientV2.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "9f8778f9b8d9b3af1c53689afc8fe27b",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "9f8778f9b8d9b3af1c53689afc8fe27b");
        }
        return mCipStorageCenter.setBytes(key, data);
    }

    public static byte[] storageReadData(String key) {
        Object[] args = {key};
        ChangeQuickRedirect changeQuickRedirect = MQuicAsyncClientV2.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "7c0732400704007638ee5739ddd56565",
                4611686018427387904L)) {
            return (byte[]) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "7c0732400704007638ee5739ddd56565");
        }
        return mCipStorageCenter.getBytes(key, null);
    }

    /**
     * Asks the store whether the key is present, without reading its value.
     */
    public static boolean storageIsExist(String key) {
        Object[] args = {key};
        ChangeQuickRedirect changeQuickRedirect = MQuicAsyncClientV2.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "1613840c4c70e677c449328d9b9071d9",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "1613840c4c70e677c449328d9b9071d9");
        }
        return mCipStorageCenter.isExist(key);
    }

    /**
     * The boolean result comes straight from the store's remove call.
     */
    public static boolean storageRemove(String key) {
        Object[] args = {key};
        ChangeQuickRedirect changeQuickRedirect = MQuicAsyncClientV2.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "d801d6f0dd879e05710b717e6613ff3c",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "d801d6f0dd879e05710b717e6613ff3c");
        }
        return mCipStorageCenter.remove(key);
    }

}
