package com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.event;

/** Posted when a food picture upload failed; msg (may be null) is shown to the user. */
public class PicExEvent {
    public String msg;

    public PicExEvent(String msg) {
        this.msg = msg;
    }
}
