/*
 * Shows one chat message whose content view is created, filled and clicked through an
 * IMessageProvider. The message constructor asks the provider for a layout config that sets the
 * style and content resource id. initView then builds the base frame, nests the provider's view in
 * rlContent and sends click and long-click to the provider. bindView must run before the first
 * click, because both handlers read the message it stores. setStyle clears and rebuilds everything
 * for a new style.
 */
package com.sankuai.xm.chatkit.msg.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.chatkit.msg.entity.ChatKitMessage;
import com.sankuai.xm.chatkit.provider.IMessageProvider;
import com.sankuai.xm.chatkit.provider.MessageLayoutConfig;
import com.sankuai.xm.chatkit.report.SessionClickStatisticsContext;
import com.sankuai.xm.log.MLog;

//表情消息
public class ChatEmotionMsgView extends BaseChatMsgView<BaseChatMsgView.Customizing> {
    /**
     * Checked by the PatchProxy guard at the head of most methods: when isSupport accepts a call,
     * accessDispatch runs in its place and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context mContext;
    /**
     * Set only by the message constructor; initView, bindView and both click handlers dereference
     * it without a null check.
     */
    public IMessageProvider iMessageProvider;
    /**
     * The provider's content view. If newView returns null, nothing is added to rlContent, but
     * null is still passed to bindView and the click callbacks.
     */
    private View mView;
    private MessageLayoutConfig messageLayoutConfig;

    /**
     * Goes through the two- and three-argument constructors, so no content view is built. The
     * patch check runs only after that chain returns.
     */
    public ChatEmotionMsgView(Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "479960925e1db21f641886f273d15f81", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "479960925e1db21f641886f273d15f81", new Class[]{Context.class}, Void.TYPE);
        }
    }

    /**
     * context, chatKitMessage and iMessageProvider must be non-null, because the provider and
     * rawMessage are dereferenced before any check. j goes to the provider with the raw message to
     * pick the layout config.
     */
    public ChatEmotionMsgView(Context context, ChatKitMessage chatKitMessage, long j, IMessageProvider iMessageProvider) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, chatKitMessage, new Long(j), iMessageProvider}, this, changeQuickRedirect, false, "fad17102c726a82c8c7a58781cd487a2", 6917529027641081856L, new Class[]{Context.class, ChatKitMessage.class, Long.TYPE, IMessageProvider.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, chatKitMessage, new Long(j), iMessageProvider}, this, changeQuickRedirect, false, "fad17102c726a82c8c7a58781cd487a2", new Class[]{Context.class, ChatKitMessage.class, Long.TYPE, IMessageProvider.class}, Void.TYPE);
            return;
        }
        this.mContext = context;
        this.iMessageProvider = iMessageProvider;
        this.messageLayoutConfig = this.iMessageProvider.getMessageLayoutConfig(chatKitMessage.rawMessage, j);
        // With no config, style and messageContentResId keep whatever values the base class gave
        // them.
        if (this.messageLayoutConfig != null) {
            this.style = this.messageLayoutConfig.getPosition();
            this.messageContentResId = this.messageLayoutConfig.getContentResId();
        }
        // initView runs last so that newView receives the style chosen above.
        initView();
    }

    public ChatEmotionMsgView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "99f983d01b836a79647b70b1f5b346c1", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "99f983d01b836a79647b70b1f5b346c1", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public ChatEmotionMsgView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet, new Integer(i)}, this, changeQuickRedirect, false, "04d89f5315e3a8bf92f7654ff22bb127", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet, new Integer(i)}, this, changeQuickRedirect, false, "04d89f5315e3a8bf92f7654ff22bb127", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
        }
        // No content is built here: only the message constructor sets iMessageProvider, which
        // initView needs.
    }

    /**
     * Builds the base frame first and only then uses rlContent, so the order of initBaseView and
     * addView matters. setStyle calls this again on each accepted change.
     */
    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6036632dbeabdb7d58f02e71e0b1e548", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6036632dbeabdb7d58f02e71e0b1e548", new Class[0], Void.TYPE);
            return;
        }
        initBaseView();
        // No parent is passed; the view is attached afterwards by addView.
        this.mView = this.iMessageProvider.newView(this.mContext, null, this.style);
        if (this.mView != null) {
            this.rlContent.addView(this.mView);
        }
        this.rlContent.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "6dc95de6417e33ae4bd4b8aa523994a3", 6917529027641081858L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "6dc95de6417e33ae4bd4b8aa523994a3", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Reports code 10 and logs it under the session_click tag before passing the click
                // to the provider, with the raw message from the last bindView.
                SessionClickStatisticsContext.reportMsg(10);
                MLog.i("session_click", "%s::onClick::%s %s", ChatEmotionMsgView.this.TAG, Integer.valueOf(10), "MSG_EMOTION");
                ChatEmotionMsgView.this.iMessageProvider.onMsgClick(ChatEmotionMsgView.this.mView, ChatEmotionMsgView.this.message.rawMessage);
            }
        });
        this.rlContent.setOnLongClickListener(new View.OnLongClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean onLongClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "a48bcafd8edfc9f889d88ebddae79b5c", 6917529027641081856L, new Class[]{View.class}, Boolean.TYPE)) {
                    return ((Boolean) PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "a48bcafd8edfc9f889d88ebddae79b5c", new Class[]{View.class}, Boolean.TYPE)).booleanValue();
                }
                ChatEmotionMsgView.this.iMessageProvider.onMsgLongClick(ChatEmotionMsgView.this.mView, ChatEmotionMsgView.this.message.rawMessage);
                // Returning false leaves the long press unconsumed, so the framework may still
                // deliver a click when the touch is released.
                return false;
            }
        });
    }

    /**
     * i is passed unchanged to the provider. A null message is ignored, and the previously bound
     * one stays in place. The message is stored before the base steps run, and later clicks read
     * it from there.
     */
    public void bindView(int i, ChatKitMessage chatKitMessage) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i), chatKitMessage}, this, changeQuickRedirect, false, "580d87427dae817d6834768728056aed", 6917529027641081856L, new Class[]{Integer.TYPE, ChatKitMessage.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), chatKitMessage}, this, changeQuickRedirect, false, "580d87427dae817d6834768728056aed", new Class[]{Integer.TYPE, ChatKitMessage.class}, Void.TYPE);
            return;
        }
        if (chatKitMessage != null) {
            this.message = chatKitMessage;
            dealTime();
            dealVCard();
            dealMessageStatues();
            this.iMessageProvider.bindView(this.mView, i, chatKitMessage.rawMessage);
        }
    }

    public IMessageProvider getMessageProvider() {
        return this.iMessageProvider;
    }

    @Override
    public int getContentLayoutResource() {
        // 0 supplies no layout resource, because the content view comes from the provider.
        return 0;
    }

    @Override
    public View getContentView() {
        return this.mView;
    }

    /**
     * Only 0 and 4 are accepted. For example, setStyle(4) stores the style, drops all children
     * without a layout pass and rebuilds through initView, while setStyle(2) changes nothing. The
     * provider's bindView is not called here, so call bindView again after a change.
     */
    public void setStyle(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "73636f5a8f6e06b5b7faddcb9fd85bbd", 6917529027641081856L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "73636f5a8f6e06b5b7faddcb9fd85bbd", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        if (i == 0 || i == 4) {
            this.style = i;
            removeAllViewsInLayout();
            initView();
        }
    }
}
