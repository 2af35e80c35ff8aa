/*
 * Immutable holder of a status, description and response code, with RESULT_SUCCESS giving the
 * status value 0 that callers can compare status against.
 */
package com.sankuai.meituan.retail.settle_in.model;

import android.support.annotation.Keep;

@Keep
public class YodaResponse {

    public static final int RESULT_SUCCESS = 0;

    public final int status;
    public final String description;
    public final String responseCode;

    public YodaResponse(int status, String description, String responseCode) {
        this.status = status;
        this.description = description;
        this.responseCode = responseCode;
    }
}
