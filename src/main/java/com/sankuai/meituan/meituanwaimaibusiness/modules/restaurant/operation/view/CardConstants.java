package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.operation.view;

/**
 * Kinds of card in the operation list. CardRecycleView uses a kind's ordinal as the view type, so
 * each card kind gets its own view holders.
 */
public final class CardConstants {

    private CardConstants() {
    }

    public enum CardItemTypeEnum {
        TopBanner,
        CardTopConfig,
        CardTitle,
        CardConfig,
        CardAD,
        CollegePost
    }
}
