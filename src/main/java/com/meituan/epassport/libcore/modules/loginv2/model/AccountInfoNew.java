/*
 * Holds the fields of a password login and turns them, along with the second-verification fields
 * inherited from BaseInfoNew, into a flat string map of request parameters through createPostMap.
 */
package com.meituan.epassport.libcore.modules.loginv2.model;

import android.support.annotation.Keep;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

@Keep
public class AccountInfoNew extends BaseInfoNew {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String login;
    private String password;
    private boolean rememberPassword;
    /**
     * Stays 0 when the no-argument or three-argument constructor is used, and createPostMap then
     * sends "0" for it.
     */
    private int interCode;

    static {
        b.a("7d633358ed967d9b78e009db2943ce07");
    }

    /**
     * Leaves every field at its default, including the inherited ones: null strings, false and 0.
     */
    public AccountInfoNew() {
    }

    public AccountInfoNew(String login, String password, boolean rememberPassword) {
        // Starts with second verification off and empty request and response codes, which can be
        // filled in later through the inherited setters.
        super(false, "", "");
        if (PatchProxy.isSupport(new Object[]{login, password, new Byte(rememberPassword ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "26052d7c45daf19814439031ae17b142", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{login, password, new Byte(rememberPassword ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "26052d7c45daf19814439031ae17b142");
            return;
        }
        this.login = login;
        this.password = password;
        this.rememberPassword = rememberPassword;
    }

    public AccountInfoNew(String login, String password, boolean rememberPassword, int interCode) {
        super(false, "", "");
        if (PatchProxy.isSupport(new Object[]{login, password, new Byte(rememberPassword ? (byte) 1 : (byte) 0), new Integer(interCode)}, this, changeQuickRedirect, false, "3f334b526d37fca11e2693efd9c16e37", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{login, password, new Byte(rememberPassword ? (byte) 1 : (byte) 0), new Integer(interCode)}, this, changeQuickRedirect, false, "3f334b526d37fca11e2693efd9c16e37");
            return;
        }
        this.login = login;
        this.password = password;
        this.rememberPassword = rememberPassword;
        this.interCode = interCode;
    }

    public String getLogin() {
        return login;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public boolean isRememberPassword() {
        return rememberPassword;
    }

    public void setRememberPassword(boolean rememberPassword) {
        this.rememberPassword = rememberPassword;
    }

    public int getInterCode() {
        return interCode;
    }

    public void setInterCode(int interCode) {
        this.interCode = interCode;
    }

    /**
     * Builds a new map on each call, holding seven keys. The boolean and int values become text;
     * for example, rememberPassword true and interCode 86 give "true" and "86". Null login,
     * password or codes are stored as null values, which HashMap accepts.
     */
    public Map<String, String> createPostMap() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "546e618df427e205d0a31f9131f0964b", 4611686018427387904L)) {
            return (Map<String, String>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "546e618df427e205d0a31f9131f0964b");
        }
        Map<String, String> postMap = new HashMap<>();
        postMap.put("login", getLogin());
        postMap.put("password", getPassword());
        postMap.put("rememberPassword", String.valueOf(isRememberPassword()));
        postMap.put("secondVerify", String.valueOf(isSecondVerify()));
        postMap.put("requestCode", getRequestCode());
        postMap.put("responseCode", getResponseCode());
        postMap.put("interCode", String.valueOf(getInterCode()));

        return postMap;
    }
}
