/*
 * Holds a fixed list of route paths and answers whether a given path is one of them by exact
 * string match.
 */
package com.sankuai.meituan.retail.common.mrn;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public final class PathWhitelist {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final List<String> allowedPaths;

    static {
        Paladin.record(525402315456881432L);
        allowedPaths = new ArrayList<>();
        allowedPaths.add("/retail/food/management");
    }

    public static boolean isAllowedPath(String path) {
        Object[] args = {path};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "bad4e400ce590af22a7f20d1abdc22cd",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "bad4e400ce590af22a7f20d1abdc22cd");
        }
        // The match is exact and case-sensitive, so a trailing slash or a query string makes the
        // check fail. Null returns false unless null was added to the list.
        return allowedPaths.contains(path);
    }
}
