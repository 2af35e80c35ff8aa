package com.sankuai.meituan.wmnetwork.response;

import android.support.annotation.NonNull;

import com.sankuai.meituan.meituanwaimaibusiness.base.networkerror.NetworkErrorAlertType;

/**
 * A ResponseSubscriber that reports every failure, whether the request failed or the server
 * answered with a failing code, to an error hook taking a ResponseError. Callers override the
 * hook under the name they use (onError, onErrorResponse, onFailure or handleError, each with a
 * ResponseError or an ErrorResponse); each hook by default passes the failure on to the next, and
 * the last one gives it to WMNetwork's default handling (a toast or alert, as the alert type
 * says). So calling super in an override keeps the default message, and leaving super out
 * suppresses it.
 */
public abstract class ResponseCallback<T extends BaseResponse> extends ResponseSubscriber<T> {

    public ResponseCallback() {
        super();
    }

    public ResponseCallback(NetworkErrorAlertType alertType) {
        super(alertType);
    }

    @Override
    public void handleError(@NonNull ResponseWrapper<T> wrapper) {
        onError(ErrorResponse.of(wrapper));
    }

    public void onError(@NonNull ErrorResponse<T> error) {
        onError((ResponseError<T>) error);
    }

    public void onError(@NonNull ResponseError<T> error) {
        onErrorResponse(ErrorResponse.of(error));
    }

    public void onErrorResponse(@NonNull ErrorResponse<T> error) {
        onErrorResponse((ResponseError<T>) error);
    }

    public void onErrorResponse(@NonNull ResponseError<T> error) {
        onFailure(ErrorResponse.of(error));
    }

    public void onFailure(@NonNull ErrorResponse<T> error) {
        onFailure((ResponseError<T>) error);
    }

    public void onFailure(@NonNull ResponseError<T> error) {
        handleError(ErrorResponse.of(error));
    }

    public void handleError(@NonNull ErrorResponse<T> error) {
        handleError((ResponseError<T>) error);
    }

    /**
     * The end of the chain: WMNetwork's default handling of the failure.
     */
    public void handleError(@NonNull ResponseError<T> error) {
        super.handleError(error);
    }
}
