/*
 * Declares the endpoint that switches the active store. Two small nested classes sit alongside it:
 * PoiInfoResponseHolder, which wraps a PoiInfo response, and PoiInfoApiMeta, which holds only a
 * redirect field.
 */
package com.sankuai.meituan.waimaib.account.poi;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.retrofit2.http.Query;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

public interface PoiInfoApiService {

    String changeWmPoiPath = "api/poi/v5/changeWmPoi";

    /**
     * ignoreSetRouterProxy goes into the query string as a string, and the response body is a
     * plain string.
     */
    @POST(changeWmPoiPath)
    Observable<BaseResponse<String>> changeWmPoi(@Query("ignoreSetRouterProxy") String ignoreSetRouterProxy);

    final class PoiInfoResponseHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        @NonNull
        public BaseResponse<PoiInfo> response;

        public PoiInfoResponseHolder(@NonNull BaseResponse<PoiInfo> response) {
            // When the call is redirected, the response field is not assigned here and keeps its
            // default despite the NonNull mark.
            if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "eee1e2e141760ba2973c43558f818cbe", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "eee1e2e141760ba2973c43558f818cbe");
            } else {
                this.response = response;
            }
        }

    }

    final class PoiInfoApiMeta {
        public static ChangeQuickRedirect changeQuickRedirect;
    }
}
