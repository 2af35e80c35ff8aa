package com.sankuai.waimai.addrsdk.retrofit;

/**
 * Whether the SDK's requests can be made: on once AddressRetrofit.init has given a call factory.
 */
public final class ApiSwitch {

    private ApiSwitch() {
    }

    public static boolean isEnabled() {
        return AddressRetrofit.callFactory != null;
    }
}
