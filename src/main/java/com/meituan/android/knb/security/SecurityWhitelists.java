/*
 * Holds the fixed allow-lists that SecurityPolicy reads: the single allowed web scheme, the
 * allowed host domains and the internal schemes.
 */
package com.meituan.android.knb.security;

import com.meituan.android.paladin.Paladin;

import java.util.Arrays;
import java.util.List;

public final class SecurityWhitelists {

    public static final List<String> schemeWhitelist;
    public static final List<String> hostWhitelist;
    public static final List<String> hostWhitelistAlias;
    public static final List<String> internalSchemes;

    static {
        Paladin.record(5593678026728011106L);
        // Arrays.asList returns fixed-size lists, so entries cannot be added or removed at
        // runtime.
        schemeWhitelist = Arrays.asList("https");
        hostWhitelist = Arrays.asList(
                "shop.example", "shop-cdn.example", "reviews.example", "movies.example", "movies-team.example",
                "corp.example", "corp-info.example", "reviews-test.example", "delivery.example", "shorturl.example");
        // The alias is the same list object, not a copy, so the host checks in SecurityPolicy use
        // exactly the entries of hostWhitelist.
        hostWhitelistAlias = hostWhitelist;
        internalSchemes = Arrays.asList("iapp", "yoda");
    }
}
