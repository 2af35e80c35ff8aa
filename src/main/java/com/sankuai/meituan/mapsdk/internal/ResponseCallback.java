/*
 * Adapts StarShipClient callbacks into a single handleResult(result, rCode) call. A 200 response
 * passes the data with the code mapped through ApiConfig. Other status codes and failures are
 * first logged with SearchReportUtils, using the tag and request data given to the constructor,
 * and then passed on as a null result with an error code.
 */
package com.sankuai.meituan.mapsdk.internal;

import com.sankuai.meituan.mapfoundation.starship.BusinessException;
import com.sankuai.meituan.mapfoundation.starship.StarShipClient;
import com.sankuai.meituan.mapsdk.search.core.MTMapException;

import java.io.IOException;
import java.util.Map;

public abstract class ResponseCallback<R> implements StarShipClient.Callback<R> {

    public String tag;
    public Object requestData;

    public ResponseCallback(String tag, Object requestData) {
        this.tag = tag;
        this.requestData = requestData;
    }

    @Override
    public void onResponse(int responseCode, Map<String, Object> headers, R data) {
        // A non-200 status is put into MTMapException unmapped, while the 200 path below maps its
        // code through ApiConfig.
        if (responseCode != 200) {
            MTMapException mapException = new MTMapException(responseCode);
            SearchReportUtils.logSearchError(tag, requestData, mapException);
            handleResult(null, mapException.getCode());
            return;
        }
        handleResult(data, ApiConfig.mapErrorCode(responseCode));
    }

    @Override
    public void onFailure(Exception e) {
        MTMapException mapException;
        Throwable cause = e.getCause();
        // Only the exception's cause is inspected. A BusinessException contributes its own mapped
        // code and reason, an IOException gives 1810, and anything else, including a null cause,
        // gives 1890.
        if (cause instanceof BusinessException) {
            BusinessException businessException = (BusinessException) cause;
            int code = ApiConfig.mapErrorCode(businessException.getCode());
            mapException = new MTMapException(code, "", businessException.getReason());
        } else if (cause instanceof IOException) {
            mapException = new MTMapException(1810, "", e.toString());
        } else {
            mapException = new MTMapException(1890, "", e.toString());
        }
        SearchReportUtils.logSearchError(tag, requestData, mapException);
        handleResult(null, mapException.getCode());
    }

    /**
     * Receives null on every error path, so implementations must check the code before using the
     * result.
     */
    public abstract void handleResult(R r, int rCode);
}
