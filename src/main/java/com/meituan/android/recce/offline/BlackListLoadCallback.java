/*
 * Turns a finished config fetch into a blacklist update. The ready value is cast to a map from
 * business key to version list, then passed with the stored manager and context to
 * BlackVersionManager.applyBlackVersions.
 */
package com.meituan.android.recce.offline;

import android.content.Context;

import java.util.HashMap;
import java.util.List;

public final class BlackListLoadCallback implements ResultCallback {

    public final BlackVersionManager manager;
    public final Context context;

    public BlackListLoadCallback(BlackVersionManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @SuppressWarnings("unused")
    private static ResultCallback create(BlackVersionManager manager, Context context) {
        return new BlackListLoadCallback(manager, context);
    }

    @Override
    public void onReady(Object value) {
        BlackVersionManager.applyBlackVersions(manager, context, (HashMap<String, List<String>>) value);
    }
}
