/*
 * Generic envelope for an API reply: a payload of type T under data and, on failure, an Error
 * object under error, with Error's fields mapped to JSON keys through Gson's @SerializedName.
 * isSuccess decides between the two branches, and getErrorMsg and getErrorCode fall back to a
 * caller-supplied text and to 0 when no error is present. Error carries the failure's code, type,
 * message and verification details such as captcha token, request code, masked mobile and
 * verifyTO. Both classes are Serializable, so Java serialization of an envelope also needs T to be
 * serializable.
 */
package com.meituan.epassport.network.model;

import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.b;
import com.meituan.epassport.libcore.network.bean.VerifyTO;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

public class BizApiResponse<T> implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until set by the two-argument constructor, setData or deserialization; isSuccess treats
     * null as failure.
     */
    private T data = null;
    private Error error = null;

    static {
        b.a("990502ce41167bb24690a5bc00c6557a");
    }

    /**
     * Leaves data and error null, so a fresh instance reports isSuccess false until one of them is
     * set.
     */
    public BizApiResponse() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = BizApiResponse.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "2c8223686dbf84cba90836ae82dbc3a1",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "2c8223686dbf84cba90836ae82dbc3a1");
            return;
        }
    }

    public BizApiResponse(T data, Error error) {
        Object[] os = {data, error};
        ChangeQuickRedirect changeQuickRedirect = BizApiResponse.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "29d3b723efeecdb8450864b671de4f4a",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "29d3b723efeecdb8450864b671de4f4a");
            return;
        }
        this.data = data;
        this.error = error;
    }

    /**
     * Returned data,
     */
    public T getData() {
        return this.data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /**
     * Error
     */
    public Error getError() {
        return this.error;
    }

    public void setError(Error error) {
        this.error = error;
    }


    /**
     * Both conditions must hold: data present with no error succeeds, while an error next to data,
     * or a reply with neither, counts as failure.
     */
    public boolean isSuccess() {
        return error == null && data != null;
    }

    public String getErrorMsg(@NonNull String defaultText) {
        Object[] os = {defaultText};
        ChangeQuickRedirect changeQuickRedirect = BizApiResponse.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "d8472a2ec89de62c40a5ae91504b7830",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "d8472a2ec89de62c40a5ae91504b7830");
        }
        // The default is used when error is null, its message is null or its message is empty; an
        // error with message "" returns defaultText, one with "timeout" returns "timeout", and a
        // whitespace-only message is returned unchanged.
        return error == null || error.getMessage() == null || error.getMessage().length() == 0 ? defaultText : error.getMessage();
    }

    public int getErrorCode() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = BizApiResponse.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "f9b260a546bbed2d94d22868a424baf0",
                4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "f9b260a546bbed2d94d22868a424baf0");
        }
        // Returns 0 when there is no error, but an Error whose code was never set also yields 0,
        // so 0 alone does not tell the two apart.
        if (error != null) {
            return error.getCode();
        }
        return 0;
    }

    public static class Error implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;

        @SerializedName("captcha_v_token")
        private String captchaToken;
        @SerializedName("request_code")
        private String requestCode;

        private int code;
        private String type;
        private String message;
        @SerializedName("maskmobile")
        private String maskMobile;
        /**
         * Set only through setVerifyTO or deserialization; neither constructor takes it.
         */
        @SerializedName("verifyTO")
        private VerifyTO verifyTO;

        /**
         * Argument order is captchaToken, code, maskMobile, message, type, requestCode; all but
         * code are String, so swapped arguments still compile.
         */
        public Error(String captchaToken, int code, String maskMobile, String message, String type, String requestCode) {
            Object[] os = {captchaToken, new Integer(code), maskMobile, message, type, requestCode};
            ChangeQuickRedirect changeQuickRedirect = Error.changeQuickRedirect;
            if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "0c6739d59085d997f668ce41ba48530c",
                    6917529027641081856L)) {
                PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "0c6739d59085d997f668ce41ba48530c");
                return;
            }
            this.captchaToken = captchaToken;
            this.code = code;
            this.maskMobile = maskMobile;
            this.message = message;
            this.type = type;
            this.requestCode = requestCode;
        }

        public Error(String captchaToken, int code, String maskMobile, String message, String type) {
            Object[] os = {captchaToken, new Integer(code), maskMobile, message, type};
            ChangeQuickRedirect changeQuickRedirect = Error.changeQuickRedirect;
            if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "0ce45593e22a88648b22241f8715aa76",
                    6917529027641081856L)) {
                PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "0ce45593e22a88648b22241f8715aa76");
                return;
            }
            this.captchaToken = captchaToken;
            this.code = code;
            this.maskMobile = maskMobile;
            this.message = message;
            this.type = type;
            // The five-argument form explicitly leaves requestCode null.
            this.requestCode = null;
        }

        /**
         * Has no patch check and leaves every field at its default, null or 0 for code; Gson can
         * use it to instantiate an Error before filling its fields.
         */
        public Error() {
        }

        public String getRequestCode() {
            return requestCode;
        }

        public void setRequestCode(String requestCode) {
            this.requestCode = requestCode;
        }

        public String getMaskMobile() {
            return maskMobile;
        }

        public void setMaskMobile(String maskMobile) {
            this.maskMobile = maskMobile;
        }

        public String getCaptchaToken() {
            return captchaToken;
        }

        public void setCaptchaToken(String captchaToken) {
            this.captchaToken = captchaToken;
        }

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public VerifyTO getVerifyTO() {
            return verifyTO;
        }

        public void setVerifyTO(VerifyTO verifyTO) {
            this.verifyTO = verifyTO;
        }
    }
}
