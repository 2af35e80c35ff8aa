/*
 * Describes one settlement line: a type code, name, price text, name tag, optional tips and a list
 * of sub-items. equals and hashCode cover all six fields, so comparison recurses into
 * SettlementItemTipsVO and each SubSettlementItemVO.
 */
package com.sankuai.wme.orderapi.bean;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class SettlementItemVO implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final long serialVersionUID = 7981151432684528162L;

    public int type;
    public String name;
    public String priceText;
    public String nameTag;
    public SettlementItemTipsVO tipsInfo;
    /**
     * Sub-items carry their own tipsInfo but no sub-item list, so nesting stops one level below
     * this item.
     */
    public List<SubSettlementItemVO> subSettlementItems;

    static {
        Paladin.record(-2577179843255918087L);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SettlementItemVO object = (SettlementItemVO) o;
        return !(type != object.type || !Objects.equals(name, object.name) || !Objects.equals(priceText, object.priceText) ||
                !Objects.equals(nameTag, object.nameTag) || !Objects.equals(tipsInfo, object.tipsInfo) || !Objects.equals(
                subSettlementItems, object.subSettlementItems));
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, name, priceText, nameTag, tipsInfo, subSettlementItems);
    }
}
