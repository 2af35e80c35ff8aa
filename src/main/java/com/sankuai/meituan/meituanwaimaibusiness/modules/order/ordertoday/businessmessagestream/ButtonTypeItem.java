/*
 * Data bean for a message-stream entry that shows a module with a button. It holds an int type and
 * a nested Module with icon, name, link, main title and subtitle, a detail link and the button's
 * label.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.businessmessagestream;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.user.base.BaseBean;

public class ButtonTypeItem extends BaseBean<ButtonTypeItem> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int type;
    public static class Module extends BaseBean<Module> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String moduleIcon;
        public String moduleName;
        public String moduleUrl;
        public String mainTitle;
        public String subtitle;
        public String detailUrl;
        public String buttonText;
    }

    public Module module;
}
