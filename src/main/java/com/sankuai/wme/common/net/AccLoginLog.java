/*
 * Serializable record for one entry of an account's login history, carrying the account id, time,
 * status, device and city fields, with two named status values for loginStatus. @Keep stops code
 * shrinking from removing or renaming the class and its members.
 */
package com.sankuai.wme.common.net;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

/**
 * 商家登录日志
 */
@Keep
public class AccLoginLog implements Serializable {

    static {
        Paladin.record(-7661936720997694640L);
    }

    /**
     * 下线
     */
    public static final int STATUS_LOGOUT = 0;


    /**
     * 上线
     */
    public static final int STATUS_ONLINE = 1;

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 类的serialVersionUID
     */
    public static final long serialVersionUID = 1866923810422763084L;
    /**
     * id
     */
    public long acctId;

    public long ctime;

    /**
     * 登录状态
     */
    public int loginStatus;

    public String deviceUuid;

    public String deviceAlias;

    public String city;

    public String deviceType;

}
