package com.sankuai.xm.login.manager.heartbeat;

import com.sankuai.xm.base.service.ServiceManager;
import com.sankuai.xm.base.util.TextUtils;

public class HeartBeatUtil {
    /**
     * 当前连接网络类型信息，如：wifi_192.168.0.5
     *
     * @return 当前连接网络类型信息
     */
    public static String getNetworkTag() {
        // Null, not a partial tag, when either the APN name or the local IP is empty.
        String networkTag = ServiceManager.platformService().getAPNName(true);
        String localIp = ServiceManager.platformService().getLocalIP();
        return TextUtils.isEmpty(networkTag) || TextUtils.isEmpty(localIp) ? null : networkTag + "_" + localIp;
    }
}
