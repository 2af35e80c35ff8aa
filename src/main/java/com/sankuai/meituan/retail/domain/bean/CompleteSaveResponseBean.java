package com.sankuai.meituan.retail.domain.bean;

import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;

/**
 * Result of a product save: the server's code and msg, and the String payload (value), which
 * callers parse as JSON when it is not empty.
 */
public class CompleteSaveResponseBean implements BasePresenter3.Response2 {
    private String value;
    private int code;
    private String msg;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
