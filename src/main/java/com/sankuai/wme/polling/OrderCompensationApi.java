/*
 * Requests the protocol signing status. fetchSignInfo builds the GetCompensationInfoService
 * request, a POST with no body to PROTOCOL_STATUS_PATH. It passes that request, with the caller's
 * subscriber and tag, to WMNetwork.sendRequest. The typed result is BaseResponse wrapping
 * SignInfo.
 */
package com.sankuai.wme.polling;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;

import java.io.Serializable;

import rx.Observable;

public final class OrderCompensationApi {
    public static final String PROTOCOL_STATUS_PATH = "api/someProtocol/noSla/protocolStatus";

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5364703026270817702L);
    }

    public static void fetchSignInfo(final String tag, ResponseSubscriber<BaseResponse<SignInfo>> responseSubscriber) {
        Object[] args = {tag, responseSubscriber};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "f475e3225fb1e447a3836f19193fade6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "f475e3225fb1e447a3836f19193fade6");
        } else {
            // The method returns nothing, so the response can only be consumed through
            // responseSubscriber.
            WMNetwork.sendRequest(WMNetwork.getService(GetCompensationInfoService.class).request(), responseSubscriber, tag);
        }
    }

    /**
     * Response payload with three flags: whether the protocol is signed, whether it must be signed
     * again, and whether a prompt dialog should be shown. It is Serializable, so it can be put
     * into an Intent or Bundle as is.
     */
    public static class SignInfo implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;

        /*
         * 1-签约
         */
        public boolean sign;

        /*
         * 1-需要重签
         */
        public boolean needSign;

        /*
         * 1-展示提示弹框
         */
        public boolean display;
    }

    /**
     * The request takes no parameters, so every call sends the same POST.
     */
    public interface GetCompensationInfoService {
        @POST(PROTOCOL_STATUS_PATH)
        Observable<BaseResponse<SignInfo>> request();
    }
}
