/*
 * Passes every ILogger call on to whatever logger is stored in the static sTarget, through one
 * lazily created shared instance. While sTarget is null, messages are formatted and printed to
 * standard output instead. Any exception raised while forwarding or formatting is caught and
 * handed to BaseLog.e, so it never reaches the caller.
 */
package com.sankuai.xm.extendwrapper;

import com.sankuai.xm.base.util.JavaUtil;
import com.sankuai.xm.extend.ILogger;
import com.sankuai.xm.log.BaseLog;

public class BaseLogWrapper implements ILogger {
    public static final String LOG_TAG = "BaseLogWrapper";

    private static BaseLogWrapper sInstance = null;
    /**
     * Volatile, so a logger set on one thread is seen by calls on other threads. It is read again
     * on every call, so it can be set or swapped at any time.
     */
    public static volatile ILogger sTarget = null;

    /**
     * Repeats the null check inside the class lock, so two threads racing on the first call build
     * only one instance.
     */
    public static BaseLogWrapper getInstance() {
        if (sInstance == null) {
            synchronized (BaseLogWrapper.class) {
                if (sInstance == null) {
                    sInstance = new BaseLogWrapper();
                }
            }
        }
        return sInstance;
    }

    private ILogger getTarget() {
        return sTarget;
    }

    @Override
    public void v(Object tag, String format, Object... args) {
        log("v", tag, format, args);
    }

    @Override
    public void d(Object tag, String format, Object... args) {
        log("d", tag, format, args);
    }

    @Override
    public void i(Object tag, String format, Object... args) {
        log("i", tag, format, args);
    }

    @Override
    public void w(Object tag, String format, Object... args) {
        log("w", tag, format, args);
    }

    @Override
    public void e(Object tag, String format, Object... args) {
        log("e", tag, format, args);
    }

    private void log(String method, Object tag, String format, Object... args) {
        try {
            // Read once into a local, so the null check and the call use the same logger even if
            // sTarget changes in between.
            ILogger target = getTarget();
            if (target != null) {
                switch (method) {
                    case "v":
                        target.v(tag, format, args);
                        break;
                    case "d":
                        target.d(tag, format, args);
                        break;
                    case "i":
                        target.i(tag, format, args);
                        break;
                    case "w":
                        target.w(tag, format, args);
                        break;
                    case "e":
                        target.e(tag, format, args);
                        break;
                    // An unknown method letter falls back to d.
                    default:
                        target.d(tag, format, args);
                        break;
                }
            } else {
                // String.format throws if the format and arguments mismatch, for example "%d" with
                // a String argument. That exception goes to the catch below.
                System.out.println(LOG_TAG + "::" + method + " sTarget null: " + String.format(format, args));
            }
        } catch (Exception e) {
            BaseLog.e(e, LOG_TAG);
        }
    }

    @Override
    public void e(Object tag, Throwable throwable) {
        try {
            ILogger target = getTarget();
            if (target != null) {
                target.e(tag, throwable);
            } else {
                // With no target set, the tag and the full stack trace are printed.
                System.out.println(LOG_TAG + "::e sTarget null: " + tag + ":" + JavaUtil.getStackTraceString(throwable));
            }
        } catch (Exception e) {
            BaseLog.e(e, LOG_TAG);
        }
    }

    @Override
    public void e(Object tag, Throwable throwable, String format, Object... args) {
        try {
            ILogger target = getTarget();
            if (target != null) {
                target.e(tag, throwable, format, args);
            } else {
                // This fallback prints only the formatted message and leaves out the tag and the
                // throwable.
                System.out.println(LOG_TAG + "::e sTarget null: " + String.format(format, args));
            }
        } catch (Exception e) {
            BaseLog.e(e, LOG_TAG);
        }
    }
}
