/*
 * Holds one row of the meal-finish statistics list in MealFinishStaticsDataBean, with every value
 * kept as a string.
 */
package com.sankuai.meituan.sla.mealtime.bean;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

/**
 * 备餐详情的条目Item的Bean
 */
@Keep
public class MealFinishItemBean implements Serializable {
    static {
        Paladin.record(3085326395916567345L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Java serialization compares this value on read, and changing it makes instances serialized
     * earlier fail to load with InvalidClassException.
     */
    public static final long serialVersionUID = 5711205916611981054L;

    public String statisticDay;
    public String statisticWeek;
    public String rate;
    public String queryDay;

    @Override
    public String toString() {
        return "MealFinishItemBean{" +
                "statisticDay='" + statisticDay + '\'' +
                ", statisticWeek='" + statisticWeek + '\'' +
                ", rate='" + rate + '\'' +
                ", queryDay='" + queryDay + '\'' +
                '}';
    }
}
