/*
 * Carries debugger-protocol JSON over a PikeClient in both directions. Outgoing payloads go
 * through sendRequest, which returns a lazy Observable. That Observable merges extraParams into
 * the payload and sends it as bytes under the environment UUID alias with a 15 s timeout. It then
 * emits the single reply string or a CommonException. Incoming messages reach onMessageReceived
 * because the constructor registers this object as the client's receiver; each is decoded to a
 * string and fanned out to the registered MessageListeners, and failures are fanned out as errors.
 * After close clears the client, new subscriptions fail with IllegalStateException.
 */
package com.meituan.msc.dev.devtools.debugger;

import android.support.annotation.NonNull;

import com.dianping.sdk.pike.CommonCallback;
import com.dianping.sdk.pike.PikeClient;
import com.dianping.sdk.pike.message.MessageReceiver;
import com.dianping.sdk.pike.message.PikeRecvMessage;
import com.dianping.sdk.pike.message.PikeSendMessage;
import com.meituan.android.paladin.Paladin;
import com.meituan.msc.dev.devtools.debugger.utils.CommonException;
import com.meituan.msc.dev.devtools.debugger.utils.MessagePrefixes;
import com.meituan.msc.extern.MSCEnvHelper;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.ExceptionUtils;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;

public final class CDPConnection implements RequestChannel<JSONObject, String>, MessageReceiver {
    public static final String TAG = "CDPConnection";
    /**
     * Per-message send timeout in milliseconds, so 15000 means each sent message waits at most 15
     * seconds.
     */
    public static final int timeoutMs = 15000;
    public static ChangeQuickRedirect changeQuickRedirect;
    public PikeClient pikeClient;
    /**
     * Only returned by getHeaders; sendRequest does not attach these to outgoing messages.
     */
    public Map<String, String> headers;
    /**
     * Entries copied into every outgoing payload just before it is serialized; a key already
     * present in the payload is overwritten, and null means nothing is added.
     */
    public Map<String, Object> extraParams;
    /**
     * A set, so adding the same listener twice still delivers each message to it once.
     */
    public HashSet<MessageListener> listeners;

    /**
     * onMessage receives each decoded incoming message; onError receives the exception plus a
     * fixed text naming the method where it was caught.
     */
    public interface MessageListener {
        void onMessage(String msg);

        void onError(Throwable e, String desc);
    }

    static {
        Paladin.record(-1673299727678539358L);
    }

    public CDPConnection(@NonNull PikeClient pikeClient, Map<String, Object> extraParams, Map<String, String> headers) {
        Object[] objArr = new Object[]{pikeClient, extraParams, headers};
        ChangeQuickRedirect changeQuickRedirect = CDPConnection.changeQuickRedirect;
        // When the dispatcher claims the call, the field setup below is skipped entirely.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "dcb49e98cbf884e77ea587c01f85ac88", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "dcb49e98cbf884e77ea587c01f85ac88");
            return;
        }
        this.listeners = new HashSet<>();
        this.pikeClient = pikeClient;
        this.extraParams = extraParams;
        this.headers = headers;
        // From here on, every incoming client message is routed to onMessageReceived; elsewhere
        // the receiver is detached by passing null.
        pikeClient.setMessageReceiver(this);
    }

    @Override
    public final Observable<String> sendRequest(JSONObject payload) {
        Object[] objArr = new Object[]{payload};
        ChangeQuickRedirect changeQuickRedirect = CDPConnection.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "96d5054521241e57e418c07c5fb9e5be", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "96d5054521241e57e418c07c5fb9e5be");
        }
        // Nothing is sent at call time; each subscription runs the body again, so subscribing
        // twice sends the payload twice.
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public final void call(Subscriber<? super String> subscriber) {
                sendPayload(subscriber);
            }

            private void sendPayload(Subscriber<? super String> subscriber) {
                // A missing or already-unsubscribed subscriber means no send happens at all.
                if (subscriber == null || subscriber.isUnsubscribed()) {
                    return;
                }
                // Checks run at subscription time, so a null payload arrives as an onError
                // notification rather than an exception thrown from sendRequest.
                if (payload == null) {
                    subscriber.onError(new IllegalArgumentException("cdp payload is null"));
                    return;
                }
                if (pikeClient == null) {
                    subscriber.onError(new IllegalStateException("pikeClient is null"));
                    return;
                }
                // The params are written into the caller's own JSONObject and stay there after the
                // call; a failing put stops copying the remaining entries, but the message is
                // still sent.
                if (extraParams != null) {
                    try {
                        Iterator iterator = extraParams.entrySet().iterator();

                        while (iterator.hasNext()) {
                            Map.Entry<String, Object> entry = (Map.Entry) iterator.next();

                            payload.put(entry.getKey(), entry.getValue());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                PikeSendMessage pikeSendMessage = new PikeSendMessage();

                // getBytes without a charset uses the platform default, matching the decoding in
                // onMessageReceived.
                pikeSendMessage.setMessage(payload.toString().getBytes());
                pikeSendMessage.setAlias(MSCEnvHelper.getEnvInfo().getUUID());
                pikeSendMessage.setTimeout(CDPConnection.timeoutMs);
                // The filter is a substring test on the whole JSON text, so a payload with "ping"
                // anywhere, such as inside a value "mapping", is also left unlogged.
                String payloadMsg = payload.toString();
                // Heartbeat and connection status messages are not logged
                if (!payloadMsg.contains("ping") && !payloadMsg.contains("pong") && !payloadMsg.contains("connectionStatusResult")) {
                    ReporterLogger.debug(MessagePrefixes.withCommResponsePrefix(TAG), "native->IDE:" + payload);
                }
                // Success emits the client's reply as the only item and completes; failure wraps
                // the client's code and message in a CommonException. Either result is dropped if
                // the subscriber unsubscribed in the meantime.
                CDPConnection.this.pikeClient.sendMessage(pikeSendMessage, new CommonCallback() {
                    @Override
                    public final void onSuccess(String result) {
                        if (subscriber != null && !subscriber.isUnsubscribed()) {
                            subscriber.onNext(result);
                            subscriber.onCompleted();
                        }
                    }

                    @Override
                    public final void onFailed(int code, String msg) {
                        if (subscriber != null && !subscriber.isUnsubscribed()) {
                            subscriber.onError(new CommonException(code, msg));
                        }
                    }
                });
            }
        });
    }

    @Override
    public final void close() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = CDPConnection.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "4568e3d56f3515f15a6d97bfb7ccbf53", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "4568e3d56f3515f15a6d97bfb7ccbf53");
            return;
        }
        // A second close finds the field already null and does nothing.
        if (this.pikeClient != null) {
            this.pikeClient.stop();
            this.pikeClient = null;
        }
    }

    @Override
    public final void onMessageReceived(List<PikeRecvMessage> msgs) {
        Object[] objArr = new Object[]{msgs};
        ChangeQuickRedirect changeQuickRedirect = CDPConnection.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "c5177dca573aa37e185902cd513eb3bc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "c5177dca573aa37e185902cd513eb3bc");
            return;
        }
        // Null or empty batches are ignored. Each message is handled on its own: a failure is
        // logged, reported to listeners through notifyError, and the loop moves on to the next
        // message. The caught exception can come from a listener's onMessage, in which case
        // listeners later in the set miss that message.
        if (msgs != null && msgs.size() != 0) {
            Iterator<PikeRecvMessage> iterator = msgs.iterator();

            while (iterator.hasNext()) {
                PikeRecvMessage msg = iterator.next();

                try {
                    // Decoded with the platform default charset, the same one sendRequest uses to
                    // encode.
                    String wrapper = new String(msg.getMessage());

                    notifyMessage(wrapper);
                } catch (Exception e) {
                    ReporterLogger.error(MessagePrefixes.withKeyPrefix(TAG), "Unexpected exception processing pike message: " + ExceptionUtils.getStackTraceString(e));
                    notifyError(e);
                }
            }

            return;
        }
    }

    private Map<String, String> getHeaders() {
        return this.headers;
    }

    /**
     * Null listeners are not added.
     */
    private void addListener(MessageListener listener) {
        Object[] objArr = new Object[]{listener};
        ChangeQuickRedirect changeQuickRedirect = CDPConnection.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "7ea3a8c602a2e056fdc8fa7cd6d4fe6a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "7ea3a8c602a2e056fdc8fa7cd6d4fe6a");
        } else if (listener == null) {
        } else {
            this.listeners.add(listener);
        }
    }

    private void removeListener(MessageListener listener) {
        Object[] objArr = new Object[]{listener};
        ChangeQuickRedirect changeQuickRedirect = CDPConnection.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "2b84a659d5e4db576416e4b4e99bfc3e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "2b84a659d5e4db576416e4b4e99bfc3e");
        } else {
            this.listeners.remove(listener);
        }
    }

    /**
     * Listeners are called in HashSet order, which is unspecified. The set is iterated directly,
     * so a listener must not add or remove listeners from inside onMessage.
     */
    private void notifyMessage(String wrapper) {
        Object[] objArr = new Object[]{wrapper};
        ChangeQuickRedirect changeQuickRedirect = CDPConnection.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "9773de76b8a76670c5c9a897c8b29f54", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "9773de76b8a76670c5c9a897c8b29f54");
            return;
        }
        Iterator iterator = this.listeners.iterator();

        while (iterator.hasNext()) {
            MessageListener l = (MessageListener) iterator.next();

            if (l != null) {
                l.onMessage(wrapper);
            }
        }

    }

    /**
     * The description is fixed because onMessageReceived is the only caller, and every listener
     * receives the same Throwable.
     */
    private void notifyError(Throwable e) {
        Object[] objArr = new Object[]{e};
        ChangeQuickRedirect changeQuickRedirect = CDPConnection.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "df3ec199287b45733781f8a1d22a0aac", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "df3ec199287b45733781f8a1d22a0aac");
            return;
        }
        Iterator iterator = this.listeners.iterator();

        while (iterator.hasNext()) {
            MessageListener l = (MessageListener) iterator.next();

            if (l != null) {
                l.onError(e, "CDPConnection.onMessageReceived");
            }
        }

    }
}
