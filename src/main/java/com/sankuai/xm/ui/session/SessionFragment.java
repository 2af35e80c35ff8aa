package com.sankuai.xm.ui.session;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.im.session.SessionId;
import com.sankuai.xm.imui.session.entity.UIMessage;
import com.sankuai.xm.imui.session.event.MsgListEvent;
import com.sankuai.xm.ui.service.MessageTransferManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The conversation of the IM kit's {@link SessionActivity}: the kit's conversation view
 * ({@link com.sankuai.xm.imui.session.SessionFragment}) over the session of {@link SessionCenter},
 * with the calls the send panel's controllers and plugins make on it.
 */
public class SessionFragment extends com.sankuai.xm.imui.session.SessionFragment {

    /**
     * The message list itself (the ListView of id android.R.id.list); null before the view is
     * made.
     */
    public View mListChat;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mListChat = view.findViewById(android.R.id.list);
    }

    /**
     * The messages the conversation shows, oldest first.
     */
    public List<IMMessage> getMsgLists() {
        List<IMMessage> messages = new ArrayList<>();
        for (UIMessage message : getMsgList()) {
            if (message.getRawMsg() instanceof IMMessage) {
                messages.add(message.getRawMsg());
            }
        }
        return messages;
    }

    @Override
    public SessionId getSessionId() {
        return SessionCenter.getInstance().getSessionId();
    }

    /**
     * Sends the message into this conversation.
     */
    public int sendMessage(IMMessage message, boolean needReceipt) {
        return MessageTransferManager.getInstance().sendMessage(message, needReceipt);
    }

    /**
     * A message was handed to the sender: it is shown at the end of the list.
     */
    public void onSendMessageUIRes(IMMessage message) {
        if (message != null) {
            onSendMsg(0, new UIMessage<>(message));
        }
    }

    /**
     * The sending of a shown message ended with the code: its view is redrawn.
     */
    public void updateMessageStatus(IMMessage message, int code) {
        if (message != null) {
            refreshMsgView(message.getMsgUuid());
        }
    }

    /**
     * Stops the voice message playing.
     */
    public void stopPlayVoice() {
        MessageTransferManager.getInstance().stopPlayVoiceMail();
    }

    /**
     * Scrolls the message list to its last message.
     */
    public void setListViewSelectionLast() {
        messageListScroll(new MsgListEvent.ScrollRequest(-1));
    }

    /**
     * Runs the task once the permissions are granted, asking for them through the screen (with
     * the hint) when they are not.
     */
    public void handlePermission(int requestCode, String[] permissions, String hintMessage, Runnable grantedTask) {
        FragmentActivity activity = getActivity();
        if (activity instanceof com.sankuai.xm.ui.activity.BaseActivity) {
            ((com.sankuai.xm.ui.activity.BaseActivity) activity).handlePermission(requestCode, permissions, hintMessage, grantedTask);
        }
    }
}
