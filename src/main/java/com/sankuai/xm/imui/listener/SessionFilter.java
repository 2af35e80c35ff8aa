/*
 * Removes group at-me records held by GroupController in two cases: when a session's unread count
 * drops to zero or below, and when sessions are deleted. Both paths funnel into deleteAtMeInfo,
 * which acts only on sessions of category 2 and passes the whole SessionId on. Ordinary session
 * changes are ignored.
 */
package com.sankuai.xm.imui.listener;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.base.util.CollectionUtils;
import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.im.session.SessionId;
import com.sankuai.xm.im.session.entry.Session;
import com.sankuai.xm.im.session.entry.UnreadChangeEvent;
import com.sankuai.xm.imui.controller.group.GroupController;

import java.util.List;

public class SessionFilter implements IMClient.OnSessionChangeListener, IMClient.UnreadChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public SessionFilter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "241b70ecdc35dc0791cae71965a3a014", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "241b70ecdc35dc0791cae71965a3a014", new Class[0], Void.TYPE);
        }
    }

    /**
     * Left empty, so session updates that are not deletions never touch the at-me records.
     */
    @Override
    public void onSessionChanged(List<Session> sessions) {
    }

    @Override
    public void onUnreadChanged(List<UnreadChangeEvent> unreadChangeEvents) {
        if (PatchProxy.isSupport(new Object[]{unreadChangeEvents}, this, changeQuickRedirect, false, "e7192cab4c1443ed66135b600657421d", 6917529027641081856L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{unreadChangeEvents}, this, changeQuickRedirect, false, "e7192cab4c1443ed66135b600657421d", new Class[]{List.class}, Void.TYPE);
        } else if (!CollectionUtils.isEmpty(unreadChangeEvents)) {
            for (UnreadChangeEvent event : unreadChangeEvents) {
                // Only events with no unread messages left clear records. An event with unread 3
                // keeps them, while one with 0 clears them, and null events are skipped.
                if (event != null && event.getUnread() <= 0) {
                    deleteAtMeInfo(event.getSessionId());
                }
            }
        }
    }

    @Override
    public void onSessionDeleted(List<Session> sessions) {
        if (PatchProxy.isSupport(new Object[]{sessions}, this, changeQuickRedirect, false, "dec1ab7bb1ed7c840595aa5c5924fce3", 6917529027641081856L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{sessions}, this, changeQuickRedirect, false, "dec1ab7bb1ed7c840595aa5c5924fce3", new Class[]{List.class}, Void.TYPE);
        } else {
            processSessions(sessions);
        }
    }

    /**
     * Null or empty lists are ignored, and null sessions inside the list are skipped.
     */
    private void processSessions(List<Session> sessions) {
        if (PatchProxy.isSupport(new Object[]{sessions}, this, changeQuickRedirect, false, "64f519d80c78bb06f807cff0d81adcd4", 6917529027641081856L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{sessions}, this, changeQuickRedirect, false, "64f519d80c78bb06f807cff0d81adcd4", new Class[]{List.class}, Void.TYPE);
        } else if (!CollectionUtils.isEmpty(sessions)) {
            for (Session session : sessions) {
                if (session != null) {
                    deleteAtMeInfo(session.getSessionId());
                }
            }
        }
    }

    /**
     * sessionId must be non-null because getCategory is called on it directly. Callers pass the id
     * from each event or session without checking it.
     */
    private void deleteAtMeInfo(SessionId sessionId) {
        if (PatchProxy.isSupport(new Object[]{sessionId}, this, changeQuickRedirect, false, "50c611cc2a9cbeb06acef3ce18802e1a", 6917529027641081856L, new Class[]{SessionId.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{sessionId}, this, changeQuickRedirect, false, "50c611cc2a9cbeb06acef3ce18802e1a", new Class[]{SessionId.class}, Void.TYPE);
        } else if (sessionId.getCategory() == 2) {
            GroupController.getInstance().deleteAtMeInfo(sessionId);
        }
    }
}
