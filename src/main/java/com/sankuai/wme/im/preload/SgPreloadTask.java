package com.sankuai.wme.im.preload;

import com.meituan.android.paladin.Paladin;

import java.util.LinkedHashMap;

import rx.Observable;

/**
 * Request set for the SG poi type. The SG-specific requests take
 * MSCNativePreloadManager.PoiType.SG, and their keys carry an Sg suffix.
 */
public final class SgPreloadTask extends PreloadTask {

    static {
        Paladin.record(6067417343160819906L);
    }

    public SgPreloadTask(String preloadId) {
        super(preloadId);
    }

    @Override
    public final LinkedHashMap<String, Observable<?>> buildObservables() {
        // Each key is the name its data gets in getResult's map and the name a blacklist entry
        // must match. Renaming a key changes both for its readers.
        LinkedHashMap<String, Observable<?>> observables = new LinkedHashMap<>();

        observables.put("baseInfo", PreloadRequests.fetchBaseInfo());
        observables.put("onlineStatus", PreloadRequests.fetchOnlineStatus());
        observables.put("groupChatSwitchSg", PreloadRequests.fetchGroupSwitch(MSCNativePreloadManager.PoiType.SG));
        observables.put("chatHint", PreloadRequests.fetchChatHint());
        observables.put("tgChatHint", PreloadRequests.fetchTgPlatChatHint());
        observables.put("statisticsInfoSg", PreloadRequests.fetchGroupDataAndReplyRate(MSCNativePreloadManager.PoiType.SG));
        observables.put("unreadCount", PreloadRequests.fetchUnReadCount());
        observables.put("todoSessionList", PreloadRequests.fetchTodoList());
        observables.put("sessionList", PreloadRequests.fetchSessionList());
        observables.put("notifyStatus", PreloadRequests.fetchBatchQueryNotifyStatus(MSCNativePreloadManager.PoiType.SG));
        observables.put("sessionListBackendSg", PreloadRequests.fetchStarAndMsgListAndGroup(MSCNativePreloadManager.PoiType.SG));
        observables.put("anonymousSessionList", SessionPreloader.getChannelSessions1038());
        observables.put("anonymousUnreadCount", SessionPreloader.getUnreadCount1038());
        observables.put("fansGroupSessionList", SessionPreloader.getChannelSessions1029());
        observables.put("operationSessionList", SessionPreloader.getChannelSessions1027());
        observables.put("bdSessionList", SessionPreloader.getPubProxySessions1016());

        return observables;
    }
}
