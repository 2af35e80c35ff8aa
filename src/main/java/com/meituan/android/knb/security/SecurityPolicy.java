/*
 * Static predicates over SecurityWhitelists: the scheme and internal-scheme checks are exact list
 * membership, while the host check accepts a listed domain or any subdomain of it.
 */
package com.meituan.android.knb.security;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;

public final class SecurityPolicy {

    static {
        Paladin.record(-7781160637131133137L);
    }

    public static boolean isSchemeAllowed(Context context, String scheme) {
        return SecurityWhitelists.schemeWhitelist.contains(scheme);
    }


    public static boolean isHostAllowed(Context context, String host) {
        // A null or empty host, as in a URI with no authority, is never allowed.
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        for (String domain : SecurityWhitelists.hostWhitelistAlias) {
            // The leading dot keeps suffix matches on label boundaries, so "m.reviews.example"
            // passes through "reviews.example" but "xreviews.example" does not.
            if (host.equals(domain) || host.endsWith("." + domain)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isInternalScheme(String scheme) {
        return SecurityWhitelists.internalSchemes.contains(scheme);
    }
}
