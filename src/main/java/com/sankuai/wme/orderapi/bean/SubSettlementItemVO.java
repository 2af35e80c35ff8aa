/*
 * Describes a sub-line under a settlement item with the fields of SettlementItemVO except the
 * sub-item list; equals and hashCode both use type, name, priceText, nameTag and tipsInfo, so
 * equal objects hash alike.
 */
package com.sankuai.wme.orderapi.bean;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.Objects;

public class SubSettlementItemVO implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final long serialVersionUID = 445826443963345732L;

    public int type;
    public String name;
    public String priceText;
    public String nameTag;
    /**
     * Compared through SettlementItemTipsVO.equals and hashed through its hashCode, which reach
     * down into its detail rows.
     */
    public SettlementItemTipsVO tipsInfo;

    static {
        Paladin.record(2596903202325891036L);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SubSettlementItemVO object = (SubSettlementItemVO) o;
        return !(type != object.type
            || !Objects.equals(name, object.name)
            || !Objects.equals(priceText, object.priceText)
            || !Objects.equals(nameTag, object.nameTag)
            || !Objects.equals(tipsInfo, object.tipsInfo));
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, name, priceText, nameTag, tipsInfo);
    }
}
