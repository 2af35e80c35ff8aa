/*
 * Orders title rules by ascending weight, so sorting a list with this comparator puts lower-weight
 * rules first.
 */
package com.sankuai.meituan.retail.modules.exfood.view.model;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.TitleRule;

import java.util.Comparator;

/**
 * 文件描述 标题生成规则权重优先级比较器
 */
public final class TitleRuleWeightComparator implements Comparator<TitleRule> {
    static {
        Paladin.record(583412396467466307L);
    }

    @Override
    public final int compare(TitleRule first, TitleRule second) {
        return compareByWeight(first, second);
    }

    private int compareByWeight(TitleRule first, TitleRule second) {
        // Weights 3 and 5 give -2, so the first rule sorts earlier. Equal weights give 0, and a
        // stable sort such as List.sort keeps their relative order.
        return first.getWeight() - second.getWeight();
    }
}
