package com.meituan.msc.modules.api.msi;

import com.meituan.msc.modules.container.ContainerManager2;
import com.meituan.msc.modules.engine.EngineContext;
import com.meituan.msc.modules.page.PageDelegate;

/**
 * Base of the MSC MSI APIs: the engine interceptor binds the runtime of the calling mini program
 * before each call, and the API reaches its modules and pages through it.
 */
public abstract class MSCApi implements EngineApi {
    public EngineContext engineContext;

    @Override
    public void bindEngine(EngineContext engine) {
        this.engineContext = engine;
    }

    /** The runtime's module registered under that class, or null. */
    public <T> T getModule(Class<T> moduleClass) {
        return engineContext.getModule(moduleClass);
    }

    /** The runtime's page with that id, or null. */
    public PageDelegate getPageDelegate(int pageId) {
        ContainerManager2 containerManager = engineContext.getContainerManager();
        return containerManager != null ? containerManager.findPage(pageId) : null;
    }
}
