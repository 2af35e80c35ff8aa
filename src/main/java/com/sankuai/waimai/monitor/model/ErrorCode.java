package com.sankuai.waimai.monitor.model;

/**
 * An error reported to the error code monitor: its code, message and the business it belongs to.
 */
public class ErrorCode {
    public String code;
    public String message;
    public String businessCode;

    /** The error type letter (B, E, F, H, M, N or W), the page and the API it happened on. */
    public String type;
    public String pageCode;
    public String errorApi;
    public android.content.Context context;

    public ErrorCode(String code, String message) {
        this.code = code;
        this.message = message;
    }

    /** An error of the given type and code, belonging to the given business (project) code. */
    public ErrorCode(String type, String code, String businessCode) {
        this.type = type;
        this.code = code;
        this.businessCode = businessCode;
    }

    public void setContext(android.content.Context context) {
        this.context = context;
    }

    /**
     * The error code shown to the user: type and code, then the page code, then the API when
     * there is one, joined by '#' (e.g. "E1001#page#api").
     */
    public String buildErrorCodeStr() {
        StringBuilder builder = new StringBuilder();
        builder.append(type == null ? "" : type).append(code == null ? "" : code);
        if (pageCode != null && pageCode.length() > 0) {
            builder.append('#').append(pageCode);
        }
        if (errorApi != null && errorApi.length() > 0) {
            builder.append('#').append(errorApi);
        }
        return builder.toString();
    }

    public void setBusinessCode(String businessCode) {
        this.businessCode = businessCode;
    }
}
