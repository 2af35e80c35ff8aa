/*
 * Fixes the sale-time value to a list of string lists, so one instance holds several groups of
 * strings beside its int code.
 */
package com.sankuai.meituan.retail.model;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

public class RetailCycleSaleBean extends RetailBaseSaleTimeBean<List<List<String>>> implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2307055649917464311L);
    }
}
