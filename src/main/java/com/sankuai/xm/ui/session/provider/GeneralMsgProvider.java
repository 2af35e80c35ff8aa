/*
 * Fallback bubble that shows a fixed unsupported-type notice. getMessageLayoutConfig chooses the
 * position by comparing the sender with myUid, and newView builds the bubble and tags it with a
 * TextMsgViewHolder. bindView always shows the same string resource and never reads the message
 * content.
 */
package com.sankuai.xm.ui.session.provider;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.xm.chatkit.R;
import com.sankuai.xm.chatkit.provider.MessageLayoutConfig;
import com.sankuai.xm.im.message.bean.IMMessage;

/**
 *  <pre>
 * 普通的消息展示窗口
 * 显示不支持的消息类型提示
 *   </pre>
 */

public class GeneralMsgProvider extends BaseMsgProvider {

    public GeneralMsgProvider() {
    }

    @Override
    public MessageLayoutConfig getMessageLayoutConfig(Object message, long myUid) {

        IMMessage imMessage = (IMMessage) message;
        MessageLayoutConfig config = new MessageLayoutConfig();

        config.setContentResId(R.layout.xmui_chatmsg_general_content);

        // A sender equal to myUid gives position 4 and anyone else gives 0; for example, fromUid 3
        // with myUid 3 gives 4.
        if (imMessage.getFromUid() == myUid) {
            config.setPosition(4);
        } else {
            config.setPosition(0);
        }
        return config;
    }

    @Override
    public View newView(Context context, ViewGroup parent, int type) {
        // attachToRoot is false, so the inflated layout itself is returned and tagged, and the
        // parent is left unchanged.
        View view = LayoutInflater.from(context).inflate(R.layout.xmui_chatmsg_general_content, parent, false);
        TextMsgViewHolder holder = new TextMsgViewHolder();

        holder.mShowTxt = (TextView) view.findViewById(R.id.xmui_tv_chat_general_msg);
        view.setTag(holder);

        Resources resources = context.getResources();
        int padding = resources.getDimensionPixelOffset(R.dimen.xmui_chat_msg_content_padding);
        int paddingTopWitEmotion = resources.getDimensionPixelOffset(R.dimen.xmui_chat_msg_text_padding_top);

        // Type 0 gets the left background and every other type the right one. Here the background
        // goes on the root view rather than on the text view.
        switch (type) {
            case 0:
                view.setBackgroundResource(R.drawable.xmui_selector_chat_text_msg_bg_left);
                holder.mShowTxt.setPadding(padding, paddingTopWitEmotion, padding, paddingTopWitEmotion);
                holder.mShowTxt.setTextColor(context.getResources().getColor(R.color.xmui_text_color_black));
                break;
            default:
                view.setBackgroundResource(R.drawable.xmui_selector_chat_text_msg_bg_right);
                holder.mShowTxt.setPadding(padding, paddingTopWitEmotion, padding, paddingTopWitEmotion);
                holder.mShowTxt.setTextColor(context.getResources().getColor(R.color.xmui_text_color_black));
                break;
        }

        return view;
    }

    @Override
    public void bindView(View view, int pos, Object message) {

        TextMsgViewHolder holder = (TextMsgViewHolder) view.getTag();

        // A view without the holder tag is left unchanged.
        if (holder != null) {
            holder.mShowTxt.setText(R.string.sdkchat_send_message_error_unsupport_msg_type);
        }

    }

    class TextMsgViewHolder {
        public TextView mShowTxt = null;
    }
}
