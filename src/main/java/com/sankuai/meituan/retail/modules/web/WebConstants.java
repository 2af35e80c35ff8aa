/*
 * Holds the string keys used to pass page parameters such as the URL, title, navigation-bar flag
 * and exit type. It is a final class made only of constants.
 */
package com.sankuai.meituan.retail.modules.web;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class WebConstants {

    /**
     * Hotfix变量，用于方法修复
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(9201790502130981731L);
    }

    /**
     * 页面参数 Key
     */
    public static final String URL_KEY = "url";
    public static final String TITLE_KEY = "title";
    public static final String ADD_LOGIN_INFO_KEY = "add_login_info";
    public static final String HIDE_NAV_BAR_KEY = "hide_nav_bar";
    public static final String GO_TO_SELF_IN_KEY = "go_to_self_in";
    public static final String EXIT_TYPE_KEY = "exit_type";
}
