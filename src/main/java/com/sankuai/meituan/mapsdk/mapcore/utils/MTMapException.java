/*
 * Builds an Exception whose errorCode and errorMsg come from one message string. The constructor
 * turns null into "" and hands the text to parseErrorMsg. If the text splits on ':' into exactly
 * two parts, the first part is parsed as the code and the second becomes the message. Otherwise
 * checkCode matches the whole text against the three known messages, and anything else gets
 * ERROR_CODE_UNKNOWN with the text kept. Exception is built without a message, so getMessage()
 * returns null and the parsed values are seen only through the getters and toString. Each private
 * step first lets PatchProxy dispatch it when changeQuickRedirect supports it.
 */
package com.sankuai.meituan.mapsdk.mapcore.utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MTMapException extends Exception {
    /** SDK底图切换异常 */
    public static final String ERROR_MSG_SDK_TYPE_ERROR = "SDK底图切换异常";
    /** 网络错误 */
    public static final String ERROR_MSG_NETWORK = "网络异常";
    /** JSON解析错误 */
    public static final String ERROR_MSG_JSON = "json解析异常";

    /** 其他错误类型 */
    public static final String ERROR_MSG_UNKNOWN = "其他错误";

    public String errorMsg;
    public int errorCode;

    /** 其他错误 */
    public static final int ERROR_CODE_UNKNOWN = -1;
    /** 网络错误 */
    public static final int ERROR_CODE_NETWORK = -2;
    /** JSON解析错误 */
    public static final int ERROR_CODE_JSON = -3;
    /** SDK底图切换异常 */
    public static final int ERROR_CODE_SDK_TYPE_ERROR = -4;

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4808453287626873165L);
    }

    /**
     * 构造函数
     * @param message format: errorCode:errorMsg
     */
    public MTMapException(String message) {
        // Without this, split would throw on null. An empty string splits into a single element,
        // so it ends in checkCode's default with code -1 and message "".
        if (message == null) {
            message = "";
        }
        parseErrorMsg(message);
    }

    private void checkCode(String errorMsg) {
        Object[] objArr = {errorMsg};
        ChangeQuickRedirect changeQuickRedirect = MTMapException.changeQuickRedirect;
        // When a redirect is supported, the dispatched call replaces the body and this method
        // assigns neither field.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "92695bffe677a0ec2cada7bab16c6922", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "92695bffe677a0ec2cada7bab16c6922");
            return;
        }
        // A String switch uses equals, so only an exact match counts. "网络异常" gives -2, while "网络异常
        // " with a trailing space falls to the default with -1.
        switch (errorMsg) {
            case ERROR_MSG_NETWORK:
                this.errorCode = ERROR_CODE_NETWORK;
                this.errorMsg = ERROR_MSG_NETWORK;
                break;
            case ERROR_MSG_JSON:
                this.errorCode = ERROR_CODE_JSON;
                this.errorMsg = ERROR_MSG_JSON;
                break;
            case ERROR_MSG_SDK_TYPE_ERROR:
                this.errorCode = ERROR_CODE_SDK_TYPE_ERROR;
                this.errorMsg = ERROR_MSG_SDK_TYPE_ERROR;
                break;
            default:
                this.errorCode = ERROR_CODE_UNKNOWN;
                this.errorMsg = errorMsg;
        }
    }

    /**
     * 解析MTMapException中传的错误信息.
     *  format: errorCode:errorMsg
     */
    private void parseErrorMsg(String message) {
        Object[] objArr = {message};
        ChangeQuickRedirect changeQuickRedirect = MTMapException.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "c2510cfecb8e2468cac1606fc334521a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "c2510cfecb8e2468cac1606fc334521a");
            return;
        }
        // split drops trailing empty parts. "5:" becomes ["5"] and "a:b:c" has three parts, so
        // both go to checkCode. "404:not found" gives code 404 and message "not found".
        String[] array = message.split(":");
        if (array == null || array.length != 2) {
            checkCode(message);
            return;
        }
        try {
            // A blank or non-numeric first part throws NumberFormatException. For ":x" or "
            // 404:x", the code becomes -1 and the message is still the second part.
            this.errorCode = Integer.parseInt(array[0]);
        } catch (NumberFormatException e) {
            this.errorCode = ERROR_CODE_UNKNOWN;
        }
        this.errorMsg = array[1];
    }

    public String getErrorMsg() {
        return this.errorMsg;
    }

    public int getErrorCode() {
        return this.errorCode;
    }

    /**
     * Builds text such as MTMapException{errorMsg='not found', errorCode=404}. Fields that were
     * never set print as null and 0.
     */
    @Override
    public String toString() {
        return "MTMapException{"
            + "errorMsg='" + errorMsg + '\''
            + ", errorCode=" + errorCode
            + '}';
    }
}
