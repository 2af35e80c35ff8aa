/*
 * Long-press callback given a Context and a PhotoInfo, held in ActionManager's single picture
 * slot, returning a boolean.
 */
package com.sankuai.xm.ui.action.actionInterface;

import android.content.Context;

import com.sankuai.xm.ui.photo.bean.PhotoInfo;

public interface PictureLongClickListener {

    boolean onLongClick(Context context, PhotoInfo photoInfo);
}
