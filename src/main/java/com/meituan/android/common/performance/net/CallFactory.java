/*
 * Lazily builds one shared raw HTTP call factory, using double-checked locking on a volatile field
 * so that concurrent first callers create it only once.
 */
package com.meituan.android.common.performance.net;

import com.sankuai.meituan.retrofit2.callfactory.urlconnection.UrlConnectionCallFactory;
import com.sankuai.meituan.retrofit2.raw.RawCall;

public class CallFactory {
    private static volatile RawCall.Factory sCallFactory;

    public CallFactory() {
    }

    public static RawCall.Factory getInstance() {
        if (sCallFactory == null) {
            synchronized (CallFactory.class) {
                if (sCallFactory == null) {
                    // Both arguments are 30000, and no method here replaces or clears the stored
                    // factory.
                    sCallFactory = UrlConnectionCallFactory.create(30000, 30000);
                }
            }
        }

        return sCallFactory;
    }
}
