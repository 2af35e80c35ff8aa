/*
 * Forwards resource loading, saving and removal to a ResourceManager found through the service
 * loader under the name "ResourceManagerImpl", using one lazily created shared instance. When no
 * implementation is found, loading falls back to running the resource's own degrade step and then
 * signalling completion, while the other calls do nothing.
 */
package com.meituan.android.degrade.interfaces.resource;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.serviceloader.ServiceLoader;

import java.util.List;
import java.util.Map;

public class ResourceManagerProxy {
    static {
        Paladin.record(5150217568472126133L);
    }

    public ResourceManager manager;
    /**
     * Volatile is needed for the double-checked locking in getInstance, so another thread never
     * sees a half-built proxy.
     */
    public static volatile ResourceManagerProxy instance;

    public static ResourceManagerProxy getInstance() {
        if (instance == null) {
            synchronized (ResourceManagerProxy.class) {
                // Second check inside the lock stops two threads that both passed the first check
                // from each building a proxy.
                if (instance == null) {
                    instance = new ResourceManagerProxy();
                }
            }
        }
        return instance;
    }

    public ResourceManagerProxy() {
        try {
            // Any exception from the lookup is swallowed and leaves manager null, so every later
            // call takes the fallback path; if several implementations are found, only the first
            // is used.
            List<ResourceManager> managerList = ServiceLoader.getServices(ResourceManager.class, "ResourceManagerImpl");
            if (managerList != null && !managerList.isEmpty()) {
                this.manager = managerList.get(0);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 加载请求的资源
     */
    public final void loadResource(DegradeResource degradeResource, ResourceCallback callback) {
        if (this.manager != null) {
            this.manager.loadResource(degradeResource, callback);
        } else {
            // With no manager and a null resource, the callback is not invoked at all.
            if (degradeResource != null) {
                degradeResource.degrade();
                if (callback != null) callback.onComplete();
            }
        }
    }

    /**
     * 保存当前组件的最新降级参考版本
     */
    public final void saveResource(String key, String version, String url) {
        if (this.manager != null) {
            this.manager.saveResource(key, version, url);
        }
    }

    /**
     * 清楚所有的资源
     */
    private void clearAll() {
        if (this.manager != null) {
            this.manager.clearAll();
        }
    }

    /**
     * 清楚指定资源文件
     */
    private void removeResource(String key) {
        if (this.manager != null) {
            this.manager.remove(key);
        }
    }

    /**
     * 获取诶所有资源
     */
    private Map<String, String> getResources() {
        // Yields null, not an empty map, when no manager was found.
        return this.manager != null ? this.manager.getResources() : null;
    }
}
