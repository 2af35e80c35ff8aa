/*
 * Holds two flags for the Yoda verification theme. Both stay false unless assigned, and toString
 * prints them.
 */
package com.meituan.passport.pojo;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class YodaSafeBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean disableFirstVerifyYodaTheme; //是否禁用一次验证并且主题为验证码的yoda
    public boolean disableSecondVerifyYodaTheme;  //是否禁用二次验证并且主题为验证码的yoda

    static {
        Paladin.record(5451388020156558583L);
    }

    /**
     * Lists both flags in declaration order, so a new field must be added here by hand.
     */
    @Override
    public String toString() {
        return "YodaSafeBean{" +
                "disableFirstVerifyYodaTheme=" + disableFirstVerifyYodaTheme +
                ", disableSecondVerifyYodaTheme=" + disableSecondVerifyYodaTheme +
                '}';
    }
}
