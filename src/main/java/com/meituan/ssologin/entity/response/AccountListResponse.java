package com.meituan.ssologin.entity.response;

import com.meituan.ssologin.entity.AccountInfo;

import java.util.List;

/**
 * Accounts bound to the logged-in user.
 */
public class AccountListResponse {
    public int code;
    public String msg;
    public List<AccountInfo> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<AccountInfo> getData() {
        return data;
    }
}
