package com.meituan.android.mercury.msc.adaptor.core;

import com.meituan.met.mercury.load.bean.MSCAppIdPublishId;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the publish id of each MSC app that the client has, as the fetched meta info gives it.
 * Updating an app's publish id makes the next meta info request for that app go to the server
 * again instead of being answered from memory.
 */
public final class PublishIdManager {

    private static final PublishIdManager INSTANCE = new PublishIdManager();

    private final Map<String, MSCAppIdPublishId> publishIds = new ConcurrentHashMap<>();

    private PublishIdManager() {
    }

    public static PublishIdManager getInstance() {
        return INSTANCE;
    }

    /**
     * The known publish id of the app, or null when none is known.
     */
    public MSCAppIdPublishId getPublishId(String appId) {
        return appId == null ? null : publishIds.get(appId);
    }

    public void updatePublishIds(List<MSCAppIdPublishId> ids) {
        for (MSCAppIdPublishId id : ids) {
            if (id != null && id.getAppId() != null) {
                publishIds.put(id.getAppId(), id);
                CheckUpdateAdaptor.getInstance().clearCachedMetaInfo(id.getAppId());
            }
        }
    }

    /**
     * Records the publish id that fetched meta info gives an app.
     */
    void record(String appId, String publishId) {
        if (publishId != null) {
            publishIds.put(appId, new MSCAppIdPublishId(appId, publishId));
        }
    }
}
