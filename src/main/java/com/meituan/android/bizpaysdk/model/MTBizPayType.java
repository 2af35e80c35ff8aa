package com.meituan.android.bizpaysdk.model;

/**
 * How a payment is presented, as chosen by the Horn switch: the common cashier activity, an H5
 * page, or unknown.
 */
public enum MTBizPayType {
    MT_BIZ_PAY_TYPE_COMMON,
    MT_BIZ_PAY_TYPE_H5,
    MT_BIZ_PAY_TYPE_UNKNOWN
}
