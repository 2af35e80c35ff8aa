/*
 * An ErrorCode whose constructor hands the code and message to the parent and then sets the
 * business code to the encoded BUSINESS_CODE. Named code and level strings sit alongside it.
 */
package com.sankuai.meituan.retail.common.errorcode;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.sankuai.waimai.monitor.model.ErrorCode;

public final class RetailErrorInfo extends ErrorCode {

    public static final String CODE_10000 = "10000";
    public static final String CODE_MINUS_1 = "-1";
    public static final String CODE_MINUS_2 = "-2";
    public static final String CODE_MINUS_997 = "-997";
    public static final String CODE_1000 = "1000";
    public static final String CODE_1001 = "1001";
    public static final String LEVEL_M = "M";
    public static final String LEVEL_B = "B";
    public static final String LEVEL_W = "W";
    public static final String LEVEL_E = "E";
    public static final String LEVEL_F = "F";
    public static final String LEVEL_N = "N";
    public static final String LEVEL_H = "H";

    static {
        Paladin.record(-5628612686752702176L);
    }

    /**
     * The business code is encoded again on each construction and gives the same string every
     * time, since its input is a constant.
     */
    public RetailErrorInfo(String code, @NonNull String message) {
        super(code, message);
        setBusinessCode(RetailErrorCodeConstant.encode(RetailErrorCodeConstant.BusinessCodes.BUSINESS_CODE));
    }
}
