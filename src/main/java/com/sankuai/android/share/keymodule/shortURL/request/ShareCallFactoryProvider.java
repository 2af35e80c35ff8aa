/*
 * Lazily obtains the call factory from ShareNetworkProvider.getNetworkFactory() and caches it in a
 * static field, so later calls return the same instance.
 */
package com.sankuai.android.share.keymodule.shortURL.request;

import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.android.share.util.ShareNetworkProvider;

public class ShareCallFactoryProvider {
    public static volatile com.sankuai.meituan.retrofit2.raw.c.a callFactory;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3696386709680850392L);
    }

    public static com.sankuai.meituan.retrofit2.raw.c.a getCallFactory(Context context) {
        // Double-checked locking: the outer check skips the lock once the field is set, the inner
        // one stops two racing first callers each fetching a factory, and volatile publishes the
        // reference to other threads.
        if (callFactory == null) {
            synchronized (ShareCallFactoryProvider.class) {
                if (callFactory == null) {
                    callFactory = (com.sankuai.meituan.retrofit2.raw.c.a) ShareNetworkProvider.getNetworkFactory();
                }
            }
        }
        return callFactory;
    }

}
