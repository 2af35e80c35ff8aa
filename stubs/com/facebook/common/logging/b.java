// Stand-in for com.facebook.common.logging.b, the MRN React Native fork's log helper (obfuscated, in no served jar): written from the app's calls (not the original); forwards to fbcore's FLog.
package com.facebook.common.logging;

/**
 * Log calls taking a tag and any number of message parts, which are joined with no separator; a
 * Throwable given as the last part is logged as the exception. Levels (a guess from the messages
 * each is used with): a = debug, b = info, c = warning, d = error.
 */
public final class b {

    public static void a(String tag, Object... parts) {
        Throwable t = throwableOf(parts);
        if (t != null) {
            FLog.d(tag, join(parts), t);
        } else {
            FLog.d(tag, join(parts));
        }
    }

    public static void b(String tag, Object... parts) {
        Throwable t = throwableOf(parts);
        if (t != null) {
            FLog.i(tag, join(parts), t);
        } else {
            FLog.i(tag, join(parts));
        }
    }

    public static void b(Class<?> cls, String msg) {
        FLog.i(cls, msg);
    }

    public static void c(String tag, Object... parts) {
        Throwable t = throwableOf(parts);
        if (t != null) {
            FLog.w(tag, join(parts), t);
        } else {
            FLog.w(tag, join(parts));
        }
    }

    public static void d(String tag, Object... parts) {
        Throwable t = throwableOf(parts);
        if (t != null) {
            FLog.e(tag, join(parts), t);
        } else {
            FLog.e(tag, join(parts));
        }
    }

    private static Throwable throwableOf(Object[] parts) {
        if (parts != null && parts.length > 0 && parts[parts.length - 1] instanceof Throwable) {
            return (Throwable) parts[parts.length - 1];
        }
        return null;
    }

    private static String join(Object[] parts) {
        if (parts == null) {
            return "";
        }
        int n = parts.length;
        if (throwableOf(parts) != null) {
            n--;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            if (parts[i] != null) {
                sb.append(parts[i]);
            }
        }
        return sb.toString();
    }
}
