package com.sankuai.wme.im.preload;

import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.im.IMConstant;
import com.sankuai.xm.im.session.entry.Session;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * Preload sources read from the local IM sessions rather than from the server: the sessions and
 * unread counts of the channels the message page shows in its extra tabs. Each one reads when it
 * is subscribed.
 */
public final class SessionPreloader {

    private SessionPreloader() {
    }

    /** Sessions of the anonymous chat channel 1038. */
    public static Observable<List<Session>> getChannelSessions1038() {
        return channelSessions((short) 1038);
    }

    /** Unread count of the anonymous chat channel 1038. */
    public static Observable<Integer> getUnreadCount1038() {
        return unreadCount((short) 1038);
    }

    /** Sessions of the fans group channel 1029. */
    public static Observable<List<Session>> getChannelSessions1029() {
        return channelSessions((short) 1029);
    }

    /** Sessions of the operation channel 1027. */
    public static Observable<List<Session>> getChannelSessions1027() {
        return channelSessions((short) 1027);
    }

    /** Pub proxy (pub customer service) sessions of the BD channel 1016. */
    public static Observable<List<Session>> getPubProxySessions1016() {
        return Observable.fromCallable(() -> {
            List<Session> result = new ArrayList<>();
            for (Session session : readSessions((short) 1016)) {
                if (session.getSessionId() != null
                        && IMConstant.PushChatType.PUB_PROXY.equals(session.getSessionId().getChatType())) {
                    result.add(session);
                }
            }
            return result;
        });
    }

    /** Unread count of the three party group channel 1159. */
    public static Observable<Integer> getUnreadCount1159() {
        return unreadCount((short) 1159);
    }

    private static Observable<List<Session>> channelSessions(final short channel) {
        return Observable.fromCallable(() -> readSessions(channel));
    }

    private static Observable<Integer> unreadCount(final short channel) {
        return Observable.fromCallable(() -> IMClient.getInstance().getUnreadByChannel(channel));
    }

    private static List<Session> readSessions(short channel) {
        final List<Session> sessions = new ArrayList<>();
        IMClient.getInstance().getAllSessionByChannel(channel, new IMClient.OperationCallback<List<Session>>() {
            @Override
            public void onResult(List<Session> result) {
                if (result != null) {
                    sessions.addAll(result);
                }
            }
        });
        return sessions;
    }
}
