/*
 * Renders vCard messages, type code 10, as ChatVCardMsgView rows and handles their clicks and long
 * clicks. getContentView reuses a recycled row only when its sender-side style matches, fills it,
 * and tags it with a fresh holder. It then asks MessageTransferManager for the card's name and
 * avatar and applies the answer on the UI thread only if the row still carries that holder. The
 * click handlers read the message back from the view's tag, and avatarTypeOf gives the same avatar
 * type to both the lookup and the click routing. Each method runs its own body only when
 * PatchProxy declines the call.
 */
package com.sankuai.xm.ui.messagefragment;

import android.view.View;
import android.widget.BaseAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.chatkit.msg.entity.ChatKitMessage;
import com.sankuai.xm.chatkit.msg.view.ChatVCardMsgView;
import com.sankuai.xm.im.OperationUICallback;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.im.message.bean.VCardMessage;
import com.sankuai.xm.ui.action.ActionManager;
import com.sankuai.xm.ui.action.actionInterface.AvatarClickListener;
import com.sankuai.xm.ui.action.actionInterface.MessageClickListener;
import com.sankuai.xm.ui.adapter.SessionAdapter;
import com.sankuai.xm.ui.chatbridge.ListenerManager;
import com.sankuai.xm.ui.entity.UIInfo;
import com.sankuai.xm.ui.service.MessageTransferManager;
import com.sankuai.xm.ui.util.ChatKitTransfer;

/**
 * Renders vCard messages. A click goes to the channel's message listener first, then to an avatar
 * listener chosen by the clicked vCard's type.
 */
public class VCardMessageFragment extends MessageFragment implements MessageInterface {

    /**
     * Handed to every PatchProxy call here, including the one inside the vCard result callback.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Type code returned by getMessageTypeCode, stored in each holder and passed to msgLongClick;
     * the static block sets it to 10 only on its local path.
     */
    public static int TYPE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "2c6779da7e4aab030421afeefbbb844a", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "2c6779da7e4aab030421afeefbbb844a", new Class[0], Void.TYPE);
        } else {
            TYPE = 10;
        }
    }

    public VCardMessageFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "eb9fbc9fc799e32095b378f7fcc326f3", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "eb9fbc9fc799e32095b378f7fcc326f3", new Class[0], Void.TYPE);
        }
    }

    @Override
    public int getMessageTypeCode() {
        return TYPE;
    }

    @Override
    public View getContentView(final BaseAdapter adapter, View convertView, final int position, final IMMessage message) {
        // A View returned by PatchProxy replaces the whole local rendering path.
        if (PatchProxy.isSupport(new Object[]{adapter, convertView, new Integer(position), message}, this, changeQuickRedirect, false, "08cc5d432b252c882317fdddd28cd99b", 6917529027641081856L, new Class[]{BaseAdapter.class, View.class, Integer.TYPE, IMMessage.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{adapter, convertView, new Integer(position), message}, this, changeQuickRedirect, false, "08cc5d432b252c882317fdddd28cd99b", new Class[]{BaseAdapter.class, View.class, Integer.TYPE, IMMessage.class}, View.class);
        } else {
            ChatKitMessage chatKitMessage = ChatKitTransfer.uiMessageToChatKitMessage(message, null);
            long cuid = MessageTransferManager.getInstance().getCurrentUid();
            // Style 4 marks the current user's own message and 0 marks any other sender; e.g.
            // fromUid 42 with current uid 42 gives 4, and fromUid 7 gives 0.
            int style = (message.getFromUid() == cuid) ? 4 : 0;
            ChatVCardMsgView chatVCardMsgView;
            // A recycled vCard row is kept only when its style equals the one just computed, so a
            // style-0 row offered for the user's own message is replaced by a new style-4 view.
            if (convertView instanceof ChatVCardMsgView && style == ((ChatVCardMsgView) convertView).style) {
                chatVCardMsgView = (ChatVCardMsgView) convertView;
            } else {
                chatVCardMsgView = new ChatVCardMsgView(getActivity(), style);
            }
            chatVCardMsgView.setMessage(chatKitMessage);
            dealMessageBase(chatVCardMsgView, message.getFromUid() == cuid);
            dealTime(chatVCardMsgView, message, position, adapter);
            // Precondition: message must be a VCardMessage, or this cast throws
            // ClassCastException.
            VCardMessage vCardMessage = (VCardMessage) message;
            // Map the vCard type and sub type to the avatar type used for lookup and clicks
            // Example mapping: type 1 gives 1, or 2 when the sub type is 2. Type 2 gives 3 for sub
            // type 1 or 2, and 1 for sub type 3. Other sub types of type 2, and any other type,
            // give 1.
            short avatarType = avatarTypeOf(vCardMessage);
            // Final so the callback below can compare it with the view's tag at the moment the
            // result arrives.
            final SessionAdapter.VCardView holder = new SessionAdapter.VCardView();
            holder.chatVCardMsgView = chatVCardMsgView;
            holder.imMessage = message;
            holder.type = TYPE;
            chatVCardMsgView.setTag(holder);
            final ChatVCardMsgView vcardView = chatVCardMsgView;
            // The result comes back through a callback, and the row may be bound to another
            // message before then. Each bind installs a new holder, so the identity check on the
            // tag drops a stale result instead of writing another card's name and avatar into the
            // row. A null info leaves the view untouched.
            MessageTransferManager.getInstance().getVCard(vCardMessage.getUid(), avatarType, vCardMessage.getChannel(), new OperationUICallback<UIInfo>() {
                @Override
                public void onResultOnUIThread(UIInfo info) {
                    if (PatchProxy.isSupport(new Object[]{info}, this, changeQuickRedirect, false, "44fc3621b5f5346b3036e73f198fd2a4", 6917529027641081856L, new Class[]{UIInfo.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{info}, this, changeQuickRedirect, false, "44fc3621b5f5346b3036e73f198fd2a4", new Class[]{UIInfo.class}, Void.TYPE);
                    } else if (info != null && vcardView.getTag() == holder) {
                        vcardView.setVCardInfo(info.name, info.avatarUrl, null);
                    }
                }
            });
            dealSenderView(chatVCardMsgView, message);
            return chatVCardMsgView;
        }
    }

    /**
     * Long clicks on anything but a ChatVCardMsgView are ignored; otherwise the message from the
     * holder that getContentView tagged on the row is passed on with TYPE.
     */
    @Override
    public void onMsgLongClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "9435991e2d63a0229a5bc7e67bcc2dcd", 6917529027641081856L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "9435991e2d63a0229a5bc7e67bcc2dcd", new Class[]{View.class}, Void.TYPE);
        } else if (view instanceof ChatVCardMsgView) {
            SessionAdapter.ViewHolder holder = (SessionAdapter.ViewHolder) view.getTag();
            msgLongClick(holder.imMessage, TYPE);
        }
    }

    @Override
    public void onMsgClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "82e384314571f4a71f478a6b989b1209", 6917529027641081856L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "82e384314571f4a71f478a6b989b1209", new Class[]{View.class}, Void.TYPE);
        } else if (view instanceof ChatVCardMsgView) {
            SessionAdapter.ViewHolder holder = (SessionAdapter.ViewHolder) view.getTag();
            VCardMessage imMessage = (VCardMessage) holder.imMessage;
            // Stays false when no message listener is registered for the channel, so the avatar
            // route then runs.
            boolean handled = false;
            MessageClickListener messageClickListener = ActionManager.getInstance().getMessageClickListeners(imMessage.getChannel());
            if (null != messageClickListener) {
                handled = messageClickListener.onClick(view.getContext(), imMessage);
            }
            if (!handled) {
                AvatarClickListener avatarClickListener = ListenerManager.getInstance().getAvatarClickListener(imMessage.getChannel());
                if (null != avatarClickListener) {
                    // Avatar types 1, 2 and 3 open person, group and public account info. Any
                    // other value does nothing.
                    switch (avatarTypeOf(imMessage)) {
                        case 1:
                            // Every branch passes the vCard's own uid and name, not those of the
                            // message sender.
                            avatarClickListener.avatarInfoClick(getActivity(), imMessage.getUid(), imMessage.getName());
                            break;
                        case 2:
                            avatarClickListener.avatarGroupInfoClick(getActivity(), imMessage.getUid(), imMessage.getName());
                            break;
                        case 3:
                            avatarClickListener.avatarPubInfoClick(getActivity(), imMessage.getUid(), imMessage.getName());
                            break;
                    }
                }
            }
        }
    }

    /**
     * Checks run in order and the first match wins; e.g. type 1 with sub type 1 fails both tests
     * and falls through to 1, while type 2 with sub type 2 passes the second test and gives 3.
     */
    private static short avatarTypeOf(VCardMessage vCardMessage) {
        if (vCardMessage.getType() == 1 && vCardMessage.getSubType() == 2) {
            return 2;
        }
        if (vCardMessage.getType() == 2 && (vCardMessage.getSubType() == 1 || vCardMessage.getSubType() == 2)) {
            return 3;
        }
        return 1;
    }
}
