/*
 * Loads the device account of a device group. onRequest takes a DeviceIdParam that carries the
 * group id. checkDeviceAccount then sends a checkGroupDeviceFull request through WMNetwork under
 * the presenter's tag. The response subscriber wraps a non-null payload in an AccountResult and
 * passes it to the presenter's callback. Each method first asks PatchProxy whether a replacement
 * is registered under its key, and if so runs that instead of its own body. Errors go to the
 * subscriber's inherited handleError rather than to the callback.
 */
package com.sankuai.meituan.retail.domain.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.IMRepository;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.TaggedPresenter;
import com.sankuai.meituan.retail.domain.bean.IMDeviceAccount;
import com.sankuai.meituan.retail.domain.service.IMService;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

public final class DeviceAccountLoader extends TaggedPresenter {
    /**
     * Shared patch redirect that every method of this class checks before running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5102673975048760850L);
    }

    /**
     * The tag goes to TaggedPresenter first, because a constructor must call super before anything
     * else, including the patch check.
     */
    private DeviceAccountLoader(String str) {
        super(str);
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "44bd2e758b2377fa1af4c451e76af204", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "44bd2e758b2377fa1af4c451e76af204");
        }
    }

    /**
     * A null param does nothing, so a missing request is dropped. The method returns nothing; the
     * outcome reaches the caller only through the subscriber built below.
     */
    private void checkDeviceAccount(@Nullable DeviceIdParam deviceIdParam) {
        Object[] objArr = {deviceIdParam};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "60e8e79358960dd9209055d1f3a936d5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "60e8e79358960dd9209055d1f3a936d5");
        } else if (deviceIdParam != null) {
            IMRepository repository = IMRepository.getInstance();
            // Reads DeviceAccountLoader.this.callback when the response arrives, not when the
            // request is made, so a callback cleared in between means the result is dropped.
            ResponseSubscriber<BaseResponse<IMDeviceAccount>> subscriber = new ResponseSubscriber<BaseResponse<IMDeviceAccount>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onSuccess(@NonNull BaseResponse<IMDeviceAccount> baseResponse) {
                    Object[] objArr = {baseResponse};
                    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ceed3fa020ee1c3392f18cf24466fa19", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ceed3fa020ee1c3392f18cf24466fa19");
                    } else if (DeviceAccountLoader.this.callback != null && baseResponse.data != null) {
                        DeviceAccountLoader.this.callback.onResult(new AccountResult(baseResponse.data));
                    }
                }

                @Override
                public final void handleError(@NonNull ResponseWrapper<BaseResponse<IMDeviceAccount>> responseWrapper) {
                    Object[] objArr = {responseWrapper};
                    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5aae35e13a25115cc149f3be3b6fd39c", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5aae35e13a25115cc149f3be3b6fd39c");
                        return;
                    }
                    // Failure is not reported to the presenter's callback here; the inherited
                    // ResponseSubscriber handling decides what happens.
                    super.handleError(responseWrapper);
                }
            };
            // The group id and tag are read once, so a repository patch gets exactly the values
            // the network call would have used.
            String deviceGroupId = deviceIdParam.deviceGroupId;
            String tag = this.tag;
            // IMRepository's own patch key is checked with the subscriber, group id and tag, so a
            // patched repository takes over the whole request.
            Object[] args = {subscriber, deviceGroupId, tag};
            ChangeQuickRedirect repositoryRedirect = IMRepository.changeQuickRedirect;
            if (PatchProxy.isSupport(args, repository, repositoryRedirect, false, "6703318889a17706033b9ee3888ba391", 4611686018427387904L)) {
                PatchProxy.accessDispatch(args, repository, repositoryRedirect, false, "6703318889a17706033b9ee3888ba391");
            } else {
                // Passes the group id unchanged to checkGroupDeviceFull and hands the call to
                // WMNetwork along with the subscriber and this presenter's tag.
                WMNetwork.request(WMNetwork.getService(IMService.class).checkGroupDeviceFull(deviceGroupId), subscriber, tag);
            }
        }
    }

    @Override
    public final void onRequest(@Nullable BasePresenter3.Request2 request2) {
        // A Request2 of any other type fails the cast with ClassCastException; null passes the
        // cast and checkDeviceAccount then ignores it.
        checkDeviceAccount((DeviceIdParam) request2);
    }

    /**
     * Result passed to the callback. When the subscriber above builds it, account is never null,
     * because null data is filtered out first.
     */
    public static final class AccountResult implements BasePresenter3.Response2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public IMDeviceAccount account;

        public AccountResult(IMDeviceAccount iMDeviceAccount) {
            Object[] objArr = {iMDeviceAccount};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "45bf032e9ec77cabe1d196794ff90daf", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "45bf032e9ec77cabe1d196794ff90daf");
                return;
            }
            this.account = iMDeviceAccount;
        }
    }

    /**
     * Request holding the group id that becomes the argument of checkGroupDeviceFull. The id is
     * not checked, so null or empty values reach the service as given.
     */
    public static final class DeviceIdParam implements BasePresenter3.Request2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final String deviceGroupId;

        private DeviceIdParam(String str) {
            this.deviceGroupId = str;
        }
    }
}
