/*
 * Describes the signed-in user: ID, name, email, account, phone number, employee ID and single
 * sign-on ID, with any further data kept in a string-keyed map.
 */
package com.meituan.msi.api.sso.model;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiSupport;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.Map;

@MsiSupport
public final class SsoUserInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(-7295691489629088925L);
    }
    /**
     * 用户ID
     */
    public String userId;

    /**
     * 用户名称
     */
    public String userName;



    public String email;

    public String account;

    /**
     * 手机号
     */
    public String phoneNumber;

    public String employeeId;

    /**
     * Has the same name as the ssoId in the login and refresh responses.
     */
    public String ssoId;

    /**
     * <pre>
     * 扩展信息
     * </pre>
     */
    public Map<String, Object> extra;
}
