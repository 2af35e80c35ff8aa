/*
 * Orders TitleRule objects by ascending getSort() value, for any sorting call that takes a
 * Comparator. After its PatchProxy check, compare delegates to compareSort, which returns the
 * plain difference between the two sort values.
 */
package com.sankuai.meituan.retail.modules.exfood.view.model;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.TitleRule;

import java.util.Comparator;

public final class TitleRuleComparator implements Comparator<TitleRule> {

    static {
        Paladin.record(6458075283277409886L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final int compare(TitleRule lhs, TitleRule rhs) {
        if (PatchProxy.isSupport(new Object[]{lhs, rhs}, this, changeQuickRedirect, false, "ca2d169fbcbacf2f7fb455eee6f7aafc", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{lhs, rhs}, this, changeQuickRedirect, false, "ca2d169fbcbacf2f7fb455eee6f7aafc")).intValue();
        }
        return compareSort(lhs, rhs);
    }

    private int compareSort(TitleRule lhs, TitleRule rhs) {
        if (PatchProxy.isSupport(new Object[]{lhs, rhs}, this, changeQuickRedirect, false, "ca2d169fbcbacf2f7fb455eee6f7aafc", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{lhs, rhs}, this, changeQuickRedirect, false, "ca2d169fbcbacf2f7fb455eee6f7aafc")).intValue();
        }
        // A negative result puts lhs first: sort values 3 and 5 give -2. Equal values give 0, so a
        // stable sort keeps their input order.
        return lhs.getSort() - rhs.getSort();
    }
}
