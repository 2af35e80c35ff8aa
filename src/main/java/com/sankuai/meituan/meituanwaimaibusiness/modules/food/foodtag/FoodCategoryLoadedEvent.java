package com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodtag;

/**
 * EventBus event posted when the food category list has loaded.
 */
public class FoodCategoryLoadedEvent {
}
