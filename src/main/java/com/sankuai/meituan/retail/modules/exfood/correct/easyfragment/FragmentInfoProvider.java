/*
 * Supplies the FragmentInfo list that the tab controller adds, in list order, on first creation.
 */
package com.sankuai.meituan.retail.modules.exfood.correct.easyfragment;

import java.util.List;

public interface FragmentInfoProvider {
    List<FragmentInfo> provideFragmentInstanceList();
}
