/*
 * Holds the state of one KNB page and implements the KnbContext protocol over it. The constructor
 * fixes the source name, page params, enabled flag and reporter. The Android context, view
 * reference, URL, title, controller, callback and params can be changed later through setters.
 * Operations that need the page view go through a weak reference set by setWebView, and each does
 * nothing or returns null while that reference is unset or cleared. Remote configuration is read
 * through getService, which caches results per class name in a concurrent map, and bridge-wide
 * data comes from KnbInitializer's static protocol.
 */
package com.meituan.android.knb.core.runtime;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.knb.common.KnbLog;
import com.meituan.android.knb.common.config.KnbRemoteConfigManager;
import com.meituan.android.knb.common.raptor.KnbRaptorReporter;
import com.meituan.android.knb.core.KnbViewCallback;
import com.meituan.android.knb.core.init.KnbInitializer;
import com.meituan.android.knb.core.prerender.PrerenderManager;
import com.meituan.android.knb.protocol.KnbCallback;
import com.meituan.android.knb.protocol.KnbModuleType;
import com.meituan.android.knb.protocol.KnbNamed;
import com.meituan.android.knb.protocol.KnbPageController;
import com.meituan.android.knb.protocol.KnbPageData;
import com.meituan.android.knb.protocol.KnbPageParams;
import com.meituan.android.knb.protocol.KnbProtocol;
import com.meituan.android.knb.protocol.PrerenderResult;
import com.meituan.mtwebkit.MTValueCallback;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * KNB 上下文实现类
 * 维护整个 KNB 体系的状态数据，实现 KnbContext 协议
 */
public final class KnbContext implements com.meituan.android.knb.protocol.KnbContext {
    
    public static final String TAG = "KnbContext";
    
    // ==================== 核心依赖 ====================
    
    /**
     * Android 上下文
     */
    public Context context;
    
    /**
     * Web 视图引用（注意：可能为 null，需要防御性编程）
     */
    public WeakReference<KnbViewCallback> webViewRef = new WeakReference<>(null);
    
    /**
     * 页面请求数据
     */
    public final KnbPageParams config;
    
    // ==================== 扩展功能 ====================
    
    /**
     * Raptor 上报上下文
     */
    public final KnbRaptorReporter raptorContext;
    
    // ==================== 状态数据 ====================
    
    /**
     * KNB 是否已启用
     */
    public final boolean enabled;

    /**
     * 启动任务是否已完成
     */
    public boolean ready;
    
    /**
     * 当前 Web URL
     */
    public String pageUrl;
    
    /**
     * 当前页面标题
     */
    public String pageTitle;
    
    /**
     * 当前页面处理器
     */
    public KnbPageController pageHandler;
    
    /**
     * 当前回调接口
     */
    public KnbCallback pageState;
    
    /**
     * 页面加载来源
     */
    public final String sourceName;
    
    /**
     * 远程配置缓存
     */
    public final ConcurrentMap<String, Object> configCache = new ConcurrentHashMap<>();
    
    /**
     * 自定义参数
     */
    public Map<String, Object> params = new HashMap<>();
    
    /**
     * The view reference starts out empty, so every view-backed call is a no-op until setWebView
     * runs.
     */
    public KnbContext(Context context, String sourceName, KnbPageParams config, 
                           boolean enabled, KnbRaptorReporter raptorContext) {
        this.context = context;
        this.sourceName = sourceName;
        this.config = config;
        this.enabled = enabled;
        this.raptorContext = raptorContext;
    }
    
    /**
     * 设置 WebView 引用
     */
    public void setWebView(KnbViewCallback webView) {
        // Replaces the reference instead of updating it, and passing null clears it. Only a weak
        // reference is held, so the view can still be garbage collected and later calls then see
        // null.
        this.webViewRef = new WeakReference<>(webView);
    }
    
    @Override
    public final void setPageController(KnbPageController handler) {
        this.pageHandler = handler;
    }
    
    @Override
    public final KnbPageController getPageController() {
        return pageHandler;
    }
    
    @Override
    public final void setCallback(KnbCallback state) {
        this.pageState = state;
    }
    
    @Override
    public final KnbCallback getCallback() {
        return pageState;
    }
    
    @Override
    public final KnbProtocol getBridge() {
        return KnbInitializer.getProtocol();
    }
    
    @Override
    public final KnbPageParams getPageParams() {
        return config;
    }
    
    @Override
    public final PrerenderResult prerenderPage(String url, KnbPageParams prerenderInfo) {
        // Uses whatever context is held at call time, so an earlier attachContext changes which
        // context the prerender receives.
        return PrerenderManager.getInstance().prerender(context, url, prerenderInfo);
    }
    
    @Override
    public final boolean isRendering() {
        // Reports the enabled flag fixed at construction, which cannot change afterward.
        return enabled;
    }
    
    /**
     * 获取当前 Web URL，委托给 WebView
     */
    @Override
    public final String getCurrentUrl() {
        // 优先从 WebView 获取当前 URL
        KnbViewCallback webView = webViewRef.get();
        // The view may be unset or already collected, and either way the URL is reported as null
        // rather than falling back to pageUrl.
        if (webView != null) {
            return webView.getCurrentUrl();
        }
        return null;
    }
    
    @Override
    public final String getTitleText() {
        // 返回加载来源
        return sourceName;
    }
    
    @Override
    public final String getOpenId() {
        // Returns the value last stored by loadUrl, or null if loadUrl has never been called.
        return pageUrl;
    }
    
    @Override
    public final void loadUrl(String url) {
        // Only records the URL in this object and does not touch the view.
        this.pageUrl = url;
    }
    
    @Override
    public final String getAppName() {
        // Returns the value stored by setPageTitle, or null before it is first called.
        return pageTitle;
    }
    
    @Override
    public final void setPageTitle(String title) {
        this.pageTitle = title;
    }
    
    /**
     * 获取 User-Agent
     * 页面数据中的 scheme 拼接固定路径；scheme 为空时返回空串
     */
    @Override
    public final String getUserAgent() {
        // The protocol is static bridge state, so before it is set this returns null.
        KnbProtocol protocol = KnbInitializer.getProtocol();
        if (protocol == null) {
            return null;
        }
        KnbPageData pageData = protocol.getPageData();
        if(pageData==null){
            return null;
        }
        // The page data's url field is used as the scheme. For example, a value "abc" yields "abc"
        // followed by the fixed suffix. A null or empty value yields the empty string, which is
        // distinct from the null returned when the protocol or page data is missing.
        String appName=pageData.url;
        return !TextUtils.isEmpty(appName) ? appName + "://www.host.example/knb?url" : "";
    }
    
    @Override
    public final int getLoadState() {
        // Always returns 0, because setLoadState only forwards progress to the view and never
        // stores it.
        return 0;
    }
    
    @Override
    public final void setLoadState(int progress) {
        KnbViewCallback webView = webViewRef.get();
        if (webView != null) {
            webView.setProgress(progress);
        }
    }
    
    @Override
    public final void setBackUrl(String url) {
        // Passes the string to evaluateJs as script text with no result callback, so it is dropped
        // when no view is attached.
        evaluateJs(url, null);
    }
    
    @Override
    public final void evaluateJs(String js, MTValueCallback callback) {
        KnbViewCallback webView = webViewRef.get();
        if (webView != null) {
            // The callback is passed through unchanged, and when no view is attached it is never
            // invoked.
            webView.evaluateScript(js, callback);
        }
    }
    
    @Override
    public final WeakReference<Context> getWeakContext() {
        // Builds a new weak reference on each call to the context held at that moment. References
        // handed out earlier keep pointing at a context that attachContext later replaces.
        return new WeakReference<>(context);
    }
    
    @Override
    public final Context getContext() {
        return context;
    }
    
    @Override
    public final void attachContext(Context context) {
        // Replaces the context used by prerenderPage, getContext and getWeakContext, and leaves
        // the config cache and params as they are.
        this.context = context;
    }
    
    @Override
    public final KnbRaptorReporter getRawView() {
        return raptorContext;
    }
    
    @Override
    public final KnbNamed getModule(KnbModuleType type) {
        KnbViewCallback webView = webViewRef.get();
        if (webView == null) {
            return null;
        }
        // Module lookup is delegated to the view rather than to a local registry, and the result
        // is null when no view is attached.
        return webView.getModuleHandler(type);
    }
    
    /**
     * 获取配置
     */
    @Override
    public final <T> T getService(Class<T> configClass, T defaultConfig) {
          // A null class skips the cache entirely and returns the default unchanged.
          if (configClass == null) return defaultConfig;
          try {
            // 尝试从缓存获取
               Object cached = configCache.get(configClass.getName());
               if (cached == null) {
                 // 首次获取，填充缓存
                 T config = KnbRemoteConfigManager.getInstance().getConfig(configClass, defaultConfig);
                 // ConcurrentHashMap rejects null values, so a null result from the config manager
                 // throws here. The catch below then fetches again without caching, and every
                 // later call repeats the fetch.
                 configCache.put(configClass.getName(), config);
                 return config;
               }
               // 类型检查并安全转换
               if (!configClass.isInstance(cached)) {
                 KnbLog.error(this, "knb_core",TAG,
                    "getHornConfig: 缓存类型与预期不符");
                 return defaultConfig;
               }

             // For example, a first call with Foo.class stores and returns the fetched Foo. A
             // second call with the same class returns that cached instance without asking the
             // manager again.
             return configClass.cast(cached);
          } catch (Exception e) {
            // 外层兜底防止任何异常传播
             KnbLog.error(this, "knb_core",TAG,
                "getHornConfig: 异常导致切换为兜底策略，无法保障一致性", e);
           // 降级到直接获取（不缓存）
             return KnbRemoteConfigManager.getInstance().getConfig(configClass, defaultConfig);
           }
    }
    
    @Override
    public final  Map<String, Object> getParamsMap() {
        // Returns the live map, so changes made by callers show up in later calls.
        return params;
    }
    
    @Override
    public final void setParams(Map<String, Object> params) {
        if (params != null) {
            // Copies the given map so that later changes by the caller do not show through. A null
            // argument is ignored and the previous map stays in place.
            this.params = new HashMap<>(params);
        }
    }
    
    @Override
    public final void reset() {
        KnbViewCallback webView = webViewRef.get();
        if (webView == null) {
            return;
        }
        // Only destroys the view, and leaves the stored URL, title, params and config cache
        // untouched.
        webView.destroyView();
    }

    @Override
    public final String getReferer() {
        // Returns a constant that is independent of page state, as does getOriginUrl below.
        return "knb";
    }
    
    @Override
    public final String getOriginUrl() {
        return "1.0.0";
    }
}
