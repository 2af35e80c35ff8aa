package com.sankuai.wme.im.manager;

import com.sankuai.wme.im.chat.bean.GroupRoles;
import com.sankuai.wme.im.listener.SessionListener;
import com.sankuai.wme.im.utils.ImConfig;
import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.im.session.entry.Session;
import com.sankuai.xm.login.AccountManager;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The app's IM state: whether IM is on, the IM uid, whether a chat page is open, and the group
 * roles cached per chat. Connecting and listening go through {@link IMClient}.
 */
public class IMManager {

    private static volatile IMManager sInstance;

    /** Whether the IM is enabled for the current account. */
    public volatile boolean enabled;
    /** The IM uid of the current account, taken when connecting. */
    public volatile long uid;
    /** Set while a chat page is in front. */
    public volatile boolean inChatPage;

    private final Map<Long, GroupRoles> groupRoles = new ConcurrentHashMap<>();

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
}
