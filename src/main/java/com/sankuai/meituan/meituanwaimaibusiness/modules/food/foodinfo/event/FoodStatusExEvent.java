/*
 * Event carrying one message string in its public msg field.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.event;

public class FoodStatusExEvent {
    public String msg;
    
    public FoodStatusExEvent(String msg) {
        this.msg = msg;
    }

}
