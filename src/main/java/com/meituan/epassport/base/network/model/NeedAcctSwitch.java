/*
 * Serializable record of one account entry: ticket, login, name, last login time string, business
 * line list, master flag and an extra data list. The only constructor takes six of these but not
 * exData, so code that builds one directly must call setExData afterwards if it needs that list.
 */
package com.meituan.epassport.base.network.model;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.List;

@Keep
public class NeedAcctSwitch implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3126141564914098779L);
    }

    public String ticket;
    public String login;//账户公司登录名
    public String name;//公司名
    /**
     * Reached through two accessor pairs, getLasLoginTime/setLasLoginTime and
     * getLastLoginTime/setLastLoginTime, which all read or write this same field, so either pair
     * may be used.
     */
    public String lastLoginTime;
    /**
     * The list passed in is stored as is, so later changes to it show through getBizLines.
     */
    public List<String> bizLines;
    /**
     * Defaults to false; the constructor hands it to PatchProxy boxed as a Byte of 1 or 0.
     */
    public boolean master;
    public List<AccountExData> exData;




    public String getTicket() {
        return ticket;
    }

    public String getLogin() {
        return login;
    }

    public String getName() {
        return name;
    }


    public String getLasLoginTime() {
        return lastLoginTime;
    }

    public List<String> getBizLines() {
        return bizLines;
    }

    public boolean isMaster() {
        return master;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLasLoginTime(String lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public void setBizLines(List<String> bizLines) {
        this.bizLines = bizLines;
    }

    public void setMaster(boolean master) {
        this.master = master;
    }

    public String getLastLoginTime() {
        return lastLoginTime;
    }

    public void setLastLoginTime(String lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public List<AccountExData> getExData() {
        return exData;
    }

    public void setExData(List<AccountExData> exData) {
        this.exData = exData;
    }

    /**
     * No no-argument constructor is declared, so every direct creation goes through this one;
     * exData is not among its parameters and stays null.
     */
    public NeedAcctSwitch(String ticket, String login, String name, String lastLoginTime, List<String> bizLines, boolean master) {
        Object[] objArr = {ticket, login, name, lastLoginTime, bizLines, new Byte(master ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = NeedAcctSwitch.changeQuickRedirect;
        // When PatchProxy reports a replacement registered through changeQuickRedirect, the call
        // is routed there and none of the six assignments below run.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "8eaa94021ccf4533e4a02ab96dd8e542", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "8eaa94021ccf4533e4a02ab96dd8e542");
            return;
        }
        this.ticket = ticket;
        this.login = login;
        this.name = name;
        this.lastLoginTime = lastLoginTime;
        this.bizLines = bizLines;
        this.master = master;
    }
}
