package com.meituan.android.common.locate;

import android.content.Context;

import okhttp3.OkHttpClient;

/** Creates the app's MasterLocator. */
public interface MasterLocatorFactory {

    MasterLocator createMasterLocator(Context context, OkHttpClient client, String authKey, int channel);
}
