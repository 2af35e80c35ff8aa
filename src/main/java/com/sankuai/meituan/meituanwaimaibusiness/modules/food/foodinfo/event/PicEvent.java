package com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.event;

/** Posted when a food picture was uploaded; msg (may be null) is shown to the user. */
public class PicEvent {
    public String msg;

    public PicEvent(String msg) {
        this.msg = msg;
    }
}
