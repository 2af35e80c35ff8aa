package com.meituan.android.pin.bosswifi.state;

public interface WifiStateListener {
    /**
     * wifi状态的监听
     *
     * @param wifiState 取值如下：
     *                  WIFI_STATE_DISABLED    = 1; 关闭wifi
     *                  WIFI_STATE_DISABLING   = 0; wifi正在关闭中
     *                  WIFI_STATE_ENABLED     = 3; 打开wifi
     *                  WIFI_STATE_ENABLING    = 2; wifi正在打开中
     *                  WIFI_STATE_UNKNOWN     = 4;
     */
    default void onWifiStateChanged(int wifiState) {

    }

    default void onConnectivityChanged(boolean isConnect) {

    }


    /**
     * Used by removeListenerByKey; all listeners sharing a key are removed together, and an empty
     * key removes nothing.
     */
    String getKey();
}
