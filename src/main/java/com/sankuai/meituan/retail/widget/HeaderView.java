package com.sankuai.meituan.retail.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.sankuai.wme.imageloader.ImageLoader2;

/**
 * Retail IM avatar: the IM header of the chat type, with the sender's avatar url shown in the
 * single-avatar slot when one is given (new-message dialog, IM reach notice).
 */
public class HeaderView extends com.sankuai.wme.im.view.HeaderView {

    public HeaderView(@NonNull Context context) {
        super(context);
    }

    public HeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param bizType   IM channel of the chat (1001 customer, 1016 BD, 1025 order group ...)
     * @param isGroup   true shows the three-avatar group of a group chat
     * @param headerUrl avatar url; ignored when empty or when no single avatar is shown
     */
    public void setHeader(int bizType, boolean isGroup, String headerUrl) {
        setHeader(bizType, isGroup);
        if (!TextUtils.isEmpty(headerUrl) && mHeaderOne != null && mHeaderOne.getVisibility() == View.VISIBLE) {
            ImageLoader2.getInstance().with(getContext()).load(headerUrl).into(mHeaderOne);
        }
    }
}
