/*
 * Carries a countdown reminder's text and a show-type code, and only a code equal to SHOW (1)
 * makes the reminder visible.
 */
package com.sankuai.meituan.retail.home.taskcenter.domain.bean;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class TaskCountDownRemindBean implements Serializable {
    public static final int SHOW = 1;
    public static ChangeQuickRedirect changeQuickRedirect;
    public String countdownContent;
    public int countdownShowType;

    static {
        com.meituan.android.paladin.b.a("3af2a4511498b9ee954f9a54548253d4");
    }

    public boolean isShow() {
        // Any other value, including the default 0, counts as hidden.
        return this.countdownShowType == 1;
    }
}
