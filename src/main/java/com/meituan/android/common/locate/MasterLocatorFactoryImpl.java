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

    /**
     * For hosts that pass their own call factory and request interceptor; like the client above,
     * both only serve network locating.
     */
    public MasterLocator createMasterLocator(Context context, com.sankuai.meituan.retrofit2.raw.c.a callFactory,
                                             com.sankuai.meituan.retrofit2.Interceptor interceptor, String authKey, int channel, int mode) {
        return createMasterLocator(context, (OkHttpClient) null, authKey, channel);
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
