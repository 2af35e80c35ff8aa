/*
 * Renders event messages as ChatEventMsgView rows. Any recycled ChatEventMsgView is reused as it
 * is. Otherwise a new view is created with a template registered for the session channel and TYPE,
 * or with the default EventMsgProvider. The timestamp goes through dealTime only when a boolean
 * resource allows it. The view is then tagged with a holder carrying the message and TYPE.
 */
package com.sankuai.xm.ui.messagefragment;

import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;

import com.sankuai.xm.chatkit.msg.entity.ChatKitMessage;
import com.sankuai.xm.chatkit.msg.view.ChatEventMsgView;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.ui.IMKit;
import com.sankuai.xm.ui.R;
import com.sankuai.xm.ui.adapter.SessionAdapter;
import com.sankuai.xm.ui.processors.MarkupParser;
import com.sankuai.xm.ui.service.MessageTransferManager;
import com.sankuai.xm.imui.SessionCenter;
import com.sankuai.xm.ui.session.provider.EventMsgProvider;
import com.sankuai.xm.ui.util.ChatKitTransfer;

/**
 * message fragment of event message
 */
public class EventMessageFragment extends MessageFragment implements MessageInterface {
    public static int TYPE = 12;
    /**
     * Assigned in onCreate from the activity; getContentView here does not read it.
     */
    public MarkupParser markupParser;

    public EventMessageFragment() {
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
        markupParser = MarkupParser.getInstance(getActivity());
    }

    @Override
    public int getMessageTypeCode() {
        return TYPE;
    }

    @Override
    public View getContentView(BaseAdapter adapter, View convertView, int position, IMMessage imMessage) {
        // 消息
        final ChatKitMessage chatKitMessage = ChatKitTransfer.uiMessageToChatKitMessage(imMessage, null);
        long uid = MessageTransferManager.getInstance().getCurrentUid();
        // Only the view class is checked; no layout config is compared. A non-null convertView of
        // another class leads to a new view.
        ChatEventMsgView chatEventMsgView = convertView instanceof ChatEventMsgView ?
                (ChatEventMsgView) convertView : null;

        if (chatEventMsgView == null) {
            // The channel stays 0 when no session id is set, and the template lookup uses that
            // value.
            short channel = 0;
            if (SessionCenter.getInstance().getSessionId() != null) {
                channel = SessionCenter.getInstance().getSessionId().getChannel();
            }
            if (IMKit.getInstance().getMessageTemplate(channel, TYPE) != null) {
                chatEventMsgView = new ChatEventMsgView(getActivity(), chatKitMessage, uid, IMKit.getInstance().getMessageTemplate(channel, TYPE));
            } else {
                chatEventMsgView = new ChatEventMsgView(getActivity(), chatKitMessage, uid, new EventMsgProvider());
            }
        }
        // Binding runs on reused and new views alike, replacing whatever content a recycled row
        // held.
        chatEventMsgView.bindView(position, chatKitMessage);
        SessionAdapter.EventView eventViewHolder = new SessionAdapter.EventView();
        eventViewHolder.chatEventMsgView = chatEventMsgView;
        eventViewHolder.imMessage = imMessage;
        eventViewHolder.type = TYPE;

        // When the resource is false, the stamp is hidden outright and dealTime is skipped.
        // Otherwise dealTime decides what to show for this position.
        if (!getResources().getBoolean(R.bool.xmui_chat_event_msg_show_stamp)) {
            chatEventMsgView.setStampVisibility(View.GONE);
        } else {
            // 消息时间戳
            dealTime(chatEventMsgView, imMessage, position, adapter);
        }
        // The tag is set after the stamp handling, so the returned view always carries the holder
        // with the message and TYPE.
        chatEventMsgView.setTag(eventViewHolder);
        return chatEventMsgView;
    }
}
