/*
 * Adapts an asynchronous QUIC client to the tunnel kit's socket delegate interface: connect
 * creates an MQuicAsyncClientV2 that reports back through onEvent, which turns connection events
 * into Callback calls and monitoring metrics. Each write opens a new stream and returns its id;
 * bytes the client cannot take yet are parked in pendingWrites and sent when a writable event
 * arrives for that stream. Incoming stream data is queued per stream id in readBuffers, the
 * callback is told the stream is readable, and read drains that queue one chunk at a time. When
 * MQuicConfig.switchSocketCb is on, read-data, stream-close and writable events are moved onto
 * single-thread executors; otherwise they run on the thread that delivered the event. connect must
 * come first, since without a client read returns -1, write throws and the info getters return
 * null.
 */
package com.sankuai.meituan.mquic;

import android.os.Build;
import android.util.Log;

import com.dianping.monitor.impl.MetricMonitorService;
import com.dianping.nvtunnelkit.core.ExecutorTask;
import com.dianping.nvtunnelkit.ext.Monitor;
import com.dianping.nvtunnelkit.kit.SocketKitDelegate;
import com.dianping.nvtunnelkit.utils.NetworkUtils;
import com.dianping.nvtunnelkit.utils.Utils;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.jarvis.Jarvis;

import dianping.com.nvlinker.NVLinker;

import java.io.IOException;
import java.net.ConnectException;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;

import org.json.JSONObject;

/**
 * Implements both the socket side and the client's event callback, so the client created in
 * connect holds this instance and calls onEvent on it.
 */
public final class MQuicSocketImpl implements SocketKitDelegate, MQuicAsyncClientV2.QuicEventCallback {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = "MQuicSocketImplCid";
    /**
     * Null until connect is called with an InetSocketAddress; each such connect replaces it with a
     * new client.
     */
    public volatile MQuicAsyncClientV2 quicClient;
    public volatile Callback callback;
    /**
     * Received chunks per stream id, oldest first; filled by the read-data event and consumed by
     * read. A stream's entry is dropped on stream close only when its list is already empty.
     */
    public ConcurrentHashMap<Integer, LinkedList<byte[]>> readBuffers = new ConcurrentHashMap<>();
    /**
     * Bytes of a stream's request that the client has not accepted yet, keyed by stream id; the
     * entry is rewritten with the shorter tail after each flush and removed once everything is
     * written.
     */
    public ConcurrentHashMap<Long, byte[]> pendingWrites = new ConcurrentHashMap<>();
    /**
     * Built from the client's trace on the first successful getHandshakeTrace call and reused
     * afterwards, so timestamps recorded after that call are not added to it.
     */
    public volatile JSONObject handshakeTrace;
    /**
     * Set from the data of the connect-success event; also passed to onConnectSuccess and printed
     * by close.
     */
    public String connectionId;
    /**
     * Both executors are created only when MQuicConfig.switchSocketCb is on at construction;
     * otherwise they stay null and events are handled inline.
     */
    public ExecutorService readExecutor;
    public ExecutorService writeExecutor;
    // 握手过程中各个时间点
    public ConcurrentHashMap<String, Long> handshakeTimestamps;
    public static final int ERROR_VERSION = -0xE5;

    static {
        Paladin.record(-3585174767778714069L);
    }

    public MQuicSocketImpl() {
        this.connectionId = null;
        // Keys a01 and a02 are written in connect and a03 on connect success; all of them are
        // copied into handshakeTrace when it is first built.
        this.handshakeTimestamps = new ConcurrentHashMap<>();
        // onEvent checks the flag and the executor for null, so if the flag is turned on after
        // construction, events still run inline.
        if (MQuicConfig.switchSocketCb) {
            ThreadFactory threadFactory = new ThreadFactory() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final Thread newThread(final Runnable runnable) {
                    return new Thread(null, new Runnable() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void run() {
                            // Each executor thread raises its own priority before running the
                            // task; on Android a negative value is more favorable than the
                            // default.
                            android.os.Process.setThreadPriority(-2);
                            runnable.run();
                        }
                    });
                }
            };
            // A single thread keeps tasks in arrival order; read-data and stream-close events
            // share this executor, so a close is handled after all data queued before it.
            this.readExecutor = Jarvis.newSingleThreadExecutor("mquic_read", threadFactory, "tunnel_kit_mquic_socket_read",
                    60L);
            this.writeExecutor = Jarvis.newSingleThreadExecutor("mquic_write", threadFactory, "tunnel_kit_mquic_socket_write",
                    60L);
        }
    }

    /**
     * Static accessors used by the anonymous runnables in onEvent.
     */
    public static String getConnectionId(MQuicSocketImpl socket) {
        return socket.connectionId;
    }

    /**
     * Called by the read-data runnable in onEvent: appends the chunk to the stream's list and
     * signals onReadable with the stream id.
     */
    public static void deliverReadData(MQuicSocketImpl socket, int code, byte[] data, int length) {
        // When PatchProxy reports a replacement for this method, the call is handed to
        // accessDispatch and the body below is skipped; many methods below start with the same
        // check.
        if (PatchProxy.isSupport(new Object[]{new Integer(code), data, new Integer(length)}, socket, changeQuickRedirect, false, "a2f5f4791331d158d8cace9ee7b23445", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(code), data, new Integer(length)}, socket, changeQuickRedirect, false, "a2f5f4791331d158d8cace9ee7b23445");
            return;
        }
        // With no callback or client the chunk is discarded instead of queued.
        if (socket.callback == null || socket.quicClient == null || socket.readBuffers == null) {
            return;
        }
        if (QuicLog.debugEnabled) {
            QuicLog.debugLog(TAG, "QUIC_EVENT_READ_DATA processRead " + length);
        }
        LinkedList<byte[]> linkedList = socket.readBuffers.get(code);
        // A stream seen for the first time gets a new list; put registers it, and for an existing
        // list simply stores the same object again.
        if (linkedList == null) {
            linkedList = new LinkedList<>();
        }
        linkedList.add(data);
        socket.readBuffers.put(code, linkedList);
        socket.callback.onReadable(code);
    }

    /**
     * Called by the writable-event runnable in onEvent to continue sending the tail that write
     * could not hand over.
     */
    public static void flushWritable(MQuicSocketImpl socket, long streamId) {
        if (PatchProxy.isSupport(new Object[]{new Long(streamId)}, socket, changeQuickRedirect, false, "72ad9db269cbd270e7ad1780dd3d146e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Long(streamId)}, socket, changeQuickRedirect, false, "72ad9db269cbd270e7ad1780dd3d146e");
            return;
        }
        // No pending entry means write already sent the whole request, so the writable event is
        // ignored.
        if (socket.pendingWrites == null || !socket.pendingWrites.containsKey(Long.valueOf(streamId))) {
            return;
        }
        if (QuicLog.debugEnabled) {
            QuicLog.debugLog(TAG, "do stream writable " + streamId);
        }
        byte[] bytes = socket.pendingWrites.get(streamId);
        byte[] tmpBuffer = bytes;
        int startWriteLen = tmpBuffer.length;
        int haveWriteLen = 0;
        // Writes until the client refuses (negative result), stops accepting (canWrite false) or
        // no bytes are left. Example: 100 pending bytes, write takes 30 and canWrite is false:
        // restLen is 70, and that 70-byte tail replaces the entry to wait for the next writable
        // event.
        while (true) {
            int res = socket.quicClient.write(streamId, tmpBuffer, tmpBuffer.length, true);
            // On a negative result tmpBuffer still holds the bytes not yet written, which are
            // stored back below.
            if (res < 0) {
                break;
            }
            haveWriteLen += res;
            int restLen = startWriteLen - haveWriteLen;
            byte[] restBuffer = new byte[restLen];
            // tmpBuffer holds exactly the unwritten bytes, so copying from offset res drops the
            // part the client just accepted.
            System.arraycopy(tmpBuffer, res, restBuffer, 0, restLen);
            if (!socket.quicClient.canWrite(streamId) || restLen <= 0) {
                tmpBuffer = restBuffer;
                break;
            }
            tmpBuffer = restBuffer;
        }

        // Zero remaining removes the entry, so a later writable event for this stream returns
        // early.
        int wLen = startWriteLen - haveWriteLen;
        if (wLen > 0) {
            socket.pendingWrites.replace(Long.valueOf(streamId), tmpBuffer);
        } else {
            socket.pendingWrites.remove(Long.valueOf(streamId));
        }
    }

    public static ConcurrentHashMap getReadBuffers(MQuicSocketImpl socket) {
        return socket.readBuffers;
    }

    // 设置回调, real socket可读可写回调
    @Override
    public final void setCallback(Callback callback) {
        this.callback = callback;
    }

    // 连接握手: 连接远程服务, 通过client connect 实际连接到远程服务器上
    @Override
    public final void connect(long streamID, SocketAddress address) throws IOException {
        if (PatchProxy.isSupport(new Object[]{new Long(streamID), address}, this, changeQuickRedirect, false, "72ea0438ea1bfb4cb0a9039769f2d339", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Long(streamID), address}, this, changeQuickRedirect, false, "72ea0438ea1bfb4cb0a9039769f2d339");
            return;
        }
        // Delegates with no initial payload.
        connect(streamID, address, null);
    }

    @Override
    public final void connect(long streamID, SocketAddress address, ByteBuffer byteBuffer) throws IOException {
        if (PatchProxy.isSupport(new Object[]{new Long(streamID), address, byteBuffer}, this, changeQuickRedirect, false, "aa46098c1d60221dd93f2abbff5d8c24", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Long(streamID), address, byteBuffer}, this, changeQuickRedirect, false, "aa46098c1d60221dd93f2abbff5d8c24");
            return;
        }

        if (QuicLog.debugEnabled) {
            Log.d(TAG, "quic connect");
        }
        // a01 marks the call; a02 marks the moment after the address is resolved, just before the
        // client is created.
        this.handshakeTimestamps.put("a01", System.currentTimeMillis());
        // Only InetSocketAddress is handled; any other address returns without creating a client,
        // so quicClient keeps its previous value.
        if (address instanceof InetSocketAddress) {
            String ipAddress = Utils.getAddressIp(address);
            int port = ((InetSocketAddress) address).getPort();
            this.handshakeTimestamps.put("a02", System.currentTimeMillis());
            // The client gets this instance as its event callback, so the connect result arrives
            // later through onEvent, not as a return value or exception.
            this.quicClient = new MQuicAsyncClientV2(this);
            // Passes the whole backing array of byteBuffer, or null when no buffer was given.
            this.quicClient.startConnecion(ipAddress, port, byteBuffer == null ? null : byteBuffer.array());
        }
    }


    // 在新建的stream上写入数据, 没写完的部分缓存到pendingWrites, 返回streamId
    @Override
    public final int write(ByteBuffer byteBuffer) throws IOException {
        if (PatchProxy.isSupport(new Object[]{byteBuffer}, this, changeQuickRedirect, false, "1b71e238647222e54d7586bc4f614465", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{byteBuffer}, this, changeQuickRedirect, false, "1b71e238647222e54d7586bc4f614465")).intValue();
        }
        // throwWriteError records a metric and throws IOException, ending the call.
        if (this.quicClient == null) {
            throwWriteError("quic write error with null quic client");
        }
        // Each write opens a new stream; its id is the return value, which the caller uses to
        // match later onReadable callbacks and read calls.
        long streamId = this.quicClient.createStream();
        if (streamId < 0) {
            throwWriteError("quic write error with invalid streamId");
        }
        int res;
        byte[] buffer = byteBuffer.array();
        byte[] tmpBuffer = buffer;
        int startWriteLen = tmpBuffer.length;
        int haveWriteLen = 0;
        byte[] restBuffer;
        // Example: a 100-byte array whose first write takes all 100 gives restLen 0, the loop ends
        // and nothing is stored. If it takes 60 and canWrite is then false, the 40-byte tail goes
        // to pendingWrites and the writable event sends it later.
        while (true) {
            res = this.quicClient.write(streamId, tmpBuffer, tmpBuffer.length, true);
            // Unlike the flush path, a negative result here fails the whole call with IOException.
            if (res < 0) {
                throwWriteError("quic write error with except len");
            }
            haveWriteLen += res;
            int restLen = startWriteLen - haveWriteLen;
            restBuffer = new byte[restLen];
            System.arraycopy(tmpBuffer, res, restBuffer, 0, restLen);
            if (!this.quicClient.canWrite(streamId) || restLen <= 0) {
                break;
            }
            tmpBuffer = restBuffer;
        }

        // restBuffer is the tail after the last accepted chunk; when every byte went out it is
        // empty and nothing is stored.
        if (startWriteLen - haveWriteLen > 0) {
            if (QuicLog.debugEnabled) {
                QuicLog.debugLog(TAG, "store buff with streamId " + streamId);
            }
            pendingWrites.put(streamId, restBuffer);
        }
        // The long id is narrowed to int, the type that read, readyForNextRead and the event codes
        // use for stream ids.
        return (int) streamId;
    }

    private void throwWriteError(String errMsg) throws IOException {
        if (PatchProxy.isSupport(new Object[]{errMsg}, this, changeQuickRedirect, false, "23f06ba6344fd4f45f9acacd5afb99b2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{errMsg}, this, changeQuickRedirect, false, "23f06ba6344fd4f45f9acacd5afb99b2");
            return;
        }
        // Sends one count of MQUIC_WRITE_ERROR tagged with the message before throwing, so the
        // write failures above are also counted as metrics.
        MetricMonitorService mms = new MetricMonitorService(390, NVLinker.getContext(), NVLinker.getUnionID());
        mms.addTags("reason", errMsg);
        mms.addValues("MQUIC_WRITE_ERROR", new ArrayList(Collections.nCopies(1, Float.valueOf(1.0f)))).send();
        throw new IOException(errMsg);
    }


    // 执行写入, 写网络消息, 需要循环写入.如果没写完, 记录在pendingWrites里, 等待写入事件, 继续写, 直到写完
    private void flushWritable(long streamId) {
        if (PatchProxy.isSupport(new Object[]{new Long(streamId)}, this, changeQuickRedirect, false, "72ad9db269cbd270e7ad1780dd3d146e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Long(streamId)}, this, changeQuickRedirect, false, "72ad9db269cbd270e7ad1780dd3d146e");
            return;
        }
        if (this.pendingWrites == null || !this.pendingWrites.containsKey(Long.valueOf(streamId))) {
            return;
        }
        if (QuicLog.debugEnabled) {
            QuicLog.debugLog(TAG, "do stream writable " + streamId);
        }
        byte[] bytes = this.pendingWrites.get(streamId);
        byte[] tmpBuffer = bytes;
        int startWriteLen = tmpBuffer.length;
        int haveWriteLen = 0;
        while (true) {
            int res = this.quicClient.write(streamId, tmpBuffer, tmpBuffer.length, true);
            if (res < 0) {
                break;
            }
            haveWriteLen += res;
            int restLen = startWriteLen - haveWriteLen;
            byte[] restBuffer = new byte[restLen];
            System.arraycopy(tmpBuffer, res, restBuffer, 0, restLen);
            if (!this.quicClient.canWrite(streamId) || restLen <= 0) {
                tmpBuffer = restBuffer;
                break;
            }
            tmpBuffer = restBuffer;
        }

        int wLen = startWriteLen - haveWriteLen;
        if (wLen > 0) {
            this.pendingWrites.replace(Long.valueOf(streamId), tmpBuffer);
        } else {
            this.pendingWrites.remove(Long.valueOf(streamId));
        }
    }


    /**
     * Copies at most one queued chunk per call into inputBuffer and returns the number of bytes
     * copied, or -1 when there is no client, no data for the stream or no room. Example: 4 bytes
     * remaining and a 10-byte head chunk: 4 bytes are copied, the 6-byte rest becomes the new head
     * and 4 is returned; a later call with room copies the 6.
     */
    @Override
    public final int read(ByteBuffer inputBuffer, int streamID) throws IOException {
        if (PatchProxy.isSupport(new Object[]{inputBuffer, new Integer(streamID)}, this, changeQuickRedirect, false, "4c6d6f4808afa65fb72c1a3ca8394da7", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{inputBuffer, new Integer(streamID)}, this, changeQuickRedirect, false, "4c6d6f4808afa65fb72c1a3ca8394da7")).intValue();
        }
        int consume = -1;
        if (this.quicClient == null || this.readBuffers == null) {
            return -1;
        }

        // An exception is logged, and the method returns whatever consume held at that point.
        try {
            LinkedList<byte[]> buff = this.readBuffers.get(streamID);
            if (buff == null || buff.size() <= 0) {
                return -1;
            }
            int totalLen = inputBuffer.capacity();
            int remain = inputBuffer.remaining();

            // No capacity or no remaining space returns -1, the same value as an empty queue.
            if (totalLen <= 0 || remain <= 0) {
                return -1;
            }
            byte[] bytes = buff.get(0);
            // A chunk that fits is copied whole and removed from the queue.
            if (remain >= bytes.length) {
                inputBuffer.put(bytes);
                buff.removeFirst();
                consume = bytes.length;
                if (QuicLog.debugEnabled) {
                    QuicLog.debugLog(TAG, String.format("QUIC_EVENT_READ_DATA consume all  %d", consume));
                }

            } else {
                // Otherwise only the first remain bytes are copied and the rest is pushed back at
                // the head, so the next read continues in byte order.
                byte[] tmpBuffer = new byte[remain];
                System.arraycopy(bytes, 0, tmpBuffer, 0, remain);
                inputBuffer.put(tmpBuffer);

                byte[] restBuffer = new byte[bytes.length - remain];
                System.arraycopy(bytes, remain, restBuffer, 0, bytes.length - remain);
                buff.removeFirst();
                buff.addFirst(restBuffer);
                consume = remain;
                if (QuicLog.debugEnabled) {
                    QuicLog.debugLog(TAG, String.format("QUIC_EVENT_READ_DATA consume splice %d, retain %d ", remain, bytes.length - remain));
                }
            }
            // Stores the same list object again; it was already changed in place above.
            this.readBuffers.replace(Integer.valueOf(streamID), buff);
        } catch (Exception e) {
            QuicLog.writeLogan(TAG, "quic read exception");
        }
        return consume;
    }

    // QUIC连接是否已建立
    @Override
    public final boolean isConnected() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "76703d89247413f86e280047b4c50972", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "76703d89247413f86e280047b4c50972")).booleanValue();
        }
        // False before connect, otherwise whatever the client reports.
        return this.quicClient != null && this.quicClient.isConnected();
    }

    // 用户通知准备新读取
    @Override
    public final void readyForNextRead(int streamID) {
        if (PatchProxy.isSupport(new Object[]{new Integer(streamID)}, this, changeQuickRedirect, false, "73899f7172b90849ba14f1176760abe9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(streamID)}, this, changeQuickRedirect, false, "73899f7172b90849ba14f1176760abe9");
            return;
        }
        // Raises onReadable again while chunks are still queued, so a consumer that reads one
        // chunk per callback can drain the stream; an empty or unknown stream produces no
        // callback.
        LinkedList<byte[]> buffs = this.readBuffers.get(streamID);
        if (buffs == null || buffs.size() <= 0) {
            return;
        }
        this.callback.onReadable(streamID);
    }


    // 获取stream的monitor数据
    @Override
    public final String getWaterFullInfo(int streamID) {
        if (PatchProxy.isSupport(new Object[]{new Integer(streamID)}, this, changeQuickRedirect, false, "4fea46f0d993b75b6456bd77a48995ff", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(streamID)}, this, changeQuickRedirect, false, "4fea46f0d993b75b6456bd77a48995ff");
        }
        if (this.quicClient == null) {
            return null;
        }
        byte[] data = this.quicClient.getMquicMonitorData(streamID);
        if (data == null) {
            return null;
        }
        if (data.length == 1) {
            // 只有一个字节时表示错误码, 上报后返回null
            Monitor.getInstance().pv4(0, "mquic_waterfull_error", 0, 5, (int) data[0], 10, 10, 0, "", "", 100);
            return null;
        }
        // Longer arrays are decoded as text with the platform default charset.
        return new String(data);
    }

    @Override
    public final String getHandshakeInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c66fa721cef920b1e60c9a42028a6b2a", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c66fa721cef920b1e60c9a42028a6b2a");
        }
        if (this.quicClient == null) {
            return null;
        }
        byte[] data = this.quicClient.getMquicHandshakeData();
        if (data == null) {
            return null;
        }
        if (data.length == 1) {
            // 只有一个字节时表示错误码, 上报后返回null
            Monitor.getInstance().pv4(0, "mquic_handshake_error", 0, 5, (int) data[0], 10, 10, 0, "", "", 100);
            return null;
        }
        // Same decoding and error handling as getWaterFullInfo, but for the connection's handshake
        // data.
        return new String(data);
    }

    @Override
    public final JSONObject getHandshakeTrace() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d4795bc175a35321d04eafc24939968e", 4611686018427387904L)) {
            return (JSONObject) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d4795bc175a35321d04eafc24939968e");
        }
        if (this.quicClient == null) {
            return null;
        }
        try {
            // Built once and cached; a null or empty trace returns null without caching, so a
            // later call tries again.
            if (this.handshakeTrace == null) {
                byte[] data = this.quicClient.getMquicHandshakeTrace();
                if (data == null || data.length == 0) {
                    return null;
                }
                this.handshakeTrace = new JSONObject(new String(data));
                // Adds the timestamps recorded in this class, overwriting any trace key with the
                // same name.
                for (Map.Entry<String, Long> entry : this.handshakeTimestamps.entrySet()) {
                    this.handshakeTrace.put(entry.getKey(), entry.getValue());
                }
            }
            return this.handshakeTrace;
        } catch (Throwable th) {
            th.printStackTrace();
            return null;
        }
    }

    private void processRead(int code, byte[] data, int length) {
        if (PatchProxy.isSupport(new Object[]{new Integer(code), data, new Integer(length)}, this, changeQuickRedirect, false, "a2f5f4791331d158d8cace9ee7b23445", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(code), data, new Integer(length)}, this, changeQuickRedirect, false, "a2f5f4791331d158d8cace9ee7b23445");
            return;
        }
        if (this.callback == null || this.quicClient == null || this.readBuffers == null) {
            return;
        }
        if (QuicLog.debugEnabled) {
            QuicLog.debugLog(TAG, "QUIC_EVENT_READ_DATA processRead " + length);
        }
        LinkedList<byte[]> linkedList = this.readBuffers.get(code);
        if (linkedList == null) {
            linkedList = new LinkedList<>();
        }
        linkedList.add(data);
        this.readBuffers.put(code, linkedList);
        this.callback.onReadable(code);
    }

    @Override
    public final void close() throws IOException {
        // Logs the connection id, then closes through the client; when no client was ever created
        // only the log line is written.
        QuicLog.writeLogan(TAG, "java -> close, cid: " + this.connectionId);
        if (this.quicClient != null) {
            this.quicClient.closeConn();
        }
    }

    /**
     * Schedules reporting work on ExecutorTask: type 200 logs data as text, type 201 sends a
     * one-count metric named by data with the given tags plus manufacturer, SDK level and network
     * status, and other types are only debug-logged.
     */
    public static void reportEvent(final int eventType, final int code, final byte[] data, final int length, final HashMap<String, String> tags) {
        if (PatchProxy.isSupport(new Object[]{new Integer(eventType), new Integer(code), data, new Integer(length), tags}, null, changeQuickRedirect, true, "44be93b1883ae3413b7783c9243326f4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(eventType), new Integer(code), data, new Integer(length), tags}, null, changeQuickRedirect, true, "44be93b1883ae3413b7783c9243326f4");
            return;
        }
        ExecutorTask.getInstance().schedule(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void run() {
                switch (eventType) {
                    case 200:
                        QuicLog.writeLogan(TAG, new String(data));
                        return;
                    case 201:
                        try {
                            MetricMonitorService mms = new MetricMonitorService(390, NVLinker.getContext(), NVLinker.getUnionID());
                            for (Map.Entry<String, String> entry : tags.entrySet()) {
                                mms.addTags(entry.getKey(), entry.getValue());
                            }
                            String deviceManufacturer = Build.MANUFACTURER;
                            String deviceOsVersion = String.valueOf(Build.VERSION.SDK_INT);
                            mms.addTags("manufacturer", deviceManufacturer);
                            mms.addTags("os", deviceOsVersion);
                            mms.addTags("network_status", String.valueOf(NetworkUtils.isNetworkConnected()));
                            mms.addValues(new String(data), new ArrayList(Collections.nCopies(1, Float.valueOf(1.0f)))).send();
                            return;
                        } catch (Throwable ignored) {
                            return;
                        }
                    default:
                        QuicLog.debugLog(TAG, "QUIC_EVENT_OTHER>>>" + eventType);
                        return;
                }
            }
        });
    }

    /**
     * Entry point for client events; eventType selects the case, and code carries an error code, a
     * result code or a stream id depending on the type.
     */
    @Override
    public final void onEvent(final int eventType, final int code, final byte[] data, final int length) {
        if (PatchProxy.isSupport(new Object[]{new Integer(eventType), new Integer(code), data, new Integer(length)}, this, changeQuickRedirect, false, "7b20afeba8e6b63d445d52042e32c7f9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(eventType), new Integer(code), data, new Integer(length)}, this, changeQuickRedirect, false, "7b20afeba8e6b63d445d52042e32c7f9");
            return;
        }

        switch (eventType) {
            case 100:
                // 连接错误事件
                QuicLog.debugLog(TAG, "QUIC_EVENT_CONN_ERROR " + eventType);
                if (this.callback != null) {
                    this.callback.onConnectFailed(new ConnectException("quic connect err."));
                }

                // This code also marks the QUIC version as not OK in MQuicManager, after the
                // callback has been told of the failure.
                if (code == ERROR_VERSION) {
                    MQuicManager.setQuicVersionOk(false);
                }

                try {
                    // data must hold a decimal number for this report; anything else makes
                    // parseInt throw and the report is skipped.
                    Monitor.getInstance().pv4(0, "mquic_connect", 0, 5, code, 10, 10, Integer.parseInt(new String(data)), "", "", 100);
                } catch (Exception ignored) {

                }
                return;
            case 101:
                // 连接成功事件
                try {
                  // a03 records when the connection was reported as established.
                  handshakeTimestamps.put("a03", System.currentTimeMillis());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // connectionId is set before the callback runs, so onConnectSuccess receives
                    // the id from this event.
                    connectionId = new String(data);
                } catch (Exception ignored) {
                }
                if (this.callback != null) {
                    this.callback.onConnectSuccess(this.connectionId);
                }

                // Logging and the success metric run later on ExecutorTask, with code sent as an
                // extra value.
                ExecutorTask.getInstance().schedule(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void run() {
                        try {
                            QuicLog.writeLogan(TAG, "quic connect success" + " dcid " + MQuicSocketImpl.getConnectionId(MQuicSocketImpl.this));
                            Monitor.getInstance().pv4(0, "mquic_connect", 0, 5, 200, 10, 10, code, "", "", 100);
                        } catch (Exception ignored) {
                        }
                    }
                });
                return;
            case 102:
                // A closed connection reaches the callback as a connect failure, like the error
                // event but with its own message.
                if (this.callback != null) {
                    this.callback.onConnectFailed(new ConnectException("quic connect closed."));
                }

                try {
                    QuicLog.writeLogan(TAG, "quic connect closed dcid " + new String(data));
                    Monitor.getInstance().pv4(0, "mquic_closed", 0, 5, code, 10, 10, 10, "", "", 100);
                } catch (Exception ignored) {
                }
                return;
            case 103:
                // For this event code is the stream id and data the received chunk; queuing and
                // the onReadable call happen in deliverReadData.
                Runnable readRunnable = new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void run() {
                        deliverReadData(MQuicSocketImpl.this, code, data, length);
                        if (QuicLog.debugEnabled) {
                            QuicLog.sharkLog("###pkg### read-> streamID: " + code);
                            QuicLog.debugLog(TAG, "QUIC_EVENT_READ_DATA " + eventType + ", param: " + code);
                        }
                    }
                };
                // Uses readExecutor when it exists, otherwise delivers on the thread that raised
                // the event.
                if (MQuicConfig.switchSocketCb && this.readExecutor != null) {
                    this.readExecutor.execute(readRunnable);
                    return;
                } else {
                    readRunnable.run();
                    return;
                }
            case 104:
                Runnable closeRunnable = new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                  public final void run() {
                    if (QuicLog.debugEnabled) {
                      QuicLog.debugLog(TAG, "QUIC_EVENT_STREAM_CLOSED " + eventType + " stream_id " + code);
                    }
                    // Only an empty queue is removed; a stream that still has unread chunks keeps
                    // its entry so read can drain it after the close.
                    LinkedList bytes = (LinkedList) MQuicSocketImpl.getReadBuffers(MQuicSocketImpl.this).get(code);
                    if (bytes != null && bytes.size() == 0) {
                      MQuicSocketImpl.getReadBuffers(MQuicSocketImpl.this).remove(Integer.valueOf(code));
                      if (QuicLog.debugEnabled) {
                        QuicLog.debugLog(TAG, String.format("QUIC_EVENT_READ_DATA free key  %d", code));
                      }
                    }
                    if (QuicLog.debugEnabled) {
                      QuicLog.debugLog(TAG, String.format("QUIC_EVENT_READ_DATA active key  %d", MQuicSocketImpl.getReadBuffers(MQuicSocketImpl.this).size()));
                    }
                  }
                };
                // Runs on the same executor as read data, so it comes after data events submitted
                // before it.
                if (MQuicConfig.switchSocketCb && this.readExecutor != null) {
                    this.readExecutor.execute(closeRunnable);
                    return;
                } else {
                    closeRunnable.run();
                    return;
                }
            case 105:
                Runnable writeRunnable = new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void run() {
                        // code carries the stream id, widened to the long key that pendingWrites
                        // uses.
                        flushWritable(MQuicSocketImpl.this, (long) code);
                        if (QuicLog.debugEnabled) {
                            QuicLog.debugLog(TAG, "QUIC_EVENT_STREAM_WRITABLE " + eventType + " stream_id " + code);
                        }
                    }
                };
                // Flushes run on their own single thread, so a long flush does not hold up
                // delivery on readExecutor.
                if (MQuicConfig.switchSocketCb && this.writeExecutor != null) {
                    this.writeExecutor.execute(writeRunnable);
                    return;
                } else {
                    writeRunnable.run();
                    return;
                }
            case 107:
                if (QuicLog.debugEnabled) {
                    QuicLog.debugLog(TAG, "Early data QUIC_EVENT_EARLY_DATA_ACCEPTED " + eventType + " accepted " + code);
                }
                if (this.callback != null) {
                    // A code of 1 is passed as accepted; any other value as not accepted.
                    this.callback.onEarlyDataAccepted(code == 1);
                }
                return;
            default:
                // Types with no case here, including 106, are only debug-logged.
                QuicLog.debugLog(TAG, "QUIC_EVENT_OTHER>>>" + eventType);
                return;
        }
    }
}
