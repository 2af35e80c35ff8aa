/*
 * Holds the endpoint and result model for the appeal check at /gw/order/appeal/checkPoi. The POST
 * carries no body, and Gson fills the returned CheckResult from its checkResultType and msg keys.
 */
package com.sankuai.meituan.meituanwaimaibusiness.net.api;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

public final class CheckPoiAppealApi {
    /**
     * A checkResultType equal to this value means there is no check result.
     */
    public static final int RESULT_NONE = 0;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1177570126725329973L);
    }

    public static final class CheckResult {
        public static ChangeQuickRedirect changeQuickRedirect;
        @SerializedName("checkResultType")
        public int checkResultType;
        @SerializedName("msg")
        public String msg;

        /**
         * True for any type other than 0, so a response without checkResultType, which leaves the
         * int at its default 0, reads as having no result.
         */
        private boolean hasCheckResult() {
            return this.checkResultType != RESULT_NONE;
        }
    }

    public interface CheckPoiAppealService {
        /**
         * Takes no arguments, so the request carries no form fields.
         */
        @POST("/gw/order/appeal/checkPoi")
        Observable<BaseResponse<CheckResult>> checkPoiAppealResult();
    }
}
