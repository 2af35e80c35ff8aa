/*
 * Defines two zero-based int codes that select the first or the second set of delivery scopes,
 * plus a marker annotation.
 */
package com.sankuai.meituan.retail.order.modules.constant;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Description:配送范围设置时段Type
 *
 */
public final class RetailDeliveryScopeConstants {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8135920468111534370L);
    }

    //第一套配送范围
    public static final int SCOPE_FIRST = 0;
    //第二套配送范围
    public static final int SCOPE_SECOND = 1;

    /**
     * With SOURCE retention, TYPE_ENUM is dropped from class files. It declares no elements, so it
     * only marks intent in the source.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface TYPE_ENUM {
    }


}
