/*
 * Holds switches and per-carrier frequency values for one-tap phone-number prelogin as plain
 * public fields. Nothing here assigns defaults, so an unset flag stays false and an unset
 * frequency stays 0. toString prints all eight values in declaration order.
 */
package com.meituan.passport.pojo;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class PreloginHornBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean networkChangeIsCouldGetPhoneNum;                 //网络变化了,是否能够走一键登录
    public boolean beginGetOneKeyPhoneNum;                          //判断是否可以请求一键登录
    public boolean enableConcurrentPrelogin;                        //收到手机号阶段，是否支持多运营商并行请求
    /**
     * The three frequency values are raw longs with no unit or range check here, so a negative or
     * zero value passes through unchanged.
     */
    public long unicom_frequency;                                   //联通频次 
    public long mobile_frequency;                                   //移动频次
    public long telecom_frequency;                                  //电信频次
    public boolean disableChangeUserPrelogin;                       //是否禁止换号后一键登录轮换
    public boolean disableReportGetPhoneNum;                        //是否禁用上报一键登录阶段数据

    static {
        Paladin.record(-7368007663801299745L);
    }

    /**
     * The fields are listed by hand, so a new field appears in this output only once it is added
     * here too.
     */
    @Override
    public String toString() {
        return "PreloginHornBean{" +
                "networkChangeIsCouldGetPhoneNum=" + networkChangeIsCouldGetPhoneNum +
                ", beginGetOneKeyPhoneNum=" + beginGetOneKeyPhoneNum +
                ", enableConcurrentPrelogin=" + enableConcurrentPrelogin +
                ", unicom_frequency=" + unicom_frequency +
                ", mobile_frequency=" + mobile_frequency +
                ", telecom_frequency=" + telecom_frequency +
                ", disableChangeUserPrelogin=" + disableChangeUserPrelogin +
                ", disableReportGetPhoneNum=" + disableReportGetPhoneNum +
                '}';
    }
}
