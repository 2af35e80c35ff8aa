package com.dianping.base.push.pushservice;

import android.content.Context;

/**
 * Push preferences that may be read and written from any process: the default push store
 * (Preferences.SINGLE_PROCESS_NAME, where pushToken lives), kept in CIPStorageCenter, which is
 * shared across processes.
 */
public class ProcessSafePreferences {

    public static Preferences getDefault(Context context) throws Exception {
        return Preferences.getDefault(context);
    }
}
