/* Stand-in for the Mach Pro rendering engine (outside code, not rebuilt): only what this app calls. */
package com.sankuai.waimai.machpro;

import android.app.Application;

import com.sankuai.waimai.machpro.component.MPComponent;
import com.sankuai.waimai.machpro.container.f;
import com.sankuai.waimai.machpro.module.MPModule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Engine entry point: set up once, and the registry of native modules, components and page adapters. */
public class MachProManager {
    private static final MachProManager INSTANCE = new MachProManager();

    public com.sankuai.waimai.machpro.monitor.a monitor;

    private Application application;
    private AppInfo2 appInfo;
    private MachProConfig config;
    private final Map<String, Class<?>> modules = new HashMap<>();
    private final Map<String, Class<?>> components = new HashMap<>();
    private final List<f> pageAdapterFactories = new ArrayList<>();

    public static MachProManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application, AppInfo2 appInfo, MachProConfig config) {
        this.application = application;
        this.appInfo = appInfo;
        this.config = config;
    }

    public void registerModule(String name, Class<? extends MPModule> moduleClass) {
        modules.put(name, moduleClass);
    }

    public boolean isModuleRegistered(String name) {
        return modules.containsKey(name);
    }

    public void registerComponent(String name, Class<? extends MPComponent> componentClass) {
        components.put(name, componentClass);
    }

    public void addPageAdapterFactory(f factory) {
        if (factory != null) {
            pageAdapterFactories.add(factory);
        }
    }
}
