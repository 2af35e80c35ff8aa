/*
 * Renders a general system message as a single event line. The holder decodes the body with
 * parseSystemMsg only to decide whether to show the row, and the text shown is always the same
 * string resource, not anything taken from the message.
 */
package com.sankuai.meituan.retail.im.general.views;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.util.JsonUtils2;
import com.sankuai.meituan.retail.im.general.model.GeneralSystemMsgBean;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.text.TextResources;
import com.sankuai.xm.im.message.bean.GeneralMessage;
import com.sankuai.xm.imui.common.view.LinkTextView;
import com.sankuai.xm.imui.session.entity.UIMessage;

public final class SystemMsgViewProvider extends com.sankuai.meituan.retail.im.general.views.BaseMessageProvider {
    static {
        com.meituan.android.paladin.Paladin.record(-8740393487015674890L);
    }

    @Override
    public View createView(Context context, UIMessage message, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(Paladin.trace(R.layout.retail_product_im_general_system_msg_layout), parent, false);
    }

    @Override
    public com.sankuai.meituan.retail.im.general.views.BaseMessageProvider.BaseViewHolder2 createViewHolder(View itemView) {
        return newViewHolder(itemView);
    }

    private com.sankuai.meituan.retail.im.general.views.SystemMsgViewProvider.SystemMsgViewHolder newViewHolder(View itemView) {
        return new com.sankuai.meituan.retail.im.general.views.SystemMsgViewProvider.SystemMsgViewHolder(itemView);
    }

    @Override
    public Object parseMessage(GeneralMessage message) {
        return parseSystemMsg(message);
    }

    public final class SystemMsgViewHolder extends com.sankuai.meituan.retail.im.general.views.BaseMessageProvider.BaseViewHolder2 {
        public LinkTextView chatEventText;

        public SystemMsgViewHolder(View itemView) {
            super(itemView);
            chatEventText = (LinkTextView) itemView.findViewById(R.id.xm_sdk_tv_chat_event_text);
        }

        @Override
        public void bindMessage(GeneralMessage message) {
            // The decoded bean acts only as a gate; none of its fields reach the view.
            GeneralSystemMsgBean systemMsgBean = parseSystemMsg(message);
            if (systemMsgBean == null || systemMsgBean.data == null) {
                // Hiding the row, rather than returning with it untouched, keeps a reused holder
                // from showing an earlier message when this one has no usable data.
                itemView.setVisibility(View.GONE);
                return;
            }
            itemView.setVisibility(View.VISIBLE);
            // Color, spacing and size are set in code on every bind, so they override whatever the
            // layout declares for this view.
            chatEventText.setTextColor(chatEventText.getResources().getColor(R.color.xm_sdk_chat_msg_event_text));
            // Adds 10 pixels of extra space between lines with a multiplier of 1, so line height
            // is the normal height plus that fixed amount.
            chatEventText.setLineSpacing(10, 1);
            chatEventText.setText(TextResources.getString(R.string.retail_im_complaint_title));
            // getDimensionPixelSize already returns pixels, so the unit must be COMPLEX_UNIT_PX;
            // the default sp unit would scale the value a second time.
            chatEventText.setTextSize(TypedValue.COMPLEX_UNIT_PX, chatEventText.getResources()
                    .getDimensionPixelSize(R.dimen.xm_sdk_event_msg_text_size));
        }
    }

    /**
     * Decodes the UTF-8 message bytes as JSON. It returns null for a null message or payload, and
     * for any failure, which is logged.
     */
    public GeneralSystemMsgBean parseSystemMsg(GeneralMessage message) {
        if (message==null || message.getData()==null) {
            return null;
        }
        try {
            String messageBody = new String(message.getData(), "utf-8");
            GeneralSystemMsgBean systemMsgBean = JsonUtils2.fromJson(messageBody, GeneralSystemMsgBean.class);
            return systemMsgBean;
        } catch (Exception e) {
            AppLogger.logThrowableWithTag(e);
            return null;
        }
    }
}
