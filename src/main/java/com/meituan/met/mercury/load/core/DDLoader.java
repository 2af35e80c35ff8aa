// Stand-in for the DDD dynamic-resource loader (outside code no registry serves; not the original): there is no resource service and no local resource cache, so every load reports failure.
package com.meituan.met.mercury.load.core;

import com.meituan.met.mercury.load.bean.ResourceNameVersion;

import android.content.Context;

import com.meituan.android.cipstorage.CIPSStrategy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class DDLoader {
    public final String business;
    /**
     * Debug environment of the resource service.
     */
    public boolean debug;
    /**
     * Whether this loader may load; a business turns it off by its own config.
     */
    public boolean enabled = true;
    /**
     * The loader's local settings: versions pinned for offline loads (set by debug tools).
     */
    public final NativeEngine nativeEngine = new NativeEngine();

    public static final class NativeEngine {
        private final Map<String, String> offlineVersions = new ConcurrentHashMap<>();

        /**
         * Pins resource name of this loader to version for the named business ("msc", ...): its
         * loads ask for that version.
         */
        public void setOfflineVersion(String business, String name, String version) {
            offlineVersions.put(name, version);
        }

        String getOfflineVersion(String name) {
            return offlineVersions.get(name);
        }
    }

    public DDLoader(String business) {
        this.business = business;
    }

    public void loadResource(String name, DDLoadStrategy strategy, LoadCallback callback) {
        loadResource(name, strategy, null, callback);
    }

    /**
     * Loads with the given params only: the local copy, or a download when there is none.
     */
    public void loadResource(String name, DDLoadParams params, LoadCallback callback) {
        loadResource(name, DDLoadStrategy.LOCAL_FIRST, params, callback);
    }

    public void loadResource(String name, DDLoadStrategy strategy, DDLoadParams params, LoadCallback callback) {
        String offlineVersion = nativeEngine.getOfflineVersion(name);
        if (offlineVersion != null) {
            loadSpecifiedResource(name, offlineVersion, params, callback);
            return;
        }
        if (callback != null) {
            callback.onFail(new DDLoaderException((short) -1, "resource " + name + " of " + business + " not available"));
        }
    }

    /**
     * Reports each resource on its own.
     */
    public void batchLoadResources(Set<String> names, DDLoadStrategy strategy, LoadCallback callback) {
        if (names == null) {
            return;
        }
        for (String name : names) {
            loadResource(name, strategy, null, callback);
        }
    }

    /**
     * Loads the named resources with the given params, each reported on its own.
     */
    public void loadResources(Set<String> names, DDLoadStrategy strategy, DDLoadParams params, LoadCallback callback) {
        if (names == null) {
            return;
        }
        for (String name : names) {
            loadResource(name, strategy, params, callback);
        }
    }

    /**
     * Drops the given downloaded resources; with no local resource cache there is nothing to drop.
     */
    public void deleteResources(List<ResourceNameVersion> resources) {
    }

    /**
     * Loads one exact version of a resource.
     */
    public void loadSpecifiedResource(String name, String version, DDLoadParams params, LoadCallback callback) {
        if (callback != null) {
            callback.onFail(new DDLoaderException((short) -1, "resource " + name + "@" + version + " of " + business + " not available"));
        }
    }

    /**
     * Loads the given name/version pairs, each reported on its own.
     */
    public void batchLoadResources(List<ResourceNameVersion> resources, DDLoadParams params, LoadCallback callback) {
        if (resources == null) {
            return;
        }
        for (ResourceNameVersion resource : resources) {
            loadSpecifiedResource(resource.getName(), resource.getVersion(), params, callback);
        }
    }

    /**
     * Lists the resources of this business; with no resource service the listing fails.
     */
    public void fetchResourceList(ResourceListCallback callback) {
        if (callback != null) {
            callback.onFail(new DDLoaderException((short) -1, "resource list of " + business + " not available"));
        }
    }

    /**
     * Downloaded copies of the named resource; with no local resource cache there are none.
     */
    public List<DDResource> getLocalResources(Context context, String name) {
        return new ArrayList<>();
    }

    /**
     * Loads the named resources together: onSuccess gets all of them once each has loaded; the
     * first failure (or a disabled loader) goes to onFail instead.
     */
    public void load(Set<String> names, DDLoadParams params, final DDLoadCallback callback) {
        if (!enabled) {
            if (callback != null) {
                callback.onFail(new DDLoaderException((short) -1, "loader of " + business + " is disabled"));
            }
            return;
        }
        final List<DDResource> loaded = new ArrayList<>();
        final int total = names == null ? 0 : names.size();
        if (total == 0) {
            if (callback != null) {
                callback.onSuccess(loaded);
            }
            return;
        }
        final boolean[] failed = {false};
        for (String name : names) {
            loadResource(name, params, new LoadCallback() {
                @Override
                public void onSuccess(DDResource resource) {
                    synchronized (loaded) {
                        if (failed[0]) {
                            return;
                        }
                        loaded.add(resource);
                        if (loaded.size() < total) {
                            return;
                        }
                    }
                    if (callback != null) {
                        callback.onSuccess(loaded);
                    }
                }

                @Override
                public void onFail(Exception e) {
                    synchronized (loaded) {
                        if (failed[0]) {
                            return;
                        }
                        failed[0] = true;
                    }
                    if (callback != null) {
                        callback.onFail(e);
                    }
                }
            });
        }
    }

    /**
     * Cleans this business's downloaded resources, keeping those whose name or local path is in
     * inUse, and returns what was removed; with no local resource cache nothing is removed.
     */
    public CIPSStrategy.CleanResult load(Set<String> inUse) {
        CIPSStrategy.CleanResult result = new CIPSStrategy.CleanResult();
        result.removedFiles = new ArrayList<>();
        result.failedFiles = new ArrayList<>();
        return result;
    }
}
