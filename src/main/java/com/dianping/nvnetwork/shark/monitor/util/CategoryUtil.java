package com.dianping.nvnetwork.shark.monitor.util;

import com.dianping.nvnetwork.shark.monitor.NetMonitorConfig;
import com.dianping.nvnetwork.shark.monitor.RawNetDataCell;

import java.util.Set;

/**
 * Which kind of traffic a host carries, by the monitor config's host lists: image, file or
 * configuration hosts; any other host is taken for API traffic.
 */
public class CategoryUtil {

    public static int typeOfHost(String host) {
        if (host == null || host.isEmpty()) {
            return RawNetDataCell.REQUEST_CATEGORY_OTHER;
        }
        NetMonitorConfig config = NetMonitorConfig.instance();
        if (contains(config.getImgHostList(), host)) {
            return RawNetDataCell.REQUEST_CATEGORY_IMG;
        }
        if (contains(config.getFileHostList(), host)) {
            return RawNetDataCell.REQUEST_CATEGORY_FILE;
        }
        if (contains(config.getConfHostList(), host)) {
            return RawNetDataCell.REQUEST_CATEGORY_CONF;
        }
        return RawNetDataCell.REQUEST_CATEGORY_API;
    }

    private static boolean contains(Set<String> hosts, String host) {
        return hosts != null && hosts.contains(host);
    }
}
