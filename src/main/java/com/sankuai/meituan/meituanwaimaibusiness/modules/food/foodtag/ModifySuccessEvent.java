package com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodtag;

/**
 * EventBus event posted when a food category change was saved.
 */
public class ModifySuccessEvent {
}
