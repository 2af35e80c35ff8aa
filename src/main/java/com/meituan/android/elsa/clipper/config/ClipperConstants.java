/*
 * Holds the module name plus app token, key and secret strings as static fields; the static block
 * records the class with Paladin when it loads.
 */
package com.meituan.android.elsa.clipper.config;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class ClipperConstants {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static String MODULE_NAME = "elsa_clipper";

    public static String APP_TOKEN = "YOUR_APP_KEY";

    public static final String APP_KEY = "YOUR_APP_KEY";

    public static final String APP_SECRET = "YOUR_APP_KEY";

    static {
        Paladin.record(7172850108486204614L);
    }

}
