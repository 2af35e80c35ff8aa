/*
 * Small display block with a visibility flag, text and color. Food.parseFood fills its foodPriceVo
 * and promptVo fields with this type through Gson, and those fields stay null when their JSON key
 * is absent.
 */
package com.sankuai.wme.orderapi.bean;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.Objects;

public class GiftPriceVO implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final long serialVersionUID = 4030570709747162419L;
    public boolean isShow;

    public String text;

    public String color;

    static {
        Paladin.record(-8571028269501989706L);
    }

    /**
     * Equal only when all three fields match; Objects.equals treats two null texts or colors as
     * equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        GiftPriceVO giftPriceVO = (GiftPriceVO) o;
        return isShow == giftPriceVO.isShow &&
                Objects.equals(text, giftPriceVO.text) &&
                Objects.equals(color, giftPriceVO.color);
    }

    @Override
    public int hashCode() {
        return Objects.hash(isShow, text, color);
    }
}
