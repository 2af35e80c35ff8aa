package com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.event;

/** Posted when a food item was deleted on the server; toast is the text to show. */
public class FoodDeleteEvent {
    private final String toast;

    public FoodDeleteEvent(String toast) {
        this.toast = toast;
    }

    public String getToast() {
        return toast;
    }
}
