/*
 * Carries devtools protocol traffic over a CDP connection. Events and responses are wrapped in a
 * sendDebugMessage envelope and queued, and a CdpMessageLooper thread drains the queues through
 * debugSession. connect starts the looper and sends startRemoteDebug directly, while
 * takeScreenshot stops the looper and sends stopRemoteDebug. Messages whose method is in
 * priorityMethods, plus route notices, go to the priority queue. trackRequest must run before the
 * matching sendResponse so the response can recover its method name and the pause state at request
 * time.
 */
package com.meituan.msc.dev.devtools.debugger;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Pair;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.dev.devtools.debugger.reporter.DebugReporter;
import com.meituan.msc.dev.devtools.debugger.utils.CommonException;
import com.meituan.msc.dev.devtools.debugger.utils.DomainUtils;
import com.meituan.msc.dev.devtools.debugger.utils.MessagePrefixes;
import com.meituan.msc.dev.devtools.json.JsonSerializer2;
import com.meituan.msc.dev.devtools.websocket.WebSocketListener2;
import com.meituan.msc.dev.utils.DelayedRetry;
import com.meituan.msc.modules.reporter.EventReporter;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.android.jarvis.Jarvis;
import com.sankuai.common.utils.ExceptionUtils;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.functions.Action1;
import rx.subjects.PublishSubject;

public final class PikeDevToolsClient implements DevToolsBridge{

    public static final String LOG_TAG = "PikeDevToolsClient";
    public static final int VERSION = 1;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Every outgoing message goes through this connection. When it is null the looper sends
     * nothing, and connect and takeScreenshot skip their request.
     */
    public CDPConnection debugSession;
    /**
     * Supplies the main-thread pause flag and the CDP session used for DOM.documentUpdated. It may
     * be null, in which case the main thread counts as not paused.
     */
    public UDSConnectionManager udsManager;
    public EventReporter eventReporter;
    public MSCDebugger debugger;
    public JsonSerializer2 jsonSerializer;
    public String ideVersion;
    public String ideMachineId;
    /**
     * Counts looper sends not yet settled. The looper holds new sends while this is 1 or more,
     * unless the main thread is paused.
     */
    public AtomicInteger pendingSendCount;
    /**
     * Maps a request id to an object holding methodName and pausedOnMainThread. trackRequest fills
     * an entry and sendResponse removes it.
     */
    public ConcurrentHashMap<Long, JSONObject> pendingRequests;
    /**
     * Holds (envelope, callback) pairs. The looper takes from here only when priorityQueue is
     * empty.
     */
    public BlockingQueue<Pair<JSONObject, ResultCallback>> messageQueue;
    public BlockingQueue<Pair<JSONObject, ResultCallback>> priorityQueue;
    /**
     * Written by connect, takeScreenshot and stopLooper and read by the looper thread on every
     * pass, hence volatile.
     */
    public volatile boolean looperRunning;
    /**
     * Set by pauseMessageLooper. While it is true the looper leaves queued messages in place.
     */
    public volatile boolean paused;

    static {
        Paladin.record(2502037628380111142L);
    }

    // Accessors used by the message looper and its send callbacks.
    public static boolean isLooperRunning(PikeDevToolsClient client) {
        return client.looperRunning;
    }

    public static CDPConnection getDebugSession(PikeDevToolsClient client) {
        return client.debugSession;
    }

    public static boolean isPaused(PikeDevToolsClient client) {
        return client.paused;
    }

    public static AtomicInteger getPendingSendCount(PikeDevToolsClient client) {
        return client.pendingSendCount;
    }

    public static boolean isSessionPausedOnMainThread(PikeDevToolsClient client) {
        return client.isMainThreadPaused();
    }

    public static Pair<JSONObject, ResultCallback> pollNextMessage(PikeDevToolsClient client) {
        return client.takeNextMessage();
    }

    public static void notifySendSuccess(PikeDevToolsClient client, String response, JSONObject request, ResultCallback callback) {
        client.notifySuccess(response, request, callback);
    }

    public static void notifySendFailure(PikeDevToolsClient client, Throwable error, JSONObject request, ResultCallback callback) {
        client.notifyFailure(error, request, callback);
    }

    private void setUdsManager(UDSConnectionManager udsManager) {
        this.udsManager = udsManager;
    }

    private void setIdeVersion(String ideVersion) {
        this.ideVersion = ideVersion;
    }

    private void setIdeMachineId(String ideMachineId) {
        this.ideMachineId = ideMachineId;
    }

    /**
     * Receives a result for every settled startRemoteDebug request and looper send, and is exposed
     * through getResultObservable.
     */
    public PublishSubject<ExecutionResult> resultSubject;

    /**
     * True from connect until takeScreenshot. While it is false, sendEvent and sendResponse report
     * failure to the callback and queue nothing.
     */
    public volatile boolean started = false;
    public Set<String> priorityMethods;

    @SuppressWarnings(value="unchecked")
    public PikeDevToolsClient(CDPConnection debugSession,
            EventReporter eventReporter, MSCDebugger debugger) {
        this.jsonSerializer = new JsonSerializer2();
        this.resultSubject = PublishSubject.create();
        this.started = false;
        // An event or response whose method name matches one of these exactly goes to the priority
        // queue.
        this.priorityMethods = new HashSet<String>(Arrays.asList(
                "CSS.enable",
                "CSS.getMatchedStylesForNode",
                "CSS.getComputedStyleForNode",
                "DOM.enable",
                "DOM.getDocument",
                "Runtime.enable",
                "Runtime.evaluate",
                "Runtime.executionContextCreated",
                "Overlay.enable",
                "Debugger.enable",
                "Page.enable",
                "MSCAppData.enable",
                "MSCAppData.getActivePage",
                "MSCAppData.getComponents",
                "Network.enable",
                "Network.responseReceived",
                "Network.requestWillBeSent"
        ));
        // The looper is not started here; connect starts it.
        this.looperRunning = false;
        this.paused = false;
        this.ideVersion = "";
        this.ideMachineId = "";
        this.pendingSendCount = new AtomicInteger(0);

        this.debugSession = debugSession;
        this.eventReporter = eventReporter;
        this.debugger = debugger;


        this.pendingRequests = new ConcurrentHashMap();
        this.messageQueue = new LinkedBlockingQueue();
        this.priorityQueue = new LinkedBlockingQueue();
    }




    /**
     * Same as connect with no request, so a fresh startRemoteDebug object is built.
     */
    @Override
    public final void connect(@Nullable ResultCallback callback) {
        connect(null, callback);
    }

    /**
     * A command, such as the reload command, goes out as a startRemoteDebug request.
     */
    @Override
    public final void sendCommand(@Nullable JSONObject msg, @Nullable ResultCallback callback) {
        connect(msg, callback);
    }

    /**
     * Pike 场景下建立了调用通道就算连接成功
     */
    public final void connect(@Nullable JSONObject request, @Nullable ResultCallback callback) {
        // Set before the request goes out, so events sent while startRemoteDebug is still pending
        // are queued rather than rejected.
        this.started = true;

        // Starts the looper only if none is running; a repeat call just logs a warning.
        startLooper();

        JSONObject startRemoteDebugStr = new JSONObject();
        // A request passed in by the caller is modified in place: its type field is overwritten
        // with startRemoteDebug.
        final JSONObject startRemoteDebug1 = (request == null) ? startRemoteDebugStr : request;
        try {
            startRemoteDebug1.put("type", "startRemoteDebug");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (debugSession != null) {
            // Sent straight through the session, bypassing the queues and the in-flight counter,
            // so it can go out while a queued send is pending.
            debugSession.sendRequest(startRemoteDebug1).retryWhen(new DelayedRetry(2, 1, TimeUnit.SECONDS, true)).subscribe(new Action1<String>() {

                @Override
                public final void call(String response) {
                    notifySuccess(response, startRemoteDebug1, callback);
                }

                private void handleResponse(String response) {
					notifySuccess(response, startRemoteDebug1, callback);
				}
            }, new Action1<Throwable>() {

                @Override
                public final void call(Throwable error) {
                    notifyFailure(error, startRemoteDebug1, callback);
                }

                private void handleError(Throwable error) {
					notifyFailure(error, startRemoteDebug1, callback);
				}
            });
        }
        DebugReporter.report("", "start", null);
    }

    /**
     * Stores the pause state at request time so the later response can carry it as extra. A
     * repeated id replaces the earlier entry.
     */
    public final void trackRequest(long id, @NonNull String method, @Nullable JSONObject params, @Nullable String sessionId) {
        JSONObject payload = new JSONObject();
        try {
            payload.put("pausedOnMainThread", isMainThreadPaused());
            payload.put("methodName", method);
            this.pendingRequests.put(id, payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void sendEvent(@NonNull String method, @NonNull Object params, @Nullable String sessionId, @Nullable ResultCallback callback) {
        JSONObject paramsJSONObject = jsonSerializer.convertValue(params, JSONObject.class);
        JSONObject payload = new JSONObject();
        JSONObject context = new JSONObject();
        try {
            payload.put("method", method);
            payload.put("params", paramsJSONObject);
            payload.put("time", System.currentTimeMillis());
            if (!TextUtils.isEmpty(sessionId)) {
                payload.put("sessionId", sessionId);
            }
            // Only the pause flag goes into context, which becomes the envelope's extra field. It
            // is read now, when the event is sent, not when it leaves the queue.
            context.put("pausedOnMainThread", isMainThreadPaused());
            payload.put("cdpMessageType", "event");
            // The event is reported before the started check, so rejected events are reported too.
            reportCdpEvent(this.eventReporter, payload);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Before connect or after stop, the callback gets a failed result and the event is not
        // queued.
        if (!this.started) {
            this.dispatchResult(callback, false, payload, -3004);
            return;
        }
        // The callback hears success as soon as the event is queued. It hears again with -3006 or
        // -3005 when the looper's send settles, so one callback can run twice.
        this.dispatchResult(callback, true, payload, -3003);
        sendDebugMessage(payload.toString(), context, callback, this.priorityMethods.contains(method));
        return;
    }

    @Override
    public final void sendResponse(long id, Object result, @Nullable Object error, @Nullable String sessionId, @Nullable ResultCallback callback) {
        JSONObject resultJSONObject = jsonSerializer.convertValue(result, JSONObject.class);
        JSONObject errorJSONObject = jsonSerializer.convertValue(error, JSONObject.class);
        JSONObject payload = new JSONObject();
        JSONObject context = new JSONObject();
        String method = "";
        try {
            payload.put("id", id);
            payload.put("result", resultJSONObject);
            payload.put("error", errorJSONObject);
            if (!TextUtils.isEmpty(sessionId)) {
                payload.put("sessionId", sessionId);
            }
            // The tracked entry is removed and methodName is taken out of it, so only the pause
            // flag from request time is left to send as extra. An untracked id leaves method empty
            // and extra empty, which also keeps the response off the priority queue.
            if (this.pendingRequests.containsKey(id)) {
                context = this.pendingRequests.remove(id);
                method = (String) context.remove("methodName");
            }
            payload.put("method", method);
            payload.put("cdpMessageType", "response");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (!this.started) {
            this.dispatchResult(callback, false, payload, -3002);
            return;
        }
        this.dispatchResult(callback, true, payload, -3001);
        this.sendDebugMessage(payload.toString(), context, callback, this.priorityMethods.contains(method));
        return;
    }

    /**
     * Gives the callback a copy of the payload with queueCount added: the number of messages
     * waiting in both queues before this one is queued. For example, 3 normal and 1 priority give
     * 4. Copying through toString keeps queueCount out of the payload that is actually sent.
     */
    private void dispatchResult(@Nullable ResultCallback callback, boolean success, JSONObject payload, int code) {
        if (callback != null) {
            try {
                JSONObject payloadCopy = new JSONObject(payload.toString());
                payloadCopy.put("queueCount", (this.messageQueue.size() + this.priorityQueue.size()));
                callback.onResult(new ExecutionResult(success, payloadCopy.toString(), code, null));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    @Deprecated
    public final WebSocketListener2 getWebSocket() {
        return null;
    }

    /**
     * Ends the session. Clearing started rejects new events and responses, and clearing
     * looperRunning stops the looper after its current pass. Messages still queued stay there for
     * the looper a later connect starts.
     */
    @Override
    public final void takeScreenshot(@Nullable ResultCallback callback) {
        this.started = false;
        this.looperRunning = false;

        JSONObject stopRemoteDebug = new JSONObject();
        try {
            stopRemoteDebug.put("type", "stopRemoteDebug");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (debugSession != null) {
            // Unlike connect, this request is not retried. Without a reply within 2 seconds the
            // timeout fails it, and the callback gets a failed result with code 0; resultSubject
            // is not told either way.
            debugSession.sendRequest(stopRemoteDebug).timeout(2, TimeUnit.SECONDS).subscribe(
                    new Action1<String>() {

                        @Override
                        public final void call(String response) {
                            if (callback != null) {
                                ExecutionResult result = new ExecutionResult(true, response, 0, null);
                                callback.onResult(result);
                            }
                        }

                        private void handleResponse(String response) {
							if (callback != null) {
    							ExecutionResult result = new ExecutionResult(true, response, 0, null);
    							callback.onResult(result);
    						}
    					}
                    },
                    new Action1<Throwable>() {

                        @Override
                        public final void call(Throwable error) {
                            if (callback != null) {
                                ExecutionResult result = new ExecutionResult(false, null, 0, null);
                                callback.onResult(result);
                            }
                        }

                        private void handleError(Throwable error) {
							if (callback != null) {
    							ExecutionResult result = new ExecutionResult(false, null, 0, null);
    							callback.onResult(result);
    						}
    					}
                    }
            );
        }
        DebugReporter.report("", "stop", null);
    }

    /**
     * Queues a ping on the normal queue, so it waits behind priority messages and behind any send
     * in flight.
     */
    @Override
    public final void getPageSource(@Nullable ResultCallback callback) {
        JSONObject responseMap = new JSONObject();
        try {
            responseMap.put("type", "ping");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.enqueueMessage(responseMap, callback, false);
    }

    /**
     * The route notice goes to the priority queue with no callback. When a udsManager is present
     * it is marked open, sent DOM.documentUpdated, then started. Without one, only the queued
     * notice remains.
     */
    @Override
    public final void dispatchEvent(String openType, String pagePath) {
        JSONObject payload = new JSONObject();
        try {
            payload.put("type", "onAppRoute");
            payload.put("openType", openType);
            payload.put("pagePath", pagePath);
            payload.put("renderType", DomainUtils.getRendererTypeName(this.debugger.runtime));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.enqueueMessage(payload, null, true);
        if (this.udsManager == null) {
            ReporterLogger.warn("[MSCDebugger@pushPage]", "uds null");
            return;
        }
        this.udsManager.closed = false;
        this.notifyDocumentUpdated();
        this.udsManager.startWeb();
    }

    private  void notifyDocumentUpdated() {
        // Does nothing when there is no manager or it has no CDP session yet.
        if (this.udsManager == null || this.udsManager.cdpSession == null) {
            return;
        }
        this.udsManager.cdpSession.sendEvent("DOM.documentUpdated", new JSONObject(), "", DebugReporter.eventCallback);
    }

    /**
     * Sent through the normal queue, the same way as ping.
     */
    public final void sendPong(@Nullable ResultCallback callback) {
        JSONObject responseMap = new JSONObject();
        try {
            responseMap.put("type", "pong");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.enqueueMessage(responseMap, callback, false);
    }

    private Observable<ExecutionResult> getResultObservable() {
        return this.resultSubject.asObservable();
    }


    /**
     * The subject gets the peer's response, while the callback gets the request text with code
     * -3006. The callback therefore learns what was sent, not what came back.
     */
    private void notifySuccess(@NonNull String response, @NonNull JSONObject request, @Nullable ResultCallback callback) {
        ExecutionResult result = new ExecutionResult(true, response, 0, null);
        this.resultSubject.onNext(result);
        if (callback != null) {
            ExecutionResult requestResult = new ExecutionResult(true, request.toString(), -3006, null);
            callback.onResult(requestResult);
        }
    }
    private void notifyFailure(@NonNull Throwable error, @NonNull JSONObject request, @Nullable ResultCallback callback) {
        // A CommonException passes its own code and message to the subject, and any other error is
        // published as -9999 with its stack trace. In both cases the callback gets -3005 with the
        // request text.
        if (error instanceof CommonException) {
            CommonException commonException = (CommonException)error;
            ExecutionResult result = new ExecutionResult(false, null, commonException.getCode(), commonException.getMessage());
            this.resultSubject.onNext(result);
            if (callback != null) {
                ExecutionResult requestResult = new ExecutionResult(false, request.toString(), -3005, commonException.getMessage());
                callback.onResult(requestResult);
            }
        } else {
            ExecutionResult result = new ExecutionResult(false, null, -9999, ExceptionUtils.getStackTrace(error));
            this.resultSubject.onNext(result);
            if (callback != null) {
                ExecutionResult requestResult = new ExecutionResult(false, request.toString(), -3005, ExceptionUtils.getStackTrace(error));
                callback.onResult(requestResult);
            }
        }
    }

    /**
     * Logs only when the state actually changes, so repeated calls stay quiet. The looper checks
     * the flag before each poll, so a send already started still finishes.
     */
    public final void pauseMessageLooper() {
        if (!paused) {
            ReporterLogger.debug(MessagePrefixes.withPrefix(LOG_TAG),
                "pause message looper");
        }
        paused = true;
    }

    public final void resumeMessageLooper() {
        if (paused) {
            ReporterLogger.debug(MessagePrefixes.withPrefix(LOG_TAG),
                "resume message looper");
        }
        paused = false;
    }

    /**
     * Puts the serialized CDP message into a sendDebugMessage envelope as a string, so it travels
     * as JSON text inside JSON. The context goes alongside it as extra, with the IDE and device
     * fields.
     */
    private void sendDebugMessage(String responseObject, JSONObject responseMap, @Nullable ResultCallback callback, boolean priority) {
        final String message = responseObject;
        final JSONObject extra = responseMap;
        JSONObject responseMapWrapper = new JSONObject();
        try {
            responseMapWrapper.put("type", "sendDebugMessage");
            responseMapWrapper.put("message", message);
            responseMapWrapper.put("extra", extra);
            responseMapWrapper.put("ideVersion", this.ideVersion);
            // The machine id goes through DebugReporter.encodeDevice rather than being sent as
            // stored.
            responseMapWrapper.put("ideMachineId", DebugReporter.encodeDevice(this.ideMachineId));
            responseMapWrapper.put("osName", "Android");
            responseMapWrapper.put("mscDebugSDKVersion", "10.5");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.enqueueMessage(responseMapWrapper, callback, priority);
    }

    /**
     * Both queues are unbounded LinkedBlockingQueues, so add neither blocks nor fails for
     * capacity. Order is first in, first out within each queue.
     */
    private void enqueueMessage(JSONObject responseObject, ResultCallback responseMap, boolean priority) {
        if (priority) {
            this.priorityQueue.add(Pair.create(responseObject, responseMap));
        } else {
            this.messageQueue.add(Pair.create(responseObject, responseMap));
        }
    }

    /**
     * Reports only the method and session of a CDP event, with a new random traceId on every call.
     * A null reporter or event does nothing.
     */
    public static void reportCdpEvent(EventReporter eventReporter, JSONObject cdpEvent) {
        if (eventReporter == null || cdpEvent == null) return;
        JSONObject payload = new JSONObject();
        try {
            payload.put("method", cdpEvent.optString("method", ""));
            payload.put("sessionId", cdpEvent.optString("sessionId", ""));
            payload.put("traceId", UUID.randomUUID().toString());
            payload.put("time", System.currentTimeMillis());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        eventReporter.createEvent("msc.ide.debug.cdp.event").put("event", payload).send();
    }

    /**
     * Each start creates a new single-thread executor running a new CdpMessageLooper. The flag
     * check stops a second looper from starting while one is running.
     */
    private void startLooper() {
        if (looperRunning) {
            ReporterLogger.warn(MessagePrefixes.withPrefix(LOG_TAG),
                "already start looper");
            return;
        }
        looperRunning = true;
        Jarvis.newSingleThreadExecutor("cdp-msg-looper").execute(new CdpMessageLooper(this));
    }

    /**
     * Takes from the priority queue if it is non-empty, and otherwise waits briefly on the normal
     * queue. Returns null when interrupted or when nothing arrives in time, and the looper ignores
     * a null result.
     */
    private Pair<JSONObject, ResultCallback> takeNextMessage() {
        try {
            // A priority message that arrives during the 100 ms wait is taken on the next pass, at
            // most 100 ms later if the normal queue stays empty. The short wait also lets the
            // looper notice looperRunning turning false.
            if (priorityQueue.isEmpty()) {
                return messageQueue.poll(100, TimeUnit.MILLISECONDS);
            } else {
                return priorityQueue.take();
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * With no udsManager the main thread counts as not paused, so the looper keeps its
     * one-in-flight limit.
     */
    private boolean isMainThreadPaused() {
        if (udsManager != null) {
            return udsManager.paused;
        }
        return false;
    }

    /**
     * Stops the looper after its current pass, without sending stopRemoteDebug and without
     * changing started.
     */
    private void stopLooper() {
        looperRunning = false;
    }
}
