/*
 * Checks a downloaded file or directory against an expected MD5 string. isLocalFileValid turns a
 * path into a File and defers to isFileValid. That method rejects a missing file or an empty
 * expected hash, then compares against FileMd5Utils results: for a plain file either of two hashes
 * may match, and for a directory only the directory hash. Mismatches are logged through
 * DynLogger.logError and yield false.
 */
package com.meituan.android.loader.impl.control;

import android.text.TextUtils;

import com.meituan.android.loader.impl.DynLogger;
import com.meituan.android.loader.impl.utils.FileMd5Utils;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;

public final class FileMd5Checker {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(828781365266975083L);
    }

    /**
     * A null path yields false without touching the file system. A null md5 reaches isFileValid
     * and fails its emptiness check.
     */
    public static boolean isLocalFileValid(String localPath, String md5) {
        Object[] args = {localPath, md5};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "b8ba83aea37b5041d03e83e415dcf1f9",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true,
                    "b8ba83aea37b5041d03e83e415dcf1f9");
        }

        if (localPath == null) {
            return false;
        }
        File localFile = new File(localPath);

        return isFileValid(md5, localFile);
    }

    private static boolean isFileValid(String patchMd5, File localFile) {
        Object[] args = {patchMd5, localFile};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "96d6e58d3f70aaacccdb1501f8676c15",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true,
                    "96d6e58d3f70aaacccdb1501f8676c15");
        }

        if (null == localFile) {
            return false;
        }

        if (!localFile.exists()) {
            return false;
        }

        // From here on patchMd5 is non-empty, so calling equals on it below cannot throw.
        if (TextUtils.isEmpty(patchMd5)) {
            return false;
        }

        // For a plain file, a match with either getLocalFileMd5 or getRealFileMd5 is accepted, so
        // one differing hash alone does not fail the check.
        if (!localFile.isDirectory()) {
            String localFileMd5 = FileMd5Utils.getLocalFileMd5(localFile);
            String localFileRealMd5 = FileMd5Utils.getRealFileMd5(localFile);

            if (patchMd5.equals(localFileMd5) || patchMd5.equals(localFileRealMd5)) {
                return true;
            } else {
                DynLogger.logError("啊，localfile 不可用！patchMd5:" + patchMd5
                        + ", localFileMd5:" + localFileMd5
                        + ", realFileMd5:" + localFileRealMd5
                        + ", localFile:" + localFile.getAbsolutePath());
                return false;
            }
        } else {
            // A directory has a single hash to compare against, with no second fallback hash.
            String localFileMd5 = FileMd5Utils.getDirectoryMd5(localFile);
            if (patchMd5.equals(localFileMd5)) {
                return true;
            } else {
                DynLogger.logError("啊，assets localfile 不可用！patchMd5:" + patchMd5
                        + ", localFileMd5:" + localFileMd5
                        + " localFile:" + localFile.getAbsolutePath());
                return false;
            }
        }
    }

}
