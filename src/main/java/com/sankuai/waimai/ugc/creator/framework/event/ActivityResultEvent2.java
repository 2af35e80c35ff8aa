package com.sankuai.waimai.ugc.creator.framework.event;

import android.content.Intent;

/**
 * An activity result delivered to the page's blocks.
 */
public class ActivityResultEvent2 implements UGCEvent {

    public final int requestCode;
    public final int resultCode;
    public final Intent data;

    public ActivityResultEvent2(int requestCode, int resultCode, Intent data) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
    }
}
