package com.sankuai.meituan.retail.session.center;

import com.sankuai.meituan.retail.flutter.ChangeNotifier;
import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.im.session.entry.Session;

import java.util.ArrayList;
import java.util.List;

/**
 * The retail IM session center. The longest video that may be recorded, in seconds, in a group
 * chat and in a chat with one customer (IMConfig's videoDurationInGroupChat and
 * videoDurationInPeerChat); until the config says otherwise, 3 and 10 minutes. It also hands the
 * unread counts of the IM sessions to the unread listeners (the IM tab badge).
 */
public final class SessionCenter2 {
    public static int groupVideoDuration = 180;
    public static int peerVideoDuration = 600;

    private static final SessionCenter2 INSTANCE = new SessionCenter2();

    public static SessionCenter2 getInstance() {
        return INSTANCE;
    }

    /**
     * The retail home screen's IM tab: updateImBadge is its unread-count entry.
     */
    public interface CountListener {
        void updateImBadge(int unreadTotal, int newTotal);
    }

    /**
     * Told when loadSessionConfig is done.
     */
    public interface ConfigCallback {
        void onConfigLoaded();
    }

    private final List<CountListener> countListeners = new ArrayList<>();

    /**
     * Recounts the unread total whenever IMClient reports a changed or deleted session.
     */
    private final IMClient.OnSessionChangeListener sessionChangeListener = new IMClient.OnSessionChangeListener() {
        @Override
        public void onSessionChanged(List<Session> sessions) {
            handleSessionChange(false, 0);
        }

        @Override
        public void onSessionDeleted(List<Session> sessions) {
            handleSessionChange(false, 0);
        }
    };

    /**
     * Starts following the sessions of every channel (-1). GUESS: the original's registrations are
     * not known; only the session changes that move the unread count are followed.
     */
    public void register() {
        IMClient.getInstance().registerSessionChangeListener((short) -1, sessionChangeListener);
    }

    /**
     * Undoes register and forgets the count listeners.
     */
    public void unregister() {
        IMClient.getInstance().unregisterSessionChangeListener((short) -1, sessionChangeListener);
        countListeners.clear();
    }

    /**
     * Sends the current unread count at once, so a newly built badge does not wait for a change.
     */
    public void batchNotifyStatus() {
        handleSessionChange(false, 0);
    }

    public void addCountListener(CountListener listener) {
        if (listener != null && !countListeners.contains(listener)) {
            countListeners.add(listener);
        }
    }

    /**
     * Tells the listeners that the session data changed (a filter was switched): the unread
     * count is sent again. fromServer is passed on as handleSessionChange's flag.
     */
    public void notifyListenersChanged(boolean fromServer) {
        handleSessionChange(fromServer, 0);
    }

    /**
     * GUESS: which session config the original fetched is not known; no request is made, the
     * callback (may be null) is told at once that loading is done.
     */
    public void loadSessionConfig(ConfigCallback callback) {
        if (callback != null) {
            callback.onConfigLoaded();
        }
    }

    /**
     * Passes the unread total and the red-dot count on to ChangeNotifier's listeners, which show
     * the count on the IM tab, or only a dot when the total is 0 and the dot count is not.
     */
    public void dispatchCountChanged(int totalUnread, int unreadDotCount) {
        ChangeNotifier.getInstance().notifyListeners(totalUnread, unreadDotCount);
    }

    /**
     * Recounts the unread messages of every session IMClient holds and dispatches the total.
     * GUESS: the original source of the count is not known; the flag and the source code given by
     * callers are not used, and no red dot is reported.
     */
    public void handleSessionChange(boolean fromServer, int source) {
        dispatchCountChanged(IMClient.getInstance().getUnreadByChannel((short) -1), 0);
    }
}
