/*
 * Fetches the auto-accept settings from the server, stores them locally, then hands the response
 * to the caller. requestAutoAcceptInfo builds a service from the nested interface and sends its
 * request through WMNetwork. It wraps the caller's callback so that a successful reply with data
 * is first saved through SpHelper, AutoAcceptManager then updates its accept mode, and only after
 * that does the caller see the reply. A reply without data becomes an error instead, and error
 * responses pass straight through.
 */
package com.sankuai.wme.order.auto;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.wme.orderapi.autoaccept.AutoAcceptInfo;
import com.sankuai.wme.sp.SpHelper;

import pnf.this_.object.does.not.Exist;

import rx.Observable;

public final class GetAutoAcceptInfoBuilder {
    public static ChangeQuickRedirect changeQuickRedirect;

    public GetAutoAcceptInfoBuilder() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "07b58eac6d5432d917ee48e98c5a2eeb", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "07b58eac6d5432d917ee48e98c5a2eeb", new Class[0], Void.TYPE);
        }
    }

    /**
     * callback may be null: both handlers of the wrapper check it, so the data is still stored
     * while nobody is told. tag goes unchanged to WMNetwork.sendRequest.
     */
    public static void requestAutoAcceptInfo(ResponseCallback<BaseResponse<AutoAcceptInfo>> callback, String tag) {
        Exist.mark(Exist.check() ? 1 : 0);
        // When PatchProxy.isSupport returns true, the call goes to PatchProxy.accessDispatch
        // instead and no request is sent.
        if (PatchProxy.isSupport(new Object[]{callback, tag}, null, changeQuickRedirect, true, "7867f1249a553dc4036eb15d9743abbb", 4611686018427387904L, new Class[]{ResponseCallback.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{callback, tag}, null, changeQuickRedirect, true, "7867f1249a553dc4036eb15d9743abbb", new Class[]{ResponseCallback.class, String.class}, Void.TYPE);
            return;
        }
        // Stores the received info before passing the response on to the caller's callback
        ResponseCallback wrappedCallback = new ResponseCallback<BaseResponse<AutoAcceptInfo>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onSuccess(@NonNull BaseResponse<AutoAcceptInfo> response) {
                Exist.mark(Exist.check() ? 1 : 0);
                // Stays false unless the data was stored, or the dispatched check below reports it
                // handled; it chooses between the error path and onNext.
                boolean handled = false;
                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "0c20aeb496de39042061fa3124315afa", 4611686018427387904L, new Class[]{BaseResponse.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "0c20aeb496de39042061fa3124315afa", new Class[]{BaseResponse.class}, Void.TYPE);
                    return;
                }
                // When this second dispatch check holds, its Boolean result replaces the local
                // null checks and the storing below.
                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "9747ab973ab73f8b3de87aa7a45bc0e4", 4611686018427387904L, new Class[]{BaseResponse.class}, Boolean.TYPE)) {
                    handled = ((Boolean) PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "9747ab973ab73f8b3de87aa7a45bc0e4", new Class[]{BaseResponse.class}, Boolean.TYPE)).booleanValue();
                } else if (response != null && response.data != null) {
                    AutoAcceptInfo data = response.data;
                    // Saving comes first, so updateAcceptMode runs only after the new info is
                    // stored.
                    SpHelper.getInstance().save(data);
                    AutoAcceptManager.getInstance().updateAcceptMode();
                    handled = true;
                }
                if (!handled) {
                    // The unhandled case goes to the base class's onError, not to the caller's
                    // onErrorResponse.
                    onError(new RuntimeException("preResponse fail"));
                } else if (callback != null) {
                    callback.onNext(response);
                }
            }

            // Error responses store nothing and reach the caller unchanged; with a null callback
            // they are dropped.
            @Override
            public final void onErrorResponse(@NonNull ResponseError<BaseResponse<AutoAcceptInfo>> error) {
                Exist.mark(Exist.check() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, "c5eb9e194b765b3b7d19815c0fd491ec", 4611686018427387904L, new Class[]{ResponseError.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, "c5eb9e194b765b3b7d19815c0fd491ec", new Class[]{ResponseError.class}, Void.TYPE);
                } else if (callback != null) {
                    callback.onErrorResponse(error);
                }
            }

            private boolean preResponse(BaseResponse<AutoAcceptInfo> response) {
                Exist.mark(Exist.check() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "9747ab973ab73f8b3de87aa7a45bc0e4", 4611686018427387904L, new Class[]{BaseResponse.class}, Boolean.TYPE)) {
                    return ((Boolean) PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "9747ab973ab73f8b3de87aa7a45bc0e4", new Class[]{BaseResponse.class}, Boolean.TYPE)).booleanValue();
                }
                if (response == null || response.data == null) {
                    return false;
                }
                AutoAcceptInfo data = response.data;
                SpHelper.getInstance().save(data);
                AutoAcceptManager.getInstance().updateAcceptMode();
                return true;
            }
        };
        // createService turns the interface below into a service, request() yields the Observable
        // for the call, and sendRequest delivers the outcome to wrappedCallback.
        WMNetwork.sendRequest(WMNetwork.createService(GetAutoAcceptInfoService.class).request(), wrappedCallback, tag);
    }

    /**
     * A POST with no parameters or body, whose reply is parsed as a BaseResponse wrapping
     * AutoAcceptInfo.
     */
    public interface GetAutoAcceptInfoService {
        @POST("api/poi/mAutoaccept/info")
        Observable<BaseResponse<AutoAcceptInfo>> request();
    }
}
