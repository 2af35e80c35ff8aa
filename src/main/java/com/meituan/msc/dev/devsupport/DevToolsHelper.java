/*
 * Gives a debugging front end data about one native-rendered page by wrapping a NativeRenderer and
 * the ReactApplicationContext read from it by reflection. Callbacks fill the state that the
 * queries later read: logEvent and evaluateScript record script sources and the current script
 * URL, onCssFileLoaded records CSS cache keys, and attachView records data bound to each view tag.
 * Queries return views, shadow-node styles, bound data, sources and a session id, and several
 * return null or an empty object while debug tools are off. submitTask and postTask run work on
 * the native-modules or UI queue thread, and return an ImmediateFuture when the caller is already
 * on that thread.
 */
package com.meituan.msc.dev.devsupport;

import android.view.View;

import com.meituan.android.msc.csslib.CSSParserNative;
import com.meituan.android.paladin.Paladin;
import com.meituan.msc.dev.renderer.RListDevToolsHelper;
import com.meituan.msc.devsupport.interfaces.IMSCDevToolsHelper;
import com.meituan.msc.jse.bridge.MSCReadableMap;
import com.meituan.msc.jse.bridge.ReactApplicationContext;
import com.meituan.msc.modules.engine.EngineContext;
import com.meituan.msc.modules.page.render.BaseRenderer;
import com.meituan.msc.modules.page.render.RendererType;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.msc.render.rn.NativeRenderer;
import com.meituan.msc.uimanager.EventPayload;
import com.meituan.msc.uimanager.ShadowNode;
import com.meituan.msc.uimanager.ShadowNodeRegistry;
import com.meituan.msc.dev.utils.ReflectUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All state lives in instance fields that callbacks fill and queries read, and this class never
 * clears any of its maps.
 */
public final class DevToolsHelper implements IMSCDevToolsHelper {

    /**
     * Shared by every method's PatchProxy.isSupport check: when a redirect is reported, the call
     * goes to accessDispatch and the method's own body does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public NativeRenderer renderer;
    public ReactApplicationContext reactContext;

    /**
     * key: view的tag
     * value：view里绑定的数据
     */
    public HashMap<String, JSONObject> nodeData;

    // [sourceURL, source] 映射
    public Map<String, String> pageSources;

    /** The cache key of each loaded CSS file, by the file's id (its absolute path). */
    public final Map<String, String> cssCacheKeys = new ConcurrentHashMap<>();

    /** The id of the CSS file of the page loaded last. */
    public String currentCssFileId;

    static {
        // Runs once, when the class is initialised.
        Paladin.record(-3120157056672963591L);
    }

    public DevToolsHelper(EngineContext engineContext, NativeRenderer renderer) {
        // On a redirect the body below is skipped, so nodeData, pageSources, reactContext and
        // renderer stay null; only cssCacheKeys is set, because field initialisers run before this
        // body.
        if (PatchProxy.isSupport(new Object[]{engineContext, renderer}, this, changeQuickRedirect, false,
                "f46f5a4aca5875ab51a19ddeebe24352", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{engineContext, renderer}, this, changeQuickRedirect, false,
                    "f46f5a4aca5875ab51a19ddeebe24352");
            return;
        }
        nodeData = new HashMap<>();
        pageSources = new HashMap<>();
        currentUrl = null;
        try {
            // Reads the renderer's private mReactApplicationContext by reflection; if that fails,
            // the error is logged and the helper is still built with reactContext left null.
            reactContext = (ReactApplicationContext) ReflectUtils.getField(NativeRenderer.class, renderer,
                    "mReactApplicationContext");
        } catch (Exception e) {
            ReporterLogger.logError("[MSCDevToolsHelper@MSCDevToolsHelper]", e);
        }
        this.renderer = renderer;
    }

    public String currentUrl;

    /**
     * The file's id is its cache key: the CSS cached under it (an edited sheet) replaces the
     * file's content when the page loads it again.
     */
    @Override
    public final void onCssFileLoaded(String fileId) {
        if (fileId != null) {
            // The id is stored as its own key, so getCssCacheKey maps a loaded id to itself and
            // gives null for an id never loaded; a later load of another file moves
            // currentCssFileId to that file.
            cssCacheKeys.put(fileId, fileId);
            currentCssFileId = fileId;
        }
    }

    /** The content of the current page's CSS file as cached when it loaded (or edited), or null. */
    public String getCurrentPageCss() {
        return RListDevToolsHelper.getCss(getCssCacheKey(currentCssFileId));
    }

    @Override
    public final String getCssCacheKey(String fileId) {
        // ConcurrentHashMap does not accept a null key in get, so a null id is answered here
        // without touching the map.
        return fileId == null ? null : cssCacheKeys.get(fileId);
    }

    public ReactApplicationContext getReactContext() {
        return reactContext;
    }

    private static NativeRenderer getNativeRenderer(EngineContext engineContext) {
        if (PatchProxy.isSupport(new Object[]{engineContext}, null, changeQuickRedirect, true,
                "7f3a1048899a45d2478fb1a25bd6ad54", 4611686018427387904L)) {
            return (NativeRenderer) PatchProxy.accessDispatch(new Object[]{engineContext}, null, changeQuickRedirect,
                    true, "7f3a1048899a45d2478fb1a25bd6ad54");
        }
        // getPageDelegate is called twice. The null check covers only the first call's result.
        if (engineContext == null || engineContext.getPageDelegate() == null) {
            return null;
        }
        BaseRenderer baseRenderer = engineContext.getPageDelegate().getRenderer();
        // Any other renderer type, or no renderer at all, gives null.
        return baseRenderer instanceof NativeRenderer ? (NativeRenderer) baseRenderer : null;
    }

    private static DevToolsHelper getMSCDevToolsHelper(EngineContext engine) {
        if (PatchProxy.isSupport(new Object[]{engine}, null, changeQuickRedirect, true,
                "3e384cf35250e601310466f0dcf6a624", 4611686018427387904L)) {
            return (DevToolsHelper) PatchProxy.accessDispatch(new Object[]{engine}, null, changeQuickRedirect, true,
                    "3e384cf35250e601310466f0dcf6a624");
        }
        if (engine == null) {
            return null;
        }
        NativeRenderer nativeRenderer = getNativeRenderer(engine);
        if (nativeRenderer == null) {
            return null;
        }
        // The helper the renderer holds is cast to this class, so callers get its maps and fields
        // rather than only the interface.
        return (DevToolsHelper) nativeRenderer.getMSCDevToolsHelper();
    }

    @Override
    public final boolean isEnabled() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false,
                "52f4af656deea6a348b6cdf498cf3a27", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false,
                    "52f4af656deea6a348b6cdf498cf3a27");
        }
        // The flag is read from the runtime delegate on every call, so the gated methods below
        // follow changes to it without caching.
        return reactContext.getRuntimeDelegate().enableDebugTools();
    }

    @Override
    public final <T> Future<T> submitTask(Callable<T> callable) {
        if (PatchProxy.isSupport(new Object[]{callable}, this, changeQuickRedirect, false,
                "72ebd2d27915faa2e5a39786fc22cbb5", 4611686018427387904L)) {
            return (Future<T>) PatchProxy.accessDispatch(new Object[]{callable}, this, changeQuickRedirect, false,
                    "72ebd2d27915faa2e5a39786fc22cbb5");
        }
        // A caller already on the native-modules thread runs the task inline and gets a finished
        // future, instead of queueing work behind itself.
        if (reactContext.isOnNativeModulesQueueThread()) {
            T result = null;
            try {
                // An exception from the task is printed and swallowed, so the future then holds
                // null rather than reporting the failure from get().
                result = callable.call();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return new ImmediateFuture<>(result);
        }
        // From any other thread the task is queued, and the returned future completes when that
        // thread runs it.
        return reactContext.callOnNativeModulesQueueThread(callable);
    }

    @Override
    public final <T> Future<T> postTask(Callable<T> callable) {
        if (PatchProxy.isSupport(new Object[]{callable}, this, changeQuickRedirect, false,
                "d3542d39bb833f2bed4a38290655e968", 4611686018427387904L)) {
            return (Future<T>) PatchProxy.accessDispatch(new Object[]{callable}, this, changeQuickRedirect, false,
                    "d3542d39bb833f2bed4a38290655e968");
        }
        // Mirrors submitTask for the UI thread: inline with a finished future when already on it,
        // otherwise queued.
        if (reactContext.isOnUiQueueThread()) {
            T result = null;
            try {
                // As in submitTask, a failing task is printed and its future holds null.
                result = callable.call();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return new ImmediateFuture<>(result);
        }
        return reactContext.callOnUIsQueueThread(callable);
    }

    //记录文件路径和源码的映射关系
    @Override
    public final void logEvent(String source, String sourceURL) {
        if (PatchProxy.isSupport(new Object[]{source, sourceURL}, this, changeQuickRedirect, false,
                "3dbe86fb7d34c9cd30424a1a03ab1d03", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{source, sourceURL}, this, changeQuickRedirect, false,
                    "3dbe86fb7d34c9cd30424a1a03ab1d03");
            return;
        }
        // Keyed by URL, so logging the same URL again replaces the earlier source.
        pageSources.put(sourceURL, source);
    }

    @Override
    public final String resolveUrl(String hintUrl) {
        if (PatchProxy.isSupport(new Object[]{hintUrl}, this, changeQuickRedirect, false,
                "2cca1dcd95283c40a56a223b0c5b428f", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{hintUrl}, this, changeQuickRedirect, false,
                    "2cca1dcd95283c40a56a223b0c5b428f");
        }

        // Returns the source logged for exactly this URL, or null when none was logged.
        return pageSources.get(hintUrl);
    }

    //记录调用的js文件url
    @Override
    public final void evaluateScript(String url) {
        // Only the latest URL is kept; getSessionId reads it.
        this.currentUrl = url;
    }

    @Override
    public final ShadowNodeRegistry getUIManager() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false,
                "3e73797cb6d8542db5f644f9f11fd4fc", 4611686018427387904L)) {
            return (ShadowNodeRegistry) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false,
                    "3e73797cb6d8542db5f644f9f11fd4fc");
        }
        // 未开启debugTools时返回null
        if (!isEnabled()) {
            return null;
        }
        // The registry object is returned as held by the UI implementation, so callers see nodes
        // added later.
        return reactContext.getUIImplementation().shadowNodeRegistry;
    }

    @Override
    public final String getSessionId() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false,
                "1a1e5a01e4a57900e0738d39fecd1a82", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false,
                    "1a1e5a01e4a57900e0738d39fecd1a82");
        }
        // A source logged under the current URL through logEvent is used first as the session id.
        String sessionId = pageSources.get(currentUrl);

        if (sessionId == null && currentUrl != null) {
            // split takes a regular expression and drops trailing empty parts: "a/dio/p.js" gives
            // ["a/", "/p.js"], "xdioydioz" gives ["x","y","z"], and a URL ending in "dio" gives a
            // single part.
            String[] urls = currentUrl.split("dio");
            // With one part (no "dio", or "dio" only at the end) the method falls through and
            // returns null.
            if (urls.length > 1) {
                // Only the text between the first and second "dio" is used; for "a/dio/p.js" it is
                // "/p.js", giving base + appId + "/__app/main_app/p.js".
                String rest = urls[1];
                //此处生成规则 : 调试url +  appId   +  /__app/main_app  + url中"dio"之后的部分
                sessionId = "https://devtools.example/" + reactContext.getRuntimeDelegate().getAppId()
                        + "/__app/main_app" + rest;
                return sessionId;
            }
        }
        return sessionId;
    }

    //获取node 内的css样式
    private String getMatchedStyles(final ShadowNode node) {
        if (PatchProxy.isSupport(new Object[]{node}, this, changeQuickRedirect, false,
                "f57ab33df6ea62fd6612db2d63433871", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{node}, this, changeQuickRedirect, false,
                    "f57ab33df6ea62fd6612db2d63433871");
        }
        // A null node gives null without calling the native parser.
        if (node == null) {
            return null;
        }
        // The runtime's CSS parser key selects which parsed sheets the node is matched against.
        return CSSParserNative
                .cssGetMatchedStyles(reactContext.getRuntimeDelegate().getCssParserKey(), node.getCssNode());
    }

    //获取node描述
    @Override
    public final String getNodeDescription(ShadowNode node) {
        if (PatchProxy.isSupport(new Object[]{node}, this, changeQuickRedirect, false,
                "f12b626edc4728133fa2b3db252c0650", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{node}, this, changeQuickRedirect, false,
                    "f12b626edc4728133fa2b3db252c0650");
        }
        if (node == null) {
            return null;
        }
        // Same parser key as getMatchedStyles, but asks for all of the node's resolved shadow
        // styles instead of the matched rules.
        return CSSParserNative
                .cssGetAllShadowStyles(reactContext.getRuntimeDelegate().getCssParserKey(), node.getCssNode());
    }

    //获取页面rootView
    @Override
    public final View getRootView() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false,
                "ea7aea76f8ca6ed95b511cccf0da65cf", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false,
                    "ea7aea76f8ca6ed95b511cccf0da65cf");
        }
        // Asks the renderer for its view on each call, so a replaced renderer view is reflected.
        return renderer.getRendererView().getView();
    }

    //获取css解析key
    @Override
    public final String getCurrentAppId() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false,
                "372bb61e1caefa084f6344b05012842a", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false,
                    "372bb61e1caefa084f6344b05012842a");
        }
        // Answers with the renderer's CSS parser key.
        return renderer.getCssParserKey();
    }

    @Override
    public final String getPagePath() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false,
                "424f9023a9253d658a6a0f118ae6a872", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false,
                    "424f9023a9253d658a6a0f118ae6a872");
        }
        // Answers with the renderer's CSS file content.
        return renderer.getCssFileContent();
    }

    @Override
    public final RendererType getRendererType() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false,
                "54f0aaa0acc405e85fe0b4d30028ecd1", 4611686018427387904L)) {
            return (RendererType) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false,
                    "54f0aaa0acc405e85fe0b4d30028ecd1");
        }
        // The renderer's own type is returned.
        return renderer.getType();
    }

    @Override
    public final String getPageTag(int viewTag) {
        if (PatchProxy.isSupport(new Object[]{new Integer(viewTag)}, this, changeQuickRedirect, false,
                "ea534bdcd999a4e3ef18fa0dc43aecdf", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(viewTag)}, this, changeQuickRedirect,
                    false, "ea534bdcd999a4e3ef18fa0dc43aecdf");
        }
        // For example, view tag 12 gives "node_12".
        return "node_" + viewTag;
    }

    //获取node信息(style属性)
    @Override
    public final String getNodeInfo(final ShadowNode node) {
        if (PatchProxy.isSupport(new Object[]{node}, this, changeQuickRedirect, false,
                "8b0526be59a4a7b5dc79c5f0b4f8f10d", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{node}, this, changeQuickRedirect, false,
                    "8b0526be59a4a7b5dc79c5f0b4f8f10d");
        }
        // A null node gives null; unlike the two lookups above, inline styles are read from the
        // CSS node alone, with no parser key.
        if (node == null) {
            return null;
        }
        //inline样式 ----------行内样式
        return CSSParserNative.cssGetInlineStyles(node.getCssNode());
    }

    //绑定view
    @Override
    public final void attachView(final int reactTag, final EventPayload payload) {
        if (PatchProxy.isSupport(new Object[]{new Integer(reactTag), payload}, this, changeQuickRedirect, false,
                "20c0be91581d38305030052363865d99", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(reactTag), payload}, this, changeQuickRedirect, false,
                    "20c0be91581d38305030052363865d99");
            return;
        }
        // While debug tools are off, nothing is recorded, so getPageSnapshot has no data for views
        // attached then.
        if (!isEnabled()) {
            return;
        }
        //key 为tag content为绑定的数据
        String key = String.valueOf(reactTag);
        // The tag is keyed as its decimal string, and attaching the same tag again replaces its
        // data; payload.data must be an MSCReadableMap or the cast throws.
        nodeData.put(key, ((MSCReadableMap) payload.data).getRealData());
    }

    //获取node绑定的数据
    @Override
    public final JSONObject getPageSnapshot(final int reactTag) {
        if (PatchProxy.isSupport(new Object[]{new Integer(reactTag)}, this, changeQuickRedirect, false,
                "e6fa83fd3c62b5bc921a1cdb6b735772", 4611686018427387904L)) {
            return (JSONObject) PatchProxy.accessDispatch(new Object[]{new Integer(reactTag)}, this, changeQuickRedirect,
                    false, "e6fa83fd3c62b5bc921a1cdb6b735772");
        }
        // A fresh empty object, not null, is returned both when debug tools are off and when the
        // tag was never attached.
        if (!isEnabled()) {
            return new JSONObject();
        }
        // The key is built the same way as in attachView, so tag 7 is looked up as "7".
        if (!nodeData.containsKey(String.valueOf(reactTag))) {
            return new JSONObject();
        }
        // The stored object itself is returned, so a caller's changes to it are seen by later
        // calls.
        return nodeData.get(String.valueOf(reactTag));
    }

    //获取view
    @Override
    public final View getViewById(int reactTag) {
        if (PatchProxy.isSupport(new Object[]{new Integer(reactTag)}, this, changeQuickRedirect, false,
                "be99bd57b34c3f53a21e2ee77ac2679c", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(reactTag)}, this, changeQuickRedirect,
                    false, "be99bd57b34c3f53a21e2ee77ac2679c");
        }
        // Resolved through the UI implementation from the tag alone, with no debug-tools check.
        return reactContext.getUIImplementation().resolveView(reactTag);
    }

    //发送刷新消息
    @Override
    public final void refresh() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false,
                "00be6d2c3558f8ac56dedfdfe080f934", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false,
                    "00be6d2c3558f8ac56dedfdfe080f934");
            return;
        }
        // Refreshing is only this one notification; no cached data here is rebuilt.
        sendDocumentUpdated();
    }

    //发送刷新消息
    private void sendDocumentUpdated() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false,
                "84dcd56d18a8de437c7a7e84f524d442", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false,
                    "84dcd56d18a8de437c7a7e84f524d442");
            return;
        }
        // The message is {"method":"DOM.documentUpdated","type":"sendEvent","params":{}}, built
        // before the thread choice so both branches send the same object.
        final JSONObject object = new JSONObject();
        try {
            object.put("method", "DOM.documentUpdated");
            object.put("type", "sendEvent");
            object.put("params", new JSONObject());
            // From the UI thread the send is posted to the native-modules thread; from any other
            // thread it is sent directly from the current thread.
            if (reactContext.isOnUiQueueThread()) {
                reactContext.runOnNativeModulesQueueThread(new Runnable() {
                    @Override
                    public void run() {
                        reactContext.getRuntimeDelegate().sendMessageToDevTools(object);
                    }
                });
            } else {
                reactContext.getRuntimeDelegate().sendMessageToDevTools(object);
            }
        } catch (JSONException e) {
            // Only JSON building can throw here; it is logged and nothing is sent.
            ReporterLogger.logThrowable(e);
        }
    }

    /**
     * A future that is already done, holding the value computed inline by submitTask or postTask.
     */
    public static final class ImmediateFuture<T> implements Future<T> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public T value;

        public ImmediateFuture(T value) {
            if (PatchProxy.isSupport(new Object[]{(Object) value}, this, changeQuickRedirect, false,
                    "e340dbd0d5dc6441c031a12ed49ccc3b", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{(Object) value}, this, changeQuickRedirect, false,
                        "e340dbd0d5dc6441c031a12ed49ccc3b");
                return;
            }
            this.value = value;
        }

        @Override
        public final boolean cancel(boolean mayInterruptIfRunning) {
            // The value already exists, so there is nothing to cancel and cancellation always
            // reports failure.
            return false;
        }

        @Override
        public final boolean isCancelled() {
            return false;
        }

        @Override
        public final boolean isDone() {
            return true;
        }

        @Override
        public final T get() throws ExecutionException, InterruptedException {
            // Returns at once and never throws, even when the task failed and the value is null.
            return value;
        }

        @Override
        public final T get(long timeout, TimeUnit unit) throws ExecutionException, InterruptedException, TimeoutException {
            // The timeout is ignored because the value is already present.
            return value;
        }
    }
}
