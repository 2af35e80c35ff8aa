/*
 * Lazily builds one shared builder by passing a Gson, which has a custom ShareShortUrlBean
 * deserializer registered, to e.a.
 */
package com.sankuai.android.share.keymodule.shortURL.request;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retrofit2.converter.gson.e;
import com.sankuai.meituan.retrofit2.j;

public class ShareRetrofitProvider {
    public static j.a builder;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6151738776114016193L);
    }

    public static j.a getRetrofitBuilder() {
        // The first check avoids locking once the builder exists, and the second, inside the lock,
        // keeps concurrent first callers from building it twice.
        if (builder == null) {
            synchronized (ShareRetrofitProvider.class) {
                if (builder == null) {
                    builder = e.a(createGson());
                }
            }
        }
        return builder;
    }

    private static Gson createGson() {
        GsonBuilder gsonBuilder = new GsonBuilder();

        // With this adapter registered, ShareShortUrlBean is filled from the code and data fields
        // instead of Gson's default by-name field mapping.
        gsonBuilder.registerTypeAdapter(ShareShortUrlBean.class, new ShareShortUrlDeserializer());
        return gsonBuilder.create();
    }
}
