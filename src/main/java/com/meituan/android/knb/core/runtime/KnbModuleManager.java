/*
 * Creates and owns the fixed set of KNB feature modules for one KnbContext and passes host events
 * on to them. The constructor builds nine modules in a fixed order. It adds each module to a list
 * that sets the broadcast order and to a map keyed by module type that is used for lookup.
 * Lifecycle events, page visibility, activity results, errors and window-context changes go to
 * every module in list order. URL checks are delegated to the security module when it implements
 * UrlSecurityChecker, and otherwise the URL is allowed.
 */
package com.meituan.android.knb.core.runtime;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.meituan.android.knb.bridge.initializer.BridgeModule;
import com.meituan.android.knb.docPrefetch.DocPrefetchModule;
import com.meituan.android.knb.domcache.DomCacheModule;
import com.meituan.android.knb.lifecycle.LifecycleModule;
import com.meituan.android.knb.offline.OfflineModule;
import com.meituan.android.knb.plugin.PluginModule;
import com.meituan.android.knb.prefetch.PrefetchModule;
import com.meituan.android.knb.prerender.PrerenderModule;
import com.meituan.android.knb.protocol.KnbActivityListener;
import com.meituan.android.knb.protocol.KnbBaseModule;
import com.meituan.android.knb.protocol.KnbContext;
import com.meituan.android.knb.protocol.KnbError;
import com.meituan.android.knb.protocol.KnbModuleType;
import com.meituan.android.knb.protocol.KnbNamed;
import com.meituan.android.knb.protocol.KnbPageInfo;
import com.meituan.android.knb.protocol.PageLifecycleListener;
import com.meituan.android.knb.protocol.security.SecurityResult;
import com.meituan.android.knb.protocol.security.UrlSecurityChecker;
import com.meituan.android.knb.security.SecurityModule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class KnbModuleManager implements KnbActivityListener, PageLifecycleListener {
    public static final String TAG = "KnbModuleManager";
    
    /**
     * Stays null until setWindowContext is first called, so modules receive null as the previous
     * value on that first call.
     */
    public KnbPageInfo windowContext = null;
    public final KnbContext knbContext;
    /**
     * List order is the order in which every broadcast below reaches the modules. The map holds
     * the same instances for lookup by type, and both are filled once in initModules.
     */
    public final List<KnbBaseModule> modules = new ArrayList<>();
    public final Map<KnbModuleType, KnbBaseModule> moduleMap = new HashMap<>();
    
    public KnbModuleManager(KnbContext context) {
        this.knbContext = context;
        // Runs inside the constructor, so all modules exist before any event can be delivered, and
        // each module receives this manager's context.
        initModules();
    }
    
    /**
     * 初始化所有模块
     */
    private void initModules() {
        Log.d(TAG, "initModules");
        
        // 1. 离线包模块
        OfflineModule offlineModule = new OfflineModule(knbContext);
        modules.add(offlineModule);
        moduleMap.put(KnbModuleType.KNB_OFFLINE, offlineModule);
        
        // 2. 预取模块
        PrefetchModule prefetchModule = new PrefetchModule(knbContext, offlineModule);
        // PrefetchModule is given the offline module instance, so the offline module has to be
        // constructed first.
        modules.add(prefetchModule);
        moduleMap.put(KnbModuleType.KNB_PREFETCH, prefetchModule);
        
        // 3. 文档预取模块
        DocPrefetchModule docPrefetchModule = new DocPrefetchModule(knbContext);
        modules.add(docPrefetchModule);
        moduleMap.put(KnbModuleType.KNB_PREFETCH_DOC, docPrefetchModule);
        
        // 4. DOM 缓存模块
        DomCacheModule domCacheModule = new DomCacheModule(knbContext);
        modules.add(domCacheModule);
        moduleMap.put(KnbModuleType.KNB_DOM_CACHE, domCacheModule);
        
        // 5. 预渲染模块
        PrerenderModule prerenderModule = new PrerenderModule(knbContext);
        modules.add(prerenderModule);
        moduleMap.put(KnbModuleType.KNB_PRERENDER, prerenderModule);
        
        // 6. Bridge 模块
        BridgeModule bridgeModule = new BridgeModule(knbContext);
        modules.add(bridgeModule);
        moduleMap.put(KnbModuleType.KNB_BRIDGE, bridgeModule);
        
        // 7. 安全模块
        SecurityModule securityModule = new SecurityModule(knbContext);
        modules.add(securityModule);
        moduleMap.put(KnbModuleType.KNB_SECURITY, securityModule);
        
        // 8. 插件模块
        PluginModule pluginModule = new PluginModule(knbContext);
        modules.add(pluginModule);
        moduleMap.put(KnbModuleType.KNB_PLUGIN, pluginModule);

        // 9. 生命周期模块
        LifecycleModule lifecycleModule = new LifecycleModule(knbContext);
        modules.add(lifecycleModule);
        // The lifecycle module is added last, so it receives every broadcast after the other eight
        // modules.
        moduleMap.put(KnbModuleType.KNB_LIFECYCLE, lifecycleModule);
    }

    /**
     * 根据类型获取模块实例
     */
    public final KnbNamed getModule(KnbModuleType alias) {
        // Returns null for a type that initModules did not register.
        return moduleMap.get(alias);
    }
    
    /**
     * 获取安全模块
     */
    private UrlSecurityChecker getSecurityModule() {
        KnbNamed module = getModule(KnbModuleType.KNB_SECURITY);
        // The instanceof test also rejects null, so a missing module or a module that is not a
        // checker yields null here.
        if (module instanceof UrlSecurityChecker) {
            return (UrlSecurityChecker) module;
        }
        return null;
    }
    
    // ==================== 生命周期实现 ====================
    
    @Override
    public final void onCreate() {
        // Modules are called one after another in list order, and an exception thrown by one
        // module stops delivery to the modules after it.
        for (KnbBaseModule module : modules) {
            if (module != null) {
                module.onCreate();
            }
        }
    }
    
    @Override
    public final void onStart() {
        for (KnbBaseModule module : modules) {
            if (module != null) {
                module.onStart();
            }
        }
    }
    
    @Override
    public final void onResume() {
        for (KnbBaseModule module : modules) {
            if (module != null) {
                module.onResume();
            }
        }
    }
    
    @Override
    public final void onPause() {
        for (KnbBaseModule module : modules) {
            if (module != null) {
                module.onPause();
            }
        }
    }
    
    @Override
    public final void onStop() {
        for (KnbBaseModule module : modules) {
            if (module != null) {
                module.onStop();
            }
        }
    }
    
    @Override
    public final void onDestroy() {
        // Destroy runs in the same order as create, not in reverse, so the offline module is torn
        // down first and the lifecycle module last.
        for (KnbBaseModule module : modules) {
            if (module != null) {
                module.onDestroy();
            }
        }
    }
    
    @Override
    public final void onError(KnbError error) {
        for (KnbBaseModule module : modules) {
            if (module != null) {
                module.onError(error);
            }
        }
    }
    
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every module receives every result, and nothing here filters by request code or stops
        // other modules from receiving it.
        for (KnbBaseModule module : modules) {
            if (module != null) {
                module.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public final void onPageShow() {
        for (KnbBaseModule module : modules) {
            if (module != null) {
                module.onPageShow();
            }
        }
    }

    @Override
    public final void onPageHide() {
        for (KnbBaseModule module : modules) {
            if (module != null) {
                module.onPageHide();
            }
        }
    }
    
    // ==================== 安全相关方法 ====================
    
    /**
     * 检查 URL 权限（主请求）
     */
    public final SecurityResult checkUriPermission(Uri url) {
        UrlSecurityChecker checker = getSecurityModule();
        if (checker == null) {
            // Without a checker the main request is allowed, and null is passed as the second
            // constructor argument.
            return new SecurityResult(true, null);
        }
        return checker.checkMainRequest(url);
    }
    
    /**
     * 检查 URL 安全性（子资源）
     */
    public final SecurityResult checkUriSecurity(Uri url) {
        UrlSecurityChecker checker = getSecurityModule();
        if (checker == null) {
            return new SecurityResult(true, null);
        }
        // Sub-resources go through a separate check from the one used for main requests.
        return checker.checkSubResource(url);
    }
    
    /**
     * 判断是否允许加载该 URI
     */
    public final boolean isUriAllowed(Uri url) {
        UrlSecurityChecker checker = getSecurityModule();
        if (checker == null) {
            return true;
        }
        // Returns the checker's trust decision, or true when no checker is available.
        return checker.isTrustedUri(url);
    }

    /**
     * 设置Knb WindowContext信息
     */
    public final void setWindowContext(KnbPageInfo data) {
        Log.d(TAG, "updateKnbWindowContext");
        // The previous value is captured before it is overwritten so that each module can compare
        // the old and new values, for example receiving null as the old value on the first call.
        KnbPageInfo oldInfo = this.windowContext;
        this.windowContext = data;
        
        for (KnbBaseModule module : modules) {
            if (module != null) {
                module.bindInfo(oldInfo, this.windowContext);
            }
        }
    }
}
