/*
 * Sends text to a Pike connection one item at a time from a background loop. onTextMessage and
 * onBinaryMessage put (text, callback) pairs on the outgoing queue. The constructor starts a
 * single-thread executor whose loop takes each pair and wraps the text in a PikeSendMessage, using
 * the environment UUID as the alias and a 15-second timeout, then sends it through the PikeClient.
 * pendingCount counts sends whose callback has not fired yet; the loop takes a new item only while
 * that count is below 1 or the session state's paused flag is set. onClosed ends the loop, wakes
 * it with an empty item, and stops and drops the client. isOpen gates each send on the client
 * being present and ready.
 */
package com.meituan.msc.dev.devtools.debugger;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Pair;

import com.dianping.sdk.pike.CommonCallback;
import com.dianping.sdk.pike.PikeClient;
import com.dianping.sdk.pike.message.PikeSendMessage;
import com.meituan.android.paladin.Paladin;
import com.meituan.msc.dev.devtools.debugger.utils.MessagePrefixes;
import com.meituan.msc.dev.devtools.websocket.WebSocketListener2;
import com.meituan.msc.extern.MSCEnvHelper;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.jarvis.Jarvis;
import com.sankuai.common.utils.ExceptionUtils;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

public final class PikeSession2 implements WebSocketListener2 {
    public static final String SESSION_TAG = "Session::Pike";
    /**
     * Same value as the timeout the send loop sets on each PikeSendMessage.
     */
    public static final int SEND_TIMEOUT_MS = 15000;
    /**
     * Equals the limit of 1 that the send loop compares pendingCount against.
     */
    public static final int MAX_IN_FLIGHT = 1;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read only for its paused flag. While it is null, isStateReady returns false, so sends wait
     * for pendingCount to drop below 1.
     */
    public UDSConnectionManager sessionState;
    /**
     * Incremented just before each send and decremented in either callback, so it tracks sends
     * still awaiting a reply.
     */
    public AtomicInteger pendingCount;
    /**
     * An unbounded LinkedBlockingQueue, so add never blocks the caller. The single loop thread
     * drains it in FIFO order.
     */
    public BlockingQueue<Pair<String, CommonCallback>> outgoing;
    /**
     * Volatile so the loop thread sees the false written by onClosed or stopLooper on its next
     * check.
     */
    public volatile boolean looping;
    /**
     * onClosed sets this to null, after which isOpen returns false and no more sends happen.
     */
    public PikeClient pikeClient;

    static {
        Paladin.record(-6208515781858694328L);
    }

    /**
     * The static accessors here let the anonymous loop and callback classes read the session's
     * fields.
     */
    public static boolean isLooping(PikeSession2 session) {
        return session.looping;
    }

    public static AtomicInteger getPendingCount(PikeSession2 session) {
        return session.pendingCount;
    }

    /**
     * Returns the state's paused flag; with no state set it returns false.
     */
    public static boolean isStateReady(PikeSession2 session) {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = PikeSession2.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, session, changeQuickRedirect, false, "f3795de84230b1a0b1acdae6c3d457d3", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, session, changeQuickRedirect, false, "f3795de84230b1a0b1acdae6c3d457d3")).booleanValue();
        }
        UDSConnectionManager state = session.sessionState;
        if (state != null) {
            return state.paused;
        }
        return false;
    }

    public static BlockingQueue getOutgoing(PikeSession2 session) {
        return session.outgoing;
    }

    public static PikeClient getPikeClient(PikeSession2 session) {
        return session.pikeClient;
    }

    /**
     * Stores the client and the fresh counters, then starts the send loop inline, taking the same
     * steps as startLooper plus shutting the executor down when the loop exits.
     */
    public PikeSession2(PikeClient pikeClient) {
        Object[] objArr = {pikeClient};
        ChangeQuickRedirect changeQuickRedirect = PikeSession2.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "b2ef246882230df36aae75a79fb121e4", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "b2ef246882230df36aae75a79fb121e4");
            return;
        }
        this.pendingCount = new AtomicInteger(0);
        this.outgoing = new LinkedBlockingQueue();
        this.looping = false;
        this.pikeClient = pikeClient;
        Object[] objArr2 = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "9b4cff247db45ba8b46d985dc4a3b454", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "9b4cff247db45ba8b46d985dc4a3b454");
            return;
        }
        // looping was set to false a few lines above, so this guard lets the first start go
        // through.
        if (this.looping) {
            ReporterLogger.error(MessagePrefixes.withPrefix("Session::Pike"), "already start looper");
            return;
        }
        this.looping = true;
        // One thread means items leave in the order they were queued.
        final ExecutorService looperExecutor = Jarvis.newSingleThreadExecutor("pike-msg-looper");
        looperExecutor.execute(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void run() {
                // looping is checked on each pass, so clearing it ends the loop after the current
                // step finishes.
                while (isLooping(PikeSession2.this)) {
                    // While a message is in flight, only send more once the session state allows it.
                    if (getPendingCount(PikeSession2.this).get() < 1 || isStateReady(PikeSession2.this)) {
                        try {
                            // take() blocks until an item is available; this is why onClosed
                            // queues a wake item.
                            Pair pair = (Pair) getOutgoing(PikeSession2.this).take();
                            // An item taken while the session is not open is discarded, not put
                            // back.
                            if (PikeSession2.this.isOpen()) {
                                // Null pairs and null or empty text are skipped, including the
                                // empty pair that onClosed queues.
                                if (!(pair == null || TextUtils.isEmpty((CharSequence) pair.first))) {
                                    PikeSendMessage pikeSendMessage = new PikeSendMessage();
                                    // getBytes() uses the platform default charset, which matches
                                    // the decoding in onBinaryMessage.
                                    pikeSendMessage.setMessage(((String) pair.first).getBytes());
                                    pikeSendMessage.setAlias(MSCEnvHelper.getEnvInfo().getUUID());
                                    pikeSendMessage.setTimeout(15000L);
                                    // Counted before sendMessage so the loop sees the send as
                                    // pending until one of the callbacks below runs.
                                    getPendingCount(PikeSession2.this).incrementAndGet();
                                    final CommonCallback commonCallback = (CommonCallback) pair.second;
                                    // Reading the field once means the null check and the send use
                                    // the same client, even if onClosed clears the field in
                                    // between.
                                    PikeClient client = getPikeClient(PikeSession2.this);
                                    if (client != null) {
                                        // Long payloads are shortened for the log by
                                        // truncateForLog; the full text is still sent.
                                        ReporterLogger.info(MessagePrefixes.withCommResponsePrefix("Session::Pike"), "native->IDE:" + PikeSession2.truncateForLog((String) pair.first));
                                        client.sendMessage(pikeSendMessage, new CommonCallback() {
                                            public static ChangeQuickRedirect changeQuickRedirect;

                                            @Override
                                            public final void onSuccess(String str) {
                                                // Each reply releases its slot before the caller's
                                                // own callback runs, which may be null when the item
                                                // came from onTextMessage.
                                                getPendingCount(PikeSession2.this).decrementAndGet();
                                                CommonCallback commonCallback2 = commonCallback;
                                                if (commonCallback2 != null) {
                                                    commonCallback2.onSuccess(str);
                                                }
                                            }

                                            @Override
                                            public final void onFailed(int i, String str) {
                                                getPendingCount(PikeSession2.this).decrementAndGet();
                                                CommonCallback commonCallback2 = commonCallback;
                                                if (commonCallback2 != null) {
                                                    commonCallback2.onFailed(i, str);
                                                }
                                            }
                                        });
                                    }
                                }
                            }
                        } catch (InterruptedException e) {
                            // An interrupt is logged and the loop keeps going while looping is
                            // still true.
                            ReporterLogger.error(MessagePrefixes.withPrefix("Session::Pike"), ExceptionUtils.getStackTraceString(e));
                        }
                    }
                }
                // Runs once the loop has exited, so the executor's thread can end.
                looperExecutor.shutdown();
            }
        });
    }

    /**
     * Supplies the state whose paused flag lets the loop send while a reply is still pending.
     */
    private void setSessionState(UDSConnectionManager uDSConnectionManager) {
        this.sessionState = uDSConnectionManager;
    }

    /**
     * Queues the text with no callback, with the same effect as enqueue(str, null). The actual
     * send happens later on the loop thread.
     */
    @Override
    public final void onTextMessage(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect = PikeSession2.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "c17095bec90e8d0fc8af55123dc1096e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "c17095bec90e8d0fc8af55123dc1096e");
            return;
        }
        Object[] objArr2 = {str, null};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "723ef134a3813cf8dcb167472d694aba", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "723ef134a3813cf8dcb167472d694aba");
        } else {
            this.outgoing.add(Pair.create(str, null));
        }
    }

    /**
     * Queues text along with an optional callback that receives the Pike reply once the send
     * completes.
     */
    private void enqueue(String str, @Nullable CommonCallback commonCallback) {
        Object[] objArr = {str, commonCallback};
        ChangeQuickRedirect changeQuickRedirect = PikeSession2.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "723ef134a3813cf8dcb167472d694aba", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "723ef134a3813cf8dcb167472d694aba");
        } else {
            this.outgoing.add(Pair.create(str, commonCallback));
        }
    }

    @Override
    public final void onBinaryMessage(byte[] bArr) {
        Object[] objArr = {bArr};
        ChangeQuickRedirect changeQuickRedirect = PikeSession2.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "2dbdf33d2481b2149aea32ab0923494a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "2dbdf33d2481b2149aea32ab0923494a");
            return;
        }
        ReporterLogger.verbose("Session::Pike", "sendBinary: payload=", bArr);
        onTextMessage(new String(bArr));
    }

    /**
     * The order matters: looping is cleared first, so the empty pair queued next wakes the loop,
     * which skips the pair and then exits on its next looping check.
     */
    @Override
    public final void onClosed(int i, String str) {
        ReporterLogger.error(MessagePrefixes.withKeyPrefix("Session::Pike"), "session close:" + i + "-" + str);
        this.looping = false;
        // An empty item wakes the looper if it is waiting in take(); it is skipped like any empty
        // text.
        this.outgoing.add(new Pair<String, CommonCallback>(null, null));
        // Clearing the field makes isOpen false and stops a repeated onClosed from calling stop()
        // on the same client twice.
        PikeClient client = this.pikeClient;
        if (client != null) {
            client.stop();
            this.pikeClient = null;
        }
    }

    @Override
    public final boolean isOpen() {
        PikeClient client = this.pikeClient;
        return client != null && client.isReady();
    }

    /**
     * Starts the send loop on a new single-thread executor unless looping is already true; the
     * loop body matches the one the constructor starts.
     */
    private void startLooper() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = PikeSession2.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "9b4cff247db45ba8b46d985dc4a3b454", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "9b4cff247db45ba8b46d985dc4a3b454");
            return;
        }
        if (this.looping) {
            ReporterLogger.error(MessagePrefixes.withPrefix("Session::Pike"), "already start looper");
            return;
        }
        this.looping = true;
        Jarvis.newSingleThreadExecutor("pike-msg-looper").execute(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void run() {
                while (isLooping(PikeSession2.this)) {
                    // While a message is in flight, only send more once the session state allows it.
                    if (getPendingCount(PikeSession2.this).get() < 1 || isStateReady(PikeSession2.this)) {
                        try {
                            Pair pair = (Pair) getOutgoing(PikeSession2.this).take();
                            if (PikeSession2.this.isOpen()) {
                                if (!(pair == null || TextUtils.isEmpty((CharSequence) pair.first))) {
                                    PikeSendMessage pikeSendMessage = new PikeSendMessage();
                                    pikeSendMessage.setMessage(((String) pair.first).getBytes());
                                    pikeSendMessage.setAlias(MSCEnvHelper.getEnvInfo().getUUID());
                                    pikeSendMessage.setTimeout(15000L);
                                    getPendingCount(PikeSession2.this).incrementAndGet();
                                    final CommonCallback commonCallback = (CommonCallback) pair.second;
                                    if (getPikeClient(PikeSession2.this) != null) {
                                        ReporterLogger.info(MessagePrefixes.withCommResponsePrefix("Session::Pike"), "native->IDE:" + PikeSession2.truncateForLog((String) pair.first));
                                        getPikeClient(PikeSession2.this).sendMessage(pikeSendMessage, new CommonCallback() {
                                            public static ChangeQuickRedirect changeQuickRedirect;

                                            @Override
                                            public final void onSuccess(String str) {
                                                getPendingCount(PikeSession2.this).decrementAndGet();
                                                CommonCallback commonCallback2 = commonCallback;
                                                if (commonCallback2 != null) {
                                                    commonCallback2.onSuccess(str);
                                                }
                                            }

                                            @Override
                                            public final void onFailed(int i, String str) {
                                                getPendingCount(PikeSession2.this).decrementAndGet();
                                                CommonCallback commonCallback2 = commonCallback;
                                                if (commonCallback2 != null) {
                                                    commonCallback2.onFailed(i, str);
                                                }
                                            }
                                        });
                                    }
                                }
                            }
                        } catch (InterruptedException e) {
                            ReporterLogger.error(MessagePrefixes.withPrefix("Session::Pike"), ExceptionUtils.getStackTraceString(e));
                        }
                    }
                }
            }
        });
    }

    /**
     * Clearing the flag ends the loop only at its next check. No wake item is queued here, so a
     * loop blocked in take() waits for the next item first.
     */
    private void stopLooper() {
        this.looping = false;
    }

    /**
     * Null, empty, and strings of up to 1024 characters come back unchanged. A 3000-character
     * message becomes "origin length:3000,digest:" followed by its first 1024 characters.
     */
    public static String truncateForLog(String message) {
        Object[] objArr = {message};
        ChangeQuickRedirect changeQuickRedirect = PikeSession2.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "a0fb0468b5ce5c4b2feeed6ba2d321dd", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "a0fb0468b5ce5c4b2feeed6ba2d321dd");
        } else if (TextUtils.isEmpty(message) || message.length() <= 1024) {
            return message;
        } else {
            return "origin length:" + message.length() + ",digest:" + message.substring(0, 1024);
        }
    }

    /**
     * Produces the same result as truncateForLog for the same input.
     */
    private static String truncateDigest(String message) {
        Object[] objArr = {message};
        ChangeQuickRedirect changeQuickRedirect = PikeSession2.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "a0fb0468b5ce5c4b2feeed6ba2d321dd", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "a0fb0468b5ce5c4b2feeed6ba2d321dd");
        }
        if (TextUtils.isEmpty(message) || message.length() <= 1024) {
            return message;
        }
        return "origin length:" + message.length() + ",digest:" + message.substring(0, 1024);
    }

    /**
     * Returns sessionState.paused for this session, or false when no state is set, just as
     * isStateReady does.
     */
    private boolean isSessionReady() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = PikeSession2.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f3795de84230b1a0b1acdae6c3d457d3", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f3795de84230b1a0b1acdae6c3d457d3")).booleanValue();
        }
        UDSConnectionManager state = this.sessionState;
        if (state != null) {
            return state.paused;
        }
        return false;
    }
}
