/*
 * Describes one insurance attached to an order. effect takes one of the InsuranceEffect codes 1–4
 * and status one of the InsuranceStatus codes 0 or 1, with desc as display text. The nested
 * interfaces only hold constants, which are implicitly public static final ints. @SerializedName
 * pins the JSON keys, so renaming a field does not change the wire format.
 */
package com.sankuai.wme.orderapi.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.Objects;

@Keep
public class InsuranceModel implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * INACTIVE and ACTIVE match the values written into status; an unset status reads as 0, which
     * equals INACTIVE.
     */
    public interface InsuranceStatus {
        /**
         * 未投保
         */
        int INACTIVE = 0;

        /**
         * 已投保
         */
        int ACTIVE = 1;
    }

    /**
     * LEVEL_ONE to LEVEL_FOUR are the codes written into effect; an unset effect reads as 0, which
     * matches none of them.
     */
    public interface InsuranceEffect {
        /**
         * IVR 外卖二等险
         */
        int LEVEL_ONE = 1;

        /**
         * 菜品质量险
         */
        int LEVEL_TWO = 2;

        /**
         * 免赔险
         */
        int LEVEL_THREE = 3;

        /**
         * 食品安全险
         */
        int LEVEL_FOUR = 4;
    }

    /**
     * 投保类型
     */
    @SerializedName(value = "effect")
    public int effect;

    /**
     * 投保状态
     */
    @SerializedName(value = "status")
    public int status;

    /**
     * 描述
     */
    @SerializedName(value = "desc")
    public String desc;

    static {
        Paladin.record(672513134437899605L);
    }

    /**
     * Value equality over effect, status and desc.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        InsuranceModel that = (InsuranceModel) o;
        return effect == that.effect &&
                status == that.status &&
                Objects.equals(desc, that.desc);
    }

    @Override
    public int hashCode() {
        return Objects.hash(effect, status, desc);
    }
}
