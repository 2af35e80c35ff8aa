/*
 * Data bean that carries a page's result code and string payload between setPageResult,
 * getPageResult and PageResultStore. Its constants name the Intent extras and the default values
 * that both sides use.
 */
package com.meituan.msi.api.result;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiSupport;

@MsiSupport
public class PageResult {


    //格式 result = {0:cancel, -1:ok}
    public static final String SET_RESULT_KEY = "resultData";

    public static final String SET_RESULT_CODE = "resultCode";

    public static final String DEFAULT_RESULT = "";

    //默认结果码
    public static final int DEFAULT_RESULT_CODE = 0;


    public static final int RESULT_CANCEL = 0;

    /**
     * Same value as Android's Activity.RESULT_OK (-1), just as RESULT_CANCEL equals
     * Activity.RESULT_CANCELED (0).
     */
    public static final int RESULT_OK = -1;

    public int resultCode;

    public String resultData;

    static {
        Paladin.record(-2036978708916427234L);
    }

    public PageResult() {
    }

    public PageResult(int resultCode, String resultData) {
        this.resultCode = resultCode;
        this.resultData = resultData;
    }
}
