package com.sankuai.meituan.retail.session.center;

import com.sankuai.meituan.retail.flutter.ChangeNotifier;
import com.sankuai.xm.im.IMClient;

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
