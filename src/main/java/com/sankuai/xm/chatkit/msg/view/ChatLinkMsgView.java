/*
 * Shows a single link message in the chat list and hands the content body to an IMessageProvider.
 * The constructor asks the provider for a layout config, which sets style and messageContentResId.
 * initView then builds the base frame, asks the provider for a content view in that style, adds it
 * to rlContent and installs the click handlers. bindView later runs the shared dealTime, dealVCard
 * and dealMessageStatues steps and passes the same content view to the provider. setStyle discards
 * the whole frame and rebuilds it.
 */
package com.sankuai.xm.chatkit.msg.view;

import android.content.Context;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.chatkit.R;
import com.sankuai.xm.chatkit.msg.entity.ChatKitMessage;
import com.sankuai.xm.chatkit.provider.IMessageProvider;
import com.sankuai.xm.chatkit.provider.MessageLayoutConfig;
import com.sankuai.xm.chatkit.report.SessionClickStatisticsContext;
import com.sankuai.xm.log.MLog;

/**
 * 单条链接消息
 */
public class ChatLinkMsgView extends BaseChatMsgView<BaseChatMsgView.Customizing> {
    /**
     * Static patch hook passed to PatchProxy by every method; when PatchProxy.isSupport reports a
     * replacement, the call is forwarded through accessDispatch and the body below is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private MessageLayoutConfig messageLayoutConfig;
    private IMessageProvider iMessageProvider;
    private View mView;

    public ChatLinkMsgView(Context context, ChatKitMessage message, long layoutType, IMessageProvider iMessageProvider) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, message, new Long(layoutType), iMessageProvider}, this, changeQuickRedirect, false, "420e87365062645207afb36ab5244d81", 6917529027641081856L, new Class[]{Context.class, ChatKitMessage.class, Long.TYPE, IMessageProvider.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, message, new Long(layoutType), iMessageProvider}, this, changeQuickRedirect, false, "420e87365062645207afb36ab5244d81", new Class[]{Context.class, ChatKitMessage.class, Long.TYPE, IMessageProvider.class}, Void.TYPE);
            return;
        }
        this.iMessageProvider = iMessageProvider;
        // The provider is dereferenced without a check, so it must be non-null here; when the
        // returned config is null, style and messageContentResId keep the base class values.
        this.messageLayoutConfig = iMessageProvider.getMessageLayoutConfig(message.rawMessage, layoutType);
        if (messageLayoutConfig != null) {
            style = messageLayoutConfig.getPosition();
            messageContentResId = messageLayoutConfig.getContentResId();
        }
        // Must run after style is set, because newView receives that style.
        initView();
    }

    @Override
    public int getContentLayoutResource() {
        return R.layout.xmui_chatmsg_single_link_content;
    }

    public IMessageProvider getMessageProvider() {
        return iMessageProvider;
    }

    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7f19d8569a9b62422c505a2462c35276", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7f19d8569a9b62422c505a2462c35276", new Class[0], Void.TYPE);
            return;
        }
        // The base frame is built first so that rlContent exists before the content view is added
        // to it.
        initBaseView();
        // A null result adds nothing, but the listeners are still installed and the provider
        // callbacks then receive a null mView.
        mView = iMessageProvider.newView(mContext, null, style);
        if (mView != null) {
            rlContent.addView(mView);
        }

        rlContent.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "b4d416b4a13f8c1c2a8b0d99041420e8", 6917529027641081858L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "b4d416b4a13f8c1c2a8b0d99041420e8", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Reports click code 5 and logs it under the MSG_LINK label; message here is the
                // field, so the click acts on whatever bindView stored last.
                SessionClickStatisticsContext.reportMsg(5);
                MLog.i("session_click", "%s::onClick::%s %s", TAG, 5, "MSG_LINK");
                ChatLinkMsgView.this.iMessageProvider.onMsgClick(ChatLinkMsgView.this.mView, message.rawMessage);
            }
        });

        rlContent.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "68affaf3344b71fdebe3750001ec916a", 6917529027641081856L, new Class[]{View.class}, Boolean.TYPE)) {
                    return (Boolean) PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "68affaf3344b71fdebe3750001ec916a", new Class[]{View.class}, Boolean.TYPE);
                }
                ChatLinkMsgView.this.iMessageProvider.onMsgLongClick(ChatLinkMsgView.this.mView, message.rawMessage);
                // Returning false leaves the long press unconsumed, so Android may still deliver
                // the normal click when the finger lifts.
                return false;
            }
        });
    }

    public void setStyle(int style) {
        if (PatchProxy.isSupport(new Object[]{new Integer(style)}, this, changeQuickRedirect, false, "446506c4969d028deedbbd3da7aead2b", 6917529027641081856L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(style)}, this, changeQuickRedirect, false, "446506c4969d028deedbbd3da7aead2b", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Only 0 and 4 are accepted: setStyle(2) returns and leaves the view as it was, while
        // setStyle(4) stores the value and rebuilds.
        if (style != 0 && style != 4) {
            return;
        }
        this.style = style;
        // Drops the old frame and content view without requesting a layout pass, so that initView
        // can build a fresh content view for the new style.
        super.removeAllViewsInLayout();
        initView();
    }

    public void bindView(int position, ChatKitMessage message) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position), message}, this, changeQuickRedirect, false, "8837431d7db2c710d0a4ee162ee3accc", 6917529027641081856L, new Class[]{Integer.TYPE, ChatKitMessage.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position), message}, this, changeQuickRedirect, false, "8837431d7db2c710d0a4ee162ee3accc", new Class[]{Integer.TYPE, ChatKitMessage.class}, Void.TYPE);
            return;
        }
        // A null message is ignored and the previous binding stays on screen.
        if (message == null) {
            return;
        }
        // Stored first, because the click listeners read this field when they fire.
        this.message = message;
        dealTime();
        dealVCard();
        dealMessageStatues();
        // The provider fills the same view it created in newView, using the raw message.
        iMessageProvider.bindView(mView, position, message.rawMessage);
    }

}
