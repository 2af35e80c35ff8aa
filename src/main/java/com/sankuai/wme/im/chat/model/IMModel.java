package com.sankuai.wme.im.chat.model;

import android.arch.lifecycle.ViewModel;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.sankuai.wme.im.listener.SessionListener;
import com.sankuai.wme.im.manager.IMManager;
import com.sankuai.wme.orderapi.CustomerDisplay;
import com.sankuai.xm.im.session.entry.Session;
import com.sankuai.xm.ui.chatbridge.UIMessageHandler;
import com.sankuai.xm.ui.entity.UIChatlistInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

/**
 * The chat sessions shared by the session presenters of one activity: the IM client's sessions as
 * ChatListItems, newest first, with their parsed extension, the platform chats' conversation
 * info and the customers' latest orders. Session changes are announced to refreshListeners.
 */
public class IMModel extends ViewModel {

    /** Picks and pages the sessions a presenter shows. */
    public interface ConversationFilter {
        List<ChatListItem> filter(List<ChatListItem> wmeSessions);
    }

    /** Told, on the main thread, that the IM client's sessions changed. */
    public interface RefreshListener {
        void onRefresh();
    }

    public final List<RefreshListener> refreshListeners = new CopyOnWriteArrayList<>();

    /** Emits the user-first setting each time it changes. */
    public final PublishSubject<Boolean> userFirstSubject = PublishSubject.create();

    /** Conversation info of the platform chats (channel 1025) by group id, from the last online load. */
    private final Map<Long, IMApi.ImConversationResult> conversationResults = new HashMap<>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final Runnable notifyRefresh = new Runnable() {
        @Override
        public void run() {
            for (RefreshListener listener : refreshListeners) {
                listener.onRefresh();
            }
        }
    };

    public IMModel() {
        IMManager.getInstance().addMessageListener(newSessionListener(new WeakReference<>(this)));
    }

    private static SessionListener newSessionListener(final WeakReference<IMModel> modelRef) {
        return new SessionListener() {
            @Override
            public void onSessionsUpdated(short type, List<Session> sessions) {
                IMModel model = modelRef.get();
                if (model != null) {
                    model.mainHandler.removeCallbacks(model.notifyRefresh);
                    model.mainHandler.post(model.notifyRefresh);
                }
            }
        };
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        mainHandler.removeCallbacks(notifyRefresh);
        refreshListeners.clear();
    }

    /**
     * Loads the sessions, newest first, and hands them to the filter; the filter's result is then
     * completed with conversation info (fetched again when online, or when a platform chat has
     * none yet) and the customers' orders. In user-first mode customer chats (with a user id) come
     * before the others. The result arrives on the main thread.
     */
    public Observable<List<ChatListItem>> getSessions(final ConversationFilter filter, final boolean online,
                                                     final boolean inUserFirst) {
        return IMApi.getAllSessions()
                .observeOn(Schedulers.io())
                .map(new Func1<List<Session>, List<ChatListItem>>() {
                    @Override
                    public List<ChatListItem> call(List<Session> sessions) {
                        List<ChatListItem> items = new ArrayList<>();
                        for (UIChatlistInfo info : UIMessageHandler.chatList2UIChatlistInfos(sessions)) {
                            OriginSession origin = new OriginSession(info);
                            items.add(new ChatListItem(origin.chatInfo, origin.extension));
                        }
                        sortSessions(items, inUserFirst);
                        List<ChatListItem> filtered = filter.filter(items);
                        return filtered == null ? new ArrayList<ChatListItem>() : new ArrayList<>(filtered);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<List<ChatListItem>, Observable<List<ChatListItem>>>() {
                    @Override
                    public Observable<List<ChatListItem>> call(List<ChatListItem> items) {
                        return attachConversationResults(items, online);
                    }
                })
                .flatMap(new Func1<List<ChatListItem>, Observable<List<ChatListItem>>>() {
                    @Override
                    public Observable<List<ChatListItem>> call(List<ChatListItem> items) {
                        return attachOrders(items);
                    }
                });
    }

    private static void sortSessions(List<ChatListItem> items, final boolean inUserFirst) {
        Collections.sort(items, new Comparator<ChatListItem>() {
            @Override
            public int compare(ChatListItem a, ChatListItem b) {
                if (inUserFirst) {
                    boolean userA = !TextUtils.isEmpty(a.getUserId());
                    boolean userB = !TextUtils.isEmpty(b.getUserId());
                    if (userA != userB) {
                        return userA ? -1 : 1;
                    }
                }
                return Long.compare(b.chatInfo.stamp, a.chatInfo.stamp);
            }
        });
    }

    private Observable<List<ChatListItem>> attachConversationResults(final List<ChatListItem> items,
                                                                     boolean online) {
        final List<IMApi.IMInfo> missing = new ArrayList<>();
        for (ChatListItem item : items) {
            if (item.chatInfo.channel == 1025 && (online || !conversationResults.containsKey(item.chatInfo.chatId))) {
                missing.add(new IMApi.IMInfo(item.chatInfo.chatId, 0));
            }
        }
        if (missing.isEmpty()) {
            fillConversationResults(items);
            return Observable.just(items);
        }
        return IMApi.getConversationResults(missing).map(new Func1<List<IMApi.ImConversationResult>, List<ChatListItem>>() {
            @Override
            public List<ChatListItem> call(List<IMApi.ImConversationResult> results) {
                if (results != null) {
                    for (IMApi.ImConversationResult result : results) {
                        conversationResults.put(result.groupId, result);
                    }
                }
                fillConversationResults(items);
                return items;
            }
        });
    }

    private void fillConversationResults(List<ChatListItem> items) {
        for (ChatListItem item : items) {
            if (item.chatInfo.channel == 1025) {
                item.conversationResult = conversationResults.get(item.chatInfo.chatId);
            }
        }
    }

    private static Observable<List<ChatListItem>> attachOrders(final List<ChatListItem> items) {
        List<String> userIds = new ArrayList<>();
        for (ChatListItem item : items) {
            String userId = item.getUserId();
            if (!TextUtils.isEmpty(userId) && !userIds.contains(userId)) {
                userIds.add(userId);
            }
        }
        if (userIds.isEmpty()) {
            return Observable.just(items);
        }
        return IMApi.queryOrdersByUserIds(userIds).map(new Func1<List<CustomerDisplay>, List<ChatListItem>>() {
            @Override
            public List<ChatListItem> call(List<CustomerDisplay> orders) {
                Map<String, CustomerDisplay> byUser = new HashMap<>();
                if (orders != null) {
                    for (CustomerDisplay order : orders) {
                        CustomerDisplay known = byUser.get(order.userId);
                        if (known == null || order.orderTime > known.orderTime) {
                            byUser.put(order.userId, order);
                        }
                    }
                }
                for (ChatListItem item : items) {
                    String userId = item.getUserId();
                    if (!TextUtils.isEmpty(userId)) {
                        item.orderInfo = byUser.get(userId);
                    }
                }
                return items;
            }
        });
    }
}
