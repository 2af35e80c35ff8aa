/*
 * Shared string keys, codes and a tag for the personal center. Fields of an interface are
 * implicitly public static final.
 */
package com.sankuai.wme.me;

public interface MeConstants {
    String logoutByUserKey = "key_logout_by_user";
    String kickOutCode = "70000003";
    String downloadHttpKey = "download_with_http";
    String downloadHttpsKey = "download_with_https";
    String sessionErrorCode = "30009996";
    String settingTabClickKey = "click_top_tab_setting";
    String appTag = "waimaie";
}
