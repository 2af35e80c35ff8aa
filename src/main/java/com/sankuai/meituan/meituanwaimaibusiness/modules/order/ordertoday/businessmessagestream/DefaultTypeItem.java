/*
 * Data bean for a plain message-stream entry. It holds an int type and a nested Module with icon,
 * name and link, a main title and subtitle, and a detail link, but no button or picture fields.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.businessmessagestream;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.user.base.BaseBean;

public class DefaultTypeItem extends BaseBean<DefaultTypeItem> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int type;

    public Module module;
    public static class Module extends BaseBean<Module> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String moduleIcon;
        public String moduleName;
        public String moduleUrl;

        public String mainTitle;
        public String subtitle;

        public String detailUrl;
    }

}
