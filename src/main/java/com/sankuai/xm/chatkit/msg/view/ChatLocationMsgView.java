/*
 * Shows a location message in the chat list, building its content view through an
 * IMessageProvider. Only the four-argument constructor supplies a provider and layout config. That
 * gives a full view with a provider-made content view and click handlers. The Context and
 * AttributeSet constructors chain to the three-argument one, where initView finds no provider and
 * builds only the base frame. This class has no content layout resource. getContentView returns
 * the provider's view instead. bindView and setStyle work as in the other provider-backed message
 * views: shared deal steps, then provider binding, or a rebuild when the style changes.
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

/**
 * 位置消息View
 */
public class ChatLocationMsgView extends BaseChatMsgView<BaseChatMsgView.Customizing> {
    /**
     * Static patch hook passed to PatchProxy by every method; a reported replacement receives the
     * call and the body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Chains to the AttributeSet constructor with null attrs and then to the three-argument one,
     * so the result has no provider.
     */
    public ChatLocationMsgView(Context context) {
        this(context,null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "6e4fffbd8e3b2d43e59f1408062d12ac", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "6e4fffbd8e3b2d43e59f1408062d12ac", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public ChatLocationMsgView(Context context, ChatKitMessage message, long layoutType, IMessageProvider iMessageProvider) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, message, new Long(layoutType), iMessageProvider}, this, changeQuickRedirect, false, "804a38ae7b348a231a2072f11eca0e62", 6917529027641081856L, new Class[]{Context.class, ChatKitMessage.class, Long.TYPE, IMessageProvider.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, message, new Long(layoutType), iMessageProvider}, this, changeQuickRedirect, false, "804a38ae7b348a231a2072f11eca0e62", new Class[]{Context.class, ChatKitMessage.class, Long.TYPE, IMessageProvider.class}, Void.TYPE);
            return;
        }
        // Assigned before initView because newView receives this context; only this constructor
        // sets the field.
        this.mContext = context;
        this.iMessageProvider = iMessageProvider;
        // The provider is dereferenced directly, so a null provider throws here; a null config
        // leaves style and messageContentResId at the base values.
        messageLayoutConfig = iMessageProvider.getMessageLayoutConfig(message.rawMessage,layoutType);
        if (messageLayoutConfig != null) {
            style = messageLayoutConfig.getPosition();
            messageContentResId = messageLayoutConfig.getContentResId();
        }
        initView();
    }

    public ChatLocationMsgView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "9d60409b726775fe53b281ea3fdaa208", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "9d60409b726775fe53b281ea3fdaa208", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    /**
     * On this path iMessageProvider is still null, so initView stops after initBaseView and
     * attaches no content view or listeners.
     */
    public ChatLocationMsgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "9ad1ee3e8cab3269e8abc05ec7740399", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "9ad1ee3e8cab3269e8abc05ec7740399", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        initView();
    }

    private MessageLayoutConfig messageLayoutConfig;
    private Context mContext;
    private View mView;
    /**
     * The click listeners read this field when they fire, not when they are created.
     */
    public IMessageProvider iMessageProvider;

    public IMessageProvider getMessageProvider(){
        return iMessageProvider;
    }

    @Override
    public int getContentLayoutResource() {
        // Zero means no layout resource is used for the content; the provider-built view from
        // getContentView takes its place.
        return 0;
    }

    @Override
    public View getContentView() {
        // Null until initView has run with a provider, and also null when newView returned null.
        return mView;
    }

    public void bindView(int position, ChatKitMessage message) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position), message}, this, changeQuickRedirect, false, "42e4197fd2af110cff70169c52d9971a", 6917529027641081856L, new Class[]{Integer.TYPE, ChatKitMessage.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position), message}, this, changeQuickRedirect, false, "42e4197fd2af110cff70169c52d9971a", new Class[]{Integer.TYPE, ChatKitMessage.class}, Void.TYPE);
            return;
        }
        // A null message is ignored and the old binding stays.
        if (message == null) {
            return;
        }
        // Stored first so that later clicks act on this message.
        this.message = message;
        dealTime();
        dealVCard();
        dealMessageStatues();
        // Needs a provider: on a view built through the AttributeSet constructors iMessageProvider
        // is null and this call throws.
        iMessageProvider.bindView(mView, position, message.rawMessage);
    }

    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ff01c271d355d222744794e5ffc67ac8", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ff01c271d355d222744794e5ffc67ac8", new Class[0], Void.TYPE);
            return;
        }
        // initBaseView runs even without a provider, so every construction path gets the base
        // frame.
        initBaseView();
        // 通过 AttributeSet 构造时还没有 provider
        if (iMessageProvider == null) {
            return;
        }
        // A null view adds nothing to rlContent; the listeners are attached regardless and pass a
        // null mView on clicks.
        mView = iMessageProvider.newView(mContext,null,style);
        if(mView != null) {
            rlContent.addView(mView);
        }
        rlContent.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "2d729915fc4c46ff616bebc69e6876f2", 6917529027641081858L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "2d729915fc4c46ff616bebc69e6876f2", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Reports click code 8 and logs it under the MSG_GPS label before delegating to
                // the provider.
                SessionClickStatisticsContext.reportMsg(8);
                MLog.i("session_click", "%s::onClick::%s %s", TAG, 8, "MSG_GPS");
                // Uses the message field, so the callback gets the message most recently given to
                // bindView.
                iMessageProvider.onMsgClick(mView,message.rawMessage);
            }
        });
        rlContent.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "023863111959288c8ef322477f3dd268", 6917529027641081856L, new Class[]{View.class}, Boolean.TYPE)) {
                    return (Boolean) PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "023863111959288c8ef322477f3dd268", new Class[]{View.class}, Boolean.TYPE);
                }
                iMessageProvider.onMsgLongClick(mView,message.rawMessage);
                // Returning false leaves the long press unconsumed, so a normal click can still
                // follow.
                return false;
            }
        });
    }

    public void setStyle(int style) {
        if (PatchProxy.isSupport(new Object[]{new Integer(style)}, this, changeQuickRedirect, false, "692d67e494b29a2a3e9cf28aa5ce3759", 6917529027641081856L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(style)}, this, changeQuickRedirect, false, "692d67e494b29a2a3e9cf28aa5ce3759", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Values other than 0 and 4 are ignored; for example setStyle(1) changes nothing.
        if (style != 0 && style != 4) {
            return;
        }
        this.style = style;
        // Clears the current children without a layout request; initView then rebuilds the frame
        // and asks the provider for a new view in the new style.
        super.removeAllViewsInLayout();
        initView();
    }

}
