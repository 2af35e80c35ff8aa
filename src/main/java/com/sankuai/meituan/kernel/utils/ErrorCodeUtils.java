/*
 * Turns a failed network call into a small map that carries a sub error code under the key
 * "subErrno". Each public method hands its input to a private helper that returns a
 * StackViewHandle or null, and the key is added only when the handle is non-null, so otherwise the
 * map comes back empty. Both helpers return null whenever ChangeAccountCallback.isSubCodeEnabled()
 * is false. Every method first asks PatchProxy and, when a patch applies, returns the dispatched
 * result instead of running its own body.
 */
package com.sankuai.meituan.kernel.utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.Response;
import com.sankuai.meituan.retrofit2.StackViewHandle;
import com.sankuai.meituan.retrofit2.exception.NetworkException;
import com.sankuai.meituan.retrofit2.ext.ChangeAccountCallback;

import java.util.HashMap;
import java.util.Map;

public final class ErrorCodeUtils {
    /**
     * Passed to every PatchProxy check at the top of the methods below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8771547862940554506L);
    }

    // Codes 200..399 count as success.
    private static boolean isSuccessful(Response response) {
        if (PatchProxy.isSupport(new Object[]{response}, null, changeQuickRedirect, true, "36a812a20b9bccebda96fa107fb115c4", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{response}, null, changeQuickRedirect, true, "36a812a20b9bccebda96fa107fb115c4")).booleanValue();
        }
        // A null response counts as unsuccessful, so for example 404 or null gives false while 304
        // gives true.
        return response == null ? false : response.code() < 200 || response.code() > 399 ? false : true;
    }

    private static StackViewHandle createFailureCode(Response response) {
        if (PatchProxy.isSupport(new Object[]{response}, null, changeQuickRedirect, true, "0901fac0f2bc24afe6d94de47f187253", 4611686018427387904L)) {
            return (StackViewHandle) PatchProxy.accessDispatch(new Object[]{response}, null, changeQuickRedirect, true, "0901fac0f2bc24afe6d94de47f187253");
        }
        // Only a non-null response outside the success range yields a handle, for example a 503
        // response builds StackViewHandle(503, 1).
        if (ChangeAccountCallback.isSubCodeEnabled() && response != null && !isSuccessful(response)) {
            return new StackViewHandle(response.code(), 1);
        }
        return null;
    }

    private static StackViewHandle getSubCodeFromThrowable(Throwable th) {
        if (PatchProxy.isSupport(new Object[]{th}, null, changeQuickRedirect, true, "161b6b25b8c1b03e5fdc9b895449de40", 4611686018427387904L)) {
            return (StackViewHandle) PatchProxy.accessDispatch(new Object[]{th}, null, changeQuickRedirect, true, "161b6b25b8c1b03e5fdc9b895449de40");
        }
        // Any Throwable other than NetworkException, including null, yields null.
        if (ChangeAccountCallback.isSubCodeEnabled() && (th instanceof NetworkException)) {
            return ((NetworkException) th).getSubCodeModel();
        }
        return null;
    }

    public static Map<String, Object> errorToMap(Throwable th) {
        if (PatchProxy.isSupport(new Object[]{th}, null, changeQuickRedirect, true, "26431b82e542fbe0fa11b8d5b39aebe6", 4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(new Object[]{th}, null, changeQuickRedirect, true, "26431b82e542fbe0fa11b8d5b39aebe6");
        }
        // The handle may also be null when getSubCodeModel returns null, which the check below
        // covers.
        StackViewHandle subCodeFromThrowable = getSubCodeFromThrowable(th);
        // A new map is built per call, so callers may add their own entries.
        HashMap hashMap = new HashMap();
        if (subCodeFromThrowable != null) {
            hashMap.put("subErrno", subCodeFromThrowable.subCode);
        }
        return hashMap;
    }

    public static Map<String, Object> responseToMap(Response response) {
        if (PatchProxy.isSupport(new Object[]{response}, null, changeQuickRedirect, true, "812ba77db02a1d5efbdc2ca572faf501", 4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(new Object[]{response}, null, changeQuickRedirect, true, "812ba77db02a1d5efbdc2ca572faf501");
        }
        // A successful or null response leaves the map empty.
        StackViewHandle createFailureCode = createFailureCode(response);
        HashMap hashMap = new HashMap();
        if (createFailureCode != null) {
            hashMap.put("subErrno", createFailureCode.subCode);
        }
        return hashMap;
    }
}
