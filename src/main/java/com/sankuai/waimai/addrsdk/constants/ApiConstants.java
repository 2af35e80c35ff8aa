/*
 * Collects the host names and request parameter names used by the SDK's network calls. They are
 * grouped into per-environment address API hosts, delivery hosts, common query parameter names,
 * SDK-specific parameter names and a protocol prefix. Every field is a compile-time constant.
 */
package com.sankuai.waimai.addrsdk.constants;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class ApiConstants {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-9131929653853581337L);
    }

    //http host
    public static final String DEV_API_HOST = "addressapi.dev.example";
    public static final String TEST_API_HOST = "addressapi.test.example";
    public static final String BETA_API_HOST = "addressapi.beta.example";
    public static final String STAGING_API_HOST = "addressapi.st.example";
    public static final String PROD_API_HOST = "addressapi.example";


    /**
     * The delivery hosts include their scheme: the production one uses https, and the staging and
     * test ones use http.
     */
    public static final String DELIVERY_API_HOST = "https://deliveryapi.example";
    public static final String BANMA_STAGING_HOST = "http://deliveryapi.st.example";
    public static final String BANMA_TEST_HOST = "http://deliveryapi.test.example";


    //common request params
    public static final String DEVICE_TYPE_PARAM = "device_type";
    public static final String LONGITUDE_PARAM = "longitude";
    public static final String LATITUDE_PARAM = "latitude";
    public static final String ACTUAL_LONGITUDE_PARAM = "actual_longitude";
    public static final String ACTUAL_LATITUDE_PARAM = "actual_latitude";
    public static final String UUID_PARAM = "uuid";
    public static final String DPID_PARAM = "dpid";
    public static final String UNION_ID_PARAM = "unionid";
    public static final String UTM_MEDIUM_PARAM = "utm_medium";
    public static final String SIUA_PARAM = "siua";
    public static final String PLATFORM_PARAM = "platform";
    public static final String PARTNER_PARAM = "partner";
    public static final String APP_PARAM = "app";
    public static final String FINGERPRINT_PARAM = "fingerprint";
    public static final String CLIENT_VERSION_PARAM = "client_version";
    public static final String BIZ_ID_PARAM = "biz_id";
    public static final String CLIENT_ID_PARAM = "client_id";
    public static final String LOGIN_TOKEN_PARAM = "login_token";
    public static final String LOGIN_TOKEN_TYPE_PARAM = "login_token_type";

    //address sdk params
    public static final String SDK_BUILD_VERSION_PARAM = "sdk_build_version";
    public static final String ADDRESS_BEAN_VERSION_PARAM = "address_sdk_address_bean_version";
    public static final String ADDRESS_SDK_TYPE_PARAM = "address_sdk_type";
    public static final String ADDRESS_SDK_MAF_KEY_PARAM = "address_sdk_maf_key";
    public static final String ADDRESS_SDK_VERSION_PARAM = "address_sdk_version";
    public static final String DEVICE_VERSION_PARAM = "device_version";

    //constants
    public static final String PROTOCOL_HTTPS = "https://";
    public static final String MAF_HOST = PROTOCOL_HTTPS + "maf.example";

}
