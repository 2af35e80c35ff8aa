/*
 * Keeps one process-wide session id that is renewed after a period without access, where that
 * period is 60 s while the app is in the foreground and 30 s in the background. All state lives in
 * static fields guarded by the class lock. Reading the id through getValidMicroSessionId also
 * refreshes it, and setAppForeground reads it before switching modes. The build and update methods
 * export and restore the same three fields as a string map under matching keys.
 */
package com.meituan.android.common.statistics.session;

import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.common.statistics.utils.LogUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.NumberUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class MicroSession {
    private static final int FOREGROUND_SESSION_THRESHOLD_MS = 60000;
    private static final int BACKGROUND_SESSION_THRESHOLD_MS = 30000;
    public static String microSessionId;
    public static long lastAccessTime;
    public static boolean appForeground = true;
    public static ChangeQuickRedirect changeQuickRedirect;

    public static String getValidMicroSessionId() {
        LogUtil.log("start access valid micro session id");
        synchronized (MicroSession.class) {
            long now = SystemClock.elapsedRealtime();
            long timeout = appForeground ? FOREGROUND_SESSION_THRESHOLD_MS : BACKGROUND_SESSION_THRESHOLD_MS;
            // A new id is made when the gap since the last access exceeds the current mode's
            // limit, or when no id exists yet. For example, in the foreground with a last access
            // at 10,000 ms and now at 75,000 ms, the gap is 65,000 > 60,000, so the id is
            // replaced.
            if ((now - lastAccessTime) > timeout || TextUtils.isEmpty(microSessionId)) {
                String id = UUID.randomUUID().toString().toUpperCase();
                synchronized (MicroSession.class) {
                    LogUtil.log("new micro session id " + id + ", at time " + now);
                    microSessionId = id;
                    lastAccessTime = now;
                }
            } else {
                // Each access within the limit moves the window forward, so an id stays alive as
                // long as accesses keep arriving in time.
                lastAccessTime = now;
            }
            LogUtil.log("valid micro session id accessed: " + microSessionId);
            return microSessionId;
        }
    }

    public static void setAppForeground(boolean isForeground) {
        LogUtil.log("start access micro session when AS/AQ");
        synchronized (MicroSession.class) {
            // The session is touched before the mode changes, so the gap up to the switch is
            // judged by the old mode's limit.
            getValidMicroSessionId();
            appForeground = isForeground;
        }
    }

    @NonNull
    public static Map<String, String> buildMicroSessionParams() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // Hot-patch hook: delegate to an installed patch if one exists
        if (PatchProxy.isSupport(args, null, redirect, true, "7c832b7b17a98158f6786073597ea495",
                6917529027641081856L)) {
            return (Map<String, String>) PatchProxy.accessDispatch(args, null, redirect, true,
                    "7c832b7b17a98158f6786073597ea495");
        }
        Map<String, String> params = new HashMap<>(3);
        synchronized (MicroSession.class) {
            // The id is null here if no id has been issued or restored yet.
            params.put("micro_msid", microSessionId);
            params.put("last_access_micro_session_id_time", String.valueOf(lastAccessTime));
            params.put("app_foreground", String.valueOf(appForeground));
        }
        LogUtil.log("build micro session params: " + params);
        return params;
    }

    public static void updateMicroSessionParams(Map<String, String> params) {
        LogUtil.log("update micro session with micro session params: " + params);
        if (params == null) {
            return;
        }
        synchronized (MicroSession.class) {
            // A missing key leaves the id null, which makes the next getValidMicroSessionId call
            // issue a new id.
            microSessionId = params.get("micro_msid");
            lastAccessTime = NumberUtils.parseLong(params.get("last_access_micro_session_id_time"), 0L);
            // Boolean.parseBoolean gives false for null or any text other than "true" (ignoring
            // case), so a missing entry puts the session into background mode.
            appForeground = Boolean.parseBoolean(params.get("app_foreground"));
        }
    }
}
