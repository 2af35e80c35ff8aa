package com.meituan.epassport.base.network.errorhandling;

import com.meituan.epassport.base.network.model.DataBaseModel;

/**
 * A request the epassport server answered with a failure status. RxTransformer.handleResumeResult
 * makes it from the status code and message, and attaches what the failed answer carried: the
 * payload (exceptionData), and when the server asks for a verification first, its request code,
 * type and ticket.
 */
public class ServerException extends RuntimeException {

    public int code;
    public String message;

    private String captchaToken;
    private String maskMobile;
    private String requestCode;
    private String verifyType;
    private boolean secondVerify;
    private String ticket;
    private DataBaseModel exceptionData;

    public ServerException(int code, String message) {
        super(message);
        this.code = code;
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * The server's message, as shown to the user.
     */
    public String getErrorMsg() {
        return message;
    }

    public int getErrorCode() {
        return code;
    }

    public String getCaptchaToken() {
        return captchaToken;
    }

    public void setCaptchaToken(String captchaToken) {
        this.captchaToken = captchaToken;
    }

    public String getMaskMobile() {
        return maskMobile;
    }

    public void setMaskMobile(String maskMobile) {
        this.maskMobile = maskMobile;
    }

    public String getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(String requestCode) {
        this.requestCode = requestCode;
    }

    public String getVerifyType() {
        return verifyType;
    }

    public void setVerifyType(String verifyType) {
        this.verifyType = verifyType;
    }

    public boolean isSecondVerify() {
        return secondVerify;
    }

    public void setSecondVerify(boolean secondVerify) {
        this.secondVerify = secondVerify;
    }

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    /**
     * The payload of the failed answer, or null when it carried none.
     */
    public DataBaseModel getExceptionData() {
        return exceptionData;
    }

    public void setExceptionData(DataBaseModel exceptionData) {
        this.exceptionData = exceptionData;
    }

    @Override
    public String toString() {
        return "ServerException{code=" + code + ", message='" + message + "', requestCode='" + requestCode
                + "', verifyType='" + verifyType + "'}";
    }
}
