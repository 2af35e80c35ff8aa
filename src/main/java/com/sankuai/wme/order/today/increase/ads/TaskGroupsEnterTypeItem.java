/*
 * Data bean for the task-group entry module. An int type sits beside a nested Module with titles,
 * icon, name, a description, and button text and URL.
 */
package com.sankuai.wme.order.today.increase.ads;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.user.base.BaseBean;

public class TaskGroupsEnterTypeItem extends BaseBean<DefaultTypeItem> {

    public static ChangeQuickRedirect changeQuickRedirect;

    public int type;

    public Module module;

    static {
        com.meituan.android.paladin.b.a("1a194375c4345967df7e91130d094793");
    }

    public static class Module extends BaseBean<DefaultTypeItem.Module> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public String mainTitle;

        public String subtitle;

        public String moduleIcon;

        public String moduleName;

        /**
         * moduleDesc, buttonText and buttonUrl take the place of the moduleUrl and detailUrl
         * fields found in the other module beans.
         */
        public String moduleDesc;

        public String buttonText;

        public String buttonUrl;
    }

}
