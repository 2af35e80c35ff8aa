package com.meituan.epassport.modules.login.model;

import java.io.Serializable;

/**
 * Answer of a logout request.
 */
public class LogoutResult implements Serializable {

    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }}
