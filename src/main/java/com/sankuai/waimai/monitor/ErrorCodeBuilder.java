// Stand-in for the waimai monitor SDK's ErrorCodeBuilder (not the original): fills in the page and API of an ErrorCode.
package com.sankuai.waimai.monitor;

import com.sankuai.waimai.monitor.model.ErrorCode;

public final class ErrorCodeBuilder {

    public final ErrorCode errorCode;

    private ErrorCodeBuilder(ErrorCode errorCode) {
        this.errorCode = errorCode;
    }

    public static ErrorCodeBuilder from(ErrorCode errorCode) {
        return new ErrorCodeBuilder(errorCode);
    }

    public ErrorCodeBuilder pageCode(String pageCode) {
        errorCode.pageCode = pageCode;
        return this;
    }

    public ErrorCodeBuilder errorApi(String errorApi) {
        errorCode.errorApi = errorApi;
        return this;
    }
}
