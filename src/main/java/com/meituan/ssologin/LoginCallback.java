package com.meituan.ssologin;

import com.meituan.ssologin.entity.response.TgcLoginResponse;

/**
 * Login outcomes: a session response, an error, or an issued ticket with its timeout and service.
 */
public interface LoginCallback {

    /**
     * @param response login success response
     */
    void onLoginSucceeded(TgcLoginResponse response);

    /**
     * @param errorCode error code
     * @param errorMsg  error message
     */
    void onError(int errorCode, String errorMsg);

    /**
     * @param ticket  st ticket to verify login session
     * @param timeout ticket timeout
     * @param service service of the ticket
     */
    void onTicketIssued(String ticket, long timeout, String service);
}
