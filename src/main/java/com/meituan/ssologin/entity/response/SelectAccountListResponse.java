package com.meituan.ssologin.entity.response;

import com.meituan.ssologin.entity.SelectAccountInfo;

import java.util.List;

/**
 * Accounts bound to a mobile number that the user may choose to log in with.
 */
public class SelectAccountListResponse {
    public int code;
    public String msg;
    public List<SelectAccountInfo> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<SelectAccountInfo> getData() {
        return data;
    }
}
