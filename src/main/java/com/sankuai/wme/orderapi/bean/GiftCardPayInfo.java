/*
 * Holds whether gift-card payment details should be shown and the text to show. Equality is
 * value-based over both fields.
 */
package com.sankuai.wme.orderapi.bean;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.Objects;

public class GiftCardPayInfo implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final long serialVersionUID = 1374680216540598082L;
    // 是否有礼品卡，赠品金额等
    public boolean isShow;

    public String payInfo;

    static {
        Paladin.record(7334541532613130239L);
    }

    /**
     * Equal when isShow matches and payInfo matches, with two null texts counting as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        GiftCardPayInfo that = (GiftCardPayInfo) o;
        return isShow == that.isShow &&
                Objects.equals(payInfo, that.payInfo);
    }

    @Override
    public int hashCode() {
        return Objects.hash(isShow, payInfo);
    }
}
