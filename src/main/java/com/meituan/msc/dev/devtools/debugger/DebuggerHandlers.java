/*
 * Builds lookup tables of handlers for DevTools protocol messages, keyed by protocol method name.
 * Event handlers edit payloads in place. Script URLs that contain the package marker are rebuilt
 * into engine resource paths. Console stack frames and error descriptions are adjusted, and
 * execution contexts get a display name and default auxiliary data. The single command handler
 * rewrites the url parameter of a breakpoint request. Handlers hold only their constructor
 * arguments, and each call builds a fresh map.
 */
package com.meituan.msc.dev.devtools.debugger;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.dev.devtools.debugger.utils.DomainUtils;
import com.meituan.msc.dev.devtools.debugger.utils.VersionUtils;
import com.meituan.msc.modules.engine.EngineContext;
import com.meituan.msc.modules.update.UpdateInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 处理事件或者请求参数
 */
public final class DebuggerHandlers {

    static {
        Paladin.record(-3190492926791394675L);
    }

    /**
     * Keys each handler by its getMethod name and builds new instances on every call; if two
     * handlers shared a name, the later one would stay in the map.
     */
    public static HashMap<String, CommandHandler> getCommandHandlers() {
        HashMap<String, CommandHandler> map = new HashMap<>();
        List<CommandHandler> handlers = new ArrayList<>();
        handlers.add(new SetBreakpointHandler());

        for (CommandHandler handler : handlers) {
            map.put(handler.getMethod(), handler);
        }
        return map;
    }

    /**
     * Uses the same keying as for commands; engine and sourceMapEnabled go into the handlers that
     * need them, so the map is tied to one engine.
     */
    public static HashMap<String, EventHandler> getEventHandlers(EngineContext engine, boolean sourceMapEnabled) {
        HashMap<String, EventHandler> map = new HashMap<>();
        List<EventHandler> handlers = new ArrayList<>();

        handlers.add(new ExecutionContextHandler());
        handlers.add(new ConsoleApiHandler(engine));
        handlers.add(new ScriptParsedHandler(engine, sourceMapEnabled));

        for (EventHandler handler : handlers) {
            map.put(handler.getMethod(), handler);
        }
        return map;
    }

    private static final class ScriptParsedHandler implements EventHandler {
        public EngineContext engine;
        public boolean sourceMapEnabled;

        public ScriptParsedHandler(EngineContext engine, boolean sourceMapEnabled) {
            this.engine = engine;
            this.sourceMapEnabled = sourceMapEnabled;
        }

        @Override
        public void handle(@NonNull UDSConnection conn, @NonNull JSONObject payload) throws JSONException {
            // A missing url defaults to the empty string, which has no marker and so skips the
            // rewrite.
            String rawUrl = payload.optString("url", "");
            // 转换URL
            if (rawUrl.contains(".dio")) {
                // For '/app1.dio/pages/a.js' the marker is at index 5, so appId is 'app1' (the
                // leading character is skipped) and resPath is '/pages/a.js'.
                int index = rawUrl.indexOf(".dio");
                String appId = rawUrl.substring(1, index);
                String resPath = rawUrl.substring(index + 4);

                String newUrl = DomainUtils.buildResourcePath(
                        conn.getEngineName(),
                        appId,
                        resPath,
                        DomainUtils.isMscSdkUrl(rawUrl)
                );
                payload.put("url", newUrl);
            }

            // 处理 SourceMap
            if (sourceMapEnabled &&
                    DomainUtils.isMscSdkUrl(rawUrl) &&
                    DomainUtils.isMscSdkRuntimeScript(rawUrl)) {

                // The source map location comes from the engine's update version and the script
                // path with either base package segment stripped; both checks above use the raw
                // url, not the rewritten one.
                String sourceMapUrl = DomainUtils.getSourceMapUrl(engine.updateInfo.getVersion(), rawUrl.replaceAll("/mscsdk_base\\.dio/", "").replaceAll("/mscsdk_base_test\\.dio/", ""));
                payload.put("sourceMapURL", sourceMapUrl);
            }
        }

        @Override
        public String getMethod() {
            return "Debugger.scriptParsed";
        }
    }

    private static final class ConsoleApiHandler implements EventHandler {
        /**
         * Stays 0 when the engine has no update info, which makes the version check in handle
         * pass.
         */
        public long engineVersion = 0L;

        public ConsoleApiHandler(EngineContext engineContext) {
            UpdateInfo updateInfo = engineContext.updateInfo;
            if (updateInfo != null) {
                engineVersion = VersionUtils.parseVersionCode(updateInfo.getVersion());
            }
        }

        @Override
        public void handle(@NonNull UDSConnection conn, @NonNull JSONObject payload) throws JSONException {
            // 处理调用栈
            JSONObject stackTrace = payload.optJSONObject("stackTrace");
            // Drops the top call frame only for session-id connections on engines whose parsed
            // version is below 12700; a trimmed copy replaces the frame array.
            if (stackTrace != null && conn.useSessionId && engineVersion < 12700L) {
                JSONArray callFrames = stackTrace.optJSONArray("callFrames");
                if (callFrames != null && callFrames.length() > 0) {
                    // 移除第一层调用帧
                    JSONArray newCallFrames = new JSONArray();
                    for (int i = 1; i < callFrames.length(); i++) {
                        newCallFrames.put(callFrames.get(i));
                    }
                    stackTrace.put("callFrames", newCallFrames);
                }
            }

            JSONArray args = payload.optJSONArray("args");
            if (args != null) {
                for (int i = 0; i < args.length(); i++) {
                    JSONObject arg = args.getJSONObject(i);
                    if (arg == null) {
                        continue;
                    }
                    String className = arg.optString("className");
                    // Only TypeError and ReferenceError descriptions get their stack text
                    // rewritten; other arguments pass through unchanged.
                    if ("TypeError".equals(className) || "ReferenceError".equals(className)) {
                        String stackTraceText = arg.optString("description");
                        arg.put("description", rewriteStackUrls(conn, stackTraceText));
                    }
                }
            }
            // 时间戳为0时补上当前时间
            if (payload.has("timestamp") && payload.optDouble("timestamp", 0) == 0L) {
                payload.put("timestamp", System.currentTimeMillis());
            }
        }

        /**
         * Rewrites each line independently, then rejoins the lines with single newlines and no
         * trailing one; empty or null text is returned as is.
         */
        private String rewriteStackUrls(UDSConnection connection, String stackTrace) {
            if (TextUtils.isEmpty(stackTrace)) {
                return stackTrace;
            }
            String[] lines = stackTrace.split("\n");
            // 遍历每一行，匹配并替换URL
            for (int i = 0; i < lines.length; i++) {
                String line = lines[i];
                if (line.contains(".dio")) {
                    // The url part lies between the last '(' and the first ':' of the line, e.g. '
                    // at f (/app1.dio/a.js:10:5)' gives '/app1.dio/a.js', so appId is 'app1' and
                    // resPath is '/a.js'.
                    int lastParenIndex = line.lastIndexOf("(");
                    int firstColonIndex = line.indexOf(":");
                    if (lastParenIndex != -1 && firstColonIndex != -1) {
                        String urlPart = line.substring(lastParenIndex + 1, firstColonIndex);
                        int index = urlPart.indexOf(".dio");
                        String appId = urlPart.substring(1, index);
                        String resPath = urlPart.substring(index + 4);

                        String newUrl = DomainUtils.buildResourcePath(
                                connection.getEngineName(),
                                appId,
                                resPath,
                                DomainUtils.isMscSdkUrl(urlPart)
                        );
                        // When the built url carries the studio host, everything up to and
                        // including the host name is cut, leaving a path in the stack text.
                        if (newUrl.contains("studio.msc.example")) {
                            newUrl = newUrl.substring(newUrl.indexOf("studio.msc.example") + "studio.msc.example".length());
                        }
                        // replace swaps every occurrence of the old url part within this line.
                        String newLine = line.replace(urlPart, newUrl);
                        lines[i] = newLine;
                    }
                }
            }

            // 将修改后的行重新拼接成字符串
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < lines.length; i++) {
                stringBuilder.append(lines[i]);
                if (i < lines.length - 1) {
                    stringBuilder.append('\n');
                }
            }
            return stringBuilder.toString();
        }

        @Override
        public String getMethod() {
            return "Runtime.consoleAPICalled";
        }
    }

    private static final class ExecutionContextHandler implements EventHandler {
        @Override
        public void handle(@NonNull UDSConnection conn, @NonNull JSONObject payload) throws JSONException {
            JSONObject context = payload.optJSONObject("context");
            if (context != null) {
                // Overwrites name and origin and replaces auxData, marking this as the default
                // context with the engine name as frame id; events with no context object are left
                // untouched.
                context.put("name", conn.getDisplayName());
                context.put("origin", "https://studio.msc.example");

                JSONObject auxData = new JSONObject();
                auxData.put("isDefault", true);
                auxData.put("type", "default");
                auxData.put("frameId", conn.getEngineName());
                context.put("auxData", auxData);
            }
        }

        @Override
        public String getMethod() {
            return "Runtime.executionContextCreated";
        }
    }

    private static final class SetBreakpointHandler implements CommandHandler {
        @Override
        public JSONObject handle(@NonNull UDSConnection connection, JSONObject params) throws JSONException {
            String url = params.optString("url");
            // When the resolver returns null the url stays as sent; the same params object is
            // modified and returned.
            String resolvedUrl = DomainUtils.resolveScriptUrl(url);
            if (resolvedUrl != null) {
                params.put("url", resolvedUrl);
            }
            return params;
        }

        @Override
        public String getMethod() {
            return "Debugger.setBreakpointByUrl";
        }

        @Override
        public void onResponse(@NonNull UDSConnection connection, @NonNull JSONObject response) throws JSONException {

        }
    }

    /**
     * Event handlers modify the payload in place and return nothing.
     */
    public interface EventHandler {
        void handle(@NonNull UDSConnection connection, @NonNull JSONObject payload) throws JSONException;

        String getMethod();
    }

    /**
     * Command handlers return the params to use and also get a hook for the matching response.
     */
    public interface CommandHandler {
        JSONObject handle(@NonNull UDSConnection connection, JSONObject params) throws JSONException;

        void onResponse(@NonNull UDSConnection connection, @NonNull JSONObject response) throws JSONException;

        String getMethod();
    }
}
