/*
 * Fixed error texts for the loader; every constant whose name ends in Msg is a format pattern with
 * one %s slot for a missing name, failure detail or size.
 */
package com.meituan.android.loader.impl;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class LoadErrorMessages {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5186447629663029278L);
    }

    public static final String resolveSoNamesFailed = "resolveSoNames failed";
    public static final String loadedSoNamesMissingMsg = "loadedSoNames not contains: %s";
    public static final String resolveAssetsNamesFailed = "resolveAssetsNames failed";
    public static final String loadedAssetsNamesMissingMsg = "loadedAssetsNames not contains: %s";
    /**
     * One message covers both tempPath and md5, so it does not say which of the two was null.
     */
    public static final String dynFileTempPathMd5Null = "dynFile tempPath and md5 should not be null";
    public static final String dynFileLocalPathVerifyFail = "dynFile localPath verify fail";
    public static final String unzipApkFileFailedMsg = "unzipApkFile failed: %s";
    /**
     * Unlike failedSizeMsg below, this pattern names the dynParams-is-null condition alongside the
     * count.
     */
    public static final String failListSizeMsg = "when dynParams is null, the size of failList is: %s";
    public static final String failedSizeMsg = "failed size is: %s";
}
