/*
 * Keeps an ordered in-memory list of UI sessions for a session-list view and hands that list to
 * the view whenever it changes. The constructor registers the presenter as a session listener
 * under a random key, and destroy unregisters it with the same key, so the two calls must pair.
 * loadSessionList replaces the whole list with one fetched result. onSessionChanged and
 * onSessionDeleted edit the list entry by entry inside runnables posted with runOnUIThread, then
 * re-sort it with sessionSort and push it out through onSessionListUpdate.
 */
package com.sankuai.xm.imui.sessionlist;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.base.util.CollectionUtils;
import com.sankuai.xm.im.OperationUICallback;
import com.sankuai.xm.im.session.SessionId;
import com.sankuai.xm.im.session.entry.Session;
import com.sankuai.xm.imui.IMUIManager;
import com.sankuai.xm.imui.base.AbsBasePresenter;
import com.sankuai.xm.imui.common.util.IMUILog;
import com.sankuai.xm.imui.listener.ISessionListener;
import com.sankuai.xm.imui.listener.ListenerManager;
import com.sankuai.xm.imui.session.entity.UISession;
import com.sankuai.xm.threadpool.scheduler.ThreadPoolScheduler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public class SessionListPresenter extends AbsBasePresenter<SessionListContract.View> implements ISessionListener,SessionListContract.Presenter{

    /**
     * Every method here first asks PatchProxy.isSupport with this field; when that returns true
     * the call goes to accessDispatch instead and the method's own body is skipped, returning the
     * dispatched result where there is one.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public SessionListPresenter(SessionListContract.View view) {
        super(view);
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f9ea6ba38e2cbe2e399f19b2024be3a4", 6917529027641081856L, new Class[]{SessionListContract.View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f9ea6ba38e2cbe2e399f19b2024be3a4", new Class[]{SessionListContract.View.class}, Void.TYPE);
            return;
        }
        // A new random key is made for each instance, and destroy unregisters with this same key,
        // so it must not be changed after construction.
        this.mSessionListKey = UUID.randomUUID().toString();
        // The list is created before the listener registration on the next line, so a change or
        // delete callback that arrives right after registering finds a non-null list to edit.
        this.mUISessions = new ArrayList();

        ListenerManager.getInstance().registerISessionListener(this.mSessionListKey, this);
    }

    @Override
    public void destroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6d92bc0dc915adf33f216ee05a8d658f", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6d92bc0dc915adf33f216ee05a8d658f", new Class[0], Void.TYPE);
            return;
        }
        // Unregistering stops new callbacks, but runnables already posted by the listener methods
        // may still run later; they re-check mView before touching the list.
        ListenerManager.getInstance().unregisterISessionListener(this.mSessionListKey);
        super.destroy();
    }

    @Override
    public void loadSessionList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3beaec5e57411e0da3d80df7a25b2f53", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3beaec5e57411e0da3d80df7a25b2f53", new Class[0], Void.TYPE);
        } else {
            IMUIManager.getInstance().getUISessionList(new OperationUICallback<List<UISession>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onResultOnUIThread(List<UISession> list) {
                    if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "cbba5d02a9d0eed6553fe3cf98c66cc5", 6917529027641081856L, new Class[]{List.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "cbba5d02a9d0eed6553fe3cf98c66cc5", new Class[]{List.class}, Void.TYPE);
                    } else if (!CollectionUtils.isEmpty(list) && SessionListPresenter.this.mView != null) {
                        // The received list is sorted in place and adopted as mUISessions itself,
                        // so later change and delete callbacks edit that same list object.
                        SessionListPresenter.this.mUISessions = SessionListPresenter.this.sessionSort(list);
                        SessionListPresenter.this.onSessionListUpdate();
                    }
                }
            });
        }
    }

    @Override
    public List<UISession> getUISessionList() {
        // Returns the live list, not a copy, so callers see later in-place edits and re-sorts.
        return this.mUISessions;
    }

    @Override
    public void onSessionDeleted(final List<Session> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "79e6361d18bd02298ba20d308a56b097", 6917529027641081856L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "79e6361d18bd02298ba20d308a56b097", new Class[]{List.class}, Void.TYPE);
        } else if (this.mView != null) {
            ThreadPoolScheduler.getInstance().runOnUIThread(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7964a768c4a01bc155d40f71ecc681da", 6917529027641081856L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7964a768c4a01bc155d40f71ecc681da", new Class[0], Void.TYPE);
                    } else if (SessionListPresenter.this.mView != null) {
                        // For each deleted session a linear search finds the first entry with an
                        // equal id, with i counting the entries passed before it. Example: list
                        // [A, B, C] and B deleted: A misses so i becomes 1, B matches, and
                        // remove(1) drops B. A session not in the list leaves z false and nothing
                        // is removed.
                        for (Session session : list) {
                            SessionId sessionId = session.getSessionId();
                            Iterator<UISession> it = SessionListPresenter.this.mUISessions.iterator();
                            int i = 0;
                            boolean z = false;
                            while (true) {
                                if (it.hasNext()) {
                                    if (!SessionListPresenter.this.isSessionIdEquals(it.next().getSessionId(), sessionId)) {
                                        i++;
                                    } else {
                                        z = true;
                                        break;
                                    }
                                } else {
                                    break;
                                }
                            }
                            if (z) {
                                IMUILog.i("SessionListPresenter::onSessionDeleted:: chat = %d, key = %s", Long.valueOf(sessionId.getChatId()), sessionId.getIDKey());
                                // Removal is by index after the search loop has ended, so the
                                // iterator is never used after the list is modified.
                                SessionListPresenter.this.mUISessions.remove(i);
                            }
                        }
                        // The sort and the view update run even if none of the deleted sessions
                        // were found.
                        SessionListPresenter.this.mUISessions = SessionListPresenter.this.sessionSort(SessionListPresenter.this.mUISessions);
                        SessionListPresenter.this.onSessionListUpdate();
                    }
                }
            });
        }
    }

    @Override
    public void onSessionChanged(final List<Session> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "06e5bfcb9509c1bfe2a1ee70b67c8e5b", 6917529027641081856L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "06e5bfcb9509c1bfe2a1ee70b67c8e5b", new Class[]{List.class}, Void.TYPE);
        } else if (this.mView != null) {
            ThreadPoolScheduler.getInstance().runOnUIThread(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "71f306cfa52be3be7488b70c89f8f55f", 6917529027641081856L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "71f306cfa52be3be7488b70c89f8f55f", new Class[0], Void.TYPE);
                    } else if (SessionListPresenter.this.mView != null) {
                        // Each changed session either refreshes the first entry with an equal id
                        // through copyFrom, or, if none matches, is appended as a new UISession;
                        // the sort below then moves appended entries into place. Example: a change
                        // for an unknown session X on list [A] gives [A, X] before sorting.
                        for (Session session : list) {
                            SessionId sessionId = session.getSessionId();
                            IMUILog.d("SessionListPresenter::onSessionListChange:: chat = %d, key = %s", Long.valueOf(sessionId.getChatId()), sessionId.getIDKey());
                            Iterator<UISession> it = SessionListPresenter.this.mUISessions.iterator();
                            boolean z = false;
                            while (true) {
                                if (it.hasNext()) {
                                    UISession uiSession = it.next();
                                    if (SessionListPresenter.this.isSessionIdEquals(uiSession.getSessionId(), sessionId)) {
                                        uiSession.copyFrom(session);
                                        z = true;
                                        break;
                                    }
                                } else {
                                    break;
                                }
                            }
                            if (!z) {
                                SessionListPresenter.this.mUISessions.add(new UISession(session));
                            }
                        }
                        // Sorting after every batch is needed because copyFrom can change an
                        // entry's pinned flag or timestamp, which moves its position.
                        SessionListPresenter.this.mUISessions = SessionListPresenter.this.sessionSort(SessionListPresenter.this.mUISessions);
                        SessionListPresenter.this.onSessionListUpdate();
                    }
                }
            });
        }
    }

    /**
     * Passes the current list object itself to the view, if there is one; the view gets the same
     * reference held in mUISessions.
     */
    private void onSessionListUpdate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d15936ad3d781196f85938d86bec6971", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d15936ad3d781196f85938d86bec6971", new Class[0], Void.TYPE);
            return;
        }
        SessionListContract.View view = this.mView;
        if (view != null) {
            view.onSessionListChanged(this.mUISessions);
        }
    }

    /**
     * Sorts the given list in place and returns that same list; a null argument becomes a new
     * empty list, so the result is never null.
     */
    public List<UISession> sessionSort(List<UISession> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "8abd39c72eafa3b3e912d4fb29d63a2a", 6917529027641081856L, new Class[]{List.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "8abd39c72eafa3b3e912d4fb29d63a2a", new Class[]{List.class}, List.class);
        }
        if (list == null) {
            list = new ArrayList<>();
        }
        // Top-stuck sessions first, then newest timestamp first
        Collections.sort(list, new Comparator<UISession>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public int compare(UISession uISession, UISession uISession2) {
                if (PatchProxy.isSupport(new Object[]{uISession, uISession2}, this, changeQuickRedirect, false, "1253e9c8d16b3e7379a287557d867c32", 6917529027641081856L, new Class[]{UISession.class, UISession.class}, Integer.TYPE)) {
                    return ((Integer) PatchProxy.accessDispatch(new Object[]{uISession, uISession2}, this, changeQuickRedirect, false, "1253e9c8d16b3e7379a287557d867c32", new Class[]{UISession.class, UISession.class}, Integer.TYPE)).intValue();
                } else if (uISession.isTopStick() && !uISession2.isTopStick()) {
                    return -1;
                } else {
                    if (!uISession.isTopStick() && uISession2.isTopStick()) {
                        return 1;
                    }
                    // Within the same pinned state, the larger timestamp comes first: 9 against 5
                    // returns -1. Equal timestamps return 0, and Collections.sort is stable, so
                    // such entries keep their previous relative order.
                    if (uISession.getTimeStamp() > uISession2.getTimeStamp()) {
                        return -1;
                    }
                    return uISession.getTimeStamp() == uISession2.getTimeStamp() ? 0 : 1;
                }
            }
        });
        return list;
    }

    /**
     * Two null ids count as equal, exactly one null counts as unequal, and otherwise
     * SessionId.equals decides; callers can thus pass entries whose id is null without a
     * NullPointerException here.
     */
    private boolean isSessionIdEquals(SessionId sessionId, SessionId sessionId2) {
        if (PatchProxy.isSupport(new Object[]{sessionId, sessionId2}, this, changeQuickRedirect, false, "60887ca059286075e148e0e8a3630bae", 6917529027641081856L, new Class[]{SessionId.class, SessionId.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{sessionId, sessionId2}, this, changeQuickRedirect, false, "60887ca059286075e148e0e8a3630bae", new Class[]{SessionId.class, SessionId.class}, Boolean.TYPE)).booleanValue();
        } else if (sessionId != null && sessionId2 != null) {
            return sessionId.equals(sessionId2);
        } else {
            if (sessionId == sessionId2) {
                return true;
            }
            return false;
        }
    }

    /**
     * Set once in the constructor; the key under which this presenter is registered with
     * ListenerManager.
     */
    protected String mSessionListKey;
    /**
     * Replaced wholesale by loadSessionList and edited in place by the listener runnables; each of
     * those edits is followed by sessionSort, so the list stays ordered pinned first, then newest
     * first.
     */
    private List<UISession> mUISessions;
}
