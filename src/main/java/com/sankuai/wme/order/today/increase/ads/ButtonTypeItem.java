/*
 * Data bean for a module with a button. An int type sits beside a nested Module whose strings hold
 * titles, icon, name, two URLs and the button text.
 */
package com.sankuai.wme.order.today.increase.ads;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.user.base.BaseBean;

public class ButtonTypeItem extends BaseBean<ButtonTypeItem> {

    public static ChangeQuickRedirect changeQuickRedirect;

    public int type;

    public Module module;

    static {
        com.meituan.android.paladin.b.a("505f4b963a859a625eee6b5db3a05a60");
    }

    /**
     * Same string fields as DefaultTypeItem.Module, plus buttonText.
     */
    public static class Module extends BaseBean<Module> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public String mainTitle;

        public String subtitle;

        public String moduleIcon;

        public String moduleName;

        public String moduleUrl;

        public String detailUrl;

        public String buttonText;
    }

}
