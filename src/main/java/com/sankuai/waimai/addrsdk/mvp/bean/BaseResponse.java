package com.sankuai.waimai.addrsdk.mvp.bean;

import java.io.Serializable;

/**
 * Server envelope of the address SDK: a code, a message and the data of type T.
 */
public class BaseResponse<T> implements Serializable {
    public int code;
    public String msg;
    public T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
