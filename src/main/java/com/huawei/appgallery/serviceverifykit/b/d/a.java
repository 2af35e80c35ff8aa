// Stand-in for the Huawei service-verify kit's log holder (com.huawei.appgallery.serviceverifykit.b.d.a, not served; not the original): only the adaptor field its logger reads.
package com.huawei.appgallery.serviceverifykit.b.d;

import com.huawei.appgallery.log.LogAdaptor;

/**
 * Holds the log adaptor of the service-verify kit.
 */
public final class a {
    public static final Object a = new LogAdaptor();

    private a() {
    }
}
