/*
 * Adds developer tooling around MSI API calls: performance spans for synchronous, asynchronous and
 * inner API calls, and mirroring of WebSocket API results to a connected devtools module.
 * hookApiRegistration adds an interceptor to the API portal builder; for socket APIs with a
 * connected devtools module it swaps the request callback so each result reaches the original
 * callback first and then sendSocketEventToDevTools. That method turns the API name and the
 * response JSON into Network.webSocket* messages. The perf wrappers trace only while
 * PerfDebugSettings reports perf testing enabled, labelling spans with the request's name
 * attribute. startInnerApiTrace and endInnerApiTrace bracket one request, and their begin and end
 * events share a label and use the request's hash code as id.
 */
package com.meituan.msc.dev.aop;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.meituan.android.paladin.Paladin;
import com.meituan.msc.dev.performance.PerfDebugSettings;
import com.meituan.msc.modules.api.msi.MsiApisManager;
import com.meituan.msc.modules.api.msi.interceptor.EngineInterceptor;
import com.meituan.msc.modules.devtools.DevToolsModule;
import com.meituan.msc.modules.engine.EngineContext;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.msc.util.perf.PerfTracer2;
import com.meituan.msi.ApiPortal;
import com.meituan.msi.api.ApiCallback;
import com.meituan.msi.api.ApiRequest;
import com.meituan.msi.api.ApiResponse;
import com.meituan.msi.bean.ApiException;
import com.meituan.msi.interceptor.Interceptor2;
import com.meituan.network.websocket.IWebSocketApi;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONException;
import org.json.JSONObject;

public final class MsiDevToolsAop {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(966477828976840318L);
    }

    // Mirrors a socket API result to the devtools as Network.webSocket* events.
    public static void sendSocketEventToDevTools(String apiName, ApiRequest apiRequest, Object response, DevToolsModule devTools, boolean success) {
        Object[] patchArgs = {apiName, apiRequest, response, devTools, new Byte(success ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(patchArgs, null, redirect, true, "0b94ca0399446872dcadf88299b30511", 4611686018427387904L)) {
            PatchProxy.accessDispatch(patchArgs, null, redirect, true, "0b94ca0399446872dcadf88299b30511");
            return;
        }
        // Starts at 3, the close case. SocketTask.close leaves it there; the other known names set
        // 0, 1 or 2, and any other name gets 65535, which no branch below handles, so nothing is
        // sent for it.
        char eventType = 3;
        JSONObject message = new JSONObject();
        // One message object is reused for every event below, so its method and params keys are
        // overwritten between sends.
        String paramsKey = "params";
        String methodKey = "method";
        try {
            message.put("type", "event");
            JSONObject params = new JSONObject();
            // The response's string form must parse as a JSON object; if it does not, the
            // JSONException is caught at the end, logged, and no event is sent. A missing code or
            // msg falls back to the opt defaults.
            JSONObject responseJson = new JSONObject(response.toString());
            int code = responseJson.optInt("code");
            String msg = responseJson.optString("msg");
            // The hash narrows the name to one candidate and equals confirms it, so a different
            // name with the same hash still gets 65535. For example, connectSocket gives 0,
            // SocketTask.send 1 and SocketTask.onMessage 2.
            switch (apiName.hashCode()) {
                case -1143362307:
                    if (apiName.equals("connectSocket")) {
                        eventType = 0;
                        break;
                    }
                    eventType = 65535;
                    break;
                case 322688066:
                    if (apiName.equals("SocketTask.close")) {
                        break;
                    }
                    eventType = 65535;
                    break;
                case 1380893298:
                    if (apiName.equals("SocketTask.onMessage")) {
                        eventType = 2;
                        break;
                    }
                    eventType = 65535;
                    break;
                case 1950541822:
                    if (apiName.equals("SocketTask.send")) {
                        eventType = 1;
                        break;
                    }
                    eventType = 65535;
                    break;
                default:
                    eventType = 65535;
                    break;
            }
            // A successful connect sends three events in this order: webSocketCreated with url and
            // header taken from the request, webSocketWillSendHandshakeRequest, then
            // webSocketHandshakeResponseReceived carrying the response code and msg as status and
            // statusText. A failed connect sends nothing.
            if (eventType == 0) {
                if (success) {
                    message.put(methodKey, "Network.webSocketCreated");
                    if (apiRequest.args != null && apiRequest.args.isJsonObject()) {
                        JsonObject args = apiRequest.args.getAsJsonObject();
                        if (args.has("url")) {
                            params.put("url", args.get("url").getAsString());
                        }
                        if (args.has("header")) {
                            // The Gson header element is serialised to text and parsed again so it
                            // can be stored inside an org.json object.
                            params.put("header", new JSONObject(new Gson().toJson(args.get("header"))));
                        }
                    }
                    message.put(paramsKey, params);
                    devTools.sendMessage(message);
                    // Only the method changes here, so this event carries the same url and header
                    // params as the created event.
                    message.put(methodKey, "Network.webSocketWillSendHandshakeRequest");
                    devTools.sendMessage(message);
                    message.put(methodKey, "Network.webSocketHandshakeResponseReceived");
                    JSONObject handshakeParams = new JSONObject();
                    handshakeParams.put("status", code);
                    handshakeParams.put("statusText", msg);
                    // The params are replaced here, so the last event carries only status and
                    // statusText.
                    message.put(paramsKey, handshakeParams);
                    devTools.sendMessage(message);
                }
            } else if (eventType == 1) {
                // A successful send reports the data and header from the request arguments
                // together with the msg from the response; a failed send reports nothing.
                if (success) {
                    if (apiRequest.args != null && apiRequest.args.isJsonObject()) {
                        JsonObject args = apiRequest.args.getAsJsonObject();
                        if (args.has("data")) {
                            params.put("data", args.get("data").getAsString());
                        }
                        if (args.has("header")) {
                            params.put("header", new JSONObject(new Gson().toJson(args.get("header"))));
                        }
                    }
                    message.put(methodKey, "Network.webSocketFrameSent");
                    params.put("msg", msg);
                    message.put(paramsKey, params);
                    devTools.sendMessage(message);
                }
            } else if (eventType != 2) {
                if (eventType == 3) {
                    message.put(methodKey, "Network.webSocketClosed");
                    message.put(paramsKey, params);
                    devTools.sendMessage(message);
                }
            } else if (success) {
                message.put(methodKey, "Network.webSocketFrameReceived");
                params.put("msg", msg);
                message.put(paramsKey, params);
                devTools.sendMessage(message);
            }
        } catch (JSONException e) {
            ReporterLogger.error("[MsiApisManagerAop@sendMessageToDevTools]", e);
        }
    }

    // Returns the quoted value that follows the first name" key, or null if there is none.
    private static String extractNameAttribute(String json) {
        Object[] patchArgs = {json};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(patchArgs, null, redirect, true, "dd4e4bbe48026a13114f10de6bf0d342", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(patchArgs, null, redirect, true, "dd4e4bbe48026a13114f10de6bf0d342");
        }
        // Worked example: for {"name":"foo"} the key is found at index 2, the search for the
        // opening quote starts at 7, finds it at 8, the closing quote is at 12, and foo is
        // returned. The first match anywhere in the text wins, including one inside a nested
        // object or a longer key ending in name.
        int keyIndex = json.indexOf("name\"");
        if (keyIndex < 0) {
            return null;
        }
        // 5 is the length of name plus its closing quote, so the search starts just past the key.
        int openQuote = json.indexOf("\"", keyIndex + 5);
        if (openQuote < 0) {
            return null;
        }
        int closeQuote = json.indexOf("\"", openQuote + 1);
        if (closeQuote < 0) {
            return null;
        }
        return json.substring(openQuote + 1, closeQuote);
    }

    public static String callWithPerfMonitor(MsiApisManager manager, String str) {
        Object[] patchArgs = {manager, str};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(patchArgs, null, redirect, true, "50084f1ae87c43ecb3d368c7e1ef5e52", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(patchArgs, null, redirect, true, "50084f1ae87c43ecb3d368c7e1ef5e52");
        } else if (!PerfDebugSettings.isPerfTestEnabled()) {
            return manager.invokeSync(str);
        } else {
            // The start time is taken before the call so the span covers the whole synchronous
            // invocation.
            long startTime = PerfTracer2.now();
            try {
                return manager.invokeSync(str);
            } finally {
                // The finally block records the span even when invokeSync throws. A request with
                // no name attribute is labelled MSI-null.
                PerfTracer2.traceSince("MSI-" + extractNameAttribute(str), startTime).addArg("param", str);
            }
        }
    }

    public static String callWithPerfCallback(MsiApisManager manager, String str, ApiCallback apiCallback) {
        Object[] patchArgs = {manager, str, apiCallback};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(patchArgs, null, redirect, true, "4d4be81f4804ab05e1a5cb2b7b98450b", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(patchArgs, null, redirect, true, "4d4be81f4804ab05e1a5cb2b7b98450b");
        } else if (!PerfDebugSettings.isPerfTestEnabled()) {
            return manager.invokeAsync(str, apiCallback);
        } else {
            long startTime = PerfTracer2.now();
            // The label, the request string and the start time are computed once and captured by
            // the callback below; str2 holds the request because the callback's own parameter is
            // also named str.
            final String extractNameAttribute = extractNameAttribute(str);
            final String str2 = str;
            final long j = startTime;
            // The span ends only when the call reports back, after the original callback has
            // returned, so the callback's own running time is included. If neither method is ever
            // called, no span is recorded.
            return manager.invokeAsync(str2, new ApiCallback<String>() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onFail(String str) {
                    apiCallback.onFail(str);
                    PerfTracer2.traceSince("MSI-" + extractNameAttribute, j).addArg("param", str2);
                }

                @Override
                public void onSuccess(String str) {
                    apiCallback.onSuccess(str);
                    PerfTracer2.traceSince("MSI-" + extractNameAttribute, j).addArg("param", str2);
                }
            });
        }
    }

    public static void startInnerApiTrace(EngineInterceptor engineInterceptor, Interceptor2.InterceptorChain interceptorChain) {
        Object[] patchArgs = {engineInterceptor, interceptorChain};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(patchArgs, null, redirect, true, "cd88d9cf01e23146fa644a3209d66bb3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(patchArgs, null, redirect, true, "cd88d9cf01e23146fa644a3209d66bb3");
            return;
        }
        ApiRequest request = interceptorChain.getRequest();
        // The id pairs this begin with the end in endInnerApiTrace; the two match only when the
        // chain returns a request with the same name and hash code at both points.
        PerfTracer2.begin("MSIInner-" + request.getName()).withId(request.hashCode());
    }

    public static ApiResponse<?> endInnerApiTrace(ApiResponse<?> apiResponse, EngineInterceptor engineInterceptor, Interceptor2.InterceptorChain interceptorChain) {
        Object[] patchArgs = {apiResponse, engineInterceptor, interceptorChain};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(patchArgs, null, redirect, true, "84809a2f64c23f34bdd7b834da05294d", 4611686018427387904L)) {
            return (ApiResponse) PatchProxy.accessDispatch(patchArgs, null, redirect, true, "84809a2f64c23f34bdd7b834da05294d");
        }
        ApiRequest request = interceptorChain.getRequest();
        PerfTracer2.end("MSIInner-" + request.getName()).withId(request.hashCode());
        // The response is returned unchanged, so this call can sit on the interceptor's return
        // path without altering the result.
        return apiResponse;
    }

    public static void hookApiRegistration(MsiApisManager manager, ApiPortal.Builder builder) {
        Object[] patchArgs = {manager, builder};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(patchArgs, null, redirect, true, "ecd6f024acb9a4bf56bb6ca01e4a7503", 4611686018427387904L)) {
            PatchProxy.accessDispatch(patchArgs, null, redirect, true, "ecd6f024acb9a4bf56bb6ca01e4a7503");
            return;
        }
        // The engine context is read once at registration and captured; the devtools module is
        // looked up again on every request inside intercept.
        ReporterLogger.info("[MsiApisManagerAop@hookRegisterApiHooks]", builder);
        final EngineContext engineContext = manager.getEngineContext();
        builder.addInterceptor(new Interceptor2() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public int getPriority() {
                return 50;
            }

            @Override
            public ApiResponse<?> intercept(Interceptor2.InterceptorChain chain) throws ApiException {
                ApiRequest request = chain.getRequest();
                // Only requests whose implementation is an IWebSocketApi are observed; every other
                // request passes down the chain untouched.
                if (!(request.getApiImpl() instanceof IWebSocketApi)) {
                    return chain.proceed(request);
                }
                final DevToolsModule devTools = engineContext.getModule(DevToolsModule.class);
                // Checked on each request, so socket calls made while devtools is absent or
                // disconnected are passed through without mirroring.
                if (devTools == null || !devTools.isConnected()) {
                    return chain.proceed(request);
                }
                final String name = request.getName();
                final ApiCallback callback = request.callback();
                // A request without a callback has no result to observe, so it proceeds with no
                // wrapping.
                if (callback != null) {
                    // Forward each socket result to the original callback, then to the devtools.
                    request.setApiCallback(new ApiCallback<Object>() {

                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onSuccess(Object result) {
                            Object[] patchArgs = {result};
                            ChangeQuickRedirect redirect = changeQuickRedirect;
                            if (PatchProxy.isSupport(patchArgs, this, redirect, false, "83aee1c85f1b071b2fd43d35539284f3", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(patchArgs, this, redirect, false, "83aee1c85f1b071b2fd43d35539284f3");
                                return;
                            }
                            // The original callback gets the result before any devtools message is
                            // built or sent.
                            callback.onSuccess(result);
                            sendSocketEventToDevTools(name, request, result, devTools, true);
                        }

                        @Override
                        public void onFail(Object result) {
                            Object[] patchArgs = {result};
                            ChangeQuickRedirect redirect = changeQuickRedirect;
                            if (PatchProxy.isSupport(patchArgs, this, redirect, false, "3ff4c8e7f846d85e765e8968da6ac371", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(patchArgs, this, redirect, false, "3ff4c8e7f846d85e765e8968da6ac371");
                                return;
                            }
                            callback.onFail(result);
                            // Failures are forwarded with success false, which suppresses every
                            // event except webSocketClosed.
                            sendSocketEventToDevTools(name, request, result, devTools, false);
                        }
                    });
                }
                // The request proceeds with the swapped callback in place, so results arrive
                // through the wrapper above.
                return chain.proceed(request);
            }
        });
    }

    /**
     * Builds the same events from the same inputs as sendSocketEventToDevTools, with its checks
     * nested in reverse order.
     */
    private static void dispatchSocketEvent(String apiName, ApiRequest apiRequest, Object response, DevToolsModule devTools, boolean success) {
        Object[] patchArgs = {apiName, apiRequest, response, devTools, new Byte(success ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(patchArgs, null, redirect, true, "0b94ca0399446872dcadf88299b30511", 4611686018427387904L)) {
            PatchProxy.accessDispatch(patchArgs, null, redirect, true, "0b94ca0399446872dcadf88299b30511");
            return;
        }
        // As above, 3 is the close case and 65535 marks a name for which nothing is sent.
        char eventType = 3;
        JSONObject message = new JSONObject();
        try {
            message.put("type", "event");
            JSONObject params = new JSONObject();
            JSONObject responseJson = new JSONObject(response.toString());
            int code = responseJson.optInt("code");
            String msg = responseJson.optString("msg");
            switch (apiName.hashCode()) {
                case -1143362307:
                    if (apiName.equals("connectSocket")) {
                        eventType = 0;
                        break;
                    }
                    eventType = 65535;
                    break;
                case 322688066:
                    if (apiName.equals("SocketTask.close")) {
                        break;
                    }
                    eventType = 65535;
                    break;
                case 1380893298:
                    if (apiName.equals("SocketTask.onMessage")) {
                        eventType = 2;
                        break;
                    }
                    eventType = 65535;
                    break;
                case 1950541822:
                    if (apiName.equals("SocketTask.send")) {
                        eventType = 1;
                        break;
                    }
                    eventType = 65535;
                    break;
                default:
                    eventType = 65535;
                    break;
            }
            // The checks run from the last case back: 3 sends webSocketClosed regardless of
            // success, 2 and 1 send only on success, and 0 falls to the outer else.
            if (eventType != 0) {
                if (eventType != 1) {
                    if (eventType != 2) {
                        if (eventType == 3) {
                            message.put("method", "Network.webSocketClosed");
                            String paramsKey = "params";
                            message.put(paramsKey, params);
                            devTools.sendMessage(message);
                        }
                    } else if (success) {
                        message.put("method", "Network.webSocketFrameReceived");
                        params.put("msg", msg);
                        String paramsKey = "params";
                        message.put(paramsKey, params);
                        devTools.sendMessage(message);
                    }
                } else if (success) {
                    if (apiRequest.args != null && apiRequest.args.isJsonObject()) {
                        JsonObject args = apiRequest.args.getAsJsonObject();
                        if (args.has("data")) {
                            params.put("data", args.get("data").getAsString());
                        }
                        if (args.has("header")) {
                            params.put("header", new JSONObject(new Gson().toJson(args.get("header"))));
                        }
                    }
                    message.put("method", "Network.webSocketFrameSent");
                    params.put("msg", msg);
                    String paramsKey = "params";
                    message.put(paramsKey, params);
                    devTools.sendMessage(message);
                }
            } else if (success) {
                message.put("method", "Network.webSocketCreated");
                if (apiRequest.args != null && apiRequest.args.isJsonObject()) {
                    JsonObject args = apiRequest.args.getAsJsonObject();
                    if (args.has("url")) {
                        params.put("url", args.get("url").getAsString());
                    }
                    if (args.has("header")) {
                        params.put("header", new JSONObject(new Gson().toJson(args.get("header"))));
                    }
                }
                String paramsKey = "params";
                message.put(paramsKey, params);
                devTools.sendMessage(message);
                // The params still hold the created event's url and header; only the response
                // event gets status and statusText.
                message.put("method", "Network.webSocketWillSendHandshakeRequest");
                devTools.sendMessage(message);
                message.put("method", "Network.webSocketHandshakeResponseReceived");
                JSONObject handshakeParams = new JSONObject();
                handshakeParams.put("status", code);
                handshakeParams.put("statusText", msg);
                message.put(paramsKey, handshakeParams);
                devTools.sendMessage(message);
            }
        } catch (JSONException e) {
            // A response that is not JSON ends here with a log entry and no message sent.
            ReporterLogger.error("[MsiApisManagerAop@sendMessageToDevTools]", e);
        }
    }
}
