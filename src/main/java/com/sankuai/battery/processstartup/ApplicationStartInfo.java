/*
 * Defines integer codes for why an app process was started and turns each code into a short text
 * label. The codes run from 0 to 11, with -1 meaning the reason is not known. The StartReason
 * annotation lists eleven of them: REASON_OTHER and REASON_UNKNOWN are not in it, so lint checks
 * on annotated parameters accept only the other eleven.
 */
package com.sankuai.battery.processstartup;

import android.support.annotation.IntDef;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class ApplicationStartInfo {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3486059968382635086L);
    }

    /**
     * Source retention means this annotation only guides lint and the compiler, so at runtime
     * reasons are plain ints with no range check.
     */
    @IntDef({
            REASON_ALARM,
            REASON_BACKUP,
            REASON_BOOT_COMPLETE,
            REASON_BROADCAST,
            REASON_CONTENT_PROVIDER,
            REASON_JOB,
            REASON_LAUNCHER,
            REASON_LAUNCHER_RECENTS,
            REASON_PUSH,
            REASON_SERVICE,
            REASON_START_ACTIVITY
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface StartReason {
    }

    public static final int REASON_ALARM = 0;
    public static final int REASON_BACKUP = 1;
    public static final int REASON_BOOT_COMPLETE = 2;
    public static final int REASON_BROADCAST = 3;
    public static final int REASON_CONTENT_PROVIDER = 4;
    public static final int REASON_JOB = 5;
    public static final int REASON_LAUNCHER = 6;
    public static final int REASON_LAUNCHER_RECENTS = 7;
    public static final int REASON_OTHER = 8;
    public static final int REASON_PUSH = 9;
    public static final int REASON_SERVICE = 10;
    public static final int REASON_START_ACTIVITY = 11;
    /**
     * Sentinel for a reason not yet known; it lies outside the 0 to 11 range of real codes.
     */
    public static final int REASON_UNKNOWN = -1;


    /**
     * Maps a code to its label with a switch. REASON_JOB (5) gives the upper-case "JOB" while
     * every other label is lower case. A value with no case, such as REASON_UNKNOWN (-1) or 12,
     * falls to default and returns an empty string, so the result is never null.
     */
    public static String getReasonName(@StartReason int reason) {
        switch (reason) {
            case REASON_ALARM:
                return "alarm";
            case REASON_BACKUP:
                return "backup";
            case REASON_BOOT_COMPLETE:
                return "boot complete";
            case REASON_BROADCAST:
                return "broadcast";
            case REASON_CONTENT_PROVIDER:
                return "content provider";
            case REASON_JOB:
                return "JOB";
            case REASON_LAUNCHER:
                return "launcher";
            case REASON_LAUNCHER_RECENTS:
                return "launcher recents";
            case REASON_PUSH:
                return "push";
            case REASON_SERVICE:
                return "service";
            case REASON_START_ACTIVITY:
                return "start activity";
            case REASON_OTHER:
                return "other";
            default:
                return "";
        }
    }
}
