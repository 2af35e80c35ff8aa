package com.sankuai.wme.im.preload;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Starts the IM page's requests natively before the MSC page opens. The page is handed the
 * preloadIdentityId in its URL and later fetches the results with getPreloadData.
 */
public final class MSCNativePreloadManager {

    /** The business of the current poi: retail (SG), takeaway (WM) or pharmacy (YY). */
    public enum PoiType {
        SG, WM, YY
    }

    public static final class Holder {
        public static final MSCNativePreloadManager INSTANCE = new MSCNativePreloadManager();
    }

    private final Map<String, PreloadTask> mTasks = new ConcurrentHashMap<>();

    private MSCNativePreloadManager() {
    }

    /** Starts the preload set for type and returns the id it is kept under. */
    public String getPreloadIdentityId(PoiType type) {
        String preloadId = UUID.randomUUID().toString();
        PreloadTask task;
        if (type == PoiType.SG) {
            task = new SgPreloadTask(preloadId);
        } else if (type == PoiType.WM) {
            task = new WaimaiPreloadTask(preloadId);
        } else {
            task = new ImPreloadTask(preloadId);
        }
        mTasks.put(preloadId, task);
        task.start();
        return preloadId;
    }

    /**
     * The results of the preload started under preloadIdentityId, waiting for them if needed; an
     * unknown id gives an empty map. Each preload is handed out once.
     */
    public Map<String, Object> getPreloadData(String preloadIdentityId) throws InterruptedException {
        PreloadTask task = preloadIdentityId == null ? null : mTasks.remove(preloadIdentityId);
        if (task == null) {
            return new HashMap<>();
        }
        return task.getResult();
    }
}
