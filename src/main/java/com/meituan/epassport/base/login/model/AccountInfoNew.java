/*
 * Holds the credentials for an account-and-password login and turns them into the string map
 * posted with the request. The constructors fill the fields and the inherited verification state,
 * and createPostMap reads the values back through the getters, so the map reflects whatever the
 * setters last stored.
 */
package com.meituan.epassport.base.login.model;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

@Keep
public class AccountInfoNew extends BaseInfoNew {
    /**
     * Shared by all instances; PatchProxy consults it in the four-argument constructor and
     * createPostMap to decide whether patched code replaces the body below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6633781574643925721L);
    }

    public String login;
    public String password;
    public boolean rememberPassword;
    public int interCode;//国际区号

    /**
     * Leaves every field at its default: null strings, false flags and interCode 0, including the
     * inherited requestCode and responseCode.
     */
    public AccountInfoNew() {
    }


    /**
     * interCode is not set here, so it stays 0, while the base fields start as no second
     * verification with empty codes.
     */
    public AccountInfoNew(String login, String password, boolean rememberPassword) {
        super(false, "", "");
        this.login = login;
        this.password = password;
        this.rememberPassword = rememberPassword;
    }

    public AccountInfoNew(String login, String password, boolean rememberPassword, int interCode) {
        super(false, "", "");
        // Robust hot-patch dispatch
        Object[] args = {login, password, new Byte(rememberPassword ? (byte) 1 : (byte) 0), new Integer(interCode)};
        // When isSupport reports a patch, accessDispatch runs it and the return skips the
        // assignments below, so the fields hold only what the patch sets.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "2f0a1296c92e882b54aa490b627e0ce8",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "2f0a1296c92e882b54aa490b627e0ce8");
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

    public Map<String, String> createPostMap() {
        // Robust hot-patch dispatch
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "69adcf9abf3111b7814ee5163104789b",
                4611686018427387904L)) {
            return (Map<String, String>) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "69adcf9abf3111b7814ee5163104789b");
        }
        // Keys are login, password and rememberPassword; the flag becomes "true" or "false", and a
        // null login or password is stored as a null value.
        Map<String, String> data = new HashMap<>();
        data.put("login", getLogin());
        data.put("password", getPassword());
        data.put("rememberPassword", String.valueOf(rememberPassword));
        return data;
    }
}
