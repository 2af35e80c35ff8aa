/*
 * Holds static environment constants: the http and https scheme strings and two five-element
 * arrays, host names in hostArr and ints in yodaEnvArr, filled once in the static initializer.
 */
package com.meituan.epassport.network;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;

public final class EnvInfoHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String SCHEMA_OFFLINE = "http";
    public static final String SCHEMA_ONLINE = "https";
    public static final String[] hostArr;
    public static final int[] yodaEnvArr;

    static {
        b.a("b730a00323b91bb8d9fe2a2982cb2036");
        hostArr = new String[]{"beta.login.example", "test.login.example", "dev.login.example", "st.login.example", "login.example"};
        yodaEnvArr = new int[]{4, 5, 3, 2, 1};
    }
}
