/*
 * Renders messages as ChatUnKnownMsgView rows under type code 100. getContentView converts the IM
 * message to a chat-kit message and reuses the recycled row only when its provider's layout config
 * still matches. Otherwise it builds a new view through getNewUnknownMsgView. It then binds the
 * view, runs dealMessageBase, dealTime and dealSenderView, and tags the view with a fresh holder.
 * Each method first offers the call to PatchProxy and runs its own body only when PatchProxy
 * declines it.
 */
package com.sankuai.xm.ui.messagefragment;

import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.chatkit.msg.entity.ChatKitMessage;
import com.sankuai.xm.chatkit.msg.view.ChatUnKnownMsgView;
import com.sankuai.xm.chatkit.provider.MessageLayoutConfig;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.ui.IMKit;
import com.sankuai.xm.ui.adapter.SessionAdapter;
import com.sankuai.xm.ui.service.MessageTransferManager;
import com.sankuai.xm.imui.SessionCenter;
import com.sankuai.xm.ui.session.provider.UnknownMsgProvider;
import com.sankuai.xm.ui.util.ChatKitTransfer;

public class UnKnownMessageFragment extends MessageFragment implements MessageInterface {

    /**
     * Handed to every PatchProxy.isSupport and accessDispatch call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Type code returned by getMessageTypeCode and stored in each row holder; the static block
     * sets it to 100 only on its local path.
     */
    public static int TYPE;

    static {
        // Static-context checks pass null as the target and true as the static flag, unlike the
        // instance methods below.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "dfd84397cbf2861a9fbf69c804d946dc", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "dfd84397cbf2861a9fbf69c804d946dc", new Class[0], Void.TYPE);
        } else {
            TYPE = 100;
        }
    }

    public UnKnownMessageFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bb808e9b873360ded51267ea6b0adfe1", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bb808e9b873360ded51267ea6b0adfe1", new Class[0], Void.TYPE);
        }
    }

    /**
     * Like onStart and onCreate, this only forwards to the superclass unless PatchProxy takes the
     * call.
     */
    @Override
    public void onDetach() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "546c22df63489efbfb275c72669623bc", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "546c22df63489efbfb275c72669623bc", new Class[0], Void.TYPE);
            return;
        }
        super.onDetach();
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e781addf4e265185e9a3969dbb3b6a67", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e781addf4e265185e9a3969dbb3b6a67", new Class[0], Void.TYPE);
            return;
        }
        super.onStart();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "c0f1e64bc6a48a772dc2fa42f05eda3c", 6917529027641081856L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "c0f1e64bc6a48a772dc2fa42f05eda3c", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getMessageTypeCode() {
        return TYPE;
    }

    @Override
    public View getContentView(BaseAdapter adapter, View contentView, int position, IMMessage message) {
        // When PatchProxy takes the call, its returned View is used as is and none of the
        // rendering steps below run.
        if (PatchProxy.isSupport(new Object[]{adapter, contentView, new Integer(position), message}, this, changeQuickRedirect, false, "2394b1cf6569d2b735c022d77feba2db", 6917529027641081856L, new Class[]{BaseAdapter.class, View.class, Integer.TYPE, IMMessage.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{adapter, contentView, new Integer(position), message}, this, changeQuickRedirect, false, "2394b1cf6569d2b735c022d77feba2db", new Class[]{BaseAdapter.class, View.class, Integer.TYPE, IMMessage.class}, View.class);
        } else {
            ChatKitMessage chatKitMessage = ChatKitTransfer.uiMessageToChatKitMessage(message, null);
            long cuid = MessageTransferManager.getInstance().getCurrentUid();
            ChatUnKnownMsgView chatUnKnownMsgView;
            // A recycled row is reused only if it is already an unknown-message view and its
            // current provider, asked for this raw message and user, gives a config whose position
            // equals the view's style and whose content resource equals the one the view holds. A
            // null config, a mismatch on either value, or any other view class leads to a new
            // view.
            if (contentView instanceof ChatUnKnownMsgView) {
                ChatUnKnownMsgView view = (ChatUnKnownMsgView) contentView;
                MessageLayoutConfig config = view.getMessageProvider().getMessageLayoutConfig(chatKitMessage.rawMessage, cuid);
                if (config != null && config.getPosition() == view.style && config.getContentResId() == view.messageContentResId) {
                    chatUnKnownMsgView = view;
                } else {
                    chatUnKnownMsgView = getNewUnknownMsgView(chatKitMessage, cuid);
                }
            } else {
                chatUnKnownMsgView = getNewUnknownMsgView(chatKitMessage, cuid);
            }
            // The second argument to dealMessageBase is true only when the sender uid equals the
            // current uid.
            chatUnKnownMsgView.bindView(position, chatKitMessage);
            dealMessageBase(chatUnKnownMsgView, message.getFromUid() == cuid);
            dealTime(chatUnKnownMsgView, message, position, adapter);
            // A new holder is tagged on every call, even for a reused view, so the tag always
            // describes the message just bound.
            SessionAdapter.UNKnownMsgView holder = new SessionAdapter.UNKnownMsgView();
            holder.chatUnKnownMsgView = chatUnKnownMsgView;
            holder.imMessage = message;
            holder.type = TYPE;
            chatUnKnownMsgView.setTag(holder);
            dealSenderView(chatUnKnownMsgView, message);
            return chatUnKnownMsgView;
        }
    }

    /**
     * Builds a fresh view with the message template that IMKit holds for the open session's
     * channel and TYPE, or with a new UnknownMsgProvider when IMKit has none.
     */
    private ChatUnKnownMsgView getNewUnknownMsgView(ChatKitMessage chatKitMessage, long cuid) {
        if (PatchProxy.isSupport(new Object[]{chatKitMessage, new Long(cuid)}, this, changeQuickRedirect, false, "d64d13b916cce4f468d572b0336aa9a0", 6917529027641081856L, new Class[]{ChatKitMessage.class, Long.TYPE}, ChatUnKnownMsgView.class)) {
            return (ChatUnKnownMsgView) PatchProxy.accessDispatch(new Object[]{chatKitMessage, new Long(cuid)}, this, changeQuickRedirect, false, "d64d13b916cce4f468d572b0336aa9a0", new Class[]{ChatKitMessage.class, Long.TYPE}, ChatUnKnownMsgView.class);
        } else {
            // Channel 0 is used when SessionCenter has no current session id.
            short botChannel = 0;
            if (SessionCenter.getInstance().getSessionId() != null) {
                botChannel = SessionCenter.getInstance().getSessionId().getChannel();
            }
            // A non-null template wins; e.g. with no session open, the lookup is for channel 0 and
            // type 100, and a null result falls back to UnknownMsgProvider.
            if (IMKit.getInstance().getMessageTemplate(botChannel, TYPE) != null) {
                return new ChatUnKnownMsgView(getActivity(), chatKitMessage, cuid, IMKit.getInstance().getMessageTemplate(botChannel, TYPE));
            } else {
                return new ChatUnKnownMsgView(getActivity(), chatKitMessage, cuid, new UnknownMsgProvider());
            }
        }
    }
}
