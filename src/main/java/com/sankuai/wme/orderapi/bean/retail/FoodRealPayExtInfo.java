/*
 * Wraps one integer status tag for a gather order's customer-paid amount and compares instances by
 * that tag alone.
 */
package com.sankuai.wme.orderapi.bean.retail;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.Objects;

public class FoodRealPayExtInfo implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final long serialVersionUID = 1823849276126141761L;

    static {
        Paladin.record(717390313911273546L);
    }

    /**
     * 状态标签 1：待补（到家） 2：待补（配送） 3：已补 4：已扣 5：联系买家协商 6：查看补贴申请 7：查看补贴申请（补贴完成） 12：联系买家协商（补贴完成） 13：查看补贴申请（成功补贴）
     */
    public int foodRealPayShowType;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FoodRealPayExtInfo)) return false;
        FoodRealPayExtInfo that = (FoodRealPayExtInfo) o;
        return foodRealPayShowType == that.foodRealPayShowType;
    }

    @Override public int hashCode() {
        // Objects.hash boxes the int into a one-element array, giving 31 plus the value: tag 3
        // hashes to 34.
        return Objects.hash(foodRealPayShowType);
    }
}
