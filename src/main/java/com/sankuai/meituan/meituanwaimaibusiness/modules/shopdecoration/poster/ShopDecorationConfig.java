package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster;

/**
 * Recommend-type switch of the older poster goods picker. The newer picker
 * (wme/decoration/poster/model/PosterGoodsApi) always sends the poster recommend type 2, so the
 * switch to the new type 3 stays off here as well.
 */
public final class ShopDecorationConfig {
    private static final ShopDecorationConfig INSTANCE = new ShopDecorationConfig();

    public static ShopDecorationConfig getInstance() {
        return INSTANCE;
    }

    public boolean useNewRecommendType() {
        return false;
    }
}
