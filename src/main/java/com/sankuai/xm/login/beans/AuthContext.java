/*
 * Carries the state of one authentication attempt: an auth type code (0, 1 or 2), the server
 * Address and a scene type number. The fields are public and also exposed through getters and
 * setters, so both routes change the same value.
 */
package com.sankuai.xm.login.beans;

import com.meituan.android.paladin.Paladin;
import com.sankuai.xm.login.manager.lvs.Address;

/**
 * 鉴权的上下文
 */
public class AuthContext {

    // 鉴权方式
    // 集团 SSO
    public static final int AUTH_TYPE_PASSPORT = 0;
    // UID 鉴权
    public static final int AUTH_TYPE_UID = 1;
    // 访客账号
    public static final int AUTH_TYPE_VISITOR = 2;

    /**
     * The passport default is always replaced by the constructor's argument, which is not
     * range-checked.
     */
    public int type = AUTH_TYPE_PASSPORT;

    static {
        Paladin.record(-2680783264315663688L);
    }

    public Address address;

    /**
     * This stays 0 and address stays null until the setters are called.
     */
    public int mSceneType;

    public AuthContext (int t) {
        type = t;
    }

    /**
     * 鉴权方式
     * @return 鉴权方式
     */
    public int getType() {
        return type;
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(final Address address) {
        this.address = address;
    }

    public int getSceneType() {
        return mSceneType;
    }

    public void setSceneType(int sceneType) {
        this.mSceneType = sceneType;
    }
}
