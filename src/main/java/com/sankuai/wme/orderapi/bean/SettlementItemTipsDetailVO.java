/*
 * Describes one detail row of a settlement tip: a name, a price text and sub-details as PriceVO
 * entries. equals and hashCode use the same three fields, so equal objects hash alike, and
 * sub-details compare through PriceVO's own equals.
 */
package com.sankuai.wme.orderapi.bean;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class SettlementItemTipsDetailVO implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final long serialVersionUID = 487785557129937211L;

    public String name;
    public String priceText;
    public List<PriceVO> subDetails;

    static {
        Paladin.record(-8473955434277604864L);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // By Objects.equals, a null field matches only a null field.
        SettlementItemTipsDetailVO object = (SettlementItemTipsDetailVO) o;
        return !(!Objects.equals(name, object.name) || !Objects.equals(priceText, object.priceText) ||
                !Objects.equals(subDetails, object.subDetails));
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, priceText, subDetails);
    }
}
