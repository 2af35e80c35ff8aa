package com.sankuai.xm.login.manager.heartbeat;

import com.sankuai.xm.extend.ExtendManager;
import com.sankuai.xm.extend.IPlatformHelper;
import com.sankuai.xm.base.util.TextUtils;

public class HeartBeatUtil {
    /**
     * 当前连接网络类型信息，如：wifi_192.168.0.5
     *
     * @return 当前连接网络类型信息
     */
    public static String getNetworkTag() {
        // Null, not a partial tag, when either the APN name or the local IP is empty, or when no
        // platform helper has been provided yet.
        IPlatformHelper platformHelper = ExtendManager.getInstance().getPlatformHelper();
        if (platformHelper == null) {
            return null;
        }
        String networkTag = platformHelper.getAPNName(true);
        String localIp = platformHelper.getLocalIP();
        return TextUtils.isEmpty(networkTag) || TextUtils.isEmpty(localIp) ? null : networkTag + "_" + localIp;
    }
}
