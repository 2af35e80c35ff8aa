/*
 * Data bean for a picture module. An int type sits beside a nested Module with the text-plus-icon
 * strings of DefaultTypeItem.Module plus a picture URL.
 */
package com.sankuai.wme.order.today.increase.ads;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.user.base.BaseBean;

public class PicTypeItem extends BaseBean<PicTypeItem> {

    public static ChangeQuickRedirect changeQuickRedirect;

    public int type;

    public Module module;

    static {
        com.meituan.android.paladin.b.a("b98bcad07434ac3fc84c52d57f45fd6e");
    }

    public static class Module extends BaseBean<Module> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public String mainTitle;

        public String subtitle;

        public String moduleIcon;

        public String moduleName;

        public String moduleUrl;

        /**
         * The only field that sets this module apart from DefaultTypeItem.Module.
         */
        public String picUrl;

        public String detailUrl;
    }

}
