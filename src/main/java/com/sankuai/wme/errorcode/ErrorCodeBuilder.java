/*
 * Builds user-facing error-code strings. Each code has the form prefix + id + "#" + an encoded
 * number + "#" + a tail, with a fixed label inserted at the front. The prefix is a type letter
 * from ErrorCodeConstants or one passed by the caller. The middle number comes from ErrorCodeUtil,
 * based on the current page, a URL, or a fixed id. The tail is a random code, a message or a
 * keyword. Builders that take a string return "" when any required string is null or empty.
 */
package com.sankuai.wme.errorcode;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.utils.text.TextHighlightUtils;

public final class ErrorCodeBuilder extends ErrorCodeConstants {

    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(-3671525184218695979L);
    }
    /**
     * 生成默认错误码
     */
    private static String getDefaultErrorCode() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "245e85883b02dc6d8e9f7b588fa1218a", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "245e85883b02dc6d8e9f7b588fa1218a");
        }
        // Joins the constants into "E#100": ERROR_TYPE "E", SEPARATOR "#" and LIMIT_LARGE 100. No
        // label prefix is added.
        return ERROR_TYPE + SEPARATOR + LIMIT_LARGE;
    }

    /**
     * 根据错误类型、错误码、随机标识生成带页面Id的业务错误码
     *
     * @param id 错误码
     */
    private static String buildErrorCode(int id) {
        Object[] objArr = new Object[]{id};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "71ed7391a6367adf3bd8ff21a4485f6c", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "71ed7391a6367adf3bd8ff21a4485f6c");
        }
        // A new random code is generated on every call, so two calls with the same id give
        // different codes.
        String randomCode = ErrorCodeUtil.generateRandomCode();

        StringBuilder errorCodeBuilder = new StringBuilder();
        // For id 12 this assembles "B12#" + the encoded page number + "#" + the random code.
        errorCodeBuilder.append(BUSINESS_TYPE).append(id).append(SEPARATOR)
                .append(ErrorCodeUtil.encodeNumber(ErrorCodeUtil.getErrorCodeByPage()))
                .append(SEPARATOR).append(randomCode);
        if (!TextHighlightUtils.isEmptyOrNullText(errorCodeBuilder.toString())) {
            // The label is inserted at index 0 only after the whole code is assembled, so it
            // always comes before the type letter.
            errorCodeBuilder.insert(0, "\u9519\u8bef\u7801\uff1a");
        }
        return errorCodeBuilder.toString();
    }

    /**
     * 根据错误类型、错误码、随机标识生成带页面Id的业务错误码
     *
     * @param id 错误码
     */
    public static String buildMessageCode(int id, String message) {
        Object[] objArr = new Object[]{id, message};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "d4fe37b42bcecab1f2b70f975a83d5df", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "d4fe37b42bcecab1f2b70f975a83d5df");
        }
        // TextUtils.isEmpty is true for both null and "", so a missing message yields "" rather
        // than a code with an empty tail.
        if (TextUtils.isEmpty(message)) {
            return "";
        }
        StringBuilder errorCodeBuilder = new StringBuilder();
        errorCodeBuilder.append(BUSINESS_TYPE).append(id).append(SEPARATOR)
                .append(ErrorCodeUtil.encodeNumber(ErrorCodeUtil.getErrorCodeByPage()))
                .append(SEPARATOR).append(message);
        if (!TextHighlightUtils.isEmptyOrNullText(errorCodeBuilder.toString())) {
            errorCodeBuilder.insert(0, "\u9519\u8bef\u7801\uff1a");
        }
        return errorCodeBuilder.toString();
    }

    /**
     * 根据错误类型、错误码、随机标识生成带页面Id的业务错误码
     *
     * @param id 错误码
     */
    private static String buildKeyedCode(int id, String url) {
        Object[] objArr = new Object[]{id, url};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "42fb974b4cf231e5a231502fc96174c6", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "42fb974b4cf231e5a231502fc96174c6");
        }
        // A URL is required here because the middle number is derived from it by getErrorCodeByUrl
        // instead of from the current page.
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String randomCode = ErrorCodeUtil.generateRandomCode();

        StringBuilder errorCodeBuilder = new StringBuilder();
        errorCodeBuilder.append(BUSINESS_TYPE).append(id).append(SEPARATOR)
                .append(ErrorCodeUtil.encodeNumber(ErrorCodeUtil.getErrorCodeByUrl(url)))
                .append(SEPARATOR).append(randomCode);
        if (!TextHighlightUtils.isEmptyOrNullText(errorCodeBuilder.toString())) {
            errorCodeBuilder.insert(0, "\u9519\u8bef\u7801\uff1a");
        }
        return errorCodeBuilder.toString();
    }


    /**
     * 根据错误类型、错误码、随机标识生成指定前缀的错误码
     *
     * @param prefix 前缀
     * @param id 错误码
     * @param url 地址
     */
    public static String buildCustomCode(String prefix, int id, String keyword, String url) {
        Object[] objArr = new Object[]{prefix, id, keyword, url};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "91fa9cb32a5f0886708b4e0f8a7e2b3b", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "91fa9cb32a5f0886708b4e0f8a7e2b3b");
        }
        // All three strings must be non-empty or "" is returned. The int id is not checked, so 0
        // or a negative value such as -3 is written as is.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(keyword) || TextUtils.isEmpty(prefix)) {
            return "";
        }

        StringBuilder errorCodeBuilder = new StringBuilder();
        // The caller's prefix replaces the type letter. For example, prefix "R", id 7 and keyword
        // "pay" give "R7#" + the encoded URL number + "#pay", then the label is inserted in front.
        errorCodeBuilder.append(prefix).append(id).append(SEPARATOR)
                .append(ErrorCodeUtil.encodeNumber(ErrorCodeUtil.getErrorCodeByUrl(url)))
                .append(SEPARATOR).append(keyword);
        if (!TextHighlightUtils.isEmptyOrNullText(errorCodeBuilder.toString())) {
            errorCodeBuilder.insert(0, "\u9519\u8bef\u7801\uff1a");
        }
        return errorCodeBuilder.toString();
    }

    /**
     * 根据页面id、错误类型、错误码、随机标识生成带页面Id的业务错误码
     *
     * @param prefix 前缀
     * @param id 错误码
     * @param keyword URl标识
     */
    public static String buildTaggedCode(String prefix, int id, String keyword) {
        Object[] objArr = new Object[]{prefix, id, keyword};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "11f188c06db5775e797ba8e308a731af", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "11f188c06db5775e797ba8e308a731af");
        }
        // Same as buildCustomCode, but no URL is needed because the middle number comes from the
        // current page.
        if (TextUtils.isEmpty(keyword) || TextUtils.isEmpty(prefix)) {
            return "";
        }
        StringBuilder errorCodeBuilder = new StringBuilder();
        errorCodeBuilder.append(prefix).append(id).append(SEPARATOR)
                .append(ErrorCodeUtil.encodeNumber(ErrorCodeUtil.getErrorCodeByPage()))
                .append(SEPARATOR).append(keyword);
        if (!TextHighlightUtils.isEmptyOrNullText(errorCodeBuilder.toString())) {
            errorCodeBuilder.insert(0, "\u9519\u8bef\u7801\uff1a");
        }
        return errorCodeBuilder.toString();
    }

    /**
     * 根据错误类型、错误码、随机标识生成指定前缀的错误码
     *
     * @param id 错误码
     * @param url 地址
     */
    private static String buildPrefixedCode(int id, String keyword, String url) {
        Object[] objArr = new Object[]{id, keyword, url};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "a4fa3c22919d8d7e740370f80bb89530", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "a4fa3c22919d8d7e740370f80bb89530");
        }
        // Delegates with BUSINESS_TYPE as the prefix, so it shares buildCustomCode's checks and
        // returns "" if keyword or url is empty.
        return buildCustomCode(BUSINESS_TYPE, id, keyword, url);
    }

    /**
     * 根据页面Id、随机标识生成警告错误码
     *
     * @param id 错误码
     */
    public static String buildWarningCode(int id, String randomCode) {
        Object[] objArr = new Object[]{id, randomCode};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "59a581aecb44b8922a814bbfe0d84b06", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "59a581aecb44b8922a814bbfe0d84b06");
        }
        // The random code is supplied by the caller here instead of being generated.
        if (TextUtils.isEmpty(randomCode)) {
            return "";
        }
        StringBuilder errorCodeBuilder = new StringBuilder();
        errorCodeBuilder.append(WARNING_TYPE).append(id).append(SEPARATOR)
                .append(ErrorCodeUtil.encodeNumber(ErrorCodeConfig.ErrorCodeIds.CODE_FIRST))
                .append(SEPARATOR).append(randomCode);
        if (!TextHighlightUtils.isEmptyOrNullText(errorCodeBuilder.toString())) {
            errorCodeBuilder.insert(0, "\u9519\u8bef\u7801\uff1a");
        }
        return errorCodeBuilder.toString();
    }

}
