/*
 * Resolves a business id and file name to an offline package by trying three sources in turn: the
 * manager's cache for files inside the business offline directory, then presets, then
 * OfflineCache.
 */
package com.meituan.android.recce.offline;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;

public final class OfflinePackages {

    static {
        Paladin.record(-4751052615290878337L);
    }

    public static RecceOfflineFile findOfflinePackage(final Context context, String businessId, String filename) {
        if (RecceOfflineFile2.isInOfflineDir(context, businessId, filename)) { // 库内
            return RecceOfflineFileManager.loadOfflineFile(context, businessId, filename);
        }
        if (RecceOfflineFilePreset.isPreset(context, businessId, filename)) {
            return RecceOfflineFilePreset.getPreset(context, businessId, filename);
        }
        // An OfflineCache hit is returned only when its path equals filename exactly; any other
        // result gives null.
        RecceOfflineFileDiva diva = OfflineCache.find(context, businessId, filename);
        return (diva != null)
                && TextUtils.equals(diva.getPath(context), filename)
                ? diva
                : null;
    }

}
