/*
 * Connects the app to a development server over a WebSocket so a running mini-program can be
 * previewed and reloaded when code changes. startPreview clears the code cache, reads the server
 * address from the intent's "devServer" extra and hands it to the single PreviewContext, whose
 * starting InitState opens the socket. Each JSON text frame is parsed into a BaseMessage that
 * picks the next state: "connected" leads to a ping, "pong" marks the link connected,
 * "live-reload" restarts the activity on a new path, and "compile-start" shows a toast. Failures
 * reconnect at most three times in a row, and a successful open resets that count. The connection
 * flag, socket, server address, context and version live in static fields shared through the
 * singleton.
 */
package com.meituan.msc.dev.devicepreview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.meituan.android.paladin.Paladin;
import com.meituan.msc.common.utils.IntentUtils;
import com.meituan.msc.common.utils.GuardConfig;
import com.meituan.msc.dev.modules.update.packageattachment.PackageAttachmentUtils;
import com.meituan.msc.dev.utils.AppContextProvider;
import com.meituan.msc.dev.utils.UIUtils2;
import com.meituan.msc.extern.IEnvInfo;
import com.meituan.msc.extern.MSCEnvHelper;
import com.meituan.msc.modules.engine.EngineContext;
import com.meituan.msc.modules.reporter.ReporterLogger;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.internal.annotations.EverythingIsNonNull;

import okio.ByteString;

public final class DevicePreviewManager {
    static final class PreviewContext {
        /**
         * retry compares the count before raising it, so counts 0, 1 and 2 each trigger a
         * reconnect, and a fourth failure in a row does nothing.
         */
        public static final int MAX_RETRY = 3;
        /**
         * Used for the connect, read and write timeouts of every client that connect builds.
         */
        public static final int TIMEOUT_MS = 5000;
        public static final String TAG = "DevicePreviewer";
        private static final Gson GSON = new Gson();
        /**
         * Set true only when a pong arrives, and set false each time an InitState is created;
         * ConnectedState reads it to decide whether to ping.
         */
        private static boolean connected = false;
        /**
         * Written from listener callbacks: onOpen resets it to zero and onFailure raises it
         * through retry.
         */
        private static volatile int retryCount = 0;
        @Nullable
        private static WebSocket webSocket = null;
        private static String devServerUrl = null;
        /**
         * A weak reference does not keep the launching context reachable, and reOpenMSC logs and
         * does nothing once it has been cleared.
         */
        private static WeakReference<Context> contextRef = null;
        /**
         * Copied from the engine's base package in init and sent as a handshake header.
         */
        private static String mscVersion;
        /**
         * Starting state and the state after each failure: creating it clears the connected flag,
         * and handling any message opens a new socket whatever the message holds.
         */
        final class InitState implements MessageState {
            InitState() {
                setConnected(false);
            }
    
            @Override
            public void handle(WebSocket webSocket, BaseMessage msg) {
                log("PreviewerInitState  msg:" + msg);
                connect();
            }
        }

        @Keep
        static class BaseMessage {
            public String type;
            public String path;

            public BaseMessage(String type, String path) {
                this.type = type;
                this.path = path;
            }

            public boolean isConnectedSuccessed() {
                return "connected".equals(type);
            }

            public boolean isLiveReload() {
                return "live-reload".equals(type);
            }

            public boolean isPinged() {
                return "pong".equals(type);
            }

            public boolean isCompileStarted(){
                return "compile-start".equals(type);
            }

            @Override
            public String toString() {
                return "BaseMessage{" +
                        "type='" + type + '\'' +
                        ", path='" + path + '\'' +
                        '}';
            }
        }
        /**
         * Entered on a "connected" frame. It pings only when a socket is stored and no pong has
         * been seen yet, so a repeated "connected" frame after a pong sends nothing.
         */
        final class ConnectedState implements MessageState {
            
            @Override
            public void handle(WebSocket webSocket, BaseMessage msg) {
                log("PreviewerConnectedState  msg:" + msg);
                if (getWebSocket() != null) {
                    if (!PreviewContext.isConnected()) {
                        log("PreviewerConnectedState ping");
                        webSocket.send("{\"type\":\"ping\"}");
                    } else {
                        log("PreviewerConnectedState already connected");
                    }
                } else {
                    log("PreviewerConnectedState  webSocket is null");
                }
            }
        }
        /**
         * Entered for both "live-reload" and "pong" frames; only a live-reload frame leads to any
         * action, while a pong is just logged.
         */
        final class LiveReloadState implements MessageState {
            @Override
            public void handle(WebSocket webSocket, BaseMessage msg) {
                log("PreviewerCommunicatedState  msg:" + msg);
                if (msg.isLiveReload()) {
                    reOpenMSC(msg.path);
                }
            }

            /**
             * Restarts the current activity on the pushed path: the activity's own intent gets the
             * path as its data URI and a "reload" extra of true, then the activity finishes and is
             * started again with that intent. Nothing happens if the context has been collected or
             * is not an Activity.
             */
            private void reOpenMSC(String path) {
                Context context = (Context) getContextRef().get();
                if (context == null) {
                    log("reOpenMSC context is null");
                } else {
                    if (context instanceof Activity) {
                        Activity activity = (Activity) context;
                        Intent intent = activity.getIntent();
                        intent.setData(Uri.parse(path));
                        log("reOpenMSC  intent data:" + intent.getData().toString());
                        if (intent != null) {
                            intent.putExtra("reload", true);
                            activity.finish();
                            activity.startActivity(intent);
                        }
                    }
                }
            }
        }
        /**
         * Current handler for frames; the listener and retry replace it through setState right
         * before calling handle.
         */
        private MessageState state = new InitState();
        interface MessageState {
            /**
             * Handle incoming messages.
             */
            void handle(WebSocket webSocket, PreviewContext.BaseMessage msg);
        }
        
        private static boolean setConnected(boolean connected) {
            PreviewContext.connected = connected;
            return connected;
        }

        /**
         * 是否已连接
         * @return 是否已连接
         */
        private static boolean isConnected() {
            return connected;
        }
        
        private static Gson getGson() {
            return GSON;
        }

        private static WebSocket getWebSocket() {
            return webSocket;
        }

        private static WeakReference getContextRef() {
            return contextRef;
        }

        /**
         * The holder class is loaded, and INSTANCE built, only on the first call, giving one
         * lazily created instance.
         */
        public static PreviewContext getInstance() {
            return InitContextHelper.getInstance();
        }
        private static final class InitContextHelper {
            private static final PreviewContext INSTANCE = new PreviewContext();
            private static PreviewContext getInstance() {
                return INSTANCE;
            }
        }
        private PreviewContext() {

        }

        /**
         * Must run before connect, which reads devServerUrl and mscVersion. The stored fields are
         * static, so a later call replaces the address and context for the one shared instance.
         * The init message goes to whatever state is current; on first use that is InitState,
         * which opens the socket.
         */
        private void init(Context context, String devServerUrl, EngineContext engineContext) {
            log("previewerServer:" + devServerUrl);
            this.devServerUrl = devServerUrl;
            this.contextRef = new WeakReference<>(context);
            AppContextProvider.setAppContext(context);
            mscVersion = engineContext.basePackage.getMscVersion();
            state.handle(webSocket, new BaseMessage("init", "service is initializing"));
        }

        private void setState(MessageState state) {
            this.state = state;
        }

        private MessageState getState() {
            return this.state;
        }

        /**
         * Writes each message both to the reporter log under TAG and to standard output.
         */
        public static void log(String message) {
            ReporterLogger.info(TAG, message);
            System.out.println(TAG + message);
        }

        private void connect() {
            final OkHttpClient.Builder httpBuilder = new OkHttpClient.Builder();
            httpBuilder.addInterceptor(GuardConfig.INSTANCE.getInterceptor());
            final OkHttpClient client = httpBuilder
                    .connectTimeout(TIMEOUT_MS, TimeUnit.MILLISECONDS)
                    .readTimeout(TIMEOUT_MS, TimeUnit.MILLISECONDS)
                    .writeTimeout(TIMEOUT_MS, TimeUnit.MILLISECONDS)
                    .build();
            final IEnvInfo envInfo = MSCEnvHelper.getEnvInfo();
            Headers headers = new Headers
                    .Builder()
                    .add("osName", "android")
                    .add("osVersion", Build.VERSION.RELEASE)
                    .add("deviceId", envInfo.getUUID())
                    .add("deviceModel", Build.MODEL)
                    .add("appCode", envInfo.getAppCode())
                    .add("appVersion", envInfo.getAppVersionName())
                    .add("appId", envInfo.getAppID())
                    .add("mscVersion", mscVersion)
                    .add("mscNativeVersion", "1.71.3.2-wmsj")
                    .add("Sec-WebSocket-Protocol", "msc-dev-server-hmr")
                    .build();
            final Request build = new Request
                    .Builder()
                    .url("ws://" + devServerUrl)
                    .headers(headers)
                    .build();
            // Stored right away, before the handshake completes, so ConnectedState finds a socket
            // when the "connected" frame arrives.
            this.webSocket = client.newWebSocket(build, getWebSocketListener());
            log("PreviewerInitState  websocket build success");
        }

        private WebSocketListener getWebSocketListener() {
            return new WebSocketListener() {

                // A completed handshake resets the retry count, so the limit counts only failures
                // in a row.
                @Override
                public void onOpen(WebSocket webSocket, @EverythingIsNonNull Response response) {
                    log("onOpen response:" + (response != null ? response.toString() : null));
                    retryCount = 0;
                    super.onOpen(webSocket, response);
                }

                @Override
                public void onMessage(WebSocket webSocket, String text) {
                    log("onMessage text:" + text);
                    // Frames whose type matches none of the branches below are only logged.
                    final BaseMessage message = getGson().fromJson(text, BaseMessage.class);
                    if (message.isConnectedSuccessed()) {
                        setState(new ConnectedState());
                        state.handle(webSocket, message);
                    } else if (message.isLiveReload()) {
                        setState(new LiveReloadState());
                        state.handle(webSocket, message);
                    } else if(message.isCompileStarted()){
                        // A compile start only shows a toast asking the user to wait; the current
                        // state stays as it is.
                        UIUtils2.showToast("请稍等，编译中");
                    } else if (message.isPinged()) {
                        setState(new LiveReloadState());
                        state.handle(webSocket, message);
                        log("PreviewerCommunicatedState  connection is fine");
                        setConnected(true);
                    } 
                    super.onMessage(webSocket, text);
                }

                @Override
                public void onMessage(WebSocket webSocket, ByteString bytes) {
                    super.onMessage(webSocket, bytes);
                }

                @Override
                public void onClosing(WebSocket webSocket, int code, String reason) {
                    log("onClosing code:" + code + ", reason:" + reason);
                    super.onClosing(webSocket, code, reason);
                }

                @Override
                public void onClosed(WebSocket webSocket, int code, String reason) {
                    log("onClosed code:" + code + ", reason:" + reason);
                    super.onClosed(webSocket, code, reason);
                }

                @Override
                public void onFailure(WebSocket webSocket, Throwable t, @Nullable Response response) {
                    // Any failure, during the handshake or later, is logged and reported, then
                    // handed to retry for a new connection.
                    log("onFailure response:" + (response != null ? response.toString() : null));
                    ReporterLogger.error(PreviewContext.TAG, t);
                    retry();
                    super.onFailure(webSocket, t, response);
                }
            };
        }

        /**
         * Worked count: after an open the count is 0, and failures raise it to 1, 2 and 3, each
         * starting a new connect through a fresh InitState; a fourth failure with the count at 3
         * only logs. The null socket passed in is not used by InitState.
         */
        private void retry() {
            log("retry count:" + retryCount);
            if (retryCount < MAX_RETRY) {
                setState(new InitState());
                state.handle(null, new BaseMessage("retry", "service is restarting"));
                retryCount++;
            } else {
                log("retry count oversize, do nothing. retry count:" + retryCount);
            }
        }
    }
    
    static {
        Paladin.record(-5182626564353187547L);
    }
    
    /**
     * True once a pong has arrived and no InitState has been created since.
     */
    public static boolean isConnected() {
        return PreviewContext.isConnected();
    }
    
    /**
     * Clears the cached code before connecting, then reads the server address from the intent's
     * "devServer" extra and starts the shared PreviewContext with it.
     */
    private static void startPreview(Context context, Intent intent, EngineContext engineContext) {
        PackageAttachmentUtils.clearCodeCache();
        PreviewContext.log("previewerServer cleanAllCodeCache");
        String devServerUrl = IntentUtils.getStringExtra(intent, "devServer");
        PreviewContext previewContext = PreviewContext.getInstance();
        previewContext.init(context, devServerUrl, engineContext);
    }
}
