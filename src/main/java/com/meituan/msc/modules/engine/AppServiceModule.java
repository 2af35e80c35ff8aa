package com.meituan.msc.modules.engine;

import com.meituan.msc.jse.bridge.JSInstance;
import com.meituan.msc.modules.manager.KeyValue2;
import com.meituan.msc.modules.service.EngineStatus;
import com.meituan.msc.modules.service.ServiceEngine;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The module of the app's service layer (the JS logic of the pages): the JS instance it runs in,
 * the executor its scripts are run on, and the global fields given to its JS. Stand-in side: no
 * JS engine is bundled, so the instance stays null until an engine hands one in.
 */
public class AppServiceModule extends BaseJSEngineServiceModule<ServiceEngine> {
    /** Key of the runtime event that carries each new EngineStatus of the service engine. */
    public static final String EVENT_ENGINE_STATUS_CHANGED = "msc_event_engine_status_changed";

    private final Map<String, String> globalFields = new ConcurrentHashMap<>();
    private volatile JSInstance jsInstance;

    public AppServiceModule() {
        super("AppService");
        setServiceEngine(new ServiceEngine(getServiceExecutor().debugHelper.profiler));
    }

    public JSInstance getJSInstance() {
        return jsInstance;
    }

    /** Hands in the engine's JS instance: the service engine counts as launched from then on. */
    public void setJSInstance(JSInstance jsInstance) {
        this.jsInstance = jsInstance;
        if (jsInstance != null && serviceEngine.getEngineStatus() != EngineStatus.Launched) {
            serviceEngine.setEngineStatus(EngineStatus.Launched);
            EngineContext runtime = getRuntime();
            if (runtime != null) {
                runtime.publishEvent(new KeyValue2<>(EVENT_ENGINE_STATUS_CHANGED, EngineStatus.Launched));
            }
        }
    }

    public ServiceEngine getServiceEngine() {
        return serviceEngine;
    }

    /** Gives the service's JS the global field name with value (a launch time, ...). */
    public void injectGlobalField(String name, String value) {
        globalFields.put(name, value);
    }

    /** The global fields given so far, for the engine to define. */
    public Map<String, String> getGlobalFields() {
        return globalFields;
    }
}
