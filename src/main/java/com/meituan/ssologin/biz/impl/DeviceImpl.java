/*
 * Queries and deletes devices through the IAM service. Each method builds a key=value string from
 * a fixed prefix plus the caller's ssoId and passes it to NetService, with deletion also sending
 * the device id. Both methods offer the call to PatchProxy first and reach the network only when
 * no redirect applies.
 */
package com.meituan.ssologin.biz.impl;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.ssologin.biz.api.BaseApi;
import com.meituan.ssologin.biz.api.DeviceApi;
import com.meituan.ssologin.entity.response.DeleteDeviceResponse;
import com.meituan.ssologin.entity.response.DeviceBaseResponse;
import com.meituan.ssologin.entity.response.DeviceListResponse;

import io.reactivex.Observable;

/**
 * 类描述：IAM设备验证 相关接口
 */
public final class DeviceImpl extends BaseApi implements DeviceApi {
    /**
     * Hides BaseApi's field of the same name, so the hook checks in this class read this slot.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3093200507209280616L);
    }
    /**
     * 一体化改造，通过ssoid查询IAM下设备
     */
    @Override
    public final Observable<DeviceBaseResponse<DeviceListResponse>> queryDevices2(String ssoId) {
        Object[] os = {ssoId};
        ChangeQuickRedirect changeQuickRedirect = DeviceImpl.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "92e3d62434a6fd30b262aa68f1cfc347",
                4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "92e3d62434a6fd30b262aa68f1cfc347");
        }
        // Example: ssoId "abc" becomes "com.sankuai.it.iam.iamdc_ssoid=abc". Through string
        // concatenation, a null ssoId becomes the literal text "null" after the equals sign.
        return getIamService().queryDevices("com.sankuai.it.iam.iamdc_ssoid=" + ssoId);
    }

    /**
     * 通过ssoid和设备id删除IAM设备
     */
    @Override
    public final Observable<DeviceBaseResponse<DeleteDeviceResponse>> deleteDevice2(String ssoId, String deviceId) {
        Object[] os = {ssoId, deviceId};
        ChangeQuickRedirect changeQuickRedirect = DeviceImpl.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "d6a5b3234591a18f2cd293aa865d7405",
                4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "d6a5b3234591a18f2cd293aa865d7405");
        }
        // Builds the same prefixed ssoId string as queryDevices2. deviceId is passed on as given,
        // as a separate argument.
        return getIamService().deleteDevice("com.sankuai.it.iam.iamdc_ssoid=" + ssoId, deviceId);
    }
}
