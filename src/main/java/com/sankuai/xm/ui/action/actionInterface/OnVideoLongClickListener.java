package com.sankuai.xm.ui.action.actionInterface;

import android.content.Context;

import com.sankuai.xm.im.message.bean.IMMessage;

/**
 * Long click on a video message; true when handled.
 */
public interface OnVideoLongClickListener {

    boolean onLongClick(Context context, IMMessage message);
}
