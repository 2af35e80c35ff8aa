/*
 * Holds a code and a message as public string fields, set together by the constructor and named
 * "code" and "message" for Gson serialization; the private getters only return those fields.
 */
package com.meituan.android.bizpaysdk.model;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;

public final class ApiResponse2 {

    static {
        Paladin.record(-5718524047865725460L);
    }

    /**
     * 代码
     */
    @SerializedName("code")
    public String code;

    /**
     * 消息
     */
    @SerializedName("message")
    public String message;

    public ApiResponse2(String code, String message) {
        this.code = code;
        this.message = message;
    }

    private String getCode() {
        return code;
    }

    private String getMessage() {
        return message;
    }
}
