package com.meituan.android.bizpaysdk.adapter;

/**
 * Current form of the host environment. It stays a subtype of IMTBizPaySDKAdapterEnvironment, as
 * MTBizPaySDKAdapterEnvInfo keeps either in one field.
 */
public interface IMTBizPaySDKAdapterEnvironmentV2 extends IMTBizPaySDKAdapterEnvironment {
}
