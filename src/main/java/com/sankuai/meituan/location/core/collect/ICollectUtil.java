package com.sankuai.meituan.location.core.collect;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;

import com.meituan.android.privacy.interfaces.MtWifiManager;

import java.util.List;

/** What the collector module asks of the host locate SDK: identity, Wi-Fi data and switches. */
public interface ICollectUtil {

    String getAppAuthkey();

    List<ScanResult> getCacheSortedResult();

    String getCollectUrl();

    WifiInfo getConnectionInfo(MtWifiManager mtWifiManager, Context context);

    String getUUID();

    String getUUIDNoChannel();

    String getUserid();

    String getUseridNoChannel();

    long getWifiAge(String bssid);

    boolean haveConnectedInfo();

    boolean isEnableIOTModel();

    boolean useNewWifiStrategy();
}
