/*
 * Maps integer request types to relative HTTP API paths and builds full URLs by prefixing a host
 * taken from the current setting. Callers pass one of the TYPE_URL_ constants to getUrl, which
 * looks up the matching path in a static map and appends it to the host.
 */
package com.sankuai.xm.ui;

import com.sankuai.xm.login.setting.SettingFactory;

import java.util.HashMap;

public class HttpConst {

    public static final int TYPE_URL_GET_PUB_MENU = 1;
    public static final int TYPE_URL_CLICK_PUB_MENU = 2;
    public static final int TYPE_URL_GET_UINFO = 3;
    public static final int TYPE_URL_GET_PUBINFO = 4;
    public static final int TYPE_URL_GET_KFINFO = 5;
    public static final int TYPE_URL_GET_GINFO = 6;
    public static final int TYPE_URL_GET_GROUP_MEMBER_LIST = 21;
    public static final int TYPE_URL_GET_GROUP_ANNOUNCEMENT = 22;

    public static final String URL_GET_PUB_MENU = "/pubinfo/menu/get";
    public static final String URL_CLICK_PUB_MENU = "/pubinfo/menu/click";
    public static final String URL_GET_UINFO = "/uinfo/api/v1/user/get";
    public static final String URL_GET_PUBINFO = "/pubinfo/info/v1/get/simple";
    public static final String URL_GET_KFINFO = "/kefu/api/info/v1/getBizVCard";
    public static final String URL_GET_GINFO = "/ginfo/api/v1/get";
    public final static String URL_GET_GROUP_MEMBER_LIST = "/ginfo/api/v2/occupant/members";
    public static final String URL_GET_GROUP_ANNOUNCEMENT = "/mtinfo/api/v1/groupAnnouncement/getIndex";


    /**
     * The map is filled once, at class load, through an anonymous subclass's initializer block.
     * Each type constant has its own entry, so the map holds eight paths.
     */
    private static final HashMap<Integer, String> URLMap = new HashMap<Integer, String>() {{
        put(TYPE_URL_GET_PUB_MENU, URL_GET_PUB_MENU);
        put(TYPE_URL_CLICK_PUB_MENU, URL_CLICK_PUB_MENU);
        put(TYPE_URL_GET_UINFO, URL_GET_UINFO);
        put(TYPE_URL_GET_PUBINFO, URL_GET_PUBINFO);
        put(TYPE_URL_GET_KFINFO, URL_GET_KFINFO);
        put(TYPE_URL_GET_GINFO, URL_GET_GINFO);
        put(TYPE_URL_GET_GROUP_MEMBER_LIST, URL_GET_GROUP_MEMBER_LIST);
        put(TYPE_URL_GET_GROUP_ANNOUNCEMENT, URL_GET_GROUP_ANNOUNCEMENT);
    }};

    public static String getUrl(final int type) {
        // The host is read again on every call rather than cached here. An unknown type makes the
        // lookup return null, and string concatenation turns that into the text "null", so
        // getUrl(7) returns the host followed by "null" instead of throwing.
        return SettingFactory.getSetting().getHttpHost(false) + URLMap.get(type);
    }
}
