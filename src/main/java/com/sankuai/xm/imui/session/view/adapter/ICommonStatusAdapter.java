package com.sankuai.xm.imui.session.view.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.sankuai.xm.imui.session.entity.UIMessage;

/**
 * How the sending status of a message (progress, failure tip, read status) is shown.
 */
public interface ICommonStatusAdapter {

    /**
     * The drawable of the progress bar shown while the message is sent; 0 for the default.
     */
    int getProgressBarResource(UIMessage message);

    void onMsgFailTipClick(ImageView failTip, UIMessage message);

    int getMsgStatusVisibility(UIMessage message);

    int getMsgStatusTextColor(UIMessage message);

    void onMsgStatusClick(TextView statusView, UIMessage message);
}
