package com.meituan.ssologin.entity;

import java.io.Serializable;

/**
 * One account offered for selection: the account, its holder's name and enterprise, and the
 * login channel with its url.
 */
public class SelectAccountInfo implements Serializable {
    public String account;
    public String name;
    public String entName;
    public String loginChannel;
    public String url;

    public String getAccount() {
        return account;
    }

    public String getName() {
        return name;
    }

    public String getEntName() {
        return entName;
    }

    public String getLoginChannel() {
        return loginChannel;
    }

    public String getUrl() {
        return url;
    }
}
