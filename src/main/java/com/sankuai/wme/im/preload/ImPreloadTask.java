package com.sankuai.wme.im.preload;

import com.meituan.android.paladin.Paladin;

import java.util.LinkedHashMap;

import rx.Observable;

public final class ImPreloadTask extends PreloadTask {

    static {
        Paladin.record(-5489050440949453243L);
    }

    public ImPreloadTask(String traceId) {
        super(traceId);
    }

    @Override
    public final LinkedHashMap<String, Observable<?>> buildObservables() {
        // Insertion order matters because PreloadTask matches each zipped value back to its key by
        // position; a repeated key would replace the earlier request.
        LinkedHashMap<String, Observable<?>> observables = new LinkedHashMap<>();

        observables.put("baseInfo", PreloadRequests.fetchBaseInfo());
        observables.put("imPoiSwitch", PreloadRequests.fetchSearchSwitch());
        observables.put("onlineStatus", PreloadRequests.fetchOnlineStatus());
        observables.put("chatHint", PreloadRequests.fetchChatHint());
        observables.put("tgChatHint", PreloadRequests.fetchTgPlatChatHint());
        observables.put("statisticsInfo", PreloadRequests.fetchStatisticsInfo());
        observables.put("unreadCount", PreloadRequests.fetchUnReadCount());

        observables.put("todoSessionList", PreloadRequests.fetchTodoList());
        observables.put("sessionList", PreloadRequests.fetchSessionList());

        observables.put("threePartyGroupUnreadCount", SessionPreloader.getUnreadCount1159());

        return observables;
    }
}
