/*
 * Data bean for a message-stream entry with a picture. It holds an int type and a nested Module
 * with icon, name and link, main title and subtitle, the picture address in picUrl, and a detail
 * link.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.businessmessagestream;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.user.base.BaseBean;

public class PicTypeItem extends BaseBean<PicTypeItem> {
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
        public String picUrl;

        public String detailUrl;
    }

}
