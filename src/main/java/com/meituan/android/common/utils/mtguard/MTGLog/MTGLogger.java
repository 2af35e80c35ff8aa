/*
 * Writes messages to the Android log at debug or error level, and splits any message longer than
 * 4000 characters into consecutive pieces that are logged one call at a time. The two-argument log
 * defaults to DEBUG and logError uses ERROR. Both end in the three-argument log, which does the
 * chunking and hands each piece to printWithLevel, where the level picks Log.d or Log.e. Each
 * method first asks PatchProxy.isSupport with changeQuickRedirect whether the call should be
 * diverted. If so, it goes to PatchProxy.accessDispatch and the method's own body is skipped.
 */
package com.meituan.android.common.utils.mtguard.MTGLog;

import android.util.Log;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MTGLogger {
    /**
     * Never assigned in this class, so it stays null unless set from elsewhere; every method
     * passes it to PatchProxy.isSupport to decide whether to divert.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1797277199303407110L);
    }

    public static void log(String tag, String msg) {
        ChangeQuickRedirect changeQuickRedirect = MTGLogger.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{tag, msg}, null, changeQuickRedirect, true, "a0203e213849cc563548124a2940330d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tag, msg}, null, changeQuickRedirect, true, "a0203e213849cc563548124a2940330d");
        } else {
            // A call without a level is logged at DEBUG.
            log(tag, msg, LogLevel.DEBUG);
        }
    }

    public static void log(String tag, String msg, int level) {
        ChangeQuickRedirect changeQuickRedirect = MTGLogger.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{tag, msg, new Integer(level)}, null, changeQuickRedirect, true, "59040ed708801477dd61d4addda6f6e8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tag, msg, new Integer(level)}, null, changeQuickRedirect, true, "59040ed708801477dd61d4addda6f6e8");
            return;
        }
        // Long messages are printed in chunks of at most maxLength characters
        int maxLength = 4000;
        int index = 0;
        // A null msg throws NullPointerException here, before anything is printed.
        int msgLength = msg.length();
        // A message of exactly 4000 characters or fewer goes out in a single call.
        if (msgLength > maxLength) {
            while (index < msgLength) {
                // For a 9000-character message this prints [0,4000), then [4000,8000), then
                // [8000,9000). The last piece is cut at msgLength because 8000 + 4000 is no longer
                // below 9000.
                printWithLevel(tag, index + maxLength < msgLength ? msg.substring(index, index + maxLength) : msg.substring(index, msgLength), level);
                index += maxLength;
            }
        } else {
            printWithLevel(tag, msg, level);
        }
    }

    /**
     * Same path as the two-argument log, but at ERROR level.
     */
    private static void logError(String tag, String msg) {
        ChangeQuickRedirect changeQuickRedirect = MTGLogger.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{tag, msg}, null, changeQuickRedirect, true, "d0fe3dfa249cdfc19a50e32af0f5bc07", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tag, msg}, null, changeQuickRedirect, true, "d0fe3dfa249cdfc19a50e32af0f5bc07");
        } else {
            log(tag, msg, LogLevel.ERROR);
        }
    }

    private static void printWithLevel(String tag, String msg, int level) {
        ChangeQuickRedirect changeQuickRedirect = MTGLogger.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{tag, msg, new Integer(level)}, null, changeQuickRedirect, true, "5ba08b94b10c25dad12f316a2045a313", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tag, msg, new Integer(level)}, null, changeQuickRedirect, true, "5ba08b94b10c25dad12f316a2045a313");
            return;
        }
        // A level other than DEBUG or ERROR falls to default and prints nothing.
        switch (level) {
            case LogLevel.DEBUG:
                Log.d(tag, msg);
                break;
            case LogLevel.ERROR:
                Log.e(tag, msg);
                break;
            default:
                break;
        }
    }

    /**
     * DEBUG and ERROR are compile-time int constants, which is what lets printWithLevel use them
     * as switch case labels.
     */
    static final class LogLevel {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final int DEBUG = 1;
        public static final int ERROR = 2;
        public static final int[] LEVEL_VALUES = {DEBUG, ERROR};

        public LogLevel(String name, int ordinal) {
            ChangeQuickRedirect changeQuickRedirect = LogLevel.changeQuickRedirect;
            if (PatchProxy.isSupport(new Object[]{name, new Integer(ordinal)}, this, changeQuickRedirect, false, "e2cfb25100ed04dc21caf95a430b9849", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{name, new Integer(ordinal)}, this, changeQuickRedirect, false, "e2cfb25100ed04dc21caf95a430b9849");
            }
        }

        /**
         * Returns a clone of LEVEL_VALUES, so a caller writing into the result does not change the
         * shared array.
         */
        public static int[] values() {
            ChangeQuickRedirect changeQuickRedirect = LogLevel.changeQuickRedirect;
            return (int[]) (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "b0aea540869e59b84cc70865795aa0f7", 4611686018427387904L)
                    ? PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "b0aea540869e59b84cc70865795aa0f7")
                    : LEVEL_VALUES.clone());
        }
    }
}
