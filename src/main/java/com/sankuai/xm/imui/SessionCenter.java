package com.sankuai.xm.imui;

import android.app.Activity;

import com.sankuai.xm.im.session.SessionId;
import com.sankuai.xm.imui.session.SessionContext;
import com.sankuai.xm.imui.session.entity.SessionParams;

import java.lang.ref.WeakReference;

/**
 * The conversation screen now open (set through {@link IMUIManager#replaceSessionActivity}) and
 * its session.
 */
public class SessionCenter {

    private static final SessionCenter INSTANCE = new SessionCenter();

    private volatile WeakReference<Activity> mSessionActivity = new WeakReference<>(null);

    public static SessionCenter getInstance() {
        return INSTANCE;
    }

    void setSessionActivity(Activity activity) {
        mSessionActivity = new WeakReference<>(activity);
    }

    void releaseSessionActivity(Activity activity) {
        if (mSessionActivity.get() == activity) {
            mSessionActivity = new WeakReference<>(null);
        }
    }

    public Activity getSessionActivity() {
        return mSessionActivity.get();
    }

    /**
     * The session of the open screen, or null when none is open.
     */
    public SessionId getSessionId() {
        Activity activity = mSessionActivity.get();
        return activity == null ? null : SessionContext.obtain(activity).getSessionId();
    }

    public SessionParams getSessionParams() {
        Activity activity = mSessionActivity.get();
        return activity == null ? null : SessionContext.obtain(activity).getParams();
    }

    public long getChatId() {
        SessionId sessionId = getSessionId();
        return sessionId == null ? 0 : sessionId.getChatId();
    }

    public int getCategory() {
        SessionId sessionId = getSessionId();
        return sessionId == null ? 0 : sessionId.getCategory();
    }

    public short getToAppID() {
        SessionId sessionId = getSessionId();
        return sessionId == null ? 0 : sessionId.getPeerAppId();
    }

    /**
     * An id of the open screen, "" when none is open.
     */
    public String getChatActivityID() {
        Activity activity = mSessionActivity.get();
        return activity == null ? "" : activity.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(activity));
    }
}
