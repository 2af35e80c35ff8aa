/*
 * Writes formatted lines to Android logcat under one tag when enabled. Each call goes through
 * LogMessageFormatter, which prefixes the caller location and thread name, and the level enum
 * picks the matching android.util.Log method.
 */
package com.rentenia.android.logger;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public class KLAndroidLogger {

    public enum Level {
        WTF,
        E,
        W,
        I,
        ACT,
        D,
        V
    }


    /**
     * Exact class names skipped when LogMessageFormatter searches the stack for the caller, so the
     * reported frame is the code that called into the logging layer rather than the logging layer
     * itself.
     */
    private Set<String> ignoredClasses = new HashSet<String>() {{
        add(KLAndroidLogger.class.getName());
        add(LoggerFacade.class.getName());
        add(LogMessageFormatter.class.getName());
    }};

    public static final String TAG = "KLLogger";

    boolean enabled;

    public String tag;

    private KLAndroidLogger(String tag, boolean enabled) {
        this.tag = tag;
        this.enabled = enabled;
    }

    public KLAndroidLogger(boolean enabled) {
        this.tag = TAG;
        this.enabled = enabled;
    }

    private void setEnabled(boolean enable) {
        enabled = enable;
    }

    private boolean isEnabled() {
        return enabled;
    }

    /**
     * Returns before any formatting when disabled. ACT shares Log.i with I. A null level throws
     * NullPointerException at the switch.
     */
    public final void log(Level level, Throwable throwable, @NonNull String message, @Nullable Object... args) {
        if (!enabled) {
            return;
        }

        String logContent = LogMessageFormatter.formatLogMessage(ignoredClasses, throwable, message, args);
        switch (level) {
            case V:
                Log.v(tag, logContent);
                break;
            case D:
                Log.d(tag, logContent);
                break;
            case ACT:
            case I:
                Log.i(tag, logContent);
                break;
            case W:
                Log.w(tag, logContent);
                break;
            case E:
                Log.e(tag, logContent);
                break;
            case WTF:
                Log.wtf(tag, logContent);
                break;
            default:
                break;
        }
    }
}
