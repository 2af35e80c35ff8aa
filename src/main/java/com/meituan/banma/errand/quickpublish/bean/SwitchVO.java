/*
 * One push switch entry parsed from push/switchList, pairing a type code with a status;
 * MessageCenterModel.updateSwitch sends the same two kinds of int back as switchType and status.
 */
package com.meituan.banma.errand.quickpublish.bean;

import com.meituan.banma.errand.common.bean.BaseBean;
import com.meituan.robust.ChangeQuickRedirect;

public class SwitchVO extends BaseBean {
    static {
        com.meituan.android.paladin.b.a("c8c0b16c4ad48cfc6db961aa05e3142e");
    }

    public static final int SWITCH_GRAB = 10;
    public static final int SWITCH_FETCH = 20;
    public static final int SWITCH_DELIVER = 30;
    public static final int SWITCH_CANCEL = 40;

    /**
     * MessageCenterModel's failure path flips status with status == 0 ? 1 : 0, so it only makes
     * sense for the values 0 and OPEN.
     */
    public static final int OPEN = 1;

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 推送开关类型，见 SWITCH_* 常量
     */
    public int type;

    /**
     * 开关状态，OPEN 为开启
     */
    public int status;
}
