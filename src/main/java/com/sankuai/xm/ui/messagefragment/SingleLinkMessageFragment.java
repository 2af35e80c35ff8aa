/*
 * Builds the chat-list row for link messages, type code 6. getContentView picks one of two row
 * kinds. In a public-account session, a message whose sender uid equals the chat id gets a
 * ChatSingleLinkMsgView with a stamp; every other link message gets a ChatLinkMsgView, whose
 * sender name and avatar are filled in later by an asynchronous vCard lookup. Both paths reuse the
 * recycled view only while its layout still fits. Both then bind the converted message, run the
 * shared base and time handling, and tag the view with a SessionAdapter.SingleLinkView holder
 * whose isPubMsg says which of its two view fields is set.
 */
package com.sankuai.xm.ui.messagefragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.BaseAdapter;

import com.sankuai.xm.chatkit.msg.entity.ChatKitMessage;
import com.sankuai.xm.chatkit.msg.view.ChatLinkMsgView;
import com.sankuai.xm.chatkit.msg.view.ChatSingleLinkMsgView;
import com.sankuai.xm.chatkit.provider.MessageLayoutConfig;
import com.sankuai.xm.im.OperationUICallback;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.ui.IMKit;
import com.sankuai.xm.ui.adapter.SessionAdapter;
import com.sankuai.xm.ui.entity.UIInfo;
import com.sankuai.xm.ui.service.MessageTransferManager;
import com.sankuai.xm.ui.session.SessionCenter;
import com.sankuai.xm.ui.session.provider.LinkMsgProvider;
import com.sankuai.xm.ui.session.provider.SingleLinkMsgProvider;
import com.sankuai.xm.ui.util.ChatKitTransfer;

public class SingleLinkMessageFragment extends MessageFragment implements MessageInterface {

    /**
     * Returned by getMessageTypeCode, stored in each row holder, and used with the session channel
     * as the key for a custom message template.
     */
    public static int TYPE;

    static{
        TYPE = 6;
    }

    @Override
    public int getMessageTypeCode() {
        return TYPE;
    }


    public SingleLinkMessageFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View getContentView(BaseAdapter adapter, View view, int position, IMMessage imMessage) {
        View chatKitBaseView;

        // Rows are routed per message: in a pub session, a message with fromUid equal to chatId
        // takes the single-link path, while a message whose fromUid differs from chatId takes the
        // ordinary link path.
        if (SessionCenter.getInstance().isPub() && imMessage.getFromUid() == imMessage.getChatId()) {
            chatKitBaseView = getChatPubLinkMsgView(adapter, view, position, imMessage);
        } else {
            chatKitBaseView = getChatSingleLinkMsgView(adapter, view, position, imMessage);
        }

        return chatKitBaseView;
    }

    public ChatSingleLinkMsgView getChatPubLinkMsgView(BaseAdapter adapter, View view, int position, IMMessage imMessage) {
        ChatSingleLinkMsgView chatSingleLinkMsgView = null;

        ChatKitMessage chatKitMessage = ChatKitTransfer.uiMessageToChatKitMessage(imMessage, null);

        long uid = MessageTransferManager.getInstance().getCurrentUid();

        // The recycled view is kept only if its provider returns a non-null layout config whose
        // position equals the view's style and whose content resource equals its
        // messageContentResId. A mismatch on either field, a null config, or a null or differently
        // typed view all build a fresh view.
        if (view instanceof ChatSingleLinkMsgView){
            chatSingleLinkMsgView = (ChatSingleLinkMsgView) view;
            MessageLayoutConfig messageLayoutConfig = chatSingleLinkMsgView.getMessageProvider().getMessageLayoutConfig(imMessage, uid);


            if (messageLayoutConfig != null){
                if (messageLayoutConfig.getPosition() != chatSingleLinkMsgView.style
                        || messageLayoutConfig.getContentResId() != chatSingleLinkMsgView.messageContentResId) {
                    chatSingleLinkMsgView = getNewSingleLinkMsgView(chatKitMessage, uid);
                }
            } else {
                chatSingleLinkMsgView = getNewSingleLinkMsgView(chatKitMessage, uid);
            }
        } else {
            chatSingleLinkMsgView = getNewSingleLinkMsgView(chatKitMessage, uid);
        }

        // Binding happens after the view is chosen, because the chosen view may be the fresh one
        // rather than the passed-in view.
        chatSingleLinkMsgView.bindView(position, chatKitMessage);

        // The boolean marks the row as the current user's own message by comparing the sender with
        // the logged-in uid.
        dealMessageBase(chatSingleLinkMsgView, imMessage.getFromUid() == uid);

        dealTime(chatSingleLinkMsgView, imMessage, position, adapter);

        //设置公众平台的记录后面会多出Stamp
        chatSingleLinkMsgView.setStampVisibility(View.VISIBLE);
        //公共记录判断，设置成员变量

        SessionAdapter.SingleLinkView msgView = new SessionAdapter.SingleLinkView();
        // chatLinkMsgView is cleared explicitly, so a reader of the tag can trust isPubMsg to say
        // that only chatSingleLinkMsgView is set.
        msgView.chatSingleLinkMsgView = chatSingleLinkMsgView;
        msgView.chatLinkMsgView = null;
        msgView.isPubMsg = true;
        msgView.imMessage = imMessage;
        msgView.type = TYPE;
        chatSingleLinkMsgView.setTag(msgView);
        return chatSingleLinkMsgView;
    }

    /**
     * Builds the ordinary link row with the same reuse, bind, base, time and tag steps as the pub
     * path, then requests the sender's vCard.
     */
    public ChatLinkMsgView getChatSingleLinkMsgView(BaseAdapter adapter, View view, int position, IMMessage imMessage) {
        ChatLinkMsgView chatLinkMsgView = null;
        ChatKitMessage chatKitMessage = ChatKitTransfer.uiMessageToChatKitMessage(imMessage, null);

        long uid = MessageTransferManager.getInstance().getCurrentUid();

        if (view instanceof  ChatLinkMsgView) { //解决链接样式改变
            chatLinkMsgView = (ChatLinkMsgView) view;
            MessageLayoutConfig messageLayoutConfig = chatLinkMsgView.getMessageProvider().getMessageLayoutConfig(imMessage, uid);
            if (messageLayoutConfig != null){
                if (messageLayoutConfig.getPosition() != chatLinkMsgView.style
                        || messageLayoutConfig.getContentResId() != chatLinkMsgView.messageContentResId) {
                    chatLinkMsgView =  getNewLinkMsgView(chatKitMessage, uid);
                }
            } else {
                chatLinkMsgView = getNewLinkMsgView(chatKitMessage, uid);
            }
        } else {
            chatLinkMsgView = getNewLinkMsgView(chatKitMessage, uid);
        }

        chatLinkMsgView.bindView(position, chatKitMessage);

        dealMessageBase(chatLinkMsgView, imMessage.getFromUid() == uid);

        dealTime(chatLinkMsgView, imMessage, position, adapter);

        SessionAdapter.SingleLinkView msgView = new SessionAdapter.SingleLinkView();
        msgView.chatLinkMsgView = chatLinkMsgView;
        msgView.chatSingleLinkMsgView = null;
        msgView.isPubMsg = false;
        msgView.imMessage = imMessage;
        msgView.type = TYPE;
        chatLinkMsgView.setTag(msgView);

        // Final copies that the anonymous callback can capture.
        final ChatLinkMsgView msgView2 = chatLinkMsgView;
        final SessionAdapter.SingleLinkView boundTag = msgView;
        // The check in the callback compares object identity. Each call to this method puts a new
        // holder on the view, so if the adapter has reused this view for another row before the
        // result arrives, getTag no longer returns boundTag and the late name and avatar are
        // dropped.
        MessageTransferManager.getInstance().getVCardByMessage(imMessage, new OperationUICallback<UIInfo>() {
            @Override
            public void onResultOnUIThread(UIInfo result) {
                // A null vCard, or a row since rebound to another message, leaves the sender info as is.
                if (result != null && msgView2.getTag() == boundTag){
                    msgView2.setSenderInfo(result.name, result.avatarUrl);
                }
            }
        });
        return chatLinkMsgView;
    }


    @NonNull
    private ChatSingleLinkMsgView getNewSingleLinkMsgView(ChatKitMessage chatKitMessage, long uid) {
        short channel = 0;
        if (SessionCenter.getInstance().getSessionId() != null) {
            channel = SessionCenter.getInstance().getSessionId().getChannel();
        }
        return IMKit.getInstance().getMessageTemplate(channel, TYPE) != null ?
                new ChatSingleLinkMsgView(getActivity(), chatKitMessage, uid,
                        IMKit.getInstance().getMessageTemplate(channel, TYPE)) :
                new ChatSingleLinkMsgView(getActivity(), chatKitMessage, uid, new SingleLinkMsgProvider());
    }

    @NonNull
    private ChatLinkMsgView getNewLinkMsgView(ChatKitMessage chatKitMessage, long uid) {
        short channel = 0;
        if (SessionCenter.getInstance().getSessionId() != null) {
            channel = SessionCenter.getInstance().getSessionId().getChannel();
        }
        return IMKit.getInstance().getMessageTemplate(channel, TYPE) != null ?
                new ChatLinkMsgView(getActivity(), chatKitMessage, uid, IMKit.getInstance().getMessageTemplate(channel, TYPE)) :
                new ChatLinkMsgView(getActivity(), chatKitMessage, uid, new LinkMsgProvider());
    }

}
