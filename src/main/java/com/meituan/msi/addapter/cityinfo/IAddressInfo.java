/*
 * Provides location information through an asynchronous and a synchronous MSI entry point, and
 * each one wraps the context, cast to MsiCallback, in an ApiRequest2. Subclasses supply the actual
 * lookup: the async path passes an ApiCallback2 to deliver the result, while the sync path returns
 * the response directly.
 */
package com.meituan.msi.addapter.cityinfo;

import com.meituan.msi.api.ApiCallback2;
import com.meituan.msi.api.Callback2;
import com.meituan.msi.bean.ApiRequest2;
import com.meituan.msi.bean.MsiCallback;
import com.meituan.msi.context.MsiContext;

/**
 * 获取位置信息
 */
public abstract class IAddressInfo implements IMsiAddressInfo {

    @Override
    public void msiGetAddressInfo(MsiContext msiContext) {
        ApiRequest2 apiRequest = new ApiRequest2((MsiCallback) msiContext);
        ApiCallback2<AddressInfoResponse> callback = new ApiCallback2<>(apiRequest);

        queryAddressInfoAsync(apiRequest, callback);
    }


    @Override
    public AddressInfoResponse msiGetAddressInfoSync(MsiContext msiContext) {
        ApiRequest2 apiRequest = new ApiRequest2((MsiCallback) msiContext);
        return queryAddressInfo(apiRequest);
    }

    public abstract void queryAddressInfoAsync(ApiRequest2 apiRequest, Callback2<AddressInfoResponse> callback);

    public abstract AddressInfoResponse queryAddressInfo(ApiRequest2 apiRequest);
}
