/*
 * Pairs a failed call with either its business response or its throwable for error handling. Each
 * constructor, when PatchProxy does not take it, fills one of response and error and leaves the
 * other null, and ResponseSubscriber.handleError chooses its route by whether response is set.
 * toString joins the response's code and msg with AppLogger's description of the error.
 */
package com.sankuai.meituan.wmnetwork.response;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.utils.AppLogger;

public class ResponseWrapper<T extends BaseResponse> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8387487089679223671L);
    }

    public T response;
    public Throwable error;

    public String toString() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "990069352d63313c9e2b12b97f1ff725", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "990069352d63313c9e2b12b97f1ff725");
        }
        // Example: a response with code 403 and msg "denied" gives "code:403 msg:denied" followed
        // by describeThrowable(null), while a throwable-only wrapper gives just the throwable's
        // description after an empty prefix.
        String str = response != null ? "code:" + response.code + " msg:" + response.msg : "";
        return str + AppLogger.describeThrowable(error);
    }

    public ResponseWrapper(@NonNull T response) {
        Object[] objArr = {response};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "18c8e2637d8890cec31270aa14de5d46", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "18c8e2637d8890cec31270aa14de5d46");
            return;
        }
        this.response = response;
    }

    @Nullable
    private T getResponse() {
        return response;
    }

    public ResponseWrapper(@NonNull Throwable error) {
        Object[] objArr = {error};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "365ce2dd2055b86e6741c4d24a317504", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "365ce2dd2055b86e6741c4d24a317504");
            return;
        }
        this.error = error;
    }

    @Nullable
    private Throwable getError() {
        return error;
    }
}
