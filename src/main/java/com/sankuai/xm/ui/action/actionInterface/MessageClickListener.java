package com.sankuai.xm.ui.action.actionInterface;

import android.content.Context;

import com.sankuai.xm.im.message.bean.IMMessage;

/**
 * Click on a message of the channel; true when the click was handled, so the kit's own handling
 * is skipped.
 */
public interface MessageClickListener {

    boolean onClick(Context context, IMMessage message);
}
