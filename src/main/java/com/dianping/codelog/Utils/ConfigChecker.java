/*
 * Gives logging settings to callers, mostly as fixed values or as constants read from LogConfig.
 * Static methods return tags, flags, targets and the upload URL. Instance methods, reached through
 * a holder singleton, supply file count and size limits. getSingleLogFileSize combines those two
 * to give the size allowed for each file.
 */
package com.dianping.codelog.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ConfigChecker {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int MAX_FILE_NUM = 5;
    public static final long MIN_FILE_SIZE = 40960;
    public static final int MIN_FILE_NUM = 1;

    static {
        Paladin.record(347201931420321160L);
    }

    /**
     * The holder class is loaded on the first call, which creates the single instance at that
     * point.
     */
    public static ConfigChecker getInstance() {
        return CheckerHolder.singleton;
    }

    private ConfigChecker() {
    }

    private static final class CheckerHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final ConfigChecker singleton = new ConfigChecker();

        public CheckerHolder() {
        }
    }

    /**
     * Divides the total size by the file count: 409600 / 2 gives 204800. getFileNum returns 2, so
     * the divisor is never zero.
     */
    public long getSingleLogFileSize() {
        Object[] params = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, false, "c752b5038289d9d27c4a6db46452e1b7", 4611686018427387904L)) {
            return ((Long) PatchProxy.accessDispatch(params, this, redirect, false, "c752b5038289d9d27c4a6db46452e1b7")).longValue();
        }
        long logFileSize = getLogFileSize();
        int fileNum = getFileNum();
        return logFileSize / ((long) fileNum);
    }

    /**
     * Returns true whatever LogConfig.enableUpload holds; the next two methods also return fixed
     * values.
     */
    public static boolean isEnableUpload() {
        return true;
    }

    public static boolean isEnableFileAppenderProtect() {
        return true;
    }

    public static boolean isEnableOnline() {
        return true;
    }

    /**
     * Returns the shared array itself, so a caller that changes an element changes it for every
     * later caller.
     */
    public static int[] getOutputTargetList() {
        return LogConfig.outputTargetList;
    }

    public static String getInfoTag() {
        Object[] params = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, null, redirect, true, "4c7c67fe96dd22b26022b8785f6a8576", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(params, null, redirect, true, "4c7c67fe96dd22b26022b8785f6a8576");
        }
        return LogConfig.INFO;
    }

    public int getFileNum() {
        return 2;
    }

    public long getLogFileSize() {
        Object[] params = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (!PatchProxy.isSupport(params, this, redirect, false, "418864b251c17cbf92c1035ebae2ec3d", 4611686018427387904L)) {
            return 409600;
        }
        return ((Long) PatchProxy.accessDispatch(params, this, redirect, false, "418864b251c17cbf92c1035ebae2ec3d")).longValue();
    }

    /**
     * SqliteAppender.e compares levels against this tag, ignoring case, to decide the first
     * argument of its immediate post.
     */
    public static String getErrorTag() {
        Object[] params = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, null, redirect, true, "32b5234df3fa61d90f6dbcc9a6e64124", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(params, null, redirect, true, "32b5234df3fa61d90f6dbcc9a6e64124");
        }
        return LogConfig.ERROR;
    }

    public static String getUploadUrl(boolean online) {
        // The boolean is boxed as a Byte, 1 or 0, only to build the dispatch arguments.
        Object[] params = {new Byte(online ? (byte) 1 : 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, null, redirect, true, "6a9c8f7bbeb59e3ea2f194c7038873ba", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(params, null, redirect, true, "6a9c8f7bbeb59e3ea2f194c7038873ba");
        } else if (online) {
            return LogConfig.API_APPLOG_ONLINE;
        } else {
            return LogConfig.API_APPLOG_BETA;
        }
    }
}
