/*
 * Holds eleven string key constants, each value being the snake_case spelling of its field name,
 * so every user of a key shares one definition. The class is final and has no instance members,
 * and its static block only registers it with Paladin.
 */
package com.sankuai.meituan.retail;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class CompleteProductExtras {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String autoFillTag = "auto_fill_tag";
    public static final String editType = "edit_type";
    public static final String fromFlutter = "from_flutter";
    public static final String fromMissingGoodsTab = "from_missing_goods_tab";
    public static final String fromType = "from_type";
    public static final String hasSuggestTag = "has_suggest_tag";
    public static final String hideGroupFlag = "hide_group_flag";
    public static final String oceanProductStatus = "ocean_product_status";
    public static final String oceanRecommendEntryType = "ocean_recommend_entry_type";
    public static final String oceanRecommendSpuId = "ocean_recommend_spu_id";
    public static final String spId = "sp_id";

    static {
        Paladin.record(-2689428524927540873L);
    }
}
