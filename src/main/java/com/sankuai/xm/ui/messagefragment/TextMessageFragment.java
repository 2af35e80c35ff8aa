/*
 * Builds the chat-list row for text messages, type code 1. getContentView converts the IMMessage
 * for the chat kit and reuses the recycled ChatTextMsgView only while its provider's layout config
 * still fits. Otherwise it creates a new view, whose provider is the template registered for the
 * session channel or a TextMsgProvider. It then binds the message, runs the shared base and time
 * handling, tags the view with a SessionAdapter.TextMsgView holder and finally hands the view to
 * dealSenderView.
 */
package com.sankuai.xm.ui.messagefragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.BaseAdapter;

import com.sankuai.xm.chatkit.msg.entity.ChatKitMessage;
import com.sankuai.xm.chatkit.msg.view.ChatTextMsgView;
import com.sankuai.xm.chatkit.provider.IMessageProvider;
import com.sankuai.xm.chatkit.provider.MessageLayoutConfig;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.ui.IMKit;
import com.sankuai.xm.ui.adapter.SessionAdapter;
import com.sankuai.xm.ui.service.MessageTransferManager;
import com.sankuai.xm.imui.SessionCenter;
import com.sankuai.xm.ui.session.provider.TextMsgProvider;
import com.sankuai.xm.ui.util.ChatKitTransfer;

public class TextMessageFragment extends MessageFragment implements MessageInterface {

    /**
     * Returned by getMessageTypeCode, stored in the row holder, and used with the channel as the
     * template lookup key.
     */
    public static int TYPE;

    static {
        TYPE = 1;
    }

    public TextMessageFragment() {
    }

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

    @Override
    public int getMessageTypeCode() {
        return TYPE;
    }

    @Override
    public View getContentView(BaseAdapter adapter, View view, int position, IMMessage imMessage) {
        ChatTextMsgView chatTextMsgView = null;
        ChatKitMessage chatKitMessage = ChatKitTransfer.uiMessageToChatKitMessage(imMessage, null);

        long uid = MessageTransferManager.getInstance().getCurrentUid();

        // Reuse needs a non-null layout config whose position matches the view's style and whose
        // content resource matches messageContentResId. If the provider's config now reports a
        // different content resource than the one the view was built with, a new view replaces it.
        if (view instanceof  ChatTextMsgView) { //解决样式改变
            chatTextMsgView = (ChatTextMsgView) view;
            MessageLayoutConfig messageLayoutConfig = chatTextMsgView.getMessageProvider().getMessageLayoutConfig(imMessage, uid);
            if (messageLayoutConfig != null){
                if (messageLayoutConfig.getPosition() != chatTextMsgView.style
                        || messageLayoutConfig.getContentResId() != chatTextMsgView.messageContentResId) {
                    chatTextMsgView = getNewTextMsgView(chatKitMessage, uid);
                }
            } else {
                chatTextMsgView = getNewTextMsgView(chatKitMessage, uid);
            }
        } else {
            chatTextMsgView = getNewTextMsgView(chatKitMessage, uid);
        }

        chatTextMsgView.bindView(position, chatKitMessage);

        // The second argument is true only when the sender uid equals the logged-in uid.
        dealMessageBase(chatTextMsgView, imMessage.getFromUid() == uid);

        dealTime(chatTextMsgView, imMessage, position, adapter);

        SessionAdapter.TextMsgView msgView = new SessionAdapter.TextMsgView();
        msgView.chatTextMsgView = chatTextMsgView;
        msgView.imMessage = imMessage;
        msgView.type = TYPE;
        // The holder is set before dealSenderView runs, so the view's tag already describes this
        // message when that call happens.
        chatTextMsgView.setTag(msgView);
        dealSenderView(chatTextMsgView, imMessage);
        return chatTextMsgView;
    }

    @NonNull
    private ChatTextMsgView getNewTextMsgView(ChatKitMessage chatKitMessage, long uid) {
        short channel = 0;
        if (SessionCenter.getInstance().getSessionId() != null) {
            channel = SessionCenter.getInstance().getSessionId().getChannel();
        }
        IMessageProvider messageProvider = IMKit.getInstance().getMessageTemplate(channel, TYPE);
        return messageProvider != null ? new ChatTextMsgView(getActivity(), chatKitMessage, uid, messageProvider) :
                new ChatTextMsgView(getActivity(), chatKitMessage, uid, new TextMsgProvider());
    }

}
