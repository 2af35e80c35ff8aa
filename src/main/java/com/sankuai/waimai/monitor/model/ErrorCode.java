package com.sankuai.waimai.monitor.model;

/**
 * An error reported to the error code monitor: its code, message and the business it belongs to.
 */
public class ErrorCode {
    public String code;
    public String message;
    public String businessCode;

    public ErrorCode(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public void setBusinessCode(String businessCode) {
        this.businessCode = businessCode;
    }
}
