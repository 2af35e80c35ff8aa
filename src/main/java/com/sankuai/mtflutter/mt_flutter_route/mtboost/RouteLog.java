/*
 * Static helpers that build one line of text and pass it, with an optional Throwable, to
 * RouteManager.getInstance().log. Only logKeyValue and logError ask PatchProxy first and hand the
 * whole call to PatchProxy.accessDispatch when it reports support.
 */
package com.sankuai.mtflutter.mt_flutter_route.mtboost;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.mtflutter.mt_flutter_route.container.RouteManager;

public final class RouteLog {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7725132756024746091L);
    }

    public static void logMessage(String message) {
        RouteManager.getInstance().log(message, null);
    }

    public static void logKeyValue(String key, String value) {
        Object[] args = {key, value};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "b32f4cc1cb36f5e722d37009fc54b0ee",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "b32f4cc1cb36f5e722d37009fc54b0ee");
            return;
        }
        // Plain concatenation, so a null value prints as the word null: key url with value null
        // logs url:null.
        RouteManager.getInstance().log(key + ":" + value, null);
    }

    public static void logError(Throwable error) {
        Object[] args = {error};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "95a0e5414dc5a1856d8f97b0cc741592",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "95a0e5414dc5a1856d8f97b0cc741592");
            return;
        }
        // A null error is dropped without logging; a non-null one whose getMessage is null still
        // logs errorMsg:null with the Throwable attached.
        if (error == null) {
            return;
        }
        RouteManager.getInstance().log("errorMsg:" + error.getMessage(), error);
    }

    public static void logDetail(String key, String detail) {
        RouteManager.getInstance().log(key + ":" + detail, null);
    }
}
