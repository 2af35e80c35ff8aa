package com.meituan.msc.modules.engine;

import com.meituan.msc.common.framework.interfaces.IJSEngineService;
import com.meituan.msc.modules.manager.ModuleBase;
import com.meituan.msc.modules.service.IServiceEngine;
import com.meituan.msc.modules.service.ServiceEngineCallback;
import com.meituan.msc.modules.service.ServiceExecutor;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the modules that run JS in an engine of their own: the engine (null until one is handed
 * in through setServiceEngine), the executor its scripts run on, and the callbacks waiting for it.
 */
public abstract class BaseJSEngineServiceModule<T extends IServiceEngine> extends ModuleBase implements IJSEngineService {

    public volatile T serviceEngine;
    private final String name;
    private final ServiceExecutor serviceExecutor;
    private final List<ServiceEngineCallback> engineCallbacks = new ArrayList<>();

    public BaseJSEngineServiceModule(String name) {
        this.name = name;
        this.serviceExecutor = new ServiceExecutor(name);
    }

    public String getName() {
        return name;
    }

    public ServiceExecutor getExecutor() {
        return serviceExecutor;
    }

    public ServiceExecutor getServiceExecutor() {
        return serviceExecutor;
    }

    /** Hands in the engine; the callbacks waiting for it are told. */
    public void setServiceEngine(T engine) {
        List<ServiceEngineCallback> waiting;
        synchronized (engineCallbacks) {
            serviceEngine = engine;
            waiting = new ArrayList<>(engineCallbacks);
            engineCallbacks.clear();
        }
        if (engine != null) {
            for (ServiceEngineCallback callback : waiting) {
                callback.onEngineReady(engine);
            }
        }
    }

    /** Runs callback once the engine is there: at once when it already is. */
    public void whenEngineReady(ServiceEngineCallback callback) {
        T engine;
        synchronized (engineCallbacks) {
            engine = serviceEngine;
            if (engine == null) {
                engineCallbacks.add(callback);
                return;
            }
        }
        callback.onEngineReady(engine);
    }
}
