/*
 * Fixes the sale-time base's value to a single String, so an instance carries an int code plus one
 * string value.
 */
package com.sankuai.meituan.retail.model;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

/**
 * 表示远程模块配置下推有一个字段叫做allTimeSale
 */
public class RetailAllTimeSaleBean extends RetailBaseSaleTimeBean<String> implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1717141161480334284L);
    }
}
