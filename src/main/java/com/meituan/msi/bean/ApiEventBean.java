package com.meituan.msi.bean;

import com.meituan.msi.annotations.MsiSupport;

import java.util.Map;

/**
 * A result or event with extra values for the caller (such as the task id it belongs to).
 */
@MsiSupport
public class ApiEventBean<T> {

    public T data;
    public Map<String, Object> extra;

    public ApiEventBean() {
    }

    public ApiEventBean(T data, Map<String, Object> extra) {
        this.data = data;
        this.extra = extra;
    }
}
