package com.sankuai.xm.imui.controller;

import com.sankuai.xm.group.GroupConst;
import com.sankuai.xm.network.setting.HostManager;

/**
 * URLs of the IM UI's server calls, on the HTTP host of the current environment.
 */
public class URLConst {
    public static final int URL_GET_PUB_MENU = 1;
    public static final int URL_CLICK_PUB_MENU = 2;
    public static final int URL_GET_GROUP_MEMBER_LIST = 21;
    public static final int URL_GET_GROUP_ANNOUNCEMENT = 22;

    public static String getUrl(String path) {
        return HostManager.getInstance().getSetting().getHttpHost(false) + path;
    }

    /**
     * One of the URL_ type constants above; an unknown type gives the bare host.
     */
    public static String getUrl(int type) {
        String path;
        switch (type) {
            case URL_GET_PUB_MENU:
                path = "/pubinfo/menu/get";
                break;
            case URL_CLICK_PUB_MENU:
                path = "/pubinfo/menu/click";
                break;
            case URL_GET_GROUP_MEMBER_LIST:
                path = GroupConst.URL_GET_GROUP_MEMBER_LIST;
                break;
            case URL_GET_GROUP_ANNOUNCEMENT:
                path = GroupConst.URL_GET_GROUP_ANNOUNCEMENT;
                break;
            default:
                path = "";
                break;
        }
        return getUrl(path);
    }
}
