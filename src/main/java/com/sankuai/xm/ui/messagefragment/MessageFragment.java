/*
 * Base fragment for chat-list rows: a subclass builds a view per message, then calls the shared
 * helpers here. dealMessageBase makes this fragment the view's avatar, message, long-click and
 * resend listener, and sets nickname visibility and unread support from SessionCenter state.
 * dealTime shows a time stamp only after a long gap from the previous row, and dealSenderView
 * fills in the sender name and avatar asynchronously. The listener methods read the IMMessage from
 * the view's tag, and msgLongClick shows a menu built from SessionSetting.
 */
package com.sankuai.xm.ui.messagefragment;

import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.chatkit.msg.view.BaseChatMsgView;
import com.sankuai.xm.chatkit.util.UILog;
import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.im.OperationUICallback;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.imui.session.view.SafeDialog;
import com.sankuai.xm.monitor.statistics.ExceptionStatisticsContext;
import com.sankuai.xm.ui.R;
import com.sankuai.xm.ui.action.actionInterface.AvatarClickListener;
import com.sankuai.xm.ui.activity.BaseFragment;
import com.sankuai.xm.ui.adapter.SessionAdapter;
import com.sankuai.xm.ui.chatbridge.ListenerManager;
import com.sankuai.xm.ui.chatbridge.callback.OnMsgMenuListener;
import com.sankuai.xm.ui.entity.ChatMsgMenuType;
import com.sankuai.xm.ui.entity.UIInfo;
import com.sankuai.xm.ui.service.MessageTransferManager;
import com.sankuai.xm.ui.session.SessionCenter;
import com.sankuai.xm.ui.session.SessionParam;
import com.sankuai.xm.ui.session.SessionSetting;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class MessageFragment extends BaseFragment
        implements BaseChatMsgView.OnAvatarClickListener, BaseChatMsgView.OnAvatarLongClickListener,
        BaseChatMsgView.OnMsgClickListener, BaseChatMsgView.OnMsgLongClickListener, BaseChatMsgView.OnSendFailedBtnClickListener {
    /**
     * Never assigned here, so it keeps its default of 0. A subclass declares its own TYPE and
     * overrides getMessageTypeCode.
     */
    public static int TYPE;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Five minutes in milliseconds (300000): the largest gap between consecutive messages that
     * still hides the later message's time stamp.
     */
    public static final int MSG_TIME_SHOW_SEPARATE = 5 * 60 * 1000;
    public static final int DEFAULT_LONG_CLICK_DIALOG_ITEM_ID = R.array.message_items_long_click_default;
    protected LayoutInflater mInflater;

    public MessageFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d7db3bbf63d17591e586d18e6fcb0687", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d7db3bbf63d17591e586d18e6fcb0687", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "dbf0c92762317cd6c0841f7cfde3c52e", 6917529027641081856L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "dbf0c92762317cd6c0841f7cfde3c52e", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // Built from the activity, so it stays null until onCreate has run.
        mInflater = LayoutInflater.from(getActivity());
    }

    public int getMessageTypeCode() {
        return TYPE;
    }

    public void dealMessageBase(BaseChatMsgView msgView, boolean isSelf) {
        if (PatchProxy.isSupport(new Object[]{msgView, new Byte(isSelf ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "26cadca274f7c873aa824e56f30c5e5c", 6917529027641081856L, new Class[]{BaseChatMsgView.class, boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{msgView, new Byte(isSelf ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "26cadca274f7c873aa824e56f30c5e5c", new Class[]{BaseChatMsgView.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // All five callbacks point back at this fragment, so clicks on any row end up in the
        // methods below.
        msgView.setOnAvatarClickListener(this);
        msgView.setOnAvatarLongClickListener(this);
        msgView.setOnSendFailedBtnClickListener(this);
        msgView.setOnMsgClickListener(this);
        msgView.setOnMsgLongClickListener(this);
        // Style 8 hides the nickname whatever the sender-name setting is.
        if (msgView.style == 8) {
            msgView.setNickVisibility(View.GONE);
        } else if (SessionCenter.getInstance().getSenderNameState() == SessionParam.SenderNameState.DEFAULT) {
            switch (SessionCenter.getInstance().getCategory()) {
                case 2:
                    if (isSelf) {
                        msgView.setNickVisibility(View.GONE);
                    } else {
                        msgView.setNickVisibility(View.VISIBLE);
                    }
                    break;
                case 3:
                    if (SessionCenter.getInstance().getCustomerUid() == 0) {
                        msgView.setNickVisibility(View.GONE);
                    } else {
                        msgView.setNickVisibility(View.VISIBLE);
                    }
                    break;
                default:
                    msgView.setNickVisibility(View.GONE);
                    break;
            }
        } else {
            // An explicit state overrides the category. LEFT_HIDE keeps the nickname only on the
            // current user's own messages and RIGHT_HIDE only on others' messages; any other value
            // leaves the view's visibility as it was.
            SessionParam.SenderNameState state = SessionCenter.getInstance().getSenderNameState();
            switch (state) {
                case HIDE:
                    msgView.setNickVisibility(View.GONE);
                    break;
                case SHOW:
                    msgView.setNickVisibility(View.VISIBLE);
                    break;
                case LEFT_HIDE:
                    msgView.setNickVisibility(isSelf ? View.VISIBLE : View.GONE);
                    break;
                case RIGHT_HIDE:
                    msgView.setNickVisibility(isSelf ? View.GONE : View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
        // Null-checked because not every row view has this box; where it exists it is hidden on
        // each bind.
        if (msgView.mFowardCheckBox != null) {
            msgView.mFowardCheckBox.setVisibility(View.GONE);
        }

        // Recomputed on every bind from the session channel and settings, see supportUnread.
        msgView.setSupportUnread(supportUnread());
    }

    public void dealTime(BaseChatMsgView msgView, IMMessage message, int pos, BaseAdapter adapter) {
        if (PatchProxy.isSupport(new Object[]{msgView, message, new Integer(pos), adapter}, this, changeQuickRedirect, false, "ae05a0ad6b52210c4d8cc6a0656f025b", 6917529027641081856L, new Class[]{BaseChatMsgView.class, IMMessage.class, Integer.TYPE, BaseAdapter.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{msgView, message, new Integer(pos), adapter}, this, changeQuickRedirect, false, "ae05a0ad6b52210c4d8cc6a0656f025b", new Class[]{BaseChatMsgView.class, IMMessage.class, Integer.TYPE, BaseAdapter.class}, Void.TYPE);
            return;
        }
        // Decides stamp visibility from the gap between this message's creation time and the
        // creation time of the row before it.
        if (pos > 0) {
            long timeOld = 0L;
            // The adapter's items must be IMMessage instances, or this cast fails.
            IMMessage preMessage = (IMMessage) adapter.getItem(pos - 1);
            if (preMessage == null) {
                // With no previous message the method returns without touching the stamp, so a
                // recycled view keeps whatever visibility it had.
                return;
            }
            timeOld = preMessage.getCts();
            // For example, a previous message at 1,000,000 ms and this one at 1,300,000 gives a
            // gap of 300000, which is within the limit, so the stamp is hidden. At 1,300,001 the
            // stamp is shown.
            if (message.getCts() - timeOld <= MSG_TIME_SHOW_SEPARATE) {
                msgView.setStampVisibility(View.GONE);
            } else {
                msgView.setStampVisibility(View.VISIBLE);
            }
        } else {

            // The first row always shows its time stamp.
            msgView.setStampVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows a dialog of long-press menu items for this message and row position, taken from
     * SessionSetting for the message's channel.
     */
    public void msgLongClick(IMMessage imMessage, int pos) {
        if (PatchProxy.isSupport(new Object[]{imMessage, new Integer(pos)}, this, changeQuickRedirect, false, "9fa3aaa6a7e396762d534dad9ab2cd10", 6917529027641081856L, new Class[]{IMMessage.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{imMessage, new Integer(pos)}, this, changeQuickRedirect, false, "9fa3aaa6a7e396762d534dad9ab2cd10", new Class[]{IMMessage.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        try {
            // Does nothing when SessionSetting has no items for this position and channel.
            if (SessionSetting.getInstance().hasMsgLongClickItems(pos, imMessage.getChannel())) {
                final ChatMsgMenuType[] msgMenuTypes = SessionSetting.getInstance().getMsgLongClickItems(pos, imMessage.getChannel());
                List<String> menuNames = new ArrayList<>();
                List<ChatMsgMenuType> menuTypes = new ArrayList<>();
                for (int i = 0; i < msgMenuTypes.length; i++) {
                    // CANCEL stays only on the current user's own messages whose category is not
                    // 3, 4 or 5. Every other menu type always stays.
                    if (msgMenuTypes[i] != ChatMsgMenuType.CANCEL || (imMessage.getFromUid() == MessageTransferManager.getInstance().getCurrentUid()
                            && imMessage.getCategory() != 4
                            && imMessage.getCategory() != 5
                            && imMessage.getCategory() != 3)) {
                        // Names and types are added together, so the same index in both lists
                        // refers to one menu item.
                        menuTypes.add(msgMenuTypes[i]);
                        menuNames.add(SessionSetting.getInstance().getMenuContext(msgMenuTypes[i], imMessage.getChannel()).getName());
                    }
                }
                String[] menuItems = new String[menuNames.size()];
                menuNames.toArray(menuItems);
                final ChatMsgMenuType[] realMsgMenuTypes = new ChatMsgMenuType[menuTypes.size()];
                menuTypes.toArray(realMsgMenuTypes);

                // Cancelable, so tapping outside closes it without any action.
                new SafeDialog.Builder(getActivity(), R.style.Theme_AppCompat_Light_Dialog_Alert)
                        .setItems(menuItems, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "3422da8cc1afdfc3f18efe6ffe49906f", 6917529027641081856L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "3422da8cc1afdfc3f18efe6ffe49906f", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                                    return;
                                }
                                // which indexes the filtered array, so it maps back to the menu
                                // type whose name was shown. A menu type with no listener does
                                // nothing when tapped.
                                OnMsgMenuListener onMsgMenuListener = SessionSetting.getInstance().getMenuContext(realMsgMenuTypes[which], imMessage.getChannel()).getListener();
                                if (onMsgMenuListener != null) {
                                    onMsgMenuListener.onClick(MessageFragment.this.getActivity(), realMsgMenuTypes[which], imMessage.getMsgUuid(), imMessage);
                                }
                            }
                        })
                        .setCancelable(true)
                        .show();
            }
        } catch (Resources.NotFoundException ex) {
            // Only a missing resource is caught: the long press is dropped, then logged and
            // reported. Other exceptions propagate.
            UILog.e("MessageFragment.msgLongClick,getMsgLongClickItems,设置的长按事件的id无效，取消长按事件,ex=" + ex.toString());
            ExceptionStatisticsContext.reportDaily("imkit", "MessageFragment::msgLongClick", ex);
        }
    }

    @Override
    public void avatarClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "c1bba086e74691610bb1f9d483be89c1", 6917529027641081856L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "c1bba086e74691610bb1f9d483be89c1", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Calls getChannel on the session id directly, so it relies on SessionCenter holding a
        // session id. The per-channel listener may be absent, in which case clicks are ignored.
        AvatarClickListener listener = ListenerManager.getInstance().getAvatarClickListener(SessionCenter.getInstance().getSessionId().getChannel());
        if (listener == null) {
            return;
        }
        // Only views tagged with a SessionAdapter.ViewHolder are handled.
        if (view.getTag() != null && view.getTag() instanceof SessionAdapter.ViewHolder) {
            IMMessage imMessage = ((SessionAdapter.ViewHolder) view.getTag()).imMessage;
            // In category 3, a sender equal to the chat id with no customer uid opens
            // public-account info. A sender who is neither the chat id nor the current user opens
            // info with both the chat id and the sender. Everything else opens plain user info.
            if (imMessage.getChatId() == imMessage.getFromUid() && SessionCenter.getInstance().getCategory() == 3
                    && SessionCenter.getInstance().getCustomerUid() == 0) { // 公共号消息发送者
                listener.avatarPubInfoClick(getActivity(), imMessage.getFromUid(), imMessage.getFromName());
            } else if (imMessage.getChatId() != imMessage.getFromUid() && imMessage.getFromUid() != MessageTransferManager.getInstance().getCurrentUid()
                    && SessionCenter.getInstance().getCategory() == 3) { // 公共号消息接收者
                listener.avatarPubKFInfoClick(getActivity(), imMessage.getChatId(), imMessage.getFromUid(), imMessage.getFromName());
            } else {
                listener.avatarInfoClick(getActivity(), imMessage.getFromUid(), imMessage.getFromName());
            }
        }
    }

    @Override
    public boolean avatarLongClick(View view) {
        // Returning false leaves the long press unconsumed.
        return false;
    }

    @Override
    public void onSendFailedBtnClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "0c30a16e9df994d129d90d70adb514fe", 6917529027641081856L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "0c30a16e9df994d129d90d70adb514fe", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Resends the message held in the row's ViewHolder tag. Other tags are ignored.
        if (view.getTag() != null && view.getTag() instanceof SessionAdapter.ViewHolder) {
            IMMessage imMessage = ((SessionAdapter.ViewHolder) view.getTag()).imMessage;
            MessageTransferManager.getInstance().sendSimpleMessage(imMessage, true);
        }
    }

    /**
     * Message taps and long presses do nothing here; subclasses can override these.
     */
    @Override
    public void onMsgClick(View view) {
    }

    @Override
    public void onMsgLongClick(View view) {
    }

    public void dealSenderView(final BaseChatMsgView msgView, IMMessage message) {
        if (PatchProxy.isSupport(new Object[]{msgView, message}, this, changeQuickRedirect, false, "889bcf4cfd98860be20bc614ed72f3b7", 6917529027641081856L, new Class[]{BaseChatMsgView.class, IMMessage.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{msgView, message}, this, changeQuickRedirect, false, "889bcf4cfd98860be20bc614ed72f3b7", new Class[]{BaseChatMsgView.class, IMMessage.class}, Void.TYPE);
            return;
        }
        // The callback holds only a weak reference, so a pending vCard lookup does not keep the
        // row view alive. If the view has been collected by then, the result is dropped.
        final WeakReference<BaseChatMsgView> msgViewRef = new WeakReference<>(msgView);
        MessageTransferManager.getInstance().getVCardByMessage(message, new OperationUICallback<UIInfo>() {
            @Override
            public void onResultOnUIThread(UIInfo uiInfo) {
                if (PatchProxy.isSupport(new Object[]{uiInfo}, this, changeQuickRedirect, false, "1504d3bc5432643ee09dda4eb8abb066", 6917529027641081856L, new Class[]{UIInfo.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{uiInfo}, this, changeQuickRedirect, false, "1504d3bc5432643ee09dda4eb8abb066", new Class[]{UIInfo.class}, Void.TYPE);
                    return;
                }
                if (uiInfo != null) {
                    // Status 3 replaces the name with a fixed label saying the user has left.
                    if (uiInfo.status == 3) {
                        uiInfo.name = "此用户已离职";
                    }
                    BaseChatMsgView tempView = msgViewRef.get();
                    if (tempView != null) {
                        tempView.setSenderInfo(uiInfo.name, uiInfo.avatarUrl);
                    }
                }
            }
        });
    }

    /**
     * 是否支持已读未读功能
     */
    private boolean supportUnread() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fd2e252ecf7607f38045fc4a68519be3", 6917529027641081856L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fd2e252ecf7607f38045fc4a68519be3", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // True only when the client supports the opposite channel for this session's channel and
        // the session has read status enabled.
        if (IMClient.getInstance().supportOppositeChannel(SessionCenter.getInstance().getSessionId().getChannel()
        ) && SessionCenter.getInstance().enableReadStatus()) {
            return true;
        }
        return false;
    }
}
