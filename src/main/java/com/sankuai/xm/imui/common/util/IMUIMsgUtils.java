package com.sankuai.xm.imui.common.util;

import android.content.Context;

import com.sankuai.xm.im.IMConstant;
import com.sankuai.xm.im.message.bean.EventMessage;
import com.sankuai.xm.im.message.bean.FileMessage;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.im.message.bean.TextMessage;
import com.sankuai.xm.imui.R;

/**
 * Helpers on messages for the conversation UI.
 */
public class IMUIMsgUtils {

    /**
     * The one line that stands for the message in lists: the text of text and event messages,
     * "[图片]", "[语音]", ... for the others; "" for none.
     */
    public static String getMsgSummary(IMMessage message, Context context) {
        if (message == null) {
            return "";
        }
        if (message instanceof TextMessage) {
            String text = ((TextMessage) message).getText();
            return text == null ? "" : text;
        }
        if (message instanceof EventMessage) {
            String text = ((EventMessage) message).getText();
            return text == null ? "" : text;
        }
        if (context == null) {
            return "";
        }
        switch (message.getMsgType()) {
            case IMConstant.Message.TYPE_IMAGE:
                return context.getString(R.string.xm_sdk_msg_summary_image);
            case IMConstant.Message.TYPE_AUDIO:
                return context.getString(R.string.xm_sdk_msg_summary_audio);
            case IMConstant.Message.TYPE_VIDEO:
                return context.getString(R.string.xm_sdk_msg_summary_video);
            case IMConstant.Message.TYPE_FILE:
                return context.getString(R.string.xm_sdk_msg_summary_file);
            default:
                return context.getString(R.string.xm_sdk_msg_summary_other);
        }
    }

    /**
     * Whether the file message carries a long text (sent as a ".txt" file).
     */
    public static boolean isLongTextMsg(FileMessage message) {
        String name = message == null ? null : message.getName();
        return name != null && name.toLowerCase().endsWith(".txt");
    }
}
