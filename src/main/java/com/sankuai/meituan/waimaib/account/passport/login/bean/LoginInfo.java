/*
 * Serializable data holder for a login result: account id, name and access token, the account's
 * Poi list, URLs, and device-verify and bound-phone fields; loginSystem is a plain int, with three
 * named constants declared beside it.
 */
package com.sankuai.meituan.waimaib.account.passport.login.bean;

import com.meituan.android.paladin.Paladin;

import java.io.Serializable;
import java.util.List;

public class LoginInfo implements Serializable {


    public static final int LOGIN_SYSTEM_ORDER = 1;
    public static final int LOGIN_SYSTEM_SELF = 2;
    public static final int LOGIN_SYSTEM_MULTI_POI = 3;
    public String acctId;
    public String accessToken;
    public String url;
    public String acctName;
    public int loginSystem;
    public List<Poi> poiLists;
    public String webHost;
    public boolean selfOpen = false;
    public boolean openDeviceVerify;
    public String bindPhone;

    static {
        Paladin.record(5797750761238658412L);
    }
}
