/*
 * Keeps an analytics session id alive across app launches and decides when to start a new one.
 * When constructed, SessionTracker loads the launch channel, push id, session id and last quit
 * time from CIPStorage, and it writes each value back whenever it changes, so a later process
 * resumes from them. As an ActivityLifecycleListener, on start it either keeps the current session
 * or calls renewSession, which sets a new id in the shared AnalyseInfo and notifies every
 * SessionListener. On stop it records the quit time used for the 30-minute expiry. SessionManager
 * only holds the info and tracker pair.
 */
package com.meituan.android.base.analyse;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.meituan.android.base.SessionListener;
import com.meituan.android.base.SystemInfo;
import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.common.fingerprint.FingerprintManager;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public final class SessionManager {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-527667051611665447L);
    }

    public AnalyseInfo info;
    public SessionTracker tracker;

    public SessionManager(AnalyseInfo info, SessionTracker tracker) {
        // When PatchProxy replaces this constructor, the assignments below are skipped and both
        // fields stay null.
        if (PatchProxy.isSupport(new Object[]{info, tracker}, this, changeQuickRedirect, false, "c635026108bc84d668e21c63ae5e6c8b", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{info, tracker}, this, changeQuickRedirect, false, "c635026108bc84d668e21c63ae5e6c8b");
            return;
        }
        this.info = info;
        this.tracker = tracker;
    }


    public final static class SessionTracker implements ActivityLifecycleListener {

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Storage keys; lchKey also names the launch-channel query parameter read from intents,
         * and pushIdKey names the push id parameter.
         */
        public static final String lchKey = "lch";
        public static final String msidKey = "msid";
        public static final String pushIdKey = "pushid";
        public static final String lastQuitTimeKey = "lastQuitTime";
        // a session expires after 30 minutes in the background
        public static final long sessionTimeout = 30 * 60 * 1000L;

        public Context context;
        public AnalyseInfo info;
        public ArrayList<SessionListener> listeners;
        /**
         * Wall-clock millis of the last background transition, or 0 when none was ever saved; a
         * value of 0 turns off expiry in isSessionActive.
         */
        public long lastQuitTime;
        public FingerprintManager fingerprintManager;
        /**
         * Store named mtplatform_base; it holds the four keys above and outlives the process.
         */
        public CIPStorageCenter storage;


        public SessionTracker(FingerprintManager fingerprintManager, Context context, AnalyseInfo info) {
            if (PatchProxy.isSupport(new Object[]{fingerprintManager, context, info}, this, changeQuickRedirect, false, "a24d7432fb853c412930d93be5abbcac", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{fingerprintManager, context, info}, this, changeQuickRedirect, false, "a24d7432fb853c412930d93be5abbcac");
                return;
            }

            // This list also serves as the lock for add, remove and notify.
            this.listeners = new ArrayList<SessionListener>();
            this.fingerprintManager = fingerprintManager;
            this.storage = CIPStorageCenter.instance(context, "mtplatform_base", 2);
            this.info = info;
            this.context = context;

            // Restores the persisted values into the static SystemInfo fields and into info. On
            // first run the defaults are an empty push id, the channel "group", an empty session
            // id and a quit time of 0.
            SystemInfo.sessionTag = storage.getString(pushIdKey, "");
            SystemInfo.experimentGroup = storage.getString(lchKey, "group");
            info.sessionId = storage.getString(msidKey, "");
            lastQuitTime = storage.getLong(lastQuitTimeKey, 0L);
        }

        private void addListener(SessionListener listener) {
            if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, "542c9c8e16d9d7801bd9b22199f53596", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, "542c9c8e16d9d7801bd9b22199f53596");
                return;
            }

            // contains uses equals, so each listener is stored at most once.
            synchronized (listeners) {
                if (!listeners.contains(listener)) {
                    listeners.add(listener);
                }
            }
        }

        private void removeListener(SessionListener listener) {
            if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, "2f203a1dd5ffea34dcb165d1a83400e3", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, "2f203a1dd5ffea34dcb165d1a83400e3");
                return;
            }

            // A null argument returns before the lock is taken.
            if (listener == null) {
                return;
            }

            synchronized (listeners) {
                // indexOf followed by remove(int) deletes the first equal entry, and addListener
                // ensures there is only one.
                int index = listeners.indexOf(listener);
                if (index != -1) {
                    listeners.remove(index);
                }
            }
        }

        private String getSessionId() {
            return info.sessionId;
        }

        private void notifyListeners() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "74dbe7d538ed212e88ad7bdc3da60819", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "74dbe7d538ed212e88ad7bdc3da60819");
                return;
            }

            // Callbacks run while holding the list lock. A callback must not add or remove
            // listeners on this tracker, because changing the list during the for-each throws
            // ConcurrentModificationException.
            synchronized (listeners) {
                for (SessionListener item : listeners) {
                    item.onSessionChanged();
                }
            }
        }

        private boolean isSessionActive() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "777a5f275a13c765dd921d3abf7394a4", 4611686018427387904L)) {
                return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "777a5f275a13c765dd921d3abf7394a4");
            }
            // A null sessionId always forces a new session.
            if (info.sessionId == null) return false;
            // Expiry example: a quit at time t followed by a return at t + 1,800,001 ms gives a
            // gap above 1,800,000, so the session has lapsed; a gap of exactly 30 minutes still
            // counts as active. A stored quit time of 0 never expires.
            if (lastQuitTime > 0 && System.currentTimeMillis() - lastQuitTime > sessionTimeout)
                return false;

            return true;
        }

        private void renewSession() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "104b557c427cb1c730800eec391d1a06", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "104b557c427cb1c730800eec391d1a06");
                return;
            }

            // The new id joins SystemInfo.imei with the current millis, so "abc" at 12345 gives
            // "abc12345". The id is set and persisted before notifyListeners runs, so callbacks
            // see the new value.
            info.sessionId = SystemInfo.imei + System.currentTimeMillis();
            storage.setString(msidKey, info.sessionId);

            notifyListeners();
        }

        // Reads the launch channel from the intent's "lch" query parameter; true if one was taken over
        private boolean handleIntent(Intent intent) {
            if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, "7b2ddeac3ee6c952d06168579531c300", 4611686018427387904L)) {
                return (Boolean) PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, "7b2ddeac3ee6c952d06168579531c300");
            }

            // An activity relaunched from the recent-apps list carries its old intent, so that
            // intent's channel is not taken again.
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0)
                return false;

            // The marker written at the end of this method turns a second look at the same intent
            // into a no-op. Reading extras can throw when they cannot be unparcelled; that error
            // is ignored and processing continues.
            try {
                boolean analysed = intent.getBooleanExtra("analysed", false);
                if (analysed) {
                    return false;
                }
            } catch (Exception error) {
            }

            Uri data = intent.getData();
            // Without an lch parameter in the data URI, the intent carries no channel and the
            // stored values are left unchanged.
            if (data == null || data.getQueryParameter(lchKey) == null) {
                return false;
            }

            // The push id is cleared first so that a non-push channel never keeps an earlier one.
            // For example, lch=push&pushid=42 stores channel push with tag 42, while lch=share
            // stores share with an empty tag.
            SystemInfo.sessionTag = "";
            SystemInfo.experimentGroup = data.getQueryParameter(lchKey);
            if ("push".equals(SystemInfo.experimentGroup)) {
                String pid = data.getQueryParameter(pushIdKey);
                if (pid != null)
                    SystemInfo.sessionTag = pid;
            }

            // Persisted so that the next process restores the same channel and push id in the
            // constructor.
            storage.setString(lchKey, SystemInfo.experimentGroup);
            storage.setString(pushIdKey, SystemInfo.sessionTag);

            try {
                // Marks the intent so later starts of the same activity skip it. If the marker
                // cannot be written, false is returned even though the channel was already stored.
                intent.putExtra("analysed", true);
            } catch (Exception error) {
                return false;
            }

            return true;
        }

        @Override
        public final void onActivityStarted(Activity activity) {
            // Starts as true, so an exception from getIntent or handleIntent leads to a new
            // session, just as if a channel had been found.
            boolean excludeTag = true;
            try {
                excludeTag = handleIntent(activity.getIntent());
            } catch (Exception ex) {
            }

            // No new channel and an unexpired session: the current id and the stored channel are
            // kept.
            if (!excludeTag && isSessionActive())
                return;

            // No new channel and the session has lapsed: the new session gets the default channel
            // "group" and no push id.
            if (!excludeTag) {
                SystemInfo.experimentGroup = "group";
                SystemInfo.sessionTag = "";
                storage.setString(lchKey, SystemInfo.experimentGroup);
                storage.setString(pushIdKey, SystemInfo.sessionTag);
            }

            // Reached when a channel was found, when handleIntent threw, or when the old session
            // expired; for example, a launch through a URI with lch always starts a new session,
            // even within the 30 minutes.
            renewSession();
        }

        @Override
        public final void onActivityStopped(Activity activity) {
            // Saved right away so the expiry check still works after the process is killed while
            // in the background.
            lastQuitTime = System.currentTimeMillis();
            storage.setLong(lastQuitTimeKey, lastQuitTime);
        }


    }
}
