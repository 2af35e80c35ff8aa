package com.meituan.doraemon.sdk.provider;

/**
 * Supplies the host app's push token.
 */
public interface IPushTokenProvider {
    String getPushToken();
}
