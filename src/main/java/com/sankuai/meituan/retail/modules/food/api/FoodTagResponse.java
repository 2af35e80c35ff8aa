/*
 * Reply whose data is a list of TagValue entries, with integer switches and counts alongside;
 * isSmartSortOpen is true only when intelligentSwitch is exactly 1, so 0 or any other value reads
 * as off.
 */
package com.sankuai.meituan.retail.modules.food.api;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.product.model.TagValue;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.util.ArrayList;

public class FoodTagResponse extends BaseResponse<ArrayList<TagValue>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int intelligentSwitch;
    public int maxTopCount;
    public int scanSwitch;
    public int topTagCount;

    static {
        Paladin.record(4873294182433754300L);
    }

    public boolean isSmartSortOpen() {
        return this.intelligentSwitch == 1;
    }
}
