/*
 * Connects the app to a remote debugging tool over a WebSocket and passes the tool's commands to
 * handlers. connectFromIntent reads the server address from an Intent extra and hands it to the
 * singleton DebuggerContext. Its init stores the address, context and engine, rebuilds the
 * dispatcher and opens the socket. Each incoming text frame is either a "connected" handshake,
 * which is answered with a startRemoteDebug request, or a BaseMessage envelope. The envelope's
 * message string is parsed again into a MessageInfo, and DebugMessageDispatcher runs the first
 * command whose name equals its method. The address, socket and dispatcher are static, so each
 * init replaces them for every caller.
 */
package com.meituan.msc.dev.devicedebugger;

import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.meituan.android.paladin.Paladin;
import com.meituan.msc.common.utils.GuardConfig;
import com.meituan.msc.common.utils.IntentUtils;
import com.meituan.msc.dev.devicedebugger.dom.DomHandlers;
import com.meituan.msc.extern.IEnvInfo;
import com.meituan.msc.extern.MSCEnvHelper;
import com.meituan.msc.modules.engine.EngineContext;
import com.meituan.msc.modules.reporter.ReporterLogger;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.internal.annotations.EverythingIsNonNull;

import okio.ByteString;

import org.json.JSONObject;

public final class DeviceDebugger {

    static {
        Paladin.record(8741474845512287859L);
    }

    /**
     * 内部调用，从Intent中获取链接地址进行连接
     */
    private static void connectFromIntent(Context context, android.content.Intent intent,
                                          EngineContext engine) {
        final String applink = IntentUtils.getStringExtra(intent, "devtoolsServer");
        // A missing or empty extra means no debugging was requested, so no context is initialized
        // and no socket is opened.
        if (TextUtils.isEmpty(applink)) {
            return;
        }
        DebuggerContext.getInstance().init(context, applink, engine);
    }

    /**
     * Handler order matters because dispatch stops at the first name match, so the page resource
     * tree command is checked before any DOM handler with the same name.
     */
    static final class DebugMessageDispatcher {
        public List<CommandManager.Command2> handlers;

        public DebugMessageDispatcher() {
            this.handlers = new ArrayList<>();
            this.handlers.add(new CommandManager.PageResourceTreeCommand());
            // DOM handlers take the singleton's engine and context as they are at construction
            // time, which is why init builds a new dispatcher only after setting those fields.
            this.handlers.addAll(DomHandlers.createHandlers(DebuggerContext.getInstance().engine, DebuggerContext.getInstance().context));
        }

        /**
         * Matching is by exact, case-sensitive method name, and a message whose method matches no
         * handler is dropped without any log; method must be non-null, or equals throws.
         */
        public void dispatch(MessageInfo message) {
            for (CommandManager.Command2 command : handlers) {
                if (message.method.equals(command.getName())) {
                    command.execute(message);
                    break;
                }
            }
        }
    }

    /**
     * 对[基础消息类]的封装
     * 1. 用于跟[IDE调试器]进行通信的时候，使用此类来转义/序列化消息
     */
    public static class MessageInfo {
        public String method;
        /**
         * Gson fills these fields by name from the JSON text carried in BaseMessage.message.
         */
        public int id;
        public JSONObject params;

        @Override
        public String toString() {
            return "MessageInfo{" +
                    "id='" + id + '\'' +
                    ", method='" + method + '\'' +
                    '}';
        }

        private JSONObject getParams() {
            return params;
        }
    }

    /**
     * 基础消息类
     */
    static class BaseMessage {
        public String type;
        /**
         * Holds a second JSON document as a string, which onMessage parses again into a
         * MessageInfo.
         */
        public String message;

        @Override
        public String toString() {
            return "BaseMessage{" +
                    "type='" + type + '\'' +
                    ", message=" + message +
                    '}';
        }
    }

    public static final class DebuggerContext {
        public static String TAG = "DebuggerContext";

        public static DebuggerContext getInstance() {
            return DebuggerContext.InstanceHolder.getInstance();
        }

        /**
         * The holder class is initialized only on the first getInstance call, so the instance is
         * created lazily and exactly once under the JVM's class-initialization rules.
         */
        private static final class InstanceHolder {
            public static final DebuggerContext INSTANCE = new DebuggerContext();

            public static DebuggerContext getInstance() {
                return INSTANCE;
            }
        }

        public static final Gson gson = new Gson();
        /**
         * address and webSocket are static, while engine and context live on the single instance;
         * init overwrites both kinds.
         */
        public static String address;
        public EngineContext engine;
        @Nullable
        public static WebSocket webSocket;
        public Context context;
        //消息处理器
        public static DebugMessageDispatcher dispatcher = new DebugMessageDispatcher();

        public static Gson getGson() {
            return gson;
        }

        public static DebugMessageDispatcher getDispatcher() {
            return dispatcher;
        }

        /**
         * 初始化Debugger上下文，并且创建WebSocket连接
         */
        private void init(Context context, String address, EngineContext engine) {
            DebuggerContext.address = address;
            this.context = context;
            this.engine = engine;
            dispatcher = new DebugMessageDispatcher();
            // Must run after the address is stored, because buildRequest reads the static address
            // to form the URL.
            this.connect();
        }

        private void connect() {
            OkHttpClient.Builder okHttpClient = new OkHttpClient.Builder();
            okHttpClient.addInterceptor(GuardConfig.INSTANCE.getInterceptor());
            OkHttpClient client = okHttpClient.build();
            // newWebSocket returns immediately and connects asynchronously, so the listener
            // callbacks below run later on OkHttp's threads.
            webSocket = client.newWebSocket(buildRequest(), new WebSocketListener() {
                @Override
                public void onOpen(WebSocket webSocket, @EverythingIsNonNull Response response) {
                    ReporterLogger.info(TAG, "onOpen response:" + (response == null ? null : response.toString()));
                    super.onOpen(webSocket, response);
                }

                @Override
                public void onMessage(WebSocket webSocket, String text) {
                    ReporterLogger.info(TAG, "onMessage text:" + text);
                    super.onMessage(webSocket, text);

                    // Any frame whose text contains "connected" anywhere is treated as the
                    // handshake acknowledgement; for example, {"type":"connected"} makes the
                    // client send {"type":"startRemoteDebug"}, and every other frame is parsed as
                    // an envelope.
                    if (text.contains("connected")) {
                        webSocket.send("{\"type\":\"startRemoteDebug\"}");
                    } else {
                        // 解析数据
                        BaseMessage baseMessage = DebuggerContext.getGson().fromJson(text, BaseMessage.class);
                        MessageInfo messageInfo = DebuggerContext.getGson().fromJson(baseMessage.message, MessageInfo.class);
                        DebuggerContext.getDispatcher().dispatch(messageInfo);
                    }
                }

                @Override
                public void onMessage(WebSocket webSocket, ByteString bytes) {
                    // Binary frames are only passed to the default listener and produce no
                    // command.
                    super.onMessage(webSocket, bytes);
                }

                @Override
                public void onClosing(WebSocket webSocket, int code, String reason) {
                    ReporterLogger.info(TAG, "onClosing code:" + code + ", reason:" + reason);
                    super.onClosing(webSocket, code, reason);
                }

                @Override
                public void onClosed(WebSocket webSocket, int code, String reason) {
                    ReporterLogger.info(TAG, "onClosed code:" + code + ", reason:" + reason);
                    super.onClosed(webSocket, code, reason);
                }

                @Override
                public void onFailure(WebSocket webSocket, Throwable t, @javax.annotation.Nullable Response response) {
                    ReporterLogger.info(TAG, "onFailure response:" + (response == null ? null : response.toString()));
                    ReporterLogger.error(TAG, t);
                    super.onFailure(webSocket, t, response);
                }
            });
            // Logged as soon as the socket object exists; the connection can still fail later,
            // which is reported through onFailure.
            ReporterLogger.info(TAG, "DebuggerContext  websocket build success");
        }

        /**
         * 构建调试链接请求（增加了调试器所需的一些参数在请求头）
         */
        private Request buildRequest() {
            // The headers describe the device and the host app so the debugging tool can identify
            // this target, and Sec-WebSocket-Protocol names the subprotocol this client offers in
            // the handshake.
            IEnvInfo envInfo = MSCEnvHelper.getEnvInfo();

            Headers.Builder builder = new Headers.Builder();

            builder.add("osName", "android");
            builder.add("osVersion", Build.VERSION.RELEASE);
            builder.add("deviceId", envInfo.getUUID());
            builder.add("deviceModel", Build.MODEL);
            builder.add("appCode", envInfo.getAppCode());   //业务线
            builder.add("appVersion", envInfo.getAppVersionName());
            builder.add("appId", envInfo.getAppID());
            builder.add("mscNativeVersion", "1.69.5");
            builder.add("Sec-WebSocket-Protocol", "msc-remote-debug-target-client");
            return new Request.Builder().url("ws://" + address).headers(builder.build()).build();
        }
    }

}
