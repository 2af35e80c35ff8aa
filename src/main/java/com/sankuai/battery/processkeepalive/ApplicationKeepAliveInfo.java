/*
 * Defines integer codes for the reasons a process is kept alive, a source-only IntDef that limits
 * annotated values to those codes, and getReasonName, which maps each code to a short display
 * name.
 */
package com.sankuai.battery.processkeepalive;

import android.support.annotation.IntDef;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class ApplicationKeepAliveInfo {
    /**
     * Default type of a new AliveReason; it has no display name.
     */
    public static final int REASON_NONE = -1;

    public static final int REASON_FOREGROUND_SERVICE = 0;

    public static final int REASON_MEDIA_PLAYER = 1;

    public static final int REASON_BG_START_ACTIVITY = 2;

    public static final int REASON_ALARM_MANAGER = 3;

    public static final int REASON_WAKE_LOCK = 4;

    public static final int REASON_JOB_SCHEDULER = 5;

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8263309709926876320L);
    }

    /**
     * Source retention: it is checked by lint at build time and is absent at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef(value = {REASON_FOREGROUND_SERVICE, REASON_MEDIA_PLAYER, REASON_BG_START_ACTIVITY, REASON_ALARM_MANAGER, REASON_WAKE_LOCK, REASON_JOB_SCHEDULER, REASON_NONE})
    public @interface KeepAliveReason {

    }

    public static String getReasonName(int numReason) {
        Object[] objArr = {new Integer(numReason)};
        ChangeQuickRedirect changeQuickRedirect = ApplicationKeepAliveInfo.changeQuickRedirect;
        // When PatchProxy reports support, the name comes from PatchProxy.accessDispatch instead
        // of the switch.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "620fd648326f1215390807b093b3a6a4", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "620fd648326f1215390807b093b3a6a4");
        }
        switch (numReason) {
            case REASON_FOREGROUND_SERVICE:
                return "ForegroundService";
            case REASON_MEDIA_PLAYER:
                return "MediaPlayer";
            case REASON_BG_START_ACTIVITY:
                return "BgStartActivity";
            case REASON_ALARM_MANAGER:
                return "AlarmManager";
            case REASON_WAKE_LOCK:
                return "WakeLock";
            case REASON_JOB_SCHEDULER:
                return "JobScheduler";
        }
        // REASON_NONE and any unknown code, for example 7, give an empty string.
        return "";
    }
}
