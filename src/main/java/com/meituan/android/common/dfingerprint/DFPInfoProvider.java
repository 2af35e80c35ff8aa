package com.meituan.android.common.dfingerprint;

/**
 * Supplies the app-side values that go into the device fingerprint: magic number, push token,
 * channel, uuid, source, business, dpid and an optional extra.
 */
public interface DFPInfoProvider {

    String getMagicNumber();

    String getPushToken();

    String getChannel();

    String getUUID();

    String source();

    String business();

    String dpid();

    String optional();
}
