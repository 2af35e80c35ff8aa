/*
 * Declares tracking constants for the boss-recommend feature as eight pairs, each a snake_case
 * event name and a constant of the same name plus Code that holds a numeric string. The pairs are
 * not declared side by side, so a name is matched to its code by constant name, not by position.
 */
package com.sankuai.meituan.meituanwaimaibusiness.control.seed;

public interface BossRecommendEvents {
    public static final String clickBossRecommendEntrance = "click_boss_recommend_entrance";
    public static final String clickAIRecommendTypeForBossRecommendCode = "50009974";
    public static final String clickSelfDefineTypeForBossRecommendCode = "50009973";
    public static final String clickSelectProductForBossRecommendCode = "50009972";
    public static final String clickMakeSureProductForBossRecommendCode = "50009971";
    public static final String clickReleaseBossRecommendProductsCode = "50009970";
    public static final String clickUseBossRecommendInGuidingView = "click_use_boss_recommend_in_guiding_view";
    /**
     * The boss-recommend codes run from 50009970 to 50009976, and viewAddPosterCode 50009958 lies
     * apart from them. None of these eight codes is reused by any constant in PageEvents or its
     * nested interfaces.
     */
    public static final String clickBossRecommendEntranceCode = "50009976";
    public static final String clickUseBossRecommendInGuidingViewCode = "50009975";
    public static final String clickAIRecommendTypeForBossRecommend = "click_AI_recommend_type_for_boss_recommend";
    public static final String clickSelfDefineTypeForBossRecommend = "click_self_define_type_for_boss_recommend";
    public static final String clickSelectProductForBossRecommend = "click_select_product_for_boss_recommend";
    public static final String clickMakeSureProductForBossRecommend = "click_make_sure_product_for_boss_recommend";
    public static final String clickReleaseBossRecommendProducts = "click_release_boss_recommend_products";
    public static final String viewAddPoster = "view_add_poster";
    public static final String viewAddPosterCode = "50009958";
}
