package com.sankuai.wme.im.manager;

import com.sankuai.wme.im.chat.bean.GroupRoles;
import com.sankuai.wme.im.listener.SessionListener;
import com.sankuai.wme.im.utils.ImConfig;
import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.im.session.entry.Session;
import com.sankuai.xm.login.AccountManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's IM state: whether IM popups are suppressed, the IM uid, whether a chat page is open, and the group
 * roles cached per chat. Connecting and listening go through {@link IMClient}.
 */
public class IMManager {

    private static volatile IMManager sInstance;

    /** When set, received-message popups and the im_send_message broadcast are ignored. */
    public volatile boolean suppressed;
    /** The IM uid of the current account, taken when connecting. */
    public volatile long uid;
    /** Set while a chat page is in front. */
    public volatile boolean inChatPage;

    private final Map<Long, GroupRoles> groupRoles = new ConcurrentHashMap<>();

    /** The channels whose received messages are reminded: those MessageReceiveHandler routes. */
    private static final short[] REMIND_CHANNELS = {1001, 1016, 1025, 1036, 1050, 1059};

    /** Shows the IM push dialogs of the received messages. */
    public final GeneralMsgManager host = new GeneralMsgManager();
    public final MessageReceiveHandler receiveHandler = new MessageReceiveHandler(host);
    private final List<ChannelReceiveListener> channelListeners = new ArrayList<>();
    private final List<IMClient.ReceiveMessageListener> receiveListeners = new CopyOnWriteArrayList<>();
    private boolean receiving;
    private boolean listening;

    /** Keeps the unread counts of the channels whose sessions changed. */
    private final IMClient.OnSessionChangeListener unreadListener = new IMClient.OnSessionChangeListener() {
        @Override
        public void onSessionChanged(List<Session> sessions) {
            updateUnread(sessions);
        }

        @Override
        public void onSessionDeleted(List<Session> sessions) {
            updateUnread(sessions);
        }
    };

    private IMManager() {
        for (short channel : REMIND_CHANNELS) {
            channelListeners.add(new ChannelReceiveListener(channel));
        }
    }

    public static IMManager getInstance() {
        if (sInstance == null) {
            synchronized (IMManager.class) {
                if (sInstance == null) {
                    sInstance = new IMManager();
                }
            }
        }
        return sInstance;
    }

    public IMClient getIMClient() {
        return IMClient.getInstance();
    }

    /**
     * Connects again with the account the IM SDK last logged in with; without one nothing happens.
     */
    public void connect() {
        long accountUid = AccountManager.getInstance().getUid();
        if (accountUid == 0) {
            return;
        }
        uid = accountUid;
        getIMClient().connect(accountUid, AccountManager.getInstance().getAlToken());
    }

    public void connect2() {
        connect();
    }

    /** Sets up the IM providers and themes again (after a failed session open). */
    public void configureModules() {
        ImConfig.initProvidersAndThemes();
    }

    /** Keeps the roles of a chat, keyed by its chat id, for drawing the message list. */
    public void cacheGroupRoles(long chatId, GroupRoles roles) {
        if (roles == null) {
            groupRoles.remove(chatId);
        } else {
            groupRoles.put(chatId, roles);
        }
    }

    public GroupRoles getGroupRoles(long chatId) {
        return groupRoles.get(chatId);
    }

    /**
     * Reminds the messages received on the remind channels, the offline ones synced at startup
     * included.
     */
    public synchronized void registerReceiveMessageListeners() {
        if (receiving) {
            return;
        }
        receiving = true;
        for (ChannelReceiveListener listener : channelListeners) {
            getIMClient().registerReceiveMessageListener(listener.channel, listener);
        }
    }

    /** Reminds the received messages and keeps the unread counts up with the sessions. */
    public synchronized void startListening() {
        registerReceiveMessageListeners();
        if (listening) {
            return;
        }
        listening = true;
        getIMClient().registerSessionChangeListener((short) -1, unreadListener);
    }

    public synchronized void stopListening() {
        if (receiving) {
            receiving = false;
            for (ChannelReceiveListener listener : channelListeners) {
                getIMClient().unregisterReceiveMessageListener(listener.channel, listener);
            }
        }
        if (listening) {
            listening = false;
            getIMClient().unregisterSessionChangeListener((short) -1, unreadListener);
        }
    }

    /** The listener hears each batch of received messages once it has been reminded. */
    public void addReceiveMessageListener(IMClient.ReceiveMessageListener listener) {
        if (listener != null && !receiveListeners.contains(listener)) {
            receiveListeners.add(listener);
        }
    }

    private static void updateUnread(List<Session> sessions) {
        if (sessions == null) {
            return;
        }
        for (Session session : sessions) {
            if (session != null && session.getSessionId() != null) {
                UnreadCountManager.getInstance().updateUnReadInfo(session.getSessionId().getChannel());
            }
        }
    }

    public void addConnectListener(IMClient.IConnectListener listener) {
        getIMClient().registerIConnectListener(listener);
    }

    /**
     * The listener hears session changes of every channel, with the channel of the changed
     * sessions as the type.
     */
    public void addMessageListener(final SessionListener listener) {
        if (listener == null) {
            return;
        }
        getIMClient().registerSessionChangeListener((short) -1, new IMClient.OnSessionChangeListener() {
            @Override
            public void onSessionChanged(List<Session> sessions) {
                notifyListener(listener, sessions);
            }

            @Override
            public void onSessionDeleted(List<Session> sessions) {
                notifyListener(listener, sessions);
            }
        });
    }

    private static void notifyListener(SessionListener listener, List<Session> sessions) {
        short type = sessions == null || sessions.isEmpty() ? (short) -1 : sessions.get(0).getSessionId().getChannel();
        listener.onSessionsUpdated(type, sessions);
    }

    /** Reminds the messages of its channel, updates its unread count and tells the listeners. */
    private final class ChannelReceiveListener implements IMClient.ReceiveMessageListener {
        final short channel;

        ChannelReceiveListener(short channel) {
            this.channel = channel;
        }

        @Override
        public void onReceived(List<IMMessage> messages, boolean isOffline) {
            receiveHandler.handleMessages(messages, channel, isOffline);
            UnreadCountManager.getInstance().updateUnReadInfo(channel);
            for (IMClient.ReceiveMessageListener listener : receiveListeners) {
                listener.onReceived(messages, isOffline);
            }
        }
    }
}
