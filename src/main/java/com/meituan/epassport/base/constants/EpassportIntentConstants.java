/*
 * Holds the URI scheme prefixes the SDK recognises for intents. SAFE_SCHEMES begins with SCHEME
 * and SHARE_SCHEME, which are read when the class initialises, so editing either constant also
 * changes that array. Each of the remaining literal entries ends in "://".
 */
package com.meituan.epassport.base.constants;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class EpassportIntentConstants {
    public static final String SCHEME = "merchant://";
    public static final String SHARE_SCHEME = "imeituan";
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String[] SAFE_SCHEMES = new String[]{
            SCHEME,
            SHARE_SCHEME,
            "bizmeituan://",
            "dpmt://",
            "http://",
            "https://",
            "imhotel://",
            "mtdp://",
            "meituanxiaodai://",
            "horai_merchant://",
            "mapplet://"
    };

    static {
        Paladin.record(3702404725396042856L);
    }
}
