package com.meituan.epassport.modules.login.model;

import android.text.TextUtils;

import com.meituan.epassport.constants.AccountGlobal;

import java.util.HashMap;
import java.util.Map;

/**
 * What an account (login name and password) login sends: login, password, tenant (partKey),
 * partType and whether the password is kept (rememberPwd 0 or 1). The request keys are those
 * EPassportSDK uses for the same login.
 */
public class AccountLoginInfo {

    private String login;
    private String password;
    private String partKey;
    private int partType;
    private int rememberPwd;
    private boolean waiMaiLogin;
    private String yodaToken;
    private int loginType;

    public AccountLoginInfo() {
    }

    /** A login under the tenant prefix (partKey), with the SDK's partType. */
    public static AccountLoginInfo createAccount(String prefix, String login, String password, boolean waiMaiLogin) {
        AccountLoginInfo info = new AccountLoginInfo();
        info.setPartKey(prefix);
        info.setLogin(login);
        info.setPassword(password);
        info.setPartType(AccountGlobal.INSTANCE.getAccountParams().getPartType());
        info.setWaiMaiLogin(waiMaiLogin);
        return info;
    }

    /** A login that carries the token of a finished Yoda verification and its login type. */
    public static AccountLoginInfo createAccount(String login, String password, String yodaToken, int loginType,
                                                 boolean waiMaiLogin) {
        AccountLoginInfo info = createAccount("", login, password, waiMaiLogin);
        info.yodaToken = yodaToken;
        info.loginType = loginType;
        return info;
    }

    public Map<String, String> createPostMap() {
        Map<String, String> data = new HashMap<>();
        data.put("login", getLogin());
        data.put("password", getPassword());
        data.put("part_type", String.valueOf(getPartType()));
        data.put("part_key", getPartKey() == null ? "" : getPartKey());
        data.put("remember_password", String.valueOf(getRememberPwd()));
        if (!TextUtils.isEmpty(yodaToken)) {
            data.put("yoda_token", yodaToken);
            data.put("login_type", String.valueOf(loginType));
        }
        if (isWaiMaiLogin()) {
            data.put("isWaiMaiLogin", "isWaiMaiLogin");
        }
        return data;
    }

    public String getLogin() {
        return login;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public void setLogin(CharSequence login) {
        this.login = login == null ? null : login.toString();
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPassword(CharSequence password) {
        this.password = password == null ? null : password.toString();
    }

    public String getPartKey() {
        return partKey;
    }

    public void setPartKey(String partKey) {
        this.partKey = partKey;
    }

    public void setPartKey(CharSequence partKey) {
        this.partKey = partKey == null ? null : partKey.toString();
    }

    public int getPartType() {
        return partType;
    }

    public void setPartType(int partType) {
        this.partType = partType;
    }

    public int getRememberPwd() {
        return rememberPwd;
    }

    public void setRememberPwd(int rememberPwd) {
        this.rememberPwd = rememberPwd;
    }

    public boolean isWaiMaiLogin() {
        return waiMaiLogin;
    }

    public void setWaiMaiLogin(boolean waiMaiLogin) {
        this.waiMaiLogin = waiMaiLogin;
    }
}
