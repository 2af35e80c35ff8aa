/*
 * A mutable holder for one account's login data, with public fields and a getter/setter pair for
 * each. The static createUser factory is the way a LoginInfo is turned into a User. The class
 * carries a StoreKey annotation with a fixed key string.
 */
package com.sankuai.meituan.waimaib.account.user.bean;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.waimaib.account.passport.login.bean.LoginInfo;
import com.sankuai.wme.sp.StoreKey;
import com.sankuai.wme.user.base.BaseBean;

@StoreKey(key = "com.sankuai.meituan.meituanwaimaibusiness.db.green.User")
public class User extends BaseBean<User> {
    /**
     * A static hook shared by every instance. When PatchProxy.isSupport reports a redirect for a
     * method, that method hands its arguments to PatchProxy.accessDispatch and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This is a boxed Long, so it stays null until User(Long) or setId assigns it; createUser
     * never sets it.
     */
    public Long id;
    //    用户名
    public String username;
    //    密码
    public String password;
    public String access_token;
    public String acct_id;
    public String bindPhone;
    public String acctName;
    /**
     * A plain int that defaults to 0; createUser does not copy it, so users built from a LoginInfo
     * keep 0.
     */
    public int phoneCredible;

    /**
     * The getter is named getSelfOpen rather than isSelfOpen, so anything matching accessors by
     * name sees getSelfOpen.
     */
    public boolean selfOpen;
    public String webHost;

    static {
        Paladin.record(4078732483245689646L);
    }

    public User() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }


    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getAcct_id() {
        return acct_id;
    }

    public void setAcct_id(String acct_id) {
        this.acct_id = acct_id;
    }

    public String getBindPhone() {
        return bindPhone;
    }

    public void setBindPhone(String bindPhone) {
        this.bindPhone = bindPhone;
    }

    public void setAcctName(String acctName) {
        this.acctName = acctName;
    }

    public String getAcctName() {
        return acctName;
    }

    public void setPhoneCredible(int phoneCredible) {
        this.phoneCredible = phoneCredible;
    }

    public int getPhoneCredible() {
        return phoneCredible;
    }

    public void setSelfOpen(boolean selfOpen) {
        this.selfOpen = selfOpen;
    }

    public boolean getSelfOpen() {
        return selfOpen;
    }

    public void setWebHost(String webHost) {
        this.webHost = webHost;
    }

    public String getWebHost() {
        return this.webHost;
    }

    /**
     * If a patch redirect applies, the call is dispatched and returns before id is assigned,
     * leaving the field null.
     */
    public User(Long id) {
        Object[] args = {id};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "9a08b3371194597a982c1a264d7397b0", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "9a08b3371194597a982c1a264d7397b0");
            return;
        }
        this.id = id;
    }

    /**
     * Copies six LoginInfo fields into a fresh User, and the patched path may return a different
     * object; id, password, acctName and phoneCredible keep their defaults. A null loginInfo
     * throws NullPointerException at the first field read unless a patch handles it.
     */
    public static User createUser(LoginInfo loginInfo) {
        Object[] args = {loginInfo};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "22a376f3373ee77066c1cf789506ec56", 4611686018427387904L)) {
            return (User) PatchProxy.accessDispatch(args, null, redirect, true, "22a376f3373ee77066c1cf789506ec56");
        }
        User user = new User();
        // The login's acctName goes into username, not into the acctName field, which stays null.
        user.setUsername(loginInfo.acctName);
        user.setAccess_token(loginInfo.accessToken);
        user.setAcct_id(loginInfo.acctId);
        user.setBindPhone(loginInfo.bindPhone);
        user.setSelfOpen(loginInfo.selfOpen);
        user.setWebHost(loginInfo.webHost);
        return user;
    }
}
