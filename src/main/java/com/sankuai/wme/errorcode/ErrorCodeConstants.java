/*
 * Shared error-code constants: type letters, the "#" separator and two limit values.
 * ErrorCodeBuilder extends this class so it can use them unqualified, for example in its default
 * code "E#100".
 */
package com.sankuai.wme.errorcode;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class ErrorCodeConstants {

    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(4954998960735507265L);
    }

    /* 默认限制数,小数，大数 */
    public static final int LIMIT_LARGE = 100;
    public static final int LIMIT_SMALL = 10;

    /* 错误码分隔符 */
    public static final String SEPARATOR = "#";

    /* 错误码类型字段,错误、警告、提示、通告、业务错误 */
    public static final String ERROR_TYPE = "E";
    /**
     * ErrorCodeBuilder uses E, W and B; each code starts with one of these letters or with a
     * caller-given prefix.
     */
    public static final String WARNING_TYPE = "W";
    public static final String HINT_TYPE = "H";
    public static final String NOTICE_TYPE = "N";
    public static final String BUSINESS_TYPE = "B";
}
