/*
 * Unchecked exception carrying a request failure: status code, status message, response text and
 * headers, plus a JsonObject of code, msg and response that getMessage returns as JSON text. It is
 * built either from explicit values or from a Retrofit response. From a response, the error body
 * text becomes the message, falling back to the response message, and the success body text
 * becomes responseData; each body is closed after reading. With no response but a throwable, it
 * uses code -1 and the throwable's message.
 */
package com.meituan.android.recce.common.bridge.request.exception;

import com.google.gson.JsonObject;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retrofit2.Response;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.q;

import java.util.List;

public class RecceRequestException extends RuntimeException {
    public JsonObject messages;
    public int statusCode;
    public String responseData;
    public List<q> headerList;
    public String statusMessage;

    static {
        Paladin.record(-3714783334297090475L);
    }

    public RecceRequestException(int statusCode, String statusMessage, String responseData) {
        super(statusMessage);
        init(statusCode, statusMessage, responseData);
    }

    private void init(int statusCode, String statusMessage, String responseData) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
        this.responseData = responseData;

        // Built from the same three values as the fields. For example, code 404, msg "Not Found"
        // and response "null" give {"code":404,"msg":"Not Found","response":"null"}.
        messages = new JsonObject();
        messages.addProperty("code", statusCode);
        messages.addProperty("msg", statusMessage);
        messages.addProperty("response", responseData);
    }

    /**
     * Builds the exception from a Retrofit response, or from the throwable when there is no response.
     */
    public RecceRequestException(Response<ResponseBody> response, Throwable t) {
        if (response != null) {
            headerList = response.headers();
            ResponseBody body = response.body();
            try {
                ResponseBody errorBody = response.errorBody();
                String message;
                try {
                    // The error body is read into a string first. If reading fails, the body is
                    // closed, any close error is ignored, and the failure is rethrown to the outer
                    // handler.
                    message = errorBody != null ? errorBody.string() : null;
                } catch (Throwable throwable) {
                    if (errorBody != null) {
                        try {
                            errorBody.close();
                        } catch (Throwable throwable2) {
                        }
                    }
                    throw throwable;
                }
                if (errorBody != null) {
                    errorBody.close();
                }
                // An absent or empty error body falls back to the response's own status message.
                if (message == null || message.length() == 0) {
                    message = response.message();
                }
                // A missing success body is stored as the literal text "null", not as a null
                // reference.
                init(response.code(), message, body != null ? body.string() : "null");
            } catch (Throwable throwable) {
                if (body != null) {
                    try {
                        body.close();
                    } catch (Throwable tr4) {
                    }
                }
                // The constructor declares no checked exception, so a body read failure leaves as
                // an unchecked one.
                throw new RuntimeException(throwable);
            }
            if (body != null) {
                body.close();
            }
        } else if (t != null) {
            // -1 stands in for a status code because there is no HTTP response to take one from.
            init(-1, t.getMessage(), "null");
        }
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public List<q> getHeaderList() {
        return headerList;
    }

    public String getResponseData() {
        return responseData;
    }

    @Override
    public String getMessage() {
        // Returns the JSON text of messages rather than the statusMessage passed to super.
        return messages.toString();
    }
}
