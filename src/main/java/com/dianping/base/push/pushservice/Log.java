/*
 * Wraps android.util.Log with a static level threshold and an optional extra sink. Each v, d, i, w
 * or e call prints to logcat only when its level is at or above LEVEL. Separately, and whatever
 * LEVEL is, each call also writes the text to Push.logWrapper whenever that is non-null. LEVEL
 * starts at Integer.MAX_VALUE, so by default nothing reaches logcat while the wrapper still
 * receives every message.
 */
package com.dianping.base.push.pushservice;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class Log {
    public static ChangeQuickRedirect changeQuickRedirect;

    public Log() {
    }

    static {
        Paladin.record(6992040339979654392L);
    }

    /**
     * These values equal android.util.Log's own priority constants, so LEVEL compares directly
     * against the platform's ordering from VERBOSE (2) up to ERROR (6).
     */
    public static final int VERBOSE = 2;
    public static final int DEBUG = 3;
    public static final int INFO = 4;
    public static final int WARN = 5;
    public static final int ERROR = 6;

    /**
     * 可设置为 {@link #VERBOSE},{@link #DEBUG},{@link #INFO},{@link #WARN},{@link #ERROR}
     * {@link Integer#MAX_VALUE} 则不向 logcat 打印任何log
     */
    public static int LEVEL = Integer.MAX_VALUE;
    /**
     * Used as the logcat tag only by the one-argument overloads; it is never written to the
     * wrapper.
     */
    public static String TAG_DEFAULT = "dppush";

    /**
     * With LEVEL set to INFO (4), DEBUG gives 3 >= 4, which is false, while WARN gives 5 >= 4,
     * which is true. The print methods below repeat this comparison inline instead of calling this
     * method.
     */
    public static boolean isLoggable(int level) {
        if(PatchProxy.isSupport(new Object[]{level},null,changeQuickRedirect,true,"fa7506b37b021ef2d43cfa61f5e5cae1",4611686018427387904L)){return (boolean)PatchProxy.accessDispatch(new Object[]{level},null,changeQuickRedirect,true,"fa7506b37b021ef2d43cfa61f5e5cae1");}//modify by Robust
        return level >= LEVEL;
    }

    public static void v(String tag, String msg) {
        if (VERBOSE >= LEVEL) {
            android.util.Log.v(tag, msg);
        }
        if (Push.logWrapper != null) {
            // The wrapper receives tag and message joined by a comma, for example
            // "dppush,connected".
            Push.logWrapper.write(tag+","+msg);
        }
    }

    public static void v(String tag, String msg, Throwable tr) {
        if (VERBOSE >= LEVEL) {
            android.util.Log.v(tag, msg, tr);
        }
        if (Push.logWrapper != null) {
            // Only the throwable's message is written, not its stack trace; a null throwable
            // leaves a trailing comma, as in "tag,msg,".
            Push.logWrapper.write(tag+","+msg+","+(tr==null?"":tr.getMessage()));
        }
    }

    public static void v(String msg) {
        if (VERBOSE >= LEVEL) {
            android.util.Log.v(TAG_DEFAULT, msg);
        }
        if (Push.logWrapper != null) {
            // One-argument calls write the bare message without any tag, so wrapper lines from
            // these calls have no prefix.
            Push.logWrapper.write(msg);
        }
    }

    public static void d(String tag, String msg) {
        if (DEBUG >= LEVEL) {
            android.util.Log.d(tag, msg);
        }
        if (Push.logWrapper != null) {
            Push.logWrapper.write(tag+","+msg);
        }
    }

    public static void d(String tag, String msg, Throwable tr) {
        if (DEBUG >= LEVEL) {
            android.util.Log.d(tag, msg, tr);
        }
        if (Push.logWrapper != null) {
            Push.logWrapper.write(tag+","+msg+","+(tr==null?"":tr.getMessage()));
        }
    }

    public static void d(String msg) {
        if (DEBUG >= LEVEL) {
            android.util.Log.d(TAG_DEFAULT, msg);
        }
        if (Push.logWrapper != null) {
            Push.logWrapper.write(msg);
        }
    }

    public static void i(String tag, String msg) {
        if (INFO >= LEVEL) {
            android.util.Log.i(tag, msg);
        }
        if (Push.logWrapper != null) {
            Push.logWrapper.write(tag+","+msg);
        }
    }

    public static void i(String tag, String msg, Throwable tr) {
        if (INFO >= LEVEL) {
            android.util.Log.i(tag, msg, tr);
        }
        if (Push.logWrapper != null) {
            Push.logWrapper.write(tag+","+msg+","+(tr==null?"":tr.getMessage()));
        }
    }

    public static void i(String msg) {
        if (INFO >= LEVEL) {
            android.util.Log.i(TAG_DEFAULT, msg);
        }
        if (Push.logWrapper != null) {
            Push.logWrapper.write(msg);
        }
    }

    public static void w(String tag, String msg) {
        if (WARN >= LEVEL) {
            android.util.Log.w(tag, msg);
        }
        if (Push.logWrapper != null) {
            Push.logWrapper.write(tag+","+msg);
        }
    }

    public static void w(String tag, String msg, Throwable tr) {
        if (WARN >= LEVEL) {
            android.util.Log.w(tag, msg, tr);
        }
        if (Push.logWrapper != null) {
            Push.logWrapper.write(tag+","+msg+","+(tr==null?"":tr.getMessage()));
        }
    }

    public static void w(String msg) {
        if (WARN >= LEVEL) {
            android.util.Log.w(TAG_DEFAULT, msg);
        }
        if (Push.logWrapper != null) {
            Push.logWrapper.write(msg);
        }
    }

    public static void e(String tag, String msg) {
        // ERROR is the highest level, so setting LEVEL to ERROR keeps only these e calls in
        // logcat.
        if (ERROR >= LEVEL) {
            android.util.Log.e(tag, msg);
        }
        if (Push.logWrapper != null) {
            Push.logWrapper.write(tag+","+msg);
        }
    }

    public static void e(String tag, String msg, Throwable tr) {
        if (ERROR >= LEVEL) {
            android.util.Log.e(tag, msg, tr);
        }
        if (Push.logWrapper != null) {
            Push.logWrapper.write(tag+","+msg+","+(tr==null?"":tr.getMessage()));
        }
    }

    public static void e(String msg) {
        if (ERROR >= LEVEL) {
            android.util.Log.e(TAG_DEFAULT, msg);
        }
        if (Push.logWrapper != null) {
            Push.logWrapper.write(msg);
        }
    }
}
