package com.meituan.android.common.locate;

import android.content.Context;

import okhttp3.OkHttpClient;

/**
 * Creates the MasterLocator once per process and hands out that one afterwards. The client and key
 * are taken for network locating; the system locator needs neither.
 */
public class MasterLocatorFactoryImpl implements MasterLocatorFactory {

    private static volatile MasterLocator masterLocator;

    /** The locator created so far, null before the first createMasterLocator. */
    public static MasterLocator getMasterLocator() {
        return masterLocator;
    }

    public MasterLocator createMasterLocator(Context context, OkHttpClient client, String authKey) {
        return createMasterLocator(context, client, authKey, 0);
    }

    @Override
    public MasterLocator createMasterLocator(Context context, OkHttpClient client, String authKey, int channel) {
        if (masterLocator == null) {
            synchronized (MasterLocatorFactoryImpl.class) {
                if (masterLocator == null) {
                    masterLocator = new MasterLocator(context);
                }
            }
        }
        return masterLocator;
    }
}
