/*
 * Decides which requests network mocking may handle: a request is excluded when its URL contains
 * any entry of ignoredPaths, and everything else is allowed. One shared instance, created in the
 * static block, is exposed through getInstance.
 */
package com.meituan.msc.dev.networkmock;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.Request;

import java.util.ArrayList;
import java.util.List;

public final class NetworkMockRequestFilter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final NetworkMockRequestFilter instance;
    /**
     * Entries are matched as substrings anywhere in the URL, not as prefixes or exact paths; the
     * list is public, so entries added later apply to the next shouldMock call.
     */
    public final List<String> ignoredPaths = new ArrayList<>();

    static {
        Paladin.record(-4688691329937557294L);
        instance = new NetworkMockRequestFilter();
    }

    public NetworkMockRequestFilter() {
        ignoredPaths.add("config/msc/checkList");
    }

    public static NetworkMockRequestFilter getInstance() {
        return instance;
    }

    public final boolean shouldMock(final Request request) {
        Object[] args = {request};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "ce7db77e1a17c1141f9c6cdb0f178cea",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "ce7db77e1a17c1141f9c6cdb0f178cea");
        }
        // A URL such as host/config/msc/checkList?x=1 returns false at the first match; a URL
        // containing none of the entries falls through to true.
        final String url = request.url();
        for (final String ignoredPath : ignoredPaths) {
            if (url.contains(ignoredPath)) {
                return false;
            }
        }
        return true;
    }
}
