/*
 * Shared string keys for business parameters: one used as the storage and URL query key, the other
 * as the log category.
 */
package com.meituan.android.knb.common.businessparam.constants;

import com.meituan.android.paladin.Paladin;

/**
 * 业务参数相关常量
 */
public final class BusinessParamConstants {

    static {
        Paladin.record(8858497584406126403L);
    }

    /**
     * MTWEB 业务参数key
     */
    public static final String MTWEB_BUSINESS_PARAM_KEY = "mtweb_business_param";

    /**
     * knb 业务参数key
     */
    public static final String KNB_BUSINESS_PARAM_KEY = "knb_business_param";
}
