/*
 * Renders a strong-reminder chat message as a single text line. The provider inflates the layout
 * and creates the holder. It decodes the message payload as UTF-8 JSON into a
 * GeneralStrongReminderMsgBean, and the holder decodes it again on every bind to show the content
 * text.
 */
package com.sankuai.meituan.retail.im.general.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.util.JsonUtils2;
import com.sankuai.meituan.retail.im.general.model.GeneralStrongReminderMsgBean;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.xm.im.message.bean.GeneralMessage;
import com.sankuai.xm.imui.session.entity.UIMessage;

public final class StrongReminderView extends BaseMessageProvider<StrongReminderView.StrongReminderHolder, GeneralStrongReminderMsgBean> {

    static {
        Paladin.record(-2784421210556419544L);
    }

    @Override
    public View createView(Context context, UIMessage message, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(Paladin.trace(R.layout.retail_product_im_general_strong_reminder_msg_layout), parent, false);
    }

    @Override
    public GeneralStrongReminderMsgBean parseMessage(GeneralMessage message) {
        return parseStrongReminderMsg(message);
    }

    @Override
    public StrongReminderHolder createViewHolder(final View itemView) {
        return new StrongReminderHolder(itemView);
    }

    /**
     * Gives null for a missing message or payload and for any decoding or parsing exception, which
     * is logged.
     */
    public GeneralStrongReminderMsgBean parseStrongReminderMsg(GeneralMessage item) {
        if (item == null || item.getData() == null) {
            return null;
        }
        try {
            String json = new String(item.getData(), "utf-8");
            return JsonUtils2.fromJson(json, GeneralStrongReminderMsgBean.class);
        } catch (Exception ex) {
            AppLogger.logThrowableWithTag(ex);
            return null;
        }
    }

    public final class StrongReminderHolder extends BaseViewHolder2 {

        public TextView messageText;

        public StrongReminderHolder(View itemView) {
            super(itemView);
            messageText = (TextView) itemView.findViewById(R.id.message);
        }

        @Override
        public void bindMessage(GeneralMessage item) {
            // The payload is parsed again on each bind rather than cached, so a reused holder
            // always reflects the message passed in.
            GeneralStrongReminderMsgBean messageBean = parseStrongReminderMsg(item);
            if (messageBean == null || messageBean.data == null) {
                // Clears the text, so a reused item does not keep the previous message's text.
                messageText.setText("");
                return;
            }
            // The text is set directly from the data. Unlike the empty-data branch, this path does
            // not change visibility.
            messageText.setText(messageBean.data.content);
        }
    }
}
