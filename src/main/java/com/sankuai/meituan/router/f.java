// Stand-in for a page-router debug record, under the obfuscated name the app calls (com.sankuai.meituan.router, outside code not in the tree): written from the app's calls (not the original).
package com.sankuai.meituan.router;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Debug-build record of the page addresses the mini-app gray config routes, kept for inspection.
 */
public class f {
    private static volatile Set<String> grayUrls = Collections.emptySet();

    public static void a(Set<String> urls) {
        grayUrls = urls == null ? Collections.<String>emptySet() : Collections.unmodifiableSet(new HashSet<>(urls));
    }

    public static Set<String> getGrayUrls() {
        return grayUrls;
    }
}
