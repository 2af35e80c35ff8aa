/*
 * Static helpers for the dev-tools debugger. They keep a stack of page URLs, map script URLs such
 * as "/__framework/…" or "/__app/<package>/…" to files inside the engine's downloaded packages,
 * sort URLs into source maps, SDK scripts and app scripts, and build protocol JSON. Responses and
 * events go to the IDE through the bridge held in currentBridge. The class shares mutable static
 * state (the page stack, currentPageUrl, scriptUrlMap, the id counter and the bridge).
 * recordPagePush and recordPagePop must be paired so that currentPageUrl tracks the top of the
 * stack. getScriptFile chains findPackageFile and extractRelativePath, which test prefixes in the
 * same order.
 */
package com.meituan.msc.dev.devtools.debugger.utils;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.meituan.dio.easy.DioFile;
import com.meituan.msc.dev.devtools.debugger.DevToolsBridge;
import com.meituan.msc.devsupport.devtools.IDevToolsHelperInterface;
import com.meituan.msc.devsupport.devtools.NodeIdInfoHelper;
import com.meituan.msc.devsupport.devtools.devtools.DevToolsHelperLoader;
import com.meituan.msc.modules.engine.EngineContext;
import com.meituan.msc.modules.page.PageDelegate;
import com.meituan.msc.modules.page.render.RendererType;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.msc.modules.update.bean.AppPackageInfo;
import com.meituan.msc.modules.update.bean.PackageInfoWrapper;
import com.meituan.msc.modules.update.UpdateInfo;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DomainUtils {

    /**
     * MAIN_APP_PREFIX also contains APP_PREFIX, so the code that matches URLs must test it before
     * the general app prefix.
     */
    public static final class DebuggerConstants {
        public static final String FRAMEWORK_PREFIX = "/__framework/";
        public static final String MAIN_APP_PREFIX = "/__app/main_app/";
        public static final String APP_PREFIX = "/__app/";
        public static final String STUDIO_HOST = "studio.msc.example";
        public static final String STUDIO_BASE_URL = "https://" + STUDIO_HOST;
        public static final String SCRIPT_ID_KEY = "scriptId";
        public static final String OBJECT_ID_KEY = "objectId";
        public static final String CALL_FRAME_ID_KEY = "callFrameId";
        public static final String STACKTRACE_ID_KEY = "stacktraceId";
        public static final String BREAKPOINT_ID_KEY = "breakpointId";
        public static final String NODE_ID_KEY = "nodeId";
        public static final String DIO_EXTENSION = ".dio";
        /**
         * File.separator is "/" on Android, so this is the studio URL with a trailing slash, used
         * as the root by buildResourcePath.
         */
        public static final String STUDIO_BASE_PATH = STUDIO_BASE_URL + File.separator;
        /**
         * Parameter keys that isInspectorParamKey accepts.
         */
        public static final List<String> BREAKPOINT_PARAM_KEYS = Arrays.asList(SCRIPT_ID_KEY, OBJECT_ID_KEY, CALL_FRAME_ID_KEY, STACKTRACE_ID_KEY, BREAKPOINT_ID_KEY);
    }

    /**
     * Holds several forms of one script URL; resolveScriptUrl returns only its url field.
     */
    public static final class ScriptUrl {
        public String url;
        public String relativePath;
        public String mscUrl;
        public String fileUrl;

        @Override
        public final String toString() {
            return "MSCScriptUrl{" +
                    "url='" + url + '\'' +
                    ", mscUrl='" + mscUrl + '\'' +
                    ", fileURl='" + fileUrl + '\'' +
                    ", relativePath='" + relativePath + '\'' +
                    '}';
        }
    }

    /**
     * Keyed by the URL passed to resolveScriptUrl; a missing key makes that method return its
     * input unchanged.
     */
    public static HashMap<String, ScriptUrl> scriptUrlMap = new HashMap<>();
    /**
     * Page URLs built by recordPagePush; its top is mirrored in currentPageUrl.
     */
    public static Stack<String> pageUrlStack = new Stack<>();
    /**
     * Suffix for pages pushed without a path, incremented on each such push so every unnamed page
     * gets a distinct URL.
     */
    public static int unknownPageCounter = 0;

    /**
     * Node ids start here; isValidNodeId rejects anything lower, so every id from nextId passes
     * it.
     */
    public static final int nodeIdBase = 100000;
    public static final AtomicLong idCounter = new AtomicLong(nodeIdBase);

    public static volatile boolean enabled = false;

    /**
     * Protocol domains whose methods, such as "DOM.getDocument", count as inspector calls under a
     * WebView renderer.
     */
    public static final List<String> inspectorDomains = Arrays.asList(
            "DOM", "CSS", "Overlay"
    );

    /**
     * Builds "MSC_<appId>_URL_<path>": appId "abc" and path "pages/index?x=1" give
     * "MSC_abc_URL_pages/index?x=1". An empty appId gives "MSC_UNKNOWNAPPID__URL_…", with two
     * underscores because "_" is appended before "_URL_".
     */
    public static void recordPagePush(String pagePathWithQuery, String appId, String routeName, boolean isMainPage) {
        String url = "MSC_" + (TextUtils.isEmpty(appId) ? "UNKNOWNAPPID" + "_" : appId) + "_URL_";
        if (TextUtils.isEmpty(pagePathWithQuery)) {
            // Post-increment: the first unnamed page is "UNKNOWN_0", the next "UNKNOWN_1".
            url += "UNKNOWN_" + unknownPageCounter++;
        } else {
            url += pagePathWithQuery;
        }
        currentPageUrl = url;
        ReporterLogger.d("[MSCDomainUtils@recordPagePush]: ", pagePathWithQuery, appId, currentPageUrl);
        pageUrlStack.push(url);
    }

    /**
     * Returns the popped URL, or null if the stack was already empty. currentPageUrl then becomes
     * the new top, or null once nothing is left.
     */
    public static String recordPagePop() {
        String top = pageUrlStack.empty() ? null : pageUrlStack.pop();
        currentPageUrl = pageUrlStack.empty() ? null : pageUrlStack.peek();
        ReporterLogger.d("[MSCDomainUtils@recordPagePop]: ", currentPageUrl);
        return top;
    }

    /**
     * Initially null; written by both recordPagePush and recordPagePop.
     */
    public static String currentPageUrl;

    public static String getCurrentPageUrl() {
        return currentPageUrl;
    }

    /**
     * Treats scriptId as a script URL. The event is logged only when that URL resolves to an
     * existing regular file and a helper is loaded.
     */
    public static void sendScriptFile(String scriptId, EngineContext engine) {
        DioFile file = getScriptFile(scriptId, engine);
        if (file != null && file.isFile() && getDevToolsHelper() != null) {
            getDevToolsHelper().logEvent(scriptId, file.getAbsolutePath(), engine);
        }
    }

    public static IDevToolsHelperInterface getDevToolsHelper() {
        return DevToolsHelperLoader.getHelper();
    }

    /**
     * Returns "unknown" when the engine or its page delegate is missing; otherwise the renderer
     * type's string form.
     */
    public static String getRendererTypeName(EngineContext engineContext) {
        if (engineContext == null) {
            return "unknown";
        }
        PageDelegate pageDelegate = engineContext.getPageDelegate();
        if (pageDelegate == null) {
            return "unknown";
        }
        return pageDelegate.getRendererType().toString();
    }

    public static boolean isWebViewRenderer(EngineContext engineContext) {
        if (engineContext == null) {
            return false;
        }
        PageDelegate pageDelegate = engineContext.getPageDelegate();
        if (pageDelegate == null) {
            return false;
        }
        return RendererType.WEBVIEW == pageDelegate.getRendererType();
    }

    /**
     * The trailing dot keeps a method like "DOMStorage.getItems" from matching the "DOM" domain;
     * method must be non-null.
     */
    private static boolean startsWithInspectorDomain(String method) {
        for (String domain : inspectorDomains) {
            if (method.startsWith(domain + ".")) {
                return true;
            }
        }
        return false;
    }

    /**
     * True only when the renderer is WEBVIEW and the method has an inspector domain prefix, e.g.
     * "CSS.getComputedStyle". A null engine yields a null type and so false.
     */
    public static boolean isWebViewInspectorDomain(String method, EngineContext engineContext) {
        RendererType rendererType = getRendererType(engineContext);
        if (RendererType.WEBVIEW != rendererType) {
            return false;
        }
        if (TextUtils.isEmpty(method)) {
            return false;
        }
        return startsWithInspectorDomain(method);
    }

    /**
     * Null when the engine or its page delegate is missing, which callers compare against WEBVIEW.
     */
    private static RendererType getRendererType(EngineContext engineContext) {
        if (engineContext == null) {
            return null;
        }
        PageDelegate pageDelegate = engineContext.getPageDelegate();
        if (pageDelegate == null) {
            return null;
        }
        return pageDelegate.getRendererType();
    }

    private static boolean isInspectorParamKey(String key) {
        return DebuggerConstants.BREAKPOINT_PARAM_KEYS.contains(key);
    }

    public static String currentTargetId = null;

    /**
     * TextUtils.equals treats two nulls as equal, so a null targetId matches while no target is
     * set.
     */
    private static boolean isCurrentTarget(String targetId) {
        return TextUtils.equals(currentTargetId, targetId);
    }

    /**
     * appId "a1", package "sub", path "/pages/x.js", not framework gives studio base +
     * "a1/__app/sub/pages/x.js". With isFramework true the package is ignored, giving
     * "a1/__framework/pages/x.js". relativePath is appended as is, so it should start with a
     * separator.
     */
    public static String buildResourcePath(String appId, String packageName, String relativePath, boolean isFramework) {
        StringBuilder pathBuilder = new StringBuilder(DebuggerConstants.STUDIO_BASE_PATH);
        pathBuilder.append(appId).append(File.separator);
        pathBuilder.append(isFramework ? "__framework" : "__app");
        if (!TextUtils.isEmpty(packageName) && !isFramework) {
            pathBuilder.append(File.separator).append(packageName);
        }
        pathBuilder.append(relativePath);
        return pathBuilder.toString();
    }

    /**
     * "…/__app/sub1/pages/a.js" is cut at "/__app/" and the prefix removed, giving
     * "sub1/pages/a.js". Dropping the first segment leaves "pages/a.js".
     * "…/__app/main_app/pages/a.js" also gives "pages/a.js". A URL with no known prefix gives
     * null.
     */
    private static String extractRelativePath(String url) {
        if (url.contains(DebuggerConstants.FRAMEWORK_PREFIX)) {
            return url.substring(url.indexOf(DebuggerConstants.FRAMEWORK_PREFIX) + DebuggerConstants.FRAMEWORK_PREFIX.length());
        } else if (url.contains(DebuggerConstants.MAIN_APP_PREFIX)) {
            return url.substring(url.indexOf(DebuggerConstants.MAIN_APP_PREFIX) + DebuggerConstants.MAIN_APP_PREFIX.length());
        } else if (url.contains(DebuggerConstants.APP_PREFIX)) {
            // replaceAll removes every occurrence of the prefix in the remainder, not only the
            // first; the prefix holds no regex metacharacters.
            String temp = url.substring(url.indexOf(DebuggerConstants.APP_PREFIX)).replaceAll(DebuggerConstants.APP_PREFIX, "");
            return temp.substring(temp.indexOf("/") + 1);
        }
        return null;
    }

    public static String resolveScriptUrl(String url) {
        ScriptUrl scriptUrl = scriptUrlMap.get(url);
        return scriptUrl != null ? scriptUrl.url : url;
    }

    /**
     * Picks the package root with the same prefix order as extractRelativePath. engineContext must
     * be non-null, since its updateInfo is read directly. It returns null when update info or the
     * matching package is absent.
     */
    private static DioFile findPackageFile(String url, EngineContext engineContext) {
        UpdateInfo updateInfo = engineContext.updateInfo;
        if (updateInfo == null) {
            return null;
        }
        DioFile file = null;
        if (url.contains(DebuggerConstants.FRAMEWORK_PREFIX)) {
            PackageInfoWrapper frameworkPackageInfo = updateInfo.frameworkPackage;
            if (frameworkPackageInfo != null) {
                file = new DioFile(frameworkPackageInfo.getLocalPath());
            }
        } else if (url.contains(DebuggerConstants.MAIN_APP_PREFIX)) {
            AppPackageInfo appPackageInfo = updateInfo.appPackageInfo;
            if (appPackageInfo != null && appPackageInfo.mainPackage != null) {
                file = new DioFile(appPackageInfo.mainPackage.getLocalPath());
            }
        } else {
            AppPackageInfo appPackageInfo = updateInfo.appPackageInfo;
            if (appPackageInfo != null) {
                // the last matching sub package wins
                for (PackageInfoWrapper packageInfo : appPackageInfo.subPackages) {
                    if (packageInfo != null && url.contains(DebuggerConstants.APP_PREFIX + packageInfo.getPackageName())) {
                        file = new DioFile(packageInfo.getLocalPath());
                    }
                }
            }
        }
        return file;
    }

    /**
     * Because both lookups test the framework, main-app and app prefixes in the same order, a
     * found package always comes with the relative path for that same prefix.
     */
    public static DioFile getScriptFile(String url, EngineContext engineContext) {
        DioFile packageFile = findPackageFile(url, engineContext);
        if (packageFile == null) {
            return null;
        }
        String relativePath = extractRelativePath(url);
        return new DioFile(packageFile, relativePath);
    }

    /**
     * Returns {"header": {…}} with id as both styleSheetId and sourceURL; engine must be non-null.
     * On a JSONException the trace is printed and the object is returned anyway, possibly without
     * its header.
     */
    public static JSONObject createStyleSheetHeader(String id, EngineContext engine) {
        JSONObject styleSheet = null;
        try {
            styleSheet = new JSONObject();
            JSONObject header = new JSONObject();
            header.put("styleSheetId", id);
            header.put("frameId", engine.getFrameId());
            header.put("sourceURL", id);
            header.put("sourceMapURL", "");
            header.put("origin", 0);
            header.put("title", 0);
            header.put("disabled", 1);
            header.put("hasSourceURL", 0);
            header.put("isInline", 0);
            header.put("startLine", 0);
            header.put("startColumn", 0);
            header.put("endLine", 0);
            header.put("endColumn", 0);
            styleSheet.put("header", header);
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }
        return styleSheet;
    }

    /**
     * "x/__app/sub1/pages/a.js" gives "sub1", and "x/__app/sub1" with no further slash gives
     * "sub1". Null, empty or prefix-less input gives "".
     */
    public static String extractAppId(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        if (url.contains(DebuggerConstants.APP_PREFIX)) {
            String temp = url.substring(url.indexOf(DebuggerConstants.APP_PREFIX)).replaceAll(DebuggerConstants.APP_PREFIX, "");
            int slash = temp.indexOf("/");
            return slash < 0 ? temp : temp.substring(0, slash);
        }
        return "";
    }

    /**
     * Null or empty URLs are not source maps; otherwise only the ".map" suffix decides.
     */
    public static boolean isSourceMapUrl(String url) {
        return !TextUtils.isEmpty(url) && url.endsWith(".map");
    }

    /**
     * A source map of the framework (msc sdk) rather than of an app package.
     */
    public static boolean isFrameworkSourceMapUrl(String url) {
        return isSourceMapUrl(url) && isMscSdkUrl(url);
    }

    /**
     * The package a source map url belongs to: the segment after /__app/.
     */
    public static String getSourceMapId(String url) {
        return extractAppId(url);
    }

    /**
     * True when the URL contains the SDK source-map storage path or one of the SDK base-package
     * markers. Null or empty gives false.
     */
    public static boolean isMscSdkUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String s3MscSdkUrl = "s3.storage.example/v1/mss_BUCKET_ID/msc-fe-internal/sourcemap/mscsdk/";
        if (url.contains(s3MscSdkUrl)) {
            return true;
        }
        String hyperloopSdkUrl = "mscsdk_base";

        if (url.contains(hyperloopSdkUrl)) {
            return true;
        }
        String hyperloopTestSdkUrl = "mscsdk_base_test";
        if (url.contains(hyperloopTestSdkUrl)) {
            return true;
        }
        return false;
    }

    /**
     * An SDK URL ending in one of four runtime file names, such as "…/mscsdk_base/service.js".
     */
    public static boolean isMscSdkRuntimeScript(String url) {
        return isMscSdkUrl(url) && (url.endsWith("/service.js")
                || url.endsWith("/rlist-runtime.js")
                || url.endsWith("/rlist-runtime.mp.js")
                || url.endsWith("/rlist-runtime.react.js"));
    }

    /**
     * Any URL containing "/__app/" counts, which includes main-app URLs.
     */
    public static boolean isAppUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        if (url.contains(DebuggerConstants.APP_PREFIX)) {
            return true;
        }
        return false;
    }

    /**
     * Fills version into the SDK source-map storage path, giving "…/<version>/sourcemaps.zip".
     */
    public static String getSourceMapZipUrl(String version) {
        return String.format("https://s3.storage.example/v1/mss_BUCKET_ID/msc-fe-internal/sourcemap/mscsdk/%s/sourcemaps.zip", version);
    }

    /**
     * Fills version then filename, so version "1.2.3" and "service.js" give
     * "…/1.2.3/service.js.map".
     */
    public static String getSourceMapUrl(String version, String filename) {
        return String.format("https://s3.storage.example/v1/mss_BUCKET_ID/msc-fe-internal/sourcemap/mscsdk/%s/%s.map", version, filename);
    }

    /**
     * A null bridge makes this a silent no-op. The event argument reaches sendEvent in third
     * position, which reportEvent fills with the session id.
     */
    public static void dispatchDebugEvent(DevToolsBridge devToolsBridge, @NonNull String eventName, @NonNull Object data, @Nullable String event, @Nullable DevToolsBridge.ResultCallback resultCallback) {
        if (devToolsBridge == null) {
            return;
        }
        devToolsBridge.sendEvent(eventName, data, event, resultCallback);
    }

    /**
     * Hands a response of an inspector target to the IDE over the current debugger's bridge;
     * without a debugger session it is dropped.
     */
    public static void reportResponse(long id, JSONObject result, JSONObject error, String sessionId, @Nullable DevToolsBridge.ResultCallback resultCallback) {
        DevToolsBridge devToolsBridge = getCurrentBridge();
        if (devToolsBridge == null) {
            return;
        }
        devToolsBridge.sendResponse(id, result, error, sessionId, resultCallback);
    }

    /**
     * Hands an event of an inspector target to the IDE over the current debugger's bridge.
     */
    public static void reportEvent(String method, JSONObject params, String sessionId, @Nullable DevToolsBridge.ResultCallback resultCallback) {
        dispatchDebugEvent(getCurrentBridge(), method, params, sessionId, resultCallback);
    }

    /**
     * Tells the IDE of the running debugger session that the page's element tree changed, so it
     * asks for it again; without a session nothing is sent.
     */
    public static void refresh() {
        reportEvent("DOM.documentUpdated", new JSONObject(), null, null);
    }

    /**
     * The bridge of the running debugger session (set by MSCDebugger while it is connected).
     */
    public static volatile DevToolsBridge currentBridge;

    /**
     * Reads the volatile field once, so each caller works with a single snapshot even if the
     * session ends meanwhile.
     */
    private static DevToolsBridge getCurrentBridge() {
        return currentBridge;
    }

    /**
     * The helper must be loaded, because its result is used without a null check.
     */
    public static void sendDebugMessage(EngineContext engineContext, JSONObject msg) throws JSONException {
        getDevToolsHelper().reportPageData(engineContext, msg);
    }


    /**
     * Nodes that NodeIdInfoHelper knows are posted with postTask, others with postMainTask. get()
     * then blocks the caller until the result is ready, and task failures surface as
     * ExecutionException. Without a loaded helper it returns null without running the task.
     */
    public static <T> T executeDebugTask(int nodeId, EngineContext engineContext, Callable<T> task) throws ExecutionException, InterruptedException {
        IDevToolsHelperInterface devToolsHelper = getDevToolsHelper();
        if (devToolsHelper == null) {
            return null;
        }
        return (NodeIdInfoHelper.hasNodeInfo(nodeId) ? devToolsHelper.postTask(task, engineContext) : devToolsHelper.postMainTask(task, engineContext)).get();
    }


    /**
     * Atomic, so concurrent callers get distinct ids; the first call returns 100000, the next
     * 100001.
     */
    public static long nextId() {
        return idCounter.getAndIncrement();
    }


    /**
     * Delegates entirely to the helper's mergeNodeData; devToolsHelper must be non-null.
     */
    public static JSONArray collectDomNodes(JSONArray jsonArray, String rendererType, View rootView, String url, IDevToolsHelperInterface devToolsHelper, EngineContext engineContext) {
        return devToolsHelper.mergeNodeData(jsonArray, rendererType, rootView, url, engineContext);
    }

    /**
     * "numberOfLines" becomes "number-of-lines". A leading capital produces a leading dash, so
     * "Color" becomes "-color".
     */
    public static String toKebabCase(String camelCase) {
        StringBuilder kebabCase = new StringBuilder();
        for (int i = 0; i < camelCase.length(); i++) {
            char c = camelCase.charAt(i);
            if (Character.isUpperCase(c)) {
                kebabCase.append('-').append(Character.toLowerCase(c));
            } else {
                kebabCase.append(c);
            }
        }
        return kebabCase.toString();
    }

    /**
     * Ids below 100000 are rejected, so ids not produced by nextId fail.
     */
    public static boolean isValidNodeId(long nodeId) {
        return nodeId >= nodeIdBase;
    }

    public static long maxValue = Integer.MAX_VALUE;

    /**
     * Maps a CSS property to a table of internal values and their standard equivalents, e.g.
     * display "mscflex" is shown as "flex". Double-brace initialization builds an anonymous
     * HashMap subclass for each table.
     */
    public static final Map<String, Map<String, String>> cssValueMappings = new HashMap<String, Map<String, String>>() {{
        put("display", new HashMap<String, String>() {{
            put("mscflex", "flex");
        }});
    }};

    /**
     * Property names that the set treats as text properties; built the same way as the maps above.
     */
    public static final Set<String> textPropertyNames = new HashSet<String>() {{
        add("numberOfLines");
        add("ellipsizeMode");
    }};
}
