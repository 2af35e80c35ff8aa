package com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.event;

/**
 * Posted when the sale status of food items was changed on the server; status is the new one
 * (0 on sale, 1 paused).
 */
public class FoodStatusEvent {
    private final long status;

    public FoodStatusEvent(long status) {
        this.status = status;
    }

    public long getStatus() {
        return status;
    }
}
