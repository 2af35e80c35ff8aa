/*
 * Lazily creates one shared client that wraps a new OkHttpClient. Double-checked locking on the
 * volatile field ensures concurrent first calls build it only once.
 */
package com.meituan.android.mrn.utils;

import com.meituan.android.paladin.Paladin;

import okhttp3.OkHttpClient;

public class SharedHttpClientHolder {

    /**
     * The field is public, so a non-null value assigned here directly is what getClient returns.
     */
    public static volatile com.sankuai.meituan.retrofit2.raw.c.a client;

    static {
        Paladin.record(-3629264541377839042L);
    }

    public static com.sankuai.meituan.retrofit2.raw.c.a getClient() {
        if (client == null) {
            synchronized (SharedHttpClientHolder.class) {
                if (client == null) {
                    client = com.sankuai.meituan.retrofit2.callfactory.okhttp3.a.a(new OkHttpClient());
                }
            }
        }
        return client;
    }
}
