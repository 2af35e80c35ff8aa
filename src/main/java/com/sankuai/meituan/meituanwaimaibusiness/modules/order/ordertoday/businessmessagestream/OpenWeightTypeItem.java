/*
 * Data bean for an entry about opening weight. It holds an int type and a nested Module with
 * display texts, a button link and label, a status description and remark, and numeric status
 * fields. The int constants give names to the codes those fields hold.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.businessmessagestream;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.user.base.BaseBean;

public class OpenWeightTypeItem extends BaseBean<OpenWeightTypeItem> {
    public static ChangeQuickRedirect changeQuickRedirect;
    // 0:不能开通重量 1:能开通重量
    public static final int CAN_NOT_OPEN_WEIGHT = 0;
    public static final int CAN_OPEN_WEIGHT = 1;
    // 1:等待开通 2:已开通 3:已结束 4:已过期
    public static final int WEIGHT_WAIT_OPEN = 1;
    public static final int WEIGHT_OPENED = 2;
    public static final int WEIGHT_END = 3;
    public static final int WEIGHT_OUT_DATE = 4;
    public static final int MODULE_WEIGHT = 9;

    public int type;

    public static class Module extends BaseBean<Module> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String moduleIcon;
        public String moduleName;
        public String mainTitle;

        public String buttonUrl;
        public String buttonText;

        public String statusDesc;
        public String statusRemark;

        /**
         * An int field defaults to 0 when never assigned, which lies outside the 1 to 4 status
         * codes named above.
         */
        public int status;
        public long surPlusTime;
        public int canOpenWeight;

    }


    public Module module;
}
