package com.sankuai.xm.ui.messagefragment;

import android.view.View;
import android.widget.BaseAdapter;

import com.sankuai.xm.chatkit.msg.entity.ChatKitMessage;
import com.sankuai.xm.chatkit.msg.view.ChatPubNoticeMsgView;
import com.sankuai.xm.chatkit.provider.IMessageProvider;
import com.sankuai.xm.chatkit.provider.MessageLayoutConfig;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.ui.IMKit;
import com.sankuai.xm.ui.adapter.SessionAdapter;
import com.sankuai.xm.ui.service.MessageTransferManager;
import com.sankuai.xm.ui.session.SessionCenter;
import com.sankuai.xm.ui.session.provider.PubNoticeMsgProvider;
import com.sankuai.xm.ui.util.ChatKitTransfer;

/**
 * Draws the notice messages of pub accounts (type 14) of the session list, with the template
 * registered for the channel or the built-in {@link PubNoticeMsgProvider}.
 */
public class PubNoticeMessageFragment extends MessageFragment implements MessageInterface {
    public static int TYPE = 14;

    @Override
    public int getMessageTypeCode() {
        return TYPE;
    }

    @Override
    public View getContentView(BaseAdapter adapter, View convertView, int position, IMMessage message) {
        ChatKitMessage chatKitMessage = ChatKitTransfer.uiMessageToChatKitMessage(message, null);
        long currentUid = MessageTransferManager.getInstance().getCurrentUid();
        ChatPubNoticeMsgView noticeView = null;
        if (convertView instanceof ChatPubNoticeMsgView) {
            noticeView = (ChatPubNoticeMsgView) convertView;
            // a recycled view is kept only while its provider's layout still fits the message
            MessageLayoutConfig config = noticeView.getMessageProvider().getMessageLayoutConfig(message, currentUid);
            if (config == null || config.getPosition() != noticeView.style || config.getContentResId() != noticeView.messageContentResId) {
                noticeView = null;
            }
        }
        if (noticeView == null) {
            short channel = SessionCenter.getInstance().getSessionId() == null ? 0 : SessionCenter.getInstance().getSessionId().getChannel();
            IMessageProvider template = IMKit.getInstance().getMessageTemplate(channel, TYPE);
            noticeView = new ChatPubNoticeMsgView(getActivity(), chatKitMessage, currentUid, template != null ? template : new PubNoticeMsgProvider());
        }
        noticeView.bindView(position, chatKitMessage);
        dealMessageBase(noticeView, message.getFromUid() == currentUid);
        dealTime(noticeView, message, position, adapter);

        SessionAdapter.PubNoticeView tagInfo = new SessionAdapter.PubNoticeView();
        tagInfo.chatPubNoticeMsgView = noticeView;
        tagInfo.imMessage = message;
        tagInfo.type = TYPE;
        noticeView.setTag(tagInfo);
        dealSenderView(noticeView, message);
        return noticeView;
    }
}
