/*
 * Plain holder for an order count, kept by @Keep from code shrinking and renaming.
 */
package com.sankuai.meituan.retail.workbench2.health.model;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;

@Keep
public class HealthOrderAmount {
    public int orderCount;

    static {
        Paladin.record(-5708920154648910475L);
    }
}
