/*
 * Default adapter that supplies the Titans framework with its plugin lists, service manager, web
 * view, title bar, static dynamic-title-bar layout and a host whitelist check for downloads. The
 * constructor builds every plugin list up front: fixed top plugins, then any debug plugins, then
 * app plugins; a single base tail plugin; and the business plugin map. It also creates a service
 * manager whose cookie service comes from the subclass. getAppTitansPlugin filters these stored
 * plugins against the configured blacklist on each call, matching on each plugin class's
 * TitansPlugin annotation name. Subclasses supply the URL, UUID, plugin and cookie hooks.
 */
package com.sankuai.titans;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;

import com.sankuai.titans.adapter.base.TitansServiceManager;
import com.sankuai.titans.adapter.base.observers.jsinject.JsInjectPlugin;
import com.sankuai.titans.adapter.base.observers.localId.LocalIdPlugin;
import com.sankuai.titans.adapter.base.observers.tail.BaseTailPlugin;
import com.sankuai.titans.adapter.base.observers.top.BaseTopPlugin;
import com.sankuai.titans.base.titlebar.BaseTitleBar;
import com.sankuai.titans.base.webkit.WebKitWebView;
import com.sankuai.titans.config.Config;
import com.sankuai.titans.config.ConfigManager;
import com.sankuai.titans.config.DebugSelector;
import com.sankuai.titans.debug.adapter.TitansDebugManager;
import com.sankuai.titans.debug.adapter.plugin.ITitansDebugPlugin;
import com.sankuai.titans.debug.adapter.plugin.ITitansDebugPluginConfig;
import com.sankuai.titans.debug.adapter.plugin.JsInjectEntity;
import com.sankuai.titans.protocol.adaptor.IAppTitansInfo;
import com.sankuai.titans.protocol.adaptor.IAppTitansPlugin;
import com.sankuai.titans.protocol.adaptor.ITitansAppAdaptor;
import com.sankuai.titans.protocol.lifecycle.ITitansPlugin;
import com.sankuai.titans.protocol.lifecycle.annotation.TitansPlugin;
import com.sankuai.titans.protocol.services.ICookieService;
import com.sankuai.titans.protocol.services.IServiceManager;
import com.sankuai.titans.protocol.webcompat.IWebView;
import com.sankuai.titans.protocol.webcompat.elements.DynamicTitleBarElementEntity;
import com.sankuai.titans.protocol.webcompat.elements.DynamicTitleBarEntity;
import com.sankuai.titans.protocol.webcompat.elements.ITitleBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * DefaultAppAdapter 缺省的ITitansAppAdaptor
 */
public abstract class DefaultAppAdapter implements ITitansAppAdaptor {
    /**
     * One shared title bar layout built once per class load; getDynamicTitleBar returns this same
     * instance to every caller, so changing it affects every adapter.
     */
    public static final DynamicTitleBarEntity sDynamicTitleBarEntity;

    static {
        sDynamicTitleBarEntity = new DynamicTitleBarEntity();
        sDynamicTitleBarEntity.setHeight(48);
        sDynamicTitleBarEntity.setBorderWidth(0);

        // Left image element whose action is back.
        DynamicTitleBarElementEntity elementEntity1 = new DynamicTitleBarElementEntity();
        elementEntity1.setName("LL");
        elementEntity1.setType("image");
        elementEntity1.setContent("H5_Back");
        elementEntity1.setAction("back");
        elementEntity1.setWidth(0.15D);
        elementEntity1.setPaddingTop(12);
        elementEntity1.setPaddingBottom(12);

        // Primary centred text element holding the title.
        DynamicTitleBarElementEntity elementEntity2 = new DynamicTitleBarElementEntity();
        elementEntity2.setName("main");
        elementEntity2.setType("text");
        elementEntity2.setPrimary(true);
        elementEntity2.setContent("示例应用");
        elementEntity2.setTextAlign("center");
        elementEntity2.setFontSize(18);
        elementEntity2.setFontColor("#222222");

        // Right image element with empty content whose action is more.
        DynamicTitleBarElementEntity elementEntity3 = new DynamicTitleBarElementEntity();
        elementEntity3.setName("RR");
        elementEntity3.setType("image");
        elementEntity3.setContent("");
        elementEntity3.setAction("more");
        elementEntity3.setWidth(0.15D);
        elementEntity3.setPaddingTop(12);
        elementEntity3.setPaddingBottom(12);

        // Array order gives the left-to-right layout: back element, title, more element.
        DynamicTitleBarElementEntity []elements = new DynamicTitleBarElementEntity[3];
        elements[0] = elementEntity1;
        elements[1] = elementEntity2;
        elements[2] = elementEntity3;
        sDynamicTitleBarEntity.setElements(elements);
    }

    /**
     * Built in the constructor; its cookie service is taken from getAppCookieService on each call.
     */
    public final IServiceManager mTitansServiceManager;
    public final Context mApplicationContext;
    public final List<ITitansPlugin> mTopPlugins;
    public final List<ITitansPlugin> mTailPlugins;
    public final Map<String, ITitansPlugin> mBusinessPlugins;

    public DefaultAppAdapter(@NonNull Context context) {
        // Only the application context is kept, so the adapter does not retain the context passed
        // in.
        mApplicationContext = context.getApplicationContext();

        // List order is the order handed to the framework: config, base, JS inject and local-id
        // plugins first, then debug plugins, then app plugins.
        List<ITitansPlugin> topPlugins = new ArrayList<>();
        topPlugins.add(new TitansConfigPlugin());   //配置插件
        topPlugins.add(new BaseTopPlugin());       //基础库
        topPlugins.add(new JsInjectPlugin());        //js注入
        topPlugins.add(new LocalIdPlugin());

        //debug插件
        final ITitansDebugPlugin debugPlugin = TitansDebugManager.getTitansDebugPlugin();
        // Debug plugins are added only when TitansDebugManager provides a debug plugin.
        if (debugPlugin != null) {
            List<ITitansPlugin> debugPlugins = debugPlugin.getDebugPlugin(new ITitansDebugPluginConfig() {
                @Override
                public String getProxyUrl() {
                    return getDebugProxyUrl();
                }

                @Override
                public List<JsInjectEntity> getDebugInjectList() {
                    // Maps configured debug selectors to inject entities; returns null rather than
                    // an empty list when none are configured, and skips null entries.
                    List<DebugSelector> debugSelectorList = ConfigManager.getConfig().inject.debugJsInjectList;
                    if (debugSelectorList == null || debugSelectorList.size() == 0) {
                        return null;
                    }
                    List<JsInjectEntity> list = new ArrayList<>();
                    for (DebugSelector debugSelector : debugSelectorList) {
                        if (debugSelector == null) {
                            continue;
                        }
                        JsInjectEntity jsInjectEntity = new JsInjectEntity();
                        jsInjectEntity.label = debugSelector.label;
                        jsInjectEntity.labelId = debugSelector.labelId;
                        jsInjectEntity.script = debugSelector.script;
                        list.add(jsInjectEntity);
                    }
                    return list;
                }

                @Override
                public boolean bitmapMonitorEnable() {
                    // Read from getAppInfo on each call, so it follows the app's current debug
                    // mode.
                    return getAppInfo().isDebugMode();
                }

                @Override
                public String getUUID() {
                    return UUID();
                }
            });
            // Debug plugins go after LocalIdPlugin and before the app plugins.
            topPlugins.addAll(debugPlugins);
        }
        topPlugins.addAll(getAppPlugins(context));
        mTopPlugins = topPlugins;

        List<ITitansPlugin> tailPlugins = new ArrayList<>();
        tailPlugins.add(new BaseTailPlugin());
        mTailPlugins = tailPlugins;

        mBusinessPlugins = getBusinessPlugins(context);

        IAppTitansInfo appInfo = getAppInfo();
        // Debug mode is false when the app supplies no info object.
        final boolean debugMode = appInfo != null && appInfo.isDebugMode();
        mTitansServiceManager = new TitansServiceManager(mApplicationContext, debugMode) {
            @Override
            public ICookieService getCookieService() {
                return getAppCookieService(DefaultAppAdapter.this.mApplicationContext);
            }
        };
    }

    public abstract String getDebugProxyUrl();

    public abstract String UUID();

    public abstract List<ITitansPlugin> getAppPlugins(Context context);

    /**
     * 获取业务定义的App插件
     *
     * @param context Context
     * @return 业务插件
     */
    public abstract Map<String, ITitansPlugin> getBusinessPlugins(Context context);

    /**
     * 获取应用Cookie管理
     *
     * @param context Context
     * @return ICookieService
     */
    public abstract ICookieService getAppCookieService(Context context);

    /**
     * Returns a new WebKitWebView on each call; bid is not used.
     */
    @Override
    public IWebView getIWebView(Context context, String bid) {
        return new WebKitWebView(context);
    }

    /**
     * Allows a URL when its host equals a whitelist entry or is a subdomain of one. With entry
     * example.com: host example.com matches by equality, a.example.com ends with .example.com, but
     * badexample.com fails because the dot is required. An entry written as .example.com matches
     * only subdomains. With no config or an empty whitelist, or a URL without a host, the result
     * is false.
     */
    @Override
    public boolean canWebViewDownload(String url) {
        Config config = ConfigManager.getConfig();
        List<String> list = config == null || config.deploy == null ||  config.deploy.white == null
                ? Collections.<String>emptyList() : config.deploy.white;
        int size = list.size();
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        for (int i = 0; i < size; i++) {
            String white = list.get(i);
            if (host.equals(white) || host.endsWith(white.startsWith(".") ? white : "." + white)) {
                return true;
            }
        }
        return false;
    }

    @NonNull
    @Override
    public IServiceManager getServiceManager() {
        return mTitansServiceManager;
    }

    /**
     * Returns a new BaseTitleBar for each call.
     */
    @Override
    public ITitleBar getTitleBar(Context context) {
        return new BaseTitleBar(context);
    }

    @Override
    public IAppTitansPlugin getAppTitansPlugin() {
        // Returns a new wrapper on each call, and each getter reads the blacklist from the current
        // config at call time, so config changes apply to later calls.
        return new IAppTitansPlugin() {
            @NonNull
            @Override
            public List<ITitansPlugin> getTopPlugins() {
                // Every plugin class in the list must carry a TitansPlugin annotation, because its
                // name is read directly for matching.
                List<String> disableList = ConfigManager.getConfig().plugin.getBlackList();
                if (disableList == null || disableList.size() == 0) {
                    // With an empty blacklist, the stored list itself is returned rather than a
                    // copy.
                    return mTopPlugins;
                } else {
                    // Builds a new list that keeps the plugin order and drops plugins whose
                    // annotation name is blacklisted.
                    List<ITitansPlugin> list = new ArrayList<>();
                    for (ITitansPlugin plugin : mTopPlugins) {
                        if (!disableList.contains(plugin.getClass().getAnnotation(TitansPlugin.class).name())) {
                            list.add(plugin);
                        }
                    }
                    return list;
                }
            }

            @Override
            public Map<String, ITitansPlugin> getBusinessPlugins() {
                List<String> disableList = ConfigManager.getConfig().plugin.getBlackList();
                if (disableList == null || disableList.size() == 0) {
                    // Returns the stored map unchanged, including null when the subclass returned
                    // null.
                    return mBusinessPlugins;
                } else if (mBusinessPlugins != null) {
                    // Filtered copy keeps the original keys: with entries {a: P1, b: P2} and P2's
                    // annotation name blacklisted, the result is {a: P1}. A HashMap does not keep
                    // the source map's iteration order.
                    Map<String, ITitansPlugin> businessPlugins = new HashMap<>();
                    Set<Map.Entry<String, ITitansPlugin>> set = mBusinessPlugins.entrySet();
                    for (Map.Entry<String, ITitansPlugin> entry : set) {
                        ITitansPlugin iTitansPlugin = entry.getValue();
                        if (!disableList.contains(iTitansPlugin.getClass().getAnnotation(TitansPlugin.class).name())) {
                            businessPlugins.put(entry.getKey(), entry.getValue());
                        }
                    }
                    return businessPlugins;
                } else {
                    return mBusinessPlugins;
                }
            }

            @NonNull
            @Override
            public List<ITitansPlugin> getTailPlugins() {
                // Same filtering rule as getTopPlugins, applied to the tail list.
                List<String> disableList = ConfigManager.getConfig().plugin.getBlackList();
                if (disableList == null || disableList.size() == 0) {
                    return mTailPlugins;
                } else {
                    List<ITitansPlugin> list = new ArrayList<>();
                    for (ITitansPlugin plugin : mTailPlugins) {
                        if (!disableList.contains(plugin.getClass().getAnnotation(TitansPlugin.class).name())) {
                            list.add(plugin);
                        }
                    }
                    return list;
                }
            }
        };
    }

    /**
     * Always the shared static layout built in the static initializer.
     */
    @Override
    public DynamicTitleBarEntity getDynamicTitleBar() {
        return sDynamicTitleBarEntity;
    }
}
