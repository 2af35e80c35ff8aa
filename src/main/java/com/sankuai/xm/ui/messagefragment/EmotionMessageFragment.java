/*
 * Renders emotion messages as ChatEmotionMsgView rows. getContentView keeps a recycled view only
 * while that view's provider still yields a layout config matching it. Otherwise
 * getNewEmotionMsgView builds a new view, using a template registered for the current session
 * channel and TYPE, or the default EmotionMsgProvider when there is none. After binding, it
 * applies base, timestamp and sender UI and tags the view with a holder carrying the message and
 * TYPE.
 */
package com.sankuai.xm.ui.messagefragment;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.BaseAdapter;

import com.sankuai.xm.chatkit.msg.entity.ChatKitMessage;
import com.sankuai.xm.chatkit.msg.view.ChatEmotionMsgView;
import com.sankuai.xm.chatkit.provider.MessageLayoutConfig;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.ui.IMKit;
import com.sankuai.xm.ui.adapter.SessionAdapter;
import com.sankuai.xm.ui.service.MessageTransferManager;
import com.sankuai.xm.imui.SessionCenter;
import com.sankuai.xm.ui.session.provider.EmotionMsgProvider;
import com.sankuai.xm.ui.util.ChatKitTransfer;

/**
 * message fragment of emotion message
 */
public class EmotionMessageFragment extends MessageFragment implements MessageInterface {
    /**
     * Type code for emotion messages. It is reported by getMessageTypeCode and is also the key for
     * looking up a channel template.
     */
    public static int TYPE = 11;

    public EmotionMessageFragment() {}

    @Override
    public int getMessageTypeCode() {
        return TYPE;
    }

    @Override
    public View getContentView(BaseAdapter adapter, View convertView, int position, IMMessage imMessage) {
        // 消息
        final ChatKitMessage chatKitMessage = ChatKitTransfer.uiMessageToChatKitMessage(imMessage, null);
        long uid = MessageTransferManager.getInstance().getCurrentUid();
        // 布局，信息
        ChatEmotionMsgView chatEmotionMsgView = null;
        // 复用的视图布局与当前消息不符时重新创建
        if (convertView instanceof ChatEmotionMsgView) {
            chatEmotionMsgView = (ChatEmotionMsgView) convertView;
            // The config comes from the recycled view's own provider, given this message and the
            // current uid. A message from the other side, or one needing another content layout,
            // therefore produces a different config.
            MessageLayoutConfig config = chatEmotionMsgView.getMessageProvider().getMessageLayoutConfig(imMessage, uid);
            // A null config also forces a new view. A recycled view whose style equals the config
            // position and whose content resource matches is kept and only rebound.
            if (config == null || config.getPosition() != chatEmotionMsgView.style || config.getContentResId() != chatEmotionMsgView.messageContentResId) {
                chatEmotionMsgView = getNewEmotionMsgView(chatKitMessage, uid);
            }
        } else {
            chatEmotionMsgView = getNewEmotionMsgView(chatKitMessage, uid);
        }
        // Binding runs for reused and new views alike, so content left over from a recycled row is
        // replaced.
        chatEmotionMsgView.bindView(position, chatKitMessage);
        dealMessageBase(chatEmotionMsgView, imMessage.getFromUid() == MessageTransferManager.getInstance().getCurrentUid());
        // 消息时间戳
        dealTime(chatEmotionMsgView, imMessage, position, adapter);
        SessionAdapter.EmotionView emotionViewHolder = new SessionAdapter.EmotionView();
        emotionViewHolder.chatEmotionMsgView = chatEmotionMsgView;
        emotionViewHolder.imMessage = imMessage;
        emotionViewHolder.type = TYPE;
        chatEmotionMsgView.setTag(emotionViewHolder);

        // 会话界面头像,名称的UI显示
        dealSenderView(chatEmotionMsgView, imMessage);

        return chatEmotionMsgView;
    }

    @NonNull
    private ChatEmotionMsgView getNewEmotionMsgView(ChatKitMessage chatKitMessage, long uid) {
        // The channel stays 0 when there is no current session id, so the template lookup then
        // uses channel 0.
        short channel = 0;
        if (SessionCenter.getInstance().getSessionId() != null) {
            channel = SessionCenter.getInstance().getSessionId().getChannel();
        }
        ChatEmotionMsgView chatEmotionMsgView;
        // A template registered for this channel and TYPE takes precedence over the default
        // EmotionMsgProvider.
        if (IMKit.getInstance().getMessageTemplate(channel, TYPE) != null) {
            chatEmotionMsgView = new ChatEmotionMsgView(getActivity(), chatKitMessage, uid, IMKit.getInstance().getMessageTemplate(channel, TYPE));
        } else {
            chatEmotionMsgView = new ChatEmotionMsgView(getActivity(), chatKitMessage, uid, new EmotionMsgProvider());
        }
        return chatEmotionMsgView;
    }
}
