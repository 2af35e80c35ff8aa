/*
 * Collects the string keys used to pass the second-verify flag, the request and response codes and
 * a verification ticket between components.
 */
package com.meituan.epassport.base.constants;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * desc: 参数常量
 *
 */
public class ParamsConstant {
    public static final String SECOND_VERIFY = "secondVerify";
    /**
     * Request and response codes each have a camelCase key and a snake_case key, so the writer and
     * the reader must use the same spelling.
     */
    public static final String REQUEST_CODE_NEW = "requestCode";
    public static final String RESPONSE_CODE_NEW = "responseCode";
    public static final String REQUEST_CODE = "request_code";
    public static final String RESPONSE_CODE = "response_code";
    public static final String YODA_TICKET = "ticket";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3120883344083421004L);
    }
}
