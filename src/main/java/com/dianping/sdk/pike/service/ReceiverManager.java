/*
 * Keeps, per bizId, ordered lists of client event receivers and message receivers, and passes
 * tunnel ready and closed notifications to every event receiver. Register and unregister calls do
 * not change the maps directly. Each wraps its change in a Runnable handed to
 * RawClient.postToWorkThread, so the maps are changed there while the lookup and notify methods
 * read them from whichever thread calls them. Within a list, receivers keep their registration
 * order without duplicates, and the last element counts as that bizId's latest receiver.
 */
package com.dianping.sdk.pike.service;

import com.dianping.nvtunnelkit.utils.StringUtils;
import com.dianping.sdk.pike.PikeLogger;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Receiver 管理器，管理 clientEvent 的receiver 和 bizId 对应 messageReceiver 列表
 */
public class ReceiverManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = "ReceiverManager";

    static {
        Paladin.record(-7388201646989983376L);
    }

    //添加的是为了在调用listener时通过rawClient通道切换到work thread中处理
    public RawClient rawClient;

    //bizId 和 bizMessageReceiver 可以存在一对多的关系
    public final Map<String, List<ClientEventReceiver>> eventReceiverMap;
    public final Map<String, List<ClientMessageReceiver>> messageReceiverMap;

    public ReceiverManager(RawClient rawClient) {
        // Used only for postToWorkThread; it must be non-null before any register or unregister
        // call, since those dereference it without a check.
        this.rawClient = rawClient;
        // ConcurrentHashMap lets the notify and lookup methods read while the work thread adds or
        // removes bizId keys.
        this.eventReceiverMap = new ConcurrentHashMap<>();
        this.messageReceiverMap = new ConcurrentHashMap<>();
    }

    /**
     * 使用者的angent和longlink已经建立好，通知业务后续可以继续操作
     */
    public void notifyTunnelReady() {
        // If a runtime patch is installed for this method, PatchProxy runs it instead and the body
        // below is skipped; the same guard opens every method in this class except the
        // constructor.
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "61ecfa1489434e05711a7a2720361391", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "61ecfa1489434e05711a7a2720361391");
            return;
        }

        // Visits every bizId and notifies each receiver in a list in registration order, so a
        // bizId with several receivers fires all of them, not only its latest.
        for (Map.Entry<String, List<ClientEventReceiver>> entry : eventReceiverMap.entrySet()) {
            List<ClientEventReceiver> receiverList = entry.getValue();
            if (receiverList == null || receiverList.isEmpty()) {
                continue;
            }

            for (ClientEventReceiver eventReceiver : receiverList) {
                // Registration does not reject a null receiver, so a null can sit in a list and
                // entries are checked before use.
                if (eventReceiver != null) {
                    eventReceiver.onTunnelReady();
                }
            }
        }
    }

    /**
     * 通知业务侧，通道已经被关闭
     */
    public void notifyTunnelClose() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "37d3f657df9f9cf287b31d32db03d384", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "37d3f657df9f9cf287b31d32db03d384");
            return;
        }

        // Same walk as notifyTunnelReady, delivering onTunnelClosed instead.
        for (Map.Entry<String, List<ClientEventReceiver>> entry : eventReceiverMap.entrySet()) {
            List<ClientEventReceiver> receiverList = entry.getValue();
            if (receiverList == null || receiverList.isEmpty()) {
                continue;
            }

            for (ClientEventReceiver eventReceiver : receiverList) {
                if (eventReceiver != null) {
                    eventReceiver.onTunnelClosed();
                }
            }
        }
    }

    /**
     * 获取每个bizId的最新的listener,
     */
    public List<ClientEventReceiver> getAllBizLatestClientEventReceiver() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "8d6de2e2fa27838da6a25d0ca5723ec3", 4611686018427387904L)) {
            return (List<ClientEventReceiver>) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "8d6de2e2fa27838da6a25d0ca5723ec3");
        }

        List<ClientEventReceiver> eventReceivers = new ArrayList<>();

        // Builds a new list with one entry per bizId that has a non-empty list, namely its
        // last-registered receiver; e.g. {a:[A1,A2], b:[B1]} yields A2 and B1, ordered by
        // ConcurrentHashMap iteration rather than by insertion.
        for (Map.Entry<String, List<ClientEventReceiver>> entry : eventReceiverMap.entrySet()) {
            List<ClientEventReceiver> receiverList = entry.getValue();
            if (receiverList != null && !receiverList.isEmpty()) {

                ClientEventReceiver eventReceiver = receiverList.get(receiverList.size() - 1);
                eventReceivers.add(eventReceiver);

            }
        }

        return eventReceivers;
    }

    /**
     * 获取业务方最新设置的clientEventReceiver
     */
    public ClientEventReceiver getBizLatestClientEventReceiver(String bzId) {
        if (PatchProxy.isSupport(new Object[]{bzId}, this, changeQuickRedirect, false, "d2a0b4ff9fb4a39634e3bd7c57bbfbf3", 4611686018427387904L)) {
            return (ClientEventReceiver) PatchProxy.accessDispatch(new Object[]{bzId}, this, changeQuickRedirect, false, "d2a0b4ff9fb4a39634e3bd7c57bbfbf3");
        }

        // Returns null for an empty bzId, an unknown bzId or an empty list, otherwise the last
        // element. Example: registering X then Y for "biz" gives [X, Y] and returns Y; registering
        // X again leaves the list unchanged, so Y stays latest.
        if (!StringUtils.isEmpty(bzId)) {
            List<ClientEventReceiver> eventReceiverList = eventReceiverMap.get(bzId);
            if (eventReceiverList != null && !eventReceiverList.isEmpty()) {
                return eventReceiverList.get(eventReceiverList.size() - 1);
            }
        }
        return null;
    }

    public boolean isBizMessageReceiverUsed(String bzId) {
        if (PatchProxy.isSupport(new Object[]{bzId}, this, changeQuickRedirect, false, "5bdf9fec66c51381db78dddf5ba401a6", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{bzId}, this, changeQuickRedirect, false, "5bdf9fec66c51381db78dddf5ba401a6");
        }
        // True only while the key exists. Unregister drops the key once its list empties, so this
        // becomes false after the last receiver is removed, and a registration still queued on the
        // work thread is not yet seen.
        return StringUtils.isNotEmpty(bzId) && messageReceiverMap.containsKey(bzId);
    }

    /**
     * 获取业务方最新设置的messageReceiver
     */
    public ClientMessageReceiver getBizLatestMessageReceiver(String bzId) {
        if (PatchProxy.isSupport(new Object[]{bzId}, this, changeQuickRedirect, false, "ede626a171e73b55b29f35db4d42b942", 4611686018427387904L)) {
            return (ClientMessageReceiver) PatchProxy.accessDispatch(new Object[]{bzId}, this, changeQuickRedirect, false, "ede626a171e73b55b29f35db4d42b942");
        }

        // Same lookup as getBizLatestClientEventReceiver, applied to messageReceiverMap.
        if (!StringUtils.isEmpty(bzId)) {
            List<ClientMessageReceiver> messageReceiverList = messageReceiverMap.get(bzId);
            if (messageReceiverList != null && !messageReceiverList.isEmpty()) {
                return messageReceiverList.get(messageReceiverList.size() - 1);
            }
        }
        return null;
    }

    public void registerClientEventReceiver(final String bzId, final ClientEventReceiver eventReceiver) {
        if (PatchProxy.isSupport(new Object[]{bzId, eventReceiver}, this, changeQuickRedirect, false, "e5e9969f826798877120ea08c7b8fe4c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{bzId, eventReceiver}, this, changeQuickRedirect, false, "e5e9969f826798877120ea08c7b8fe4c");
            return;
        }
        // An empty bzId is dropped silently and nothing is posted.
        if (StringUtils.isEmpty(bzId)) {
            return;
        }

        // The map change runs inside the posted Runnable, so a lookup made right after this call
        // may not see the new receiver yet.
        rawClient.postToWorkThread(new Runnable() {
            @Override
            public void run() {
                List<ClientEventReceiver> receiversList;
                // For a known bzId the existing list is reused and the receiver appended, so
                // earlier receivers stay registered and still receive tunnel notifications.
                if (eventReceiverMap.containsKey(bzId)) {
                    PikeLogger.netLog(TAG, "bizId: " + bzId + " event listener registered, do overwrite the previous.");
                    receiversList = eventReceiverMap.get(bzId);
                } else {
                    receiversList = new ArrayList<ClientEventReceiver>();
                    eventReceiverMap.put(bzId, receiversList);
                }

                // Re-registering the same receiver does nothing, so its position, and therefore
                // which receiver counts as latest, stays the same.
                if (!receiversList.contains(eventReceiver)) {
                    receiversList.add(eventReceiver);
                }
            }
        });

    }

    public void unregisterClientEventReceiver(final String bzId, final ClientEventReceiver eventReceiver) {
        if (PatchProxy.isSupport(new Object[]{bzId, eventReceiver}, this, changeQuickRedirect, false, "05aa4165e66d1dbf5e5e40725651e6be", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{bzId, eventReceiver}, this, changeQuickRedirect, false, "05aa4165e66d1dbf5e5e40725651e6be");
            return;
        }
        if (StringUtils.isEmpty(bzId)) {
            return;
        }

        rawClient.postToWorkThread(new Runnable() {
            @Override
            public void run() {
                List<ClientEventReceiver> receiversList = eventReceiverMap.get(bzId);
                if (receiversList != null) {

                    // List.remove(Object) matches by equals. Example: removing B from [A, B]
                    // leaves [A], making A the latest again.
                    receiversList.remove(eventReceiver);

                    // An emptied list drops its key, so lookups then return null instead of
                    // reading an empty list.
                    if (receiversList.isEmpty()) {
                        eventReceiverMap.remove(bzId);
                    }
                }
            }
        });

    }

    public void registerMessageReceiver(final String bzId, final ClientMessageReceiver messageReceiver) {
        if (PatchProxy.isSupport(new Object[]{bzId, messageReceiver}, this, changeQuickRedirect, false, "2a1db2e99a77143a1ca6343c95e6f231", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{bzId, messageReceiver}, this, changeQuickRedirect, false, "2a1db2e99a77143a1ca6343c95e6f231");
            return;
        }

        if (StringUtils.isEmpty(bzId)) {
            return;
        }

        // Mirrors registerClientEventReceiver for messageReceiverMap: posted to the work thread,
        // it reuses an existing list and appends only a receiver not already present.
        rawClient.postToWorkThread(new Runnable() {
            @Override
            public void run() {
                List<ClientMessageReceiver> messageReceiverList;
                if (messageReceiverMap.containsKey(bzId)) {
                    PikeLogger.netLog(TAG, "bizId: " + bzId + " receiver registered, do overwrite the previous.");
                    messageReceiverList = messageReceiverMap.get(bzId);
                } else {
                    messageReceiverList = new ArrayList<ClientMessageReceiver>();
                    messageReceiverMap.put(bzId, messageReceiverList);
                }

                if(!messageReceiverList.contains(messageReceiver)){
                    messageReceiverList.add(messageReceiver);
                }
            }
        });

    }

    public void unregisterMessageReceiver(final String bzId, final ClientMessageReceiver messageReceiver) {
        if (PatchProxy.isSupport(new Object[]{bzId, messageReceiver}, this, changeQuickRedirect, false, "1ff4948d88ad563a60f6bdb98c83b3ee", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{bzId, messageReceiver}, this, changeQuickRedirect, false, "1ff4948d88ad563a60f6bdb98c83b3ee");
            return;
        }

        if (StringUtils.isEmpty(bzId)) {
            return;
        }

        rawClient.postToWorkThread(new Runnable() {
            @Override
            public void run() {
                List<ClientMessageReceiver> messageReceiverList = messageReceiverMap.get(bzId);
                if (messageReceiverList != null) {

                    messageReceiverList.remove(messageReceiver);

                    // Removing the last receiver drops the key, which is what makes
                    // isBizMessageReceiverUsed return false for this bzId.
                    if (messageReceiverList.isEmpty()) {
                        messageReceiverMap.remove(bzId);
                    }
                }
            }
        });
    }

}
