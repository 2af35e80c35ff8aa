/*
 * Handles the server's reply to a checkAuth request on behalf of one WMAuthorizationApi instance,
 * holding that instance, the caller's IApiCallback and the request params. A reply with needAuth 0
 * and both bizToken and opBizCode set is answered at once through buildAuthResult. Any other reply
 * parks the callback in the owner's pendingCallback, registers the owner's authReceiver for
 * action_auth_approved_isv and opens the authorization page for the appID, so the answer comes
 * later from that receiver. A missing response, missing data or a request error fails the callback
 * with code -1.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mmp.customapi;

import android.app.Activity;
import android.content.IntentFilter;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.mmp.lib.api.ApiFunction;
import com.meituan.mmp.main.IApiCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.mmp.data.MMPAuthorizationResponse;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.common.AppEnv;

public final class WMAuthorizationApiSubscriber extends ResponseSubscriber<BaseResponse<MMPAuthorizationResponse>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * All three fields are final and fixed for the life of one request.
     */
    public final WMAuthorizationApi owner;
    public final IApiCallback callback;
    public final WMAuthorizationApi.WMAuthorizationParams params;

    public WMAuthorizationApiSubscriber(WMAuthorizationApi owner, IApiCallback iApiCallback, WMAuthorizationApi.WMAuthorizationParams wMAuthorizationParams) {
        this.owner = owner;
        this.callback = iApiCallback;
        this.params = wMAuthorizationParams;
    }

    @Override // com.sankuai.meituan.wmnetwork.response.ResponseSubscriber
    public final void onSuccess(BaseResponse<MMPAuthorizationResponse> baseResponse) {
        BaseResponse<MMPAuthorizationResponse> baseResponse2 = baseResponse;
        Object[] objArr = {baseResponse2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2fd1ed047a1e371c1baccc8901a29ca5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2fd1ed047a1e371c1baccc8901a29ca5");
        } else if (baseResponse2 == null || baseResponse2.data == null) {
            ApiFunction.returnFail(-1, "data is null", this.callback);
        } else {
            // The page opens when needAuth is non-zero or either field is empty. For example,
            // needAuth 0 with an empty opBizCode still opens it; only needAuth 0 with both fields
            // set returns immediately.
            MMPAuthorizationResponse mMPAuthorizationResponse = baseResponse2.data;
            // Not yet authorized: open the authorization page and wait for the approval broadcast
            if (mMPAuthorizationResponse.needAuth != 0 || TextUtils.isEmpty(mMPAuthorizationResponse.bizToken) || TextUtils.isEmpty(mMPAuthorizationResponse.opBizCode)) {
                // Stored before the receiver is registered, because the receiver answers whichever
                // callback pendingCallback holds when the broadcast arrives.
                this.owner.pendingCallback = this.callback;
                IntentFilter intentFilter = new IntentFilter();
                // Same text as WMAuthorizationApi.ACTION_AUTH_APPROVED_ISV, which the receiver
                // compares against.
                intentFilter.addAction("action_auth_approved_isv");
                Activity activity = this.owner.getActivity();
                if (activity == null || activity.isFinishing()) {
                    ApiFunction.returnFail(-1, "activity is null or finishing", this.callback);
                    return;
                }
                // Registered on the owner's current activity. The owner later unregisters from
                // getActivity after one approval or in onDestroy.
                activity.registerReceiver(this.owner.authReceiver, intentFilter);
                // params.appID is inserted as the appId query value by String.format.
                String format = String.format("https://portal.example/ad/v1/h5/appStore#/myapp/pages/middleAuthIsv/index?appId=%s", this.params.appID);
                WmRouterHelper wmRouterHelper = WmRouterHelper.getInstance();
                // The route is built through MemoryGcHook.createRoute and started with the
                // application context rather than the activity.
                MemoryGcHook.createRoute(wmRouterHelper, format).start(AppEnv.getAppContext());
                return;
            }
            // Already authorized, so the callback gets bizToken and opBizCode directly and no
            // receiver is registered.
            this.owner.returnSuccess(WMAuthorizationApi.buildAuthResult(mMPAuthorizationResponse.bizToken, mMPAuthorizationResponse.opBizCode), this.callback);
        }
    }

    @Override // com.sankuai.meituan.wmnetwork.response.ResponseSubscriber
    public final void handleError(@NonNull ResponseWrapper<BaseResponse<MMPAuthorizationResponse>> responseWrapper) {
        Object[] objArr = {responseWrapper};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2e5cee0e8ed7a14993f757285f6ad07c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2e5cee0e8ed7a14993f757285f6ad07c");
            return;
        }
        // Runs the base class error handling first, then fails the callback with the error text.
        super.handleError(responseWrapper);
        ApiFunction.returnFail(-1, "request error: url:" + url + " error:" + responseWrapper.error, this.callback);
    }
}
