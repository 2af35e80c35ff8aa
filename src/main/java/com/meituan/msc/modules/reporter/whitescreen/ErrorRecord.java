/*
 * Holds one error gathered for white-screen diagnosis as public fields: a category string, a
 * message and a numeric code. The two subclasses fix the category, and WhiteScreenReason.Builder
 * reads their fields to flag a JS error or a page-load-rate failure.
 */
package com.meituan.msc.modules.reporter.whitescreen;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 用于排查白屏原因的错误记录
 */
public class ErrorRecord {
    static {
        Paladin.record(1103522587305225809L);
    }

    public static final String ERROR_RECORD_INFO = "ErrorRecordInfo";
    public static final String JS_TYPE = "js";
    public static final String PAGE_LOAD_TYPE = "pageLoad";

    // 类型，主要是 js，pageLoad
    public String type;
    //错误信息
    public String message;
    //业务错误码
    public int errorCode;

    private String getMessage() {
        return message;
    }

    private int getErrorCode() {
        return errorCode;
    }

    public static final class JsErrorRecord extends ErrorRecord {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * The raw JS error text becomes the message, and errorCode keeps its default of 0.
         */
        public JsErrorRecord(String originJsError) {
            super();
            type = JS_TYPE;
            this.message = originJsError;
        }
    }

    public static final class PageLoadErrorRecord extends ErrorRecord {
        public static ChangeQuickRedirect changeQuickRedirect;

        public PageLoadErrorRecord(String type, int errorCode) {
            super();
            // The argument named type is stored as the message, while the category is always
            // pageLoad.
            this.type = PAGE_LOAD_TYPE;
            this.message = type;
            this.errorCode = errorCode;
        }
    }
}
