/*
 * Decides whether a url belongs to the url set named by an id, and leaves the check itself to
 * UrlSetIdChecker. isUrlMatchedExactly first requires the id to be in exact-match mode; otherwise
 * it logs an error and answers false. matches runs the same check with no mode gate.
 */
package com.meituan.android.knb.common;

import android.util.Log;

import com.meituan.android.knb.common.url_set_id.UrlSetIdChecker;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class StrategyUrlMatcher {
    public static final String TAG = "UrlSetIdUtils";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2410667703350030212L);
    }

    public static boolean isUrlMatchedExactly(String url, String urlSetId) {
        // When PatchProxy.isSupport accepts the call, accessDispatch supplies the result and the
        // mode check below is skipped.
        if (PatchProxy.isSupport(new Object[]{url, urlSetId}, null, changeQuickRedirect, true, "a3f12449dd08a91ad87c9bbae8786b22", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{url, urlSetId}, null, changeQuickRedirect, true, "a3f12449dd08a91ad87c9bbae8786b22")).booleanValue();
        } else if (!UrlSetIdChecker.isExactMatchMode(urlSetId)) {
            Log.e("UrlSetIdUtils", "isUrlMatchedExactly: urlSetId is not exact mode");
            return false;
        } else {
            return UrlSetIdChecker.isUrlSetIdValid(url, urlSetId);
        }
    }

    /**
     * Whether the url belongs to the url set of urlSetId, in any match mode.
     */
    public static boolean matches(String url, String urlSetId) {
        return UrlSetIdChecker.isUrlSetIdValid(url, urlSetId);
    }
}
