/*
 * Serializable holder for a poiId and an unreadNum count, with no methods and no checks on its
 * values.
 */
package com.sankuai.waimai.yiyao.model;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class HealthUnreadModel implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public long poiId;
    public int unreadNum;

    static {
        Paladin.record(4537490163643023467L);
    }
}
