// Stand-in for com.meituan.android.privacy.locate.d (obfuscated name kept): registry of the location interceptor used by the dev custom-location tool (not the original).
package com.meituan.android.privacy.locate;

import com.meituan.android.common.locate.MtLocation;

public final class d {

    /** Replaces a delivered location with another one. */
    public interface a {
        MtLocation a(MtLocation mtLocation);
    }

    public static volatile a interceptor;

    /** Sets the interceptor; a later call replaces it. */
    public static void a(a locationInterceptor) {
        interceptor = locationInterceptor;
    }
}
