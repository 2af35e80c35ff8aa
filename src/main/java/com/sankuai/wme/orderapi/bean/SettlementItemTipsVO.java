/*
 * Describes the tips shown for a settlement item: a type code, a show flag, title, formula and
 * description texts, a price text with a keyword for grey display, a detail URL and a list of
 * detail rows.
 */
package com.sankuai.wme.orderapi.bean;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class SettlementItemTipsVO implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final long serialVersionUID = -1443826241703027043L;

    public int type;
    public boolean isShow;
    public String title;
    public String formulaDesc;
    public String desc;
    public String priceText;
    public String detailUrl;
    public List<SettlementItemTipsDetailVO> details;
    public String priceTextGreyDisplayKeyword;

    static {
        Paladin.record(7347564847115918142L);
    }

    /**
     * Compares all nine instance fields, stopping at the first difference; details compare row by
     * row through SettlementItemTipsDetailVO.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SettlementItemTipsVO object = (SettlementItemTipsVO) o;
        return !(type != object.type || isShow != object.isShow || !Objects.equals(title, object.title) ||
                !Objects.equals(formulaDesc, object.formulaDesc) || !Objects.equals(desc, object.desc) ||
                !Objects.equals(priceText, object.priceText) || !Objects.equals(priceTextGreyDisplayKeyword, object.priceTextGreyDisplayKeyword)
                || !Objects.equals(detailUrl, object.detailUrl) || !Objects.equals(details, object.details));
    }

    /**
     * Uses the same nine fields as equals in a different order, which does not affect consistency;
     * type and isShow are boxed by Objects.hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(type, isShow, title, formulaDesc, desc, priceText, detailUrl, details, priceTextGreyDisplayKeyword);
    }
}
