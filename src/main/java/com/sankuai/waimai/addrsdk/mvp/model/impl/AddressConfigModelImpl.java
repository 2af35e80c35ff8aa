/*
 * Requests the address config through an AddressApi obtained from RetrofitHelper.create and relays
 * the outcome to one stored ResultCallback. setCallback stores the callback and then calls
 * loadConfig, so each call to it issues a new request. The anonymous subscriber reads the callback
 * field only when the response arrives, so whichever callback is set at that moment receives the
 * result. loadConfig, setCallback and the subscriber methods first ask PatchProxy and, if it
 * accepts the call, hand it to accessDispatch instead of running their bodies.
 */
package com.sankuai.waimai.addrsdk.mvp.model.impl;

import android.util.Log;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.addrsdk.api.AddressApi;
import com.sankuai.waimai.addrsdk.mvp.bean.AddressConfig;
import com.sankuai.waimai.addrsdk.mvp.bean.BaseResponse;
import com.sankuai.waimai.addrsdk.mvp.model.AddressModelResources;
import com.sankuai.waimai.addrsdk.mvp.model.ConfigLoader;
import com.sankuai.waimai.addrsdk.mvp.model.ResultCallback;
import com.sankuai.waimai.addrsdk.retrofit.RetrofitHelper;

/**
 * Fetches the address config. The callback set through setCallback gets only the response data
 * on success, and the Throwable through onError on failure.
 */
public final class AddressConfigModelImpl extends AddressModelResources implements ConfigLoader {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until setCallback runs; results that arrive while it is null are dropped by the null
     * checks in onNext and onError.
     */
    public ResultCallback callback;
    /**
     * Tag under which onError writes failures to the debug log.
     */
    public String logTag = "search";

    static {
        Paladin.record(-3785632621921238780L);
    }

    /**
     * Static accessor the anonymous subscriber uses to read its enclosing model's current
     * callback.
     */
    public static ResultCallback getCallback(AddressConfigModelImpl model) {
        return model.callback;
    }

    @Override
    public final void loadConfig() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy accepts this call, accessDispatch runs in its place and no request is
        // sent.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ad164d931bbf5d5e861572908bcacebe", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ad164d931bbf5d5e861572908bcacebe");
        } else {
            // Subscribes to getConfig; onNext and onError run later, when the request finishes.
            RetrofitHelper.subscribe(RetrofitHelper.create(AddressApi.class).getConfig(), new RetrofitHelper.ApiSubscriber() {
                // Shadows the outer handle, so the subscriber's guards consult their own field.
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onNext(Object o) {
                    // Each emitted item is cast to BaseResponse, so any other type throws here;
                    // only its getData payload reaches onSuccess.
                    BaseResponse baseResponse2 = (BaseResponse) o;
                    Object[] objArr2 = {baseResponse2};
                    ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "e6daaf1c64a0f499a5d5bb78f87d19b0", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "e6daaf1c64a0f499a5d5bb78f87d19b0");
                    } else if (AddressConfigModelImpl.getCallback(AddressConfigModelImpl.this) != null) {
                        AddressConfigModelImpl.getCallback(AddressConfigModelImpl.this).onSuccess(baseResponse2.getData());
                    }
                }

                @Override
                public final void onError(Throwable th) {
                    Object[] objArr2 = {th};
                    ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "f5caffe294430f7187962c41a2ff5949", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "f5caffe294430f7187962c41a2ff5949");
                        return;
                    }
                    // Failures are logged under logTag and passed on to the callback's onError.
                    Log.d(AddressConfigModelImpl.this.logTag, "onError: " + th.toString());
                    if (AddressConfigModelImpl.getCallback(AddressConfigModelImpl.this) != null) {
                        AddressConfigModelImpl.getCallback(AddressConfigModelImpl.this).onError(th);
                    }
                }

                private void handleResponse(BaseResponse<AddressConfig> baseResponse) {
                    Object[] objArr2 = {baseResponse};
                    ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "e6daaf1c64a0f499a5d5bb78f87d19b0", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "e6daaf1c64a0f499a5d5bb78f87d19b0");
                        return;
                    }
                    if (AddressConfigModelImpl.getCallback(AddressConfigModelImpl.this) != null) {
                        AddressConfigModelImpl.getCallback(AddressConfigModelImpl.this).onSuccess(baseResponse.getData());
                    }
                }
            });
        }
    }

    public final void setCallback(ResultCallback resultCallback) {
        Object[] objArr = {resultCallback};
        ChangeQuickRedirect changeQuickRedirect2 = AddressConfigModelImpl.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b9e6756e7f3d012de965ac800bf4af68", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b9e6756e7f3d012de965ac800bf4af68");
            return;
        }
        // The field is set before loadConfig so the callback is already in place when the response
        // is delivered. Calling this twice sends two requests, and both results go to the latest
        // callback.
        this.callback = resultCallback;
        loadConfig();
    }
}
