/*
 * Supplies one shared Retrofit converter factory that maps JSON bodies through a default Gson
 * instance. It is built on the first call to getConverterFactory and returned unchanged on every
 * later call.
 */
package com.meituan.android.downloadmanager.retrofit;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retrofit2.Converter;
import com.sankuai.meituan.retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitFactory {
    public static Converter.Factory converterFactory;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3146666287120873639L);
    }

    /**
     * Lazily creates the shared Gson converter factory (double-checked locking).
     */
    public static Converter.Factory getConverterFactory() {
        if (converterFactory == null) {
            synchronized (RetrofitFactory.class) {
                // The second null check inside the lock stops two threads that both passed the
                // outer check from each building a factory.
                if (converterFactory == null) {
                    converterFactory = GsonConverterFactory.create(createGson());
                }
            }
        }
        return converterFactory;
    }

    private static Gson createGson() {
        // A plain Gson with no custom type adapters or naming policy, so JSON field names must
        // match Java field names.
        return new GsonBuilder().create();
    }
}
