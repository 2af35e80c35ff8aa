/*
 * Renders generic messages of type 17 in the chat list through a pluggable message provider.
 * getContentView reuses a recycled ChatGeneralMsgView only when the provider's layout config for
 * the new message still matches the view's position style and content layout. Otherwise it builds
 * a new view from the channel's registered template or from the default GeneralMsgProvider. After
 * binding, it applies the shared MessageFragment decorations and tags the view with a
 * SessionAdapter.GeneralMsgView holder, which onMsgLongClick reads to forward the message.
 */
package com.sankuai.xm.ui.messagefragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.BaseAdapter;

import com.sankuai.xm.chatkit.msg.entity.ChatKitMessage;
import com.sankuai.xm.chatkit.msg.view.ChatGeneralMsgView;
import com.sankuai.xm.chatkit.provider.IMessageProvider;
import com.sankuai.xm.chatkit.provider.MessageLayoutConfig;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.ui.IMKit;
import com.sankuai.xm.ui.adapter.SessionAdapter;
import com.sankuai.xm.ui.service.MessageTransferManager;
import com.sankuai.xm.imui.SessionCenter;
import com.sankuai.xm.ui.session.provider.GeneralMsgProvider;
import com.sankuai.xm.ui.util.ChatKitTransfer;

public class GeneralMessageFragment extends MessageFragment implements MessageInterface {

    /**
     * Type code reported by getMessageTypeCode, stored in each holder and used as the key for
     * looking up a channel's template.
     */
    public static int TYPE = 17;

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 获取该类Fragment的类型
     *
     * @return Fragment类型
     */
    public int getMessageTypeCode() {
        return TYPE;
    }

    /**
     * 获得对应MessageType的消息布局
     *
     * @param view     传入convertView View
     * @param position 列表位置
     * @param message  消息体
     * @return contentView
     */
    public View getContentView(BaseAdapter adapter, View view, int position, IMMessage message) {
        ChatKitMessage chatKitMessage = ChatKitTransfer.uiMessageToChatKitMessage(message, null);
        long currentUid = MessageTransferManager.getInstance().getCurrentUid();
        ChatGeneralMsgView chatGeneralMsgView;

        if (view instanceof ChatGeneralMsgView) {
            chatGeneralMsgView = (ChatGeneralMsgView) view;

            // The recycled view's own provider is asked for the config of the new message and
            // current user, so a change of sender side or of content layout forces a new view.
            MessageLayoutConfig messageLayoutConfig = chatGeneralMsgView.getMessageProvider()
                    .getMessageLayoutConfig(chatKitMessage.rawMessage, currentUid);
            // A null config is treated the same as a mismatch and also leads to a fresh view.
            if (messageLayoutConfig == null ||
                    messageLayoutConfig.getPosition() != chatGeneralMsgView.style ||
                    messageLayoutConfig.getContentResId() != chatGeneralMsgView.messageContentResId) {
                chatGeneralMsgView = getNewChatGeneralMsgView(chatKitMessage, currentUid);
            }
        } else {
            chatGeneralMsgView = getNewChatGeneralMsgView(chatKitMessage, currentUid);
        }
        // Binding happens after the view is chosen, so both reused and newly built views receive
        // the current position and message.
        chatGeneralMsgView.bindView(position, chatKitMessage);

        boolean isSelf = message.getFromUid() == MessageTransferManager.getInstance().getCurrentUid();
        dealMessageBase(chatGeneralMsgView, isSelf);
        dealTime(chatGeneralMsgView, message, position, adapter);

        // A new holder is created on every call, so a reused view's tag points at the message that
        // was just bound.
        SessionAdapter.GeneralMsgView generalMsgView = new SessionAdapter.GeneralMsgView();
        generalMsgView.chatGeneralMsgView = chatGeneralMsgView;
        generalMsgView.imMessage = message;

        generalMsgView.type = TYPE;
        chatGeneralMsgView.setTag(generalMsgView);

        dealSenderView(chatGeneralMsgView, message);
        return chatGeneralMsgView;
    }

    @NonNull
    private ChatGeneralMsgView getNewChatGeneralMsgView(ChatKitMessage chatKitMessage, long currentUid) {
        ChatGeneralMsgView chatGeneralMsgView;
        short channel = 0;
        if (SessionCenter.getInstance().getSessionId() != null) {
            channel = SessionCenter.getInstance().getSessionId().getChannel();
        }
        IMessageProvider messageProvider = IMKit.getInstance().getMessageTemplate(channel, TYPE);
        //优先使用该渠道注册的消息模版
        if (messageProvider != null) {
            chatGeneralMsgView = new ChatGeneralMsgView(getActivity(), chatKitMessage, currentUid, messageProvider);
        } else {
            chatGeneralMsgView = new ChatGeneralMsgView(getActivity(), chatKitMessage, currentUid, new GeneralMsgProvider());
        }
        return chatGeneralMsgView;
    }

    @Override
    public void onMsgLongClick(View view) {
        // Views of other classes are ignored; the tag cast depends on getContentView having set
        // the holder.
        if (view instanceof ChatGeneralMsgView) {
            SessionAdapter.ViewHolder viewHolder = (SessionAdapter.ViewHolder) view.getTag();
            msgLongClick(viewHolder.imMessage, this.TYPE);
        }
    }

}
