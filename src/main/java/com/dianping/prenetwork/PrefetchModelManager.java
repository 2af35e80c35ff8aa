/*
 * A process-wide registry of PrefetchModel entries keyed by full URL, built lazily once through a
 * nested holder class. The synchronized methods read and change the map under the singleton's
 * lock: lookup, store and remove by URL, collecting the URLs of models that already hold a result,
 * selecting models whose provide value is in a given list, and pruning entries that are expired or
 * marked INVALID. getPrefetchMap and setPrefetchMap are not synchronized and hand out or replace
 * the map object itself.
 */
package com.dianping.prenetwork;

import com.meituan.android.paladin.Paladin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class PrefetchModelManager {

    static {
        Paladin.record(-858597065184042996L);
    }

    /**
     * Shared by every caller of the singleton; the synchronized methods guard it with the instance
     * lock, while the public field and the two map accessors reach it without taking that lock.
     */
    public Map<String, PrefetchModel> prefetchMap = new HashMap<>();

    private PrefetchModelManager() {}

    public static PrefetchModelManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * The JVM initializes this nested class only on the first call to getInstance, so the single
     * instance is created lazily and exactly once.
     */
    private static class InstanceHolder {
        public static final PrefetchModelManager INSTANCE = new PrefetchModelManager();
    }

    public final synchronized PrefetchModel getPrefetchModel(String fullUrl) {
        return prefetchMap.get(fullUrl);
    }

    public final synchronized void setPrefetchModel(String fullUrl, PrefetchModel model) {
        prefetchMap.put(fullUrl, model);
    }

    public final Map<String, PrefetchModel> getPrefetchMap() {
        return prefetchMap;
    }

    public final void setPrefetchMap(Map<String, PrefetchModel> prefetchMap) {
        this.prefetchMap = prefetchMap;
    }

    /**
     * 获取有预取结果的urlSet
     */
    public final synchronized Set<String> getValidUrlSet() {
        Set<String> urlSet = new HashSet<>();
        for (Map.Entry<String, PrefetchModel> entrySet : prefetchMap.entrySet()) {
            PrefetchModel model = entrySet.getValue();
            // Models stored without a result are skipped, and the URL added is the model's own
            // fullUrl field rather than the map key.
            if (model.result != null) {
                urlSet.add(model.fullUrl);
            }
        }
        return urlSet;
    }

    /**
     * 移除Model
     */
    public final synchronized void remove(String fullUrl) {
        prefetchMap.remove(fullUrl);
    }

    /**
     * 获取Provide对应的数据模型
     */
    public final synchronized List<PrefetchModel> getDependentModel(List<String> provideStrList) {
        List<PrefetchModel> prefetchModels = new ArrayList<>();
        // A null or empty list returns an empty list without scanning the map; for a list ["a"],
        // every model whose provide equals "a" is returned, which may be several.
        if (provideStrList != null && provideStrList.size() > 0) {
            for (PrefetchModel model : prefetchMap.values()) {
                if (provideStrList.contains(model.provide)) {
                    prefetchModels.add(model);
                }
            }
        }
        return prefetchModels;
    }

    /**
     * 清除缓存
     */
    public final synchronized void clearInvalidModel() {
        // Removal goes through the iterator so entries can be dropped while walking the map
        // without a ConcurrentModificationException.
        Iterator<Map.Entry<String, PrefetchModel>> iterator = prefetchMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, PrefetchModel> entry = iterator.next();
            PrefetchModel model = entry.getValue();
            // Either condition alone drops the entry: data reported expired by isDataNoExpired, or
            // a status of INVALID.
            if (!model.isDataNoExpired() || model.prefetchStatus == PrefetchStatus.INVALID) {
                PrefetchLog.i("Model Remove:" + entry.getValue().fullUrl);
                iterator.remove();
            }
        }
    }
}
