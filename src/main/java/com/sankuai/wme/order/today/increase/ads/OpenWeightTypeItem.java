/*
 * Data bean for the weighing entry module. An int type sits beside a nested Module with titles,
 * status text, button text and URL, a remaining-time value, and two int state fields. The
 * constants name values for the weighing state.
 */
package com.sankuai.wme.order.today.increase.ads;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.user.base.BaseBean;

/**
 * 称重入口
 */

public class OpenWeightTypeItem extends BaseBean<OpenWeightTypeItem> {

    /**
     * Fixed int value 9 for the weighing module.
     */
    public static final int MODULE_WEIGHT = 9;

    /**
     * CAN_NOT_OPEN_WEIGHT and CAN_OPEN_WEIGHT form one group, and the four WEIGHT_ constants below
     * form another. Both groups use 1, so a 1 only has meaning within its own group.
     */
    public final static int CAN_NOT_OPEN_WEIGHT = 0; //不可称重

    public final static int CAN_OPEN_WEIGHT = 1; //可称重

    public final static int WEIGHT_WAIT_OPEN = 1; //待称重

    public final static int WEIGHT_OPENED = 2; //已称重

    public final static int WEIGHT_END = 3; //称重已结束

    public final static int WEIGHT_OUT_DATE = 4; //已过期

    public static ChangeQuickRedirect changeQuickRedirect;

    public int type;

    public Module module;

    static {
        com.meituan.android.paladin.b.a("5deb47fb8a09336ba26204110b7bed67");
    }

    public static class Module extends BaseBean<Module> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public String mainTitle;

        public String statusRemark;

        public String moduleName;

        public String statusDesc;

        public String moduleIcon;

        public String buttonText;

        public String buttonUrl;

        /**
         * Stored as a long; its unit is not set by this class.
         */
        public long surPlusTime;

        public int status;

        public int canOpenWeight;


    }

}
