/*
 * Data bean for a text-plus-icon module. It pairs an int type with a nested Module of strings:
 * main title, subtitle, icon, name, module URL and detail URL.
 */
package com.sankuai.wme.order.today.increase.ads;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.user.base.BaseBean;

/**
 * 文字+icon
 */

public class DefaultTypeItem extends BaseBean<DefaultTypeItem> {

    public static ChangeQuickRedirect changeQuickRedirect;

    public int type;

    public Module module;

    static {
        com.meituan.android.paladin.b.a("52a36c78dff58a51d455734ad1c6499a");
    }

    /**
     * Has no picture or button fields; PicTypeItem.Module adds picUrl and ButtonTypeItem.Module
     * adds buttonText to this same set.
     */
    public static class Module extends BaseBean<Module> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public String mainTitle;

        public String subtitle;

        public String moduleIcon;

        public String moduleName;

        public String moduleUrl;

        public String detailUrl;
    }

}
