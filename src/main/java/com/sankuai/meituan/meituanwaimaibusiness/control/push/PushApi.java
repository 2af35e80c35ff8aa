/*
 * Declares a form-encoded POST endpoint that logs a message click by info id, plus a private
 * helper that sends it once and ignores the reply.
 */
package com.sankuai.meituan.meituanwaimaibusiness.control.push;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.meituan.wmnetwork.response.StringResponseSubscriber;

import rx.Observable;

public final class PushApi {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4162024787788321823L);
    }

    private static void logClick(long infoId) {
        // Hotfix dispatch hook
        Object[] args = {new Long(infoId)};
        ChangeQuickRedirect redirect = PushApi.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "ca15fb89ccc7d90fffece7de1caec0e3",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "ca15fb89ccc7d90fffece7de1caec0e3");
            return;
        }
        // The service is built from LogApi on each call. The plain StringResponseSubscriber does
        // not inspect the result, and no network tag is attached.
        WMNetwork.sendRequest(WMNetwork.getService(LogApi.class)
                .clickLog(infoId), new StringResponseSubscriber(), null);
    }

    /**
     * The id goes out as the infoId form field. The path is relative and resolved against the base
     * URL that WMNetwork uses.
     */
    interface LogApi {
        @FormUrlEncoded
        @POST("api/message/detail")
        Observable<StringResponse> clickLog(@Field("infoId") long id);
    }
}
