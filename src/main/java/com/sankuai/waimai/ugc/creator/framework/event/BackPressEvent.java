package com.sankuai.waimai.ugc.creator.framework.event;

/**
 * The back key was pressed on the page; a block that consumes it keeps the activity open.
 */
public class BackPressEvent implements UGCEvent {

    public final int id;

    public BackPressEvent(int id) {
        this.id = id;
    }
}
