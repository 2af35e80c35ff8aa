package com.meituan.epassport.base.datastore;

import android.support.annotation.Keep;

import java.io.Serializable;

/**
 * A remembered login: the login name and the password typed for it.
 */
@Keep
public class HistoryAccountInfo implements Serializable {

    public String account;
    public String password;

    public HistoryAccountInfo(String account, String password) {
        this.account = account;
        this.password = password;
    }

    public String getAccount() {
        return account;
    }

    public String getPassword() {
        return password;
    }
}
