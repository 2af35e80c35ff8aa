/*
 * Event with no data, where the event type itself is the signal.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.event;

public class FoodExEvent {
    public FoodExEvent() {
        super();
    }
}
