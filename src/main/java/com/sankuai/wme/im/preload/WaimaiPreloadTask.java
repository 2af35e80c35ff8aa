/*
 * Defines a preload run of nine named requests: base info, online status, chat hints, unread
 * counts and the two session lists, plus two chat-info fetches. PreloadTask runs them and maps
 * each successful value to its key.
 */
package com.sankuai.wme.im.preload;

import com.meituan.android.paladin.Paladin;

import java.util.LinkedHashMap;

import rx.Observable;

public final class WaimaiPreloadTask extends PreloadTask {

    static {
        Paladin.record(1863949144148514908L);
    }

    public WaimaiPreloadTask(String preloadId) {
        super(preloadId);
    }

    @Override
    public final LinkedHashMap<String, Observable<?>> buildObservables() {
        LinkedHashMap<String, Observable<?>> observables = new LinkedHashMap<>();

        observables.put("baseInfo", PreloadRequests.fetchBaseInfo());
        observables.put("onlineStatus", PreloadRequests.fetchOnlineStatus());
        observables.put("chatHint", PreloadRequests.fetchChatHint());
        observables.put("tgChatHint", PreloadRequests.fetchTgPlatChatHint());
        observables.put("unreadCount", PreloadRequests.fetchUnReadCount());

        observables.put("todoSessionList", PreloadRequests.fetchTodoList());
        observables.put("sessionList", PreloadRequests.fetchSessionList());

        // Both entries call the same fetch with different type arguments, so they need distinct
        // keys; a duplicate key would drop one request.
        observables.put("bdChatDataWaimai", PreloadRequests.fetchChatInfosByType("9"));
        observables.put("fansGroupChatDataWaimai", PreloadRequests.fetchChatInfosByType("5"));

        return observables;
    }
}
