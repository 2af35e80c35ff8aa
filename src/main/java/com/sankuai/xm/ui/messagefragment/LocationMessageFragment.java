/*
 * Builds the chat-list row view for location messages, whose type code is 9. getContentView
 * converts the IMMessage into a ChatKitMessage. It reuses the recycled convertView when that
 * view's provider still gives the same side and content layout, and otherwise builds a new
 * ChatLocationMsgView through getNewLocationMsgView, which prefers a template registered in IMKit
 * for the session channel. The bound view then goes through the shared MessageFragment helpers for
 * listeners, nickname, time stamp and sender info.
 */
package com.sankuai.xm.ui.messagefragment;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.BaseAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.chatkit.msg.entity.ChatKitMessage;
import com.sankuai.xm.chatkit.msg.view.ChatLocationMsgView;
import com.sankuai.xm.chatkit.provider.MessageLayoutConfig;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.ui.IMKit;
import com.sankuai.xm.ui.adapter.SessionAdapter;
import com.sankuai.xm.ui.service.MessageTransferManager;
import com.sankuai.xm.imui.SessionCenter;
import com.sankuai.xm.ui.session.provider.LocationMsgProvider;
import com.sankuai.xm.ui.util.ChatKitTransfer;

public class LocationMessageFragment extends MessageFragment implements MessageInterface {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Type code returned by getMessageTypeCode and stored in each row's tag. The static block sets
     * it to 9, but it stays at its default of 0 when that block's PatchProxy redirect runs
     * instead.
     */
    public static int TYPE;

    static {
        // Every method here opens with the same guard: when PatchProxy.isSupport reports a
        // redirect, the call goes to PatchProxy.accessDispatch and the plain body is skipped.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "a15f25d635ace4cdce88cb2c62c52b2d", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "a15f25d635ace4cdce88cb2c62c52b2d", new Class[0], Void.TYPE);
        } else {
            TYPE = 9;
        }
    }

    public LocationMessageFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3edff4523f8656f25f14fa48f181ff51", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3edff4523f8656f25f14fa48f181ff51", new Class[0], Void.TYPE);
        }
    }

    @Override
    public int getMessageTypeCode() {
        return TYPE;
    }

    @Override
    public View getContentView(BaseAdapter adapter, View convertView, int position, IMMessage message) {
        if (PatchProxy.isSupport(new Object[]{adapter, convertView, new Integer(position), message}, this, changeQuickRedirect, false, "1a972b910552701163b0b00d12acec50", 6917529027641081856L, new Class[]{BaseAdapter.class, View.class, Integer.TYPE, IMMessage.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{adapter, convertView, new Integer(position), message}, this, changeQuickRedirect, false, "1a972b910552701163b0b00d12acec50", new Class[]{BaseAdapter.class, View.class, Integer.TYPE, IMMessage.class}, View.class);
        }
        ChatLocationMsgView gpsView = null;
        // The view binds to this ChatKit copy. The original IMMessage is still used below for the
        // sender check, the time stamp and the tag.
        ChatKitMessage chatKitMessage = ChatKitTransfer.uiMessageToChatKitMessage(message, null);
        //当前uid
        long currentUid = MessageTransferManager.getInstance().getCurrentUid();
        // A recycled ChatLocationMsgView is kept only if its provider's layout config for this
        // message matches both its current style (left or right side) and its content layout id. A
        // null config, or a change in either value, builds a new view, so a row recycled from a
        // message on the other side is not reused as it is.
        if (convertView instanceof ChatLocationMsgView) {
            gpsView = (ChatLocationMsgView) convertView;
            MessageLayoutConfig config = gpsView.getMessageProvider().getMessageLayoutConfig(message, currentUid);
            if (config != null && config.getPosition() == gpsView.style && config.getContentResId() == gpsView.messageContentResId) {
                //1.MessageProvider的LayoutId没变，即样式没变，直接绑定Item，复用
                //2.MessageProvider的位置（左侧or右侧）没变，即样式没变，当前卡片左侧or右侧没变
            } else {
                //使用方设置了新的LayoutId或修改了Message的位置
                gpsView = getNewLocationMsgView(chatKitMessage, currentUid);
            }
        } else {
            // Any other convertView, whether null or the view of another message type, is ignored.
            gpsView = getNewLocationMsgView(chatKitMessage, currentUid);
        }
        if (gpsView != null) {
            // Binding, listeners, nickname and stamp are set again on every call, because a reused
            // view still carries the previous row's state.
            gpsView.bindView(position, chatKitMessage);
            // isSelf is true when the sender uid equals the current uid. dealMessageBase uses it
            // to decide whether the nickname is visible.
            dealMessageBase(gpsView, message.getFromUid() == MessageTransferManager.getInstance().getCurrentUid());
            // Needs the adapter so it can read the previous row's message.
            dealTime(gpsView, message, position, adapter);

            // The tag carries the view, the message and the type code, so later handlers can
            // recover which message a row shows.
            SessionAdapter.GPSView tagInfo = new SessionAdapter.GPSView();
            tagInfo.chatLocationMsgView = gpsView;
            tagInfo.imMessage = message;
            tagInfo.type = TYPE;
            gpsView.setTag(tagInfo);
            // Sender name and avatar are filled in by a callback that may arrive after this method
            // has returned.
            dealSenderView(gpsView, message);

        }
        return gpsView;
    }

    /**
     * Picks the provider for a new view: the template IMKit holds for this channel and TYPE, or a
     * default LocationMsgProvider when there is none. The channel falls back to 0 when no session
     * id is set, so the lookup becomes (0, 9).
     */
    @NonNull
    private ChatLocationMsgView getNewLocationMsgView(ChatKitMessage chatKitMessage, long currentUid) {
        if (PatchProxy.isSupport(new Object[]{chatKitMessage, new Long(currentUid)}, this, changeQuickRedirect, false, "65c4c65a1ed2a2dd8f146c014425ac20", 6917529027641081856L, new Class[]{ChatKitMessage.class, Long.TYPE}, ChatLocationMsgView.class)) {
            return (ChatLocationMsgView) PatchProxy.accessDispatch(new Object[]{chatKitMessage, new Long(currentUid)}, this, changeQuickRedirect, false, "65c4c65a1ed2a2dd8f146c014425ac20", new Class[]{ChatKitMessage.class, Long.TYPE}, ChatLocationMsgView.class);
        }
        ChatLocationMsgView gpsView;
        short channelType = (SessionCenter.getInstance().getSessionId() == null ? 0 : SessionCenter.getInstance().getSessionId().getChannel());
        if (IMKit.getInstance().getMessageTemplate(channelType, TYPE) != null) {
            gpsView = new ChatLocationMsgView(getActivity(), chatKitMessage, currentUid, IMKit.getInstance().getMessageTemplate(channelType, TYPE));
        } else {
            gpsView = new ChatLocationMsgView(getActivity(), chatKitMessage, currentUid, new LocationMsgProvider());
        }
        return gpsView;
    }
}
