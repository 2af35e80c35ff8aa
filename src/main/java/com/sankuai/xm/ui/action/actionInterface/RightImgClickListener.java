package com.sankuai.xm.ui.action.actionInterface;

import android.content.Context;

/**
 * Click on the right image of a chat screen's title bar; the tag names the screen.
 */
public interface RightImgClickListener {

    void onClick(Context context, String tag);
}
