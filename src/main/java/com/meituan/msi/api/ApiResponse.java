package com.meituan.msi.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

/**
 * Result of an API call as sent back to the caller:
 * {"callbackId":…, "invokeType":…, "code":200, "statusMsg":"success", "data":…} on success, and
 * the status code, message, and the error's level and number on failure.
 */
public class ApiResponse<T> {

    public static final int OK = 200;
    public static final int PARAMS_ERROR = 400;
    public static final int NOT_FUND = 404;
    public static final int API_EXCEPTION = 500;
    public static final int NOT_IMPLEMENT = 501;

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /**
     * How the result reaches the caller: returned from a synchronous call, or passed to the
     * callback of an asynchronous one.
     */
    public enum InvokeType {
        callbackValue("callbackValue"),
        returnValue("returnValue");

        private final String name;

        InvokeType(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    public String callbackId;
    public InvokeType invokeType = InvokeType.callbackValue;
    public int code = OK;
    public String statusMsg = "success";
    public T data;
    public int errno;
    public int errorLevel;

    public boolean isSuccess() {
        return code == OK;
    }

    public static <T> ApiResponse<T> positiveResponse(ApiRequest<?> request, T data) {
        ApiResponse<T> response = new ApiResponse<>();
        if (request != null) {
            response.callbackId = request.getCallbackId();
            response.invokeType = request.getInvokeType();
        }
        response.data = data;
        return response;
    }

    /**
     * A failure with the given status code and message, optional data, and the error's level
     * and number.
     */
    public static ApiResponse<?> negativeResponse(ApiRequest<?> request, int code, String message, Object data,
            InvokeType invokeType, IError error) {
        ApiResponse<Object> response = new ApiResponse<>();
        if (request != null) {
            response.callbackId = request.getCallbackId();
        }
        response.invokeType = invokeType == null ? InvokeType.callbackValue : invokeType;
        response.code = code;
        response.statusMsg = message;
        response.data = data;
        if (error != null) {
            response.errno = error.getErrno();
            response.errorLevel = error.getErrorLevel();
        }
        return response;
    }

    /**
     * A failure caused by an exception: status 500 with the exception's message.
     */
    public static ApiResponse<?> negativeResponse(ApiRequest<?> request, Exception e, InvokeType invokeType, IError error) {
        return negativeResponse(request, API_EXCEPTION, e == null ? "unknown error" : String.valueOf(e.getMessage()),
                null, invokeType, error);
    }

    /**
     * Hands a failure to the caller's callback, if there is one.
     */
    @SuppressWarnings("unchecked")
    public static void notifyNegativeResult(ApiCallback callback, ApiResponse<?> response) {
        if (callback != null) {
            callback.onFail(response.toJson());
        }
    }

    public String toJson() {
        JsonObject json = new JsonObject();
        if (callbackId != null) {
            json.addProperty("callbackId", callbackId);
        }
        json.addProperty("invokeType", invokeType == null ? InvokeType.callbackValue.getName() : invokeType.getName());
        json.addProperty("code", code);
        json.addProperty("statusMsg", statusMsg);
        JsonElement dataJson;
        if (data == null) {
            dataJson = JsonNull.INSTANCE;
        } else if (data instanceof JsonElement) {
            dataJson = (JsonElement) data;
        } else if (data instanceof org.json.JSONObject || data instanceof org.json.JSONArray) {
            dataJson = new com.google.gson.JsonParser().parse(data.toString());
        } else {
            dataJson = GSON.toJsonTree(data);
        }
        json.add("data", dataJson);
        if (!isSuccess()) {
            json.addProperty("errno", errno);
            json.addProperty("errorLevel", errorLevel);
        }
        return GSON.toJson(json);
    }

    @Override
    public String toString() {
        return toJson();
    }
}
