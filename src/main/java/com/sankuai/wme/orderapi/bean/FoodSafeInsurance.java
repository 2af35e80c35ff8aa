/*
 * Carries the food-safety insurance link of an order as a display text plus an int flag. Equality
 * and hashing are value-based over both fields.
 */
package com.sankuai.wme.orderapi.bean;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.Objects;

public class FoodSafeInsurance implements Serializable{
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final long serialVersionUID = -4162235981433211381L;

    /**
     * 食安险关联标题
     */
    public String desc;

    /**
     * 是否关联食安险
     */
    public int effect;

    /**
     * Named value 1 for effect; nothing in this class compares against it.
     */
    public static final int HAS_FOOD_SAFE_INSURANCE = 1;

    static {
        Paladin.record(6241518456056127079L);
    }

    /**
     * Two instances are equal when both effect and desc match, with null descriptions counting as
     * equal to each other.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        FoodSafeInsurance that = (FoodSafeInsurance) o;
        return effect == that.effect &&
                Objects.equals(desc, that.desc);
    }

    @Override
    public int hashCode() {
        return Objects.hash(effect, desc);
    }
}
