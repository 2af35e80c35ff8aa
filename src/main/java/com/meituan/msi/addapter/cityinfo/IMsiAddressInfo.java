package com.meituan.msi.addapter.cityinfo;

import com.meituan.msi.api.IMsiApi;
import com.meituan.msi.context.MsiContext;

/**
 * Address info extension point, loaded through ServiceLoader as "IMsiAddressInfoInterface".
 * The JS names of these calls are not known in this build, so they carry no MsiApiMethod
 * registration.
 */
public interface IMsiAddressInfo extends IMsiApi {

    void msiGetAddressInfo(MsiContext msiContext);

    AddressInfoResponse msiGetAddressInfoSync(MsiContext msiContext);
}
