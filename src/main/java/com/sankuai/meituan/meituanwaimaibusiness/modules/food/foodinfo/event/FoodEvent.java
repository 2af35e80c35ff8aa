/*
 * Event that carries a single object of any type as its payload.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.event;

public class FoodEvent {
    
    public Object o;

    public FoodEvent(Object object) {
        this.o = object;
    }
    
}
