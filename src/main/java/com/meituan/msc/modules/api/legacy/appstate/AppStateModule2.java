package com.meituan.msc.modules.api.legacy.appstate;

import com.meituan.msc.modules.engine.EngineContext;
import com.meituan.msc.modules.manager.KeyValue2;
import com.meituan.msc.modules.manager.ModuleBase;
import com.meituan.msc.modules.reporter.ReporterLogger;

/**
 * Tells the app's service layer about the app's state: routes to pages, pages to preload, resources
 * ready. No JS service is bundled, so each notice is published as a runtime event (its key below,
 * its JSON as value) for whoever listens on the runtime.
 */
public class AppStateModule2 extends ModuleBase {
    private static final String TAG = "AppStateModule2";

    public static final String EVENT_APP_ROUTE = "onAppRoute";
    public static final String EVENT_PAGE_PRELOAD = "onPagePreload";
    public static final String EVENT_RESOURCE_READY = "onResourceReady";

    public interface AppListener {
        void onPagePreload(String params);
    }

    public interface ServiceInterface {
        void onResourceReady(String info);
    }

    private final AppListener appListener = params -> publish(EVENT_PAGE_PRELOAD, params);
    private final ServiceInterface serviceInterface = info -> publish(EVENT_RESOURCE_READY, info);

    public AppListener getAppListener() {
        return appListener;
    }

    public ServiceInterface getServiceInterface() {
        return serviceInterface;
    }

    /**
     * Routes the app to the page pageId; appRoute is the route's JSON (openType, path, ...).
     */
    public void onAppRoute(String appRoute, int pageId) {
        publish(EVENT_APP_ROUTE, appRoute);
    }

    private void publish(String key, String json) {
        ReporterLogger.d(TAG, key, json);
        EngineContext runtime = getRuntime();
        if (runtime != null) {
            runtime.publishEvent(new KeyValue2<>(key, json));
        }
    }
}
