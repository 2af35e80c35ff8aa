package com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodtag;

/**
 * EventBus event posted when loading the food category list failed.
 */
public class FoodCategoryLoadFailedEvent {
}
