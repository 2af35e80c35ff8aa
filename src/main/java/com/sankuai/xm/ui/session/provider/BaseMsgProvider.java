/*
 * Default chat message provider that builds no views itself and handles message taps. A click
 * looks up the click listener registered for the message's channel and passes the message to it. A
 * long press builds a menu from the items SessionSetting defines for the message's type and
 * channel, dropping CANCEL when it does not apply. Choosing an entry reloads the message by UUID
 * in the current session category and calls that entry's menu listener with the reloaded copy. A
 * Resources.NotFoundException raised while the menu is built is logged and reported instead of
 * thrown.
 */
package com.sankuai.xm.ui.session.provider;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.chatkit.provider.IMessageProvider;
import com.sankuai.xm.chatkit.provider.MessageLayoutConfig;
import com.sankuai.xm.chatkit.util.UILog;
import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.im.OperationUICallback;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.imui.session.view.SafeDialog;
import com.sankuai.xm.monitor.statistics.ExceptionStatisticsContext;
import com.sankuai.xm.ui.R;
import com.sankuai.xm.ui.action.ActionManager;
import com.sankuai.xm.ui.action.actionInterface.MessageClickListener;
import com.sankuai.xm.ui.chatbridge.callback.OnMsgMenuListener;
import com.sankuai.xm.ui.entity.ChatMsgMenuType;
import com.sankuai.xm.ui.service.MessageTransferManager;
import com.sankuai.xm.imui.SessionCenter;
import com.sankuai.xm.ui.session.SessionSetting;

import java.util.ArrayList;
import java.util.List;

import pnf.this_.object.does.not.Exist;

public class BaseMsgProvider implements IMessageProvider {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Left empty, so this provider writes nothing into the views it is given.
     */
    @Override // com.sankuai.xm.chatkit.provider.IMessageProvider
    public void bindView(View view, int i, Object obj) {
    }

    @Override // com.sankuai.xm.chatkit.provider.IMessageProvider
    public MessageLayoutConfig getMessageLayoutConfig(Object obj, long j) {
        Exist.b(Exist.a() ? 1 : 0);
        return null;
    }

    @Override // com.sankuai.xm.chatkit.provider.IMessageProvider
    public View newView(Context context, ViewGroup viewGroup, int i) {
        Exist.b(Exist.a() ? 1 : 0);
        return null;
    }

    public BaseMsgProvider() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f001fee959f2d5f22a9207ee95353c4e", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f001fee959f2d5f22a9207ee95353c4e", new Class[0], Void.TYPE);
        }
    }

    @Override // com.sankuai.xm.chatkit.provider.IMessageProvider
    public void onMsgClick(View view, Object obj) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{view, obj}, this, changeQuickRedirect, false, "e679c5c805ff7c9cc03658d2c5faa163", 6917529027641081856L, new Class[]{View.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, obj}, this, changeQuickRedirect, false, "e679c5c805ff7c9cc03658d2c5faa163", new Class[]{View.class, Object.class}, Void.TYPE);
            return;
        }
        // obj is cast to IMMessage before any null check, and a non-IMMessage value throws
        // ClassCastException. The listener is looked up by the message's channel.
        MessageClickListener messageClickListeners = ActionManager.getInstance().getMessageClickListeners(((IMMessage) obj).getChannel());
        // The click is dropped silently when no listener is registered for the channel or the view
        // is null.
        if (messageClickListeners != null && view != null) {
            messageClickListeners.onClick(view.getContext(), (IMMessage) obj);
        }
    }

    @Override // com.sankuai.xm.chatkit.provider.IMessageProvider
    public void onMsgLongClick(final View view, final Object obj) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{view, obj}, this, changeQuickRedirect, false, "487f23a7d7b413ec68310a448f91ffd1", 6917529027641081856L, new Class[]{View.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, obj}, this, changeQuickRedirect, false, "487f23a7d7b413ec68310a448f91ffd1", new Class[]{View.class, Object.class}, Void.TYPE);
            return;
        }
        // A null view returns before any menu work, since the dialog needs the view's context.
        if (view == null) {
            return;
        }
        // Only Resources.NotFoundException is caught; other exceptions, such as a failed cast,
        // still propagate to the caller.
        try {
            final IMMessage imMessage = (IMMessage) obj;
            // Message types and channels with no configured long-press items show no dialog at
            // all.
            if (SessionSetting.getInstance().hasMsgLongClickItems(imMessage.getMsgType(), imMessage.getChannel())) {
                ChatMsgMenuType[] msgLongClickItems = SessionSetting.getInstance().getMsgLongClickItems(imMessage.getMsgType(), imMessage.getChannel());
                List<String> menuNames = new ArrayList<>();
                List<ChatMsgMenuType> menuTypes = new ArrayList<>();
                // Other item types pass through unchanged, and menuNames and menuTypes grow
                // together so each dialog position matches a menu type. For example, items [A,
                // CANCEL, B] on a message from another uid give two entries, and choosing position
                // 1 selects B.
                for (int i = 0; i < msgLongClickItems.length; i++) {
                    // the cancel entry is only offered for own messages outside categories 3, 4 and 5
                    if (msgLongClickItems[i] != ChatMsgMenuType.CANCEL || imMessage.getFromUid() == MessageTransferManager.getInstance().getCurrentUid()
                            && imMessage.getCategory() != 4 && imMessage.getCategory() != 5 && imMessage.getCategory() != 3) {
                        menuTypes.add(msgLongClickItems[i]);
                        menuNames.add(SessionSetting.getInstance().getMenuContext(msgLongClickItems[i], imMessage.getChannel()).getName());
                    }
                }
                // Both lists are copied to arrays of equal size; if every item was filtered out,
                // the dialog below is still shown, with no entries.
                String[] names = new String[menuNames.size()];
                menuNames.toArray(names);
                final ChatMsgMenuType[] realMenuTypes = new ChatMsgMenuType[menuTypes.size()];
                menuTypes.toArray(realMenuTypes);
                // The dialog can be dismissed without a choice, and in that case no message is
                // loaded.
                new SafeDialog.Builder(view.getContext(), R.style.Theme_AppCompat_Light_Dialog_Alert).setItems(names, new DialogInterface.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override // android.content.DialogInterface.OnClickListener
                    public void onClick(DialogInterface dialogInterface, final int which) {
                        Exist.b(Exist.a() ? 1 : 0);
                        if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(which)}, this, changeQuickRedirect, false, "b2ff1d994abfe9ac55dfdd3f71f8adee", 6917529027641081856L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(which)}, this, changeQuickRedirect, false, "b2ff1d994abfe9ac55dfdd3f71f8adee", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                            return;
                        }
                        // Loads the message by UUID in the current session category before running
                        // the action. The listener receives the loaded result, and nothing runs
                        // when no message is found.
                        IMClient.getInstance().getMessage(SessionCenter.getInstance().getCategory(), ((IMMessage) obj).getMsgUuid(), new OperationUICallback<IMMessage>() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onResultOnUIThread(IMMessage result) {
                                Exist.b(Exist.a() ? 1 : 0);
                                if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "a9d41a67a1b6d3723fa8f9a136e4b722", 6917529027641081856L, new Class[]{IMMessage.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "a9d41a67a1b6d3723fa8f9a136e4b722", new Class[]{IMMessage.class}, Void.TYPE);
                                    return;
                                }
                                if (result == null) {
                                    return;
                                }
                                // The menu context is found from the original message's channel,
                                // while which indexes the filtered realMenuTypes array, not the
                                // configured item list.
                                OnMsgMenuListener listener = SessionSetting.getInstance().getMenuContext(realMenuTypes[which], imMessage.getChannel()).getListener();
                                if (listener != null) {
                                    // The listener gets the long-pressed view's context and the
                                    // reloaded message and its UUID, not the object first passed
                                    // to onMsgLongClick.
                                    listener.onClick(view.getContext(), realMenuTypes[which], result.getMsgUuid(), result);
                                }
                            }
                        });
                    }
                }).setCancelable(true).show();
            }
        } catch (Resources.NotFoundException e) {
            // Logs the exception text when a menu resource cannot be found; no dialog is shown in
            // this case.
            UILog.e("MessageFragment.msgLongClick,getMsgLongClickItems,\u8bbe\u7f6e\u7684\u957f\u6309\u4e8b\u4ef6\u7684id\u65e0\u6548\uff0c\u53d6\u6d88\u957f\u6309\u4e8b\u4ef6,ex=" + e.toString());
            // Also counts the exception in daily statistics under the "imkit" tag and this
            // method's name.
            ExceptionStatisticsContext.reportDaily("imkit", "BaseMsgProvider::onMsgLongClick", e);
        }
    }
}
