/*
 * Holds one debugger WebSocket connection, over an Android local socket address, for one engine
 * thread and session, and routes messages both ways. connect builds the client, whose callbacks
 * set the connected and contextCreated flags and pass each incoming JSON message to handleResponse
 * if it carries "id" or to handleEvent if it carries "method", then to the caller's Callback.
 * sendRequest stores each outgoing command id in pendingMethods so that handleResponse can look up
 * the command name and run that command's handler on the reply. Runnables queued with
 * addReadyCallback run when Runtime.executionContextCreated arrives, and close clears them and
 * drops the socket.
 */
package com.meituan.msc.dev.devtools.debugger;

import android.net.LocalSocketAddress;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.msc.dev.devtools.debugger.reporter.DebugReporter;
import com.meituan.msc.dev.devtools.debugger.utils.MessagePrefixes;
import com.meituan.msc.dev.devtools.java_websocket.client.WebSocketClient;
import com.meituan.msc.dev.devtools.java_websocket.handshake.ServerHandshake;
import com.meituan.msc.modules.engine.EngineContext;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.sankuai.common.utils.ExceptionUtils;

import java.io.Closeable;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 基于 UDS 的调试连接<br/>
 * 这个连接是纯粹的链接实现，同时带有内部的 js context 的引用，但是仅仅是对于 Debugger 的执行而言，不需要使用其他的 js context 的功能<br/>
 */
public final class UDSConnection implements Closeable {

  public static final String TAG = "UDSConnection";

  public EngineContext engine;
  public String sessionId;

  // 为 false 时，收到的消息会写入本连接的 sessionId
  public boolean useSessionId;
  public String debuggerUrl;
  /**
   * Thread names starting with "main_thread_" are shown as "Main Thread" by getDisplayName.
   */
  public String threadName;
  public LocalSocketAddress address;
  public WebSocketClient socket;
  /**
   * Set in onOpen and cleared in onClose; outgoing text is written to the socket only while this
   * is true.
   */
  public boolean connected = false;
  /**
   * Set by the Runtime.executionContextCreated event and reset in onClose, so after a reconnect
   * readiness needs a fresh event.
   */
  public boolean contextCreated = false;
  /**
   * Entries are not removed after they run, so every later executionContextCreated event runs them
   * all again.
   */
  public List<Runnable> readyCallbacks = new ArrayList<>();
  public boolean v8;

  /**
   * 该集合表达的是往 socket 里面发送的内容，其内容为<br/>
   * command id => command name(例如 "Page.lifecycleEvent")<br/>
   * 为了在返回结果时做 ack(确认)<br/>
   */
  public ConcurrentHashMap<Long, String> pendingMethods;

  /**
   * 就是一组命令的处理器，和{@link #eventHandlers}搭配处理相互相应的命令<br/>
   * 一个是通过 socket 发送相应的 command 或者接收到 command 的回应进行 handle，一个是根据 V8 的回调内容进行分发<br/>
   */
  public HashMap<String, DebuggerHandlers.CommandHandler> requestHandlers;

  /**
   * 主要用于接收 V8 传过来的一些回调，按 method 分发<br/>
   */
  public HashMap<String, DebuggerHandlers.EventHandler> eventHandlers;

  /**
   * @param sessionId    连接创建的sessionId
   * @param threadName   该sessionId对应的threadName
   * @param debuggerUrl  该sessionId的调试地址
   * @param address      该sessionId的UDS地址
   * @param js           该sessionId对应的 engine
   * @param gotPageReady 传给事件处理器的参数<br/>
   */
  public UDSConnection(
          @NonNull String sessionId,
          @NonNull String threadName,
          @NonNull String debuggerUrl,
          @NonNull LocalSocketAddress address,
          @NonNull EngineContext js,
          boolean useSessionId,
          boolean gotPageReady,
          boolean v8) {
    this.engine = js;
    this.sessionId = sessionId;
    this.threadName = threadName;
    this.debuggerUrl = debuggerUrl;
    this.address = address;
    this.useSessionId = useSessionId;
    this.pendingMethods = new ConcurrentHashMap<>();
    // Keyed by command name and looked up twice per command: once to rewrite params on send and
    // once to handle the reply.
    this.requestHandlers = DebuggerHandlers.getCommandHandlers();
    // gotPageReady reaches only the event handler table, not the connection itself.
    this.eventHandlers = DebuggerHandlers.getEventHandlers(js, gotPageReady);
    this.v8 = v8;
  }

  public void connect(@NonNull final Callback callback) {
    ReporterLogger.d(MessagePrefixes.withPrefix(TAG), "[UDSConnection@connect] debuggerUrl:", debuggerUrl, ", address:", address.getName(), ", isV8:", v8);
    // v8 is passed straight to the client; the overrides below are the only place the flags change
    // and messages enter.
    socket = new WebSocketClient(URI.create(debuggerUrl), address, v8) {
      @Override
      public final void onOpen(ServerHandshake handshake) {
        ReporterLogger.d(MessagePrefixes.withPrefix(TAG), "UDSConnection open:" + getThreadName());
        connected = true;
        callback.onOpen(UDSConnection.this);
      }

      @Override
      public final void onMessage(String s) {
        ReporterLogger.info(MessagePrefixes.withCommResponsePrefix(TAG), "v8->native UDSConnection:" + getThreadName() + ",onMessage:" + s);
        try {
          JSONObject msg = new JSONObject(s);
          if (!isUseSessionId()) {
            msg.put("sessionId", sessionId);
          }
          DebugReporter.report("", "uds_client_message", msg);
          // A message with "id" is a reply to a sent command; if "id" is not numeric, optLong
          // yields 0. handleResponse runs before callback.onResponse, so the command handler sees
          // the result first.
          if (msg.has("id")) {
            long id = msg.optLong("id", 0);
            JSONObject result = null;
            if (msg.has("result")) {
              result = msg.optJSONObject("result");
            }
            //接收到v8请求的response
            handleResponse(id, result);
            //errorInfo分支
            JSONObject errorInfo = null;
            // For error replies "result" is usually absent, so result stays null and
            // handleResponse only drops the pending entry.
            if (msg.has("error")) {
              errorInfo = msg.optJSONObject("error");
            }
            // The sessionId argument is read from the message, so it is an empty string when the
            // message has none and useSessionId is true.
            callback.onResponse(UDSConnection.this, id, result, errorInfo, msg.optString("sessionId"));
          } else if (msg.has("method")) {
            String method = msg.optString("method");
            JSONObject params = msg.optJSONObject("params");
            handleEvent(method, params);
            callback.onEvent(UDSConnection.this, method, params, msg.optString("sessionId"));
          } else {
            DebugReporter.report("", "uds_message_illegal_arg", msg);
            throw new IllegalArgumentException(s);
          }
        } catch (Exception e) {
          DebugReporter.report("", "uds_message_exception");
          ReporterLogger.error(MessagePrefixes.withPrefix(TAG), "onMessage error:" + ExceptionUtils.describe(e));
        }
      }

      @Override
      public final void onClose(int code, String reason, boolean remote) {
        ReporterLogger.error(MessagePrefixes.withPrefix(TAG), "UDSConnection:" + UDSConnection.this.getThreadName() + ",onClose:" + code + "-" + reason);
        // Resetting both flags makes isContextReady false until the next open and context event.
        connected = false;
        contextCreated = false;
        callback.onClose(UDSConnection.this, code + "-" + reason);
      }

      @Override
      public final void onError(Exception e) {
        ReporterLogger.error(MessagePrefixes.withPrefix(TAG), "UDSConnection:" + UDSConnection.this.getThreadName() + ",onError:" + ExceptionUtils.describe(e));
      }
    };
    socket.c_(0);
    socket.p();
  }

  /**
   * An empty command is dropped before anything is stored. Otherwise the id-to-command entry is
   * stored first, whatever the connection state, and is removed only when a reply with that id
   * reaches handleResponse.
   */
  public void sendRequest(long id, String command, JSONObject params) {
    if (TextUtils.isEmpty(command)) {
      return;
    }
    DebuggerHandlers.CommandHandler handler = requestHandlers.get(command);
    pendingMethods.put(id, command);
    JSONObject cmd = new JSONObject();
    try {
      cmd.put("id", id);
      cmd.put("method", command);
      // A registered handler returns the params actually sent; with no handler the caller's params
      // go out unchanged.
      cmd.put("params", handler != null ? handler.handle(this, params) : params);

    } catch (Exception e) {
      e.printStackTrace();
    }

    String text = cmd.toString();
    ReporterLogger.d(MessagePrefixes.withCommRequestPrefix(TAG), "native->v8-" + threadName + ", text:" + text);
    try {
      // The text is parsed again only to report it: as "uds_send_stop" when it cannot be sent,
      // otherwise as "uds_client_send".
      JSONObject msg = new JSONObject(text);
      if (socket == null || !connected) {
        DebugReporter.report("", "uds_send_stop", msg);
      } else {
        DebugReporter.report("", "uds_client_send", msg);
      }
    } catch (Exception e) {
      DebugReporter.report("", "uds_send_exception");
      ReporterLogger.error(MessagePrefixes.withPrefix(TAG), "onMessage error:" + ExceptionUtils.describe(e));
    }
    // When the socket is absent or not open, the command is only reported and never sent, and
    // nothing is queued.
    if(socket != null && connected){
      socket.b(text);
    }
  }

  /**
   * Repeats the report-and-send steps of sendRequest for raw text, with no id tracking and no
   * handler.
   */
  private void sendText(String text) {
    ReporterLogger.d(MessagePrefixes.withCommRequestPrefix(TAG), "native->v8-" + threadName + ", text:" + text);
    try {
      JSONObject msg = new JSONObject(text);
      if (socket == null || !connected) {
        DebugReporter.report("", "uds_send_stop", msg);
      } else {
        DebugReporter.report("", "uds_client_send", msg);
      }
    } catch (Exception e) {
      DebugReporter.report("", "uds_send_exception");
      ReporterLogger.error(MessagePrefixes.withPrefix(TAG), "onMessage error:" + ExceptionUtils.describe(e));
    }
    if(socket != null && connected){
      socket.b(text);
    }
  }

  private String getSessionId() {
    return sessionId;
  }

  private boolean isUseSessionId() {
    return useSessionId;
  }

  private String getSessionKey() {
    return sessionId;
  }

  private String getThreadName() {
    return threadName;
  }

  private boolean isConnected() {
    return connected;
  }

  /**
   * Same condition as isContextReady.
   */
  private boolean isReady() {
    return connected && contextCreated;
  }

  @Override
  public void close() {
    if (readyCallbacks != null) {
      readyCallbacks.clear();
    }
    if (socket != null) {
      socket.a();
      socket = null;
    }
  }

  /**
   * The entry is removed before the checks, so each id is matched at most once and a duplicate
   * reply finds nothing; a reply with a null result consumes the entry without calling the
   * handler.
   */
  private void handleResponse(long id, JSONObject result) throws JSONException {
    String method = pendingMethods.remove(id);
    if (TextUtils.isEmpty(method) || result == null) {
      return;
    }

    DebuggerHandlers.CommandHandler handler = requestHandlers.get(method);
    if (handler != null) {
      // 特殊处理 response ，看看 internal request 的处理方法<br/>
      handler.onResponse(this, result);
    }
  }

  /**
   * Null params return before the context check too, so an executionContextCreated event without
   * "params" does not set contextCreated or run callbacks.
   */
  private void handleEvent(String method, JSONObject params) throws JSONException {
    if (TextUtils.isEmpty(method) || params == null) {
      return;
    }

    DebuggerHandlers.EventHandler handler = eventHandlers.get(method);
    if (handler != null) {
      //处理 event<br/>
      handler.handle(this, params);
    }

    // 执行上下文创建后，运行等待中的回调
    if (method.equals("Runtime.executionContextCreated")) {
      contextCreated = true;
      for (Runnable callback : readyCallbacks) {
        callback.run();
      }
    }
  }

  /**
   * 添加 ready 回调，已存在的不重复添加<br/>
   * 在之后收到 Runtime.executionContextCreated 事件时会进行回调<br/>
   */
  public void addReadyCallback(Runnable callback) {
    // contains uses equals, so adding the same Runnable instance twice keeps a single entry.
    if (callback != null && !readyCallbacks.contains(callback)) {
      readyCallbacks.add(callback);
    }
  }

  private void removeReadyCallback(Runnable callback) {
    if (callback != null) {
      readyCallbacks.remove(callback);
    }
  }

  private void runReadyCallbacks() {
    for (Runnable callback : readyCallbacks) {
      callback.run();
    }
  }

  public String getEngineName() {

    // Returns an empty string when there is no engine, giving names such as "App Service ()".
    return engine != null ? engine.getName() : "";
  }

  /** Whether the socket is open and the engine has reported its execution context (Runtime.executionContextCreated). */
  public boolean isContextReady() {
    return connected && contextCreated;
  }

  public String getDisplayName() {
    // For example, thread "main_thread_1" with engine "e1" gives "Main Thread (e1)"; any other,
    // empty or null thread name gives "App Service (e1)".
    if (!TextUtils.isEmpty(threadName) && threadName.startsWith("main_thread_")) {
      return String.format("Main Thread (%s)", getEngineName());
    }
    return String.format("App Service (%s)", getEngineName());
  }

  /**
   * Invoked from the socket client's callbacks set up in connect; onResponse and onEvent fire only
   * after the internal handlers have run, and error is null when the reply has no "error" object.
   */
  public interface Callback {

    void onOpen(UDSConnection connection);

    void onResponse(UDSConnection connection, long id, JSONObject response, @Nullable JSONObject error, String sessionId);

    void onEvent(UDSConnection connection, String method, JSONObject response, String sessionId);

    void onClose(UDSConnection connection, String reason);

  }

}
