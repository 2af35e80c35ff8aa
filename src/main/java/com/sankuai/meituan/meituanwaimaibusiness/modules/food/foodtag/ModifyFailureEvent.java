package com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodtag;

/**
 * EventBus event posted when saving a food category change failed.
 */
public class ModifyFailureEvent {
}
