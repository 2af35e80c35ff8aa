/*
 * Holds a display name with its price text as a serializable value object. Equality and hashing
 * use exactly these two fields, so two instances with the same name and text act as one key in
 * sets and maps.
 */
package com.sankuai.wme.orderapi.bean;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.Objects;

public class PriceVO implements Serializable {

    static {
        Paladin.record(-1384006598368690674L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final long serialVersionUID = -4796669752908129228L;
    public String name;
    public String priceText;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because classes are compared with getClass, a subclass instance never equals a PriceVO,
        // even when both fields match.
        if (o == null || getClass() != o.getClass()) return false;
        PriceVO priceVO = (PriceVO) o;
        return Objects.equals(name, priceVO.name) &&
                Objects.equals(priceText, priceVO.priceText);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, priceText);
    }
}
