/*
 * Renders a chat message whose content view is built, bound and handled by an IMessageProvider
 * instead of by a layout of its own. The four-argument constructor asks the provider for a
 * MessageLayoutConfig to pick the style and content resource. initView then builds the base view,
 * asks the provider for a content view and routes taps and long presses back to the provider.
 * bindView later stores the message, runs the base helpers and lets the provider fill the content
 * view, and setStyle rebuilds everything for style 0 or 4. Most methods first offer the call to a
 * Robust patch through PatchProxy, and an installed patch runs instead of the body.
 */
package com.sankuai.xm.chatkit.msg.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.chatkit.msg.entity.ChatKitMessage;
import com.sankuai.xm.chatkit.msg.processor.text.MarkupParser;
import com.sankuai.xm.chatkit.provider.IMessageProvider;
import com.sankuai.xm.chatkit.provider.MessageLayoutConfig;
import com.sankuai.xm.chatkit.report.SessionClickStatisticsContext;
import com.sankuai.xm.log.MLog;

/**
 * The listeners read the public iMessageProvider field when the click happens, not when they are
 * created, so replacing the provider affects clicks on views already built.
 */
public class ChatUnKnownMsgView extends BaseChatMsgView<ChatUnKnownMsgView.Customizing> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set only by the four-argument constructor, and initView passes it to newView. On the
     * AttributeSet paths it is still null there.
     */
    private Context mContext;

    private View mView;

    /**
     * May stay null when the provider has no config for the message. In that case the base's style
     * and content resource are left as they were.
     */
    private MessageLayoutConfig messageLayoutConfig;

    public IMessageProvider iMessageProvider;

    public ChatUnKnownMsgView(Context context) {
        // Resolves to the (Context, AttributeSet) constructor and then the three-argument one,
        // which never sets a provider, so no content view is added on this path.
        this(context, null);

        // The patch check runs after delegation has finished, so a patch here can only add work;
        // it cannot skip the chained initialization.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "0a5802d318d2addfe90f3385dd42eb8e", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "0a5802d318d2addfe90f3385dd42eb8e", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public ChatUnKnownMsgView(Context context, ChatKitMessage chatKitMessage, long type, IMessageProvider iMessageProvider) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, chatKitMessage, new Long(type), iMessageProvider}, this, changeQuickRedirect, false, "c73ee6a6437f781afe8908d26f5e9602", 6917529027641081856L, new Class[]{Context.class, ChatKitMessage.class, Long.TYPE, IMessageProvider.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, chatKitMessage, new Long(type), iMessageProvider}, this, changeQuickRedirect, false, "c73ee6a6437f781afe8908d26f5e9602", new Class[]{Context.class, ChatKitMessage.class, Long.TYPE, IMessageProvider.class}, Void.TYPE);
            return;
        }
        this.mContext = context;
        this.iMessageProvider = iMessageProvider;
        // Throws if the message or provider is null. The config is looked up from the raw message
        // and its type before initView, so the style and content resource below are already in
        // place when the base view is built.
        messageLayoutConfig = iMessageProvider.getMessageLayoutConfig(chatKitMessage.rawMessage, type);
        if (messageLayoutConfig != null) {
            style = messageLayoutConfig.getPosition();
            messageContentResId = messageLayoutConfig.getContentResId();
        }
        initView();
    }

    public ChatUnKnownMsgView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "2e701a82132f389848b99d11a4ec74ed", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "2e701a82132f389848b99d11a4ec74ed", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public ChatUnKnownMsgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "ac59fe2ab2bce75fe9cab618c39e40a3", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "ac59fe2ab2bce75fe9cab618c39e40a3", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Reached with mContext and iMessageProvider still null, so initView builds only the base
        // view and the two listeners.
        initView();
    }

    private void initView() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "50cdc219848fe6331f5392afb9172bf2", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "50cdc219848fe6331f5392afb9172bf2", new Class[0], Void.TYPE);
        } else {
            // Runs before anything touches rlContent, which the rest of this method fills and
            // wires.
            super.initBaseView();

            // The provider creates the content view with no parent and the current style, so a
            // style change needs this call again. Without a provider, mView stays null and nothing
            // is added.
            mView = iMessageProvider != null ? iMessageProvider.newView(mContext, null, style) : null;
            if (mView != null) {
                rlContent.addView(mView);
            }
            rlContent.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {

                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "355e1a131766d0a8fdd8117c7b84edbb", 6917529027641081858L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "355e1a131766d0a8fdd8117c7b84edbb", new Class[]{View.class}, Void.TYPE);
                    } else {
                        // Reports and logs the tap with -1 as the message kind, paired with the
                        // MSG_UNKNOWN label. It then hands the click to the provider with the
                        // content view and the current message's raw payload.
                        SessionClickStatisticsContext.reportMsg(-1, TAG);
                        MLog.i("session_click", "%s::onClick::%s %s", TAG, -1, "MSG_UNKNOWN");
                        iMessageProvider.onMsgClick(mView, ChatUnKnownMsgView.this.message.rawMessage);
                    }
                }
            });

            rlContent.setOnLongClickListener(new View.OnLongClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public boolean onLongClick(View v) {
                    // Stays false on the unpatched path even after the provider handles the press,
                    // so Android sees the long click as not consumed.
                    boolean result = false;
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "bd7ea0bd106ca9aec011ac8458388d58", 6917529027641081856L, new Class[]{View.class}, Boolean.TYPE)) {
                        result = (Boolean) PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "bd7ea0bd106ca9aec011ac8458388d58", new Class[]{View.class}, Boolean.TYPE);
                    } else {
                        iMessageProvider.onMsgLongClick(mView, ChatUnKnownMsgView.this.message.rawMessage);
                    }
                    return result;
                }
            });
        }
    }

    public IMessageProvider getMessageProvider() {
        return iMessageProvider;
    }


    @Override
    public int getContentLayoutResource() {
        // Zero means no layout resource of its own; the content is the provider-built mView.
        return 0;
    }

    @Override
    public View getContentView() {
        return mView;
    }

    /**
     * A null message is ignored and the previous one is kept. Otherwise the message is stored
     * before the base helpers and the provider run. The click listeners also read it from this
     * field, so they act on the latest bound message.
     */
    public void bindView(int position, ChatKitMessage message) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position), message}, this, changeQuickRedirect, false, "6aef582df6d956e9fea6da4a67445e60", 6917529027641081856L, new Class[]{Integer.TYPE, ChatKitMessage.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position), message}, this, changeQuickRedirect, false, "6aef582df6d956e9fea6da4a67445e60", new Class[]{Integer.TYPE, ChatKitMessage.class}, Void.TYPE);
            return;
        }
        if (null != message) {
            this.message = message;
            dealTime();
            dealVCard();
            dealMessageStatues();
            iMessageProvider.bindView(mView, position, this.message.rawMessage);
        }
    }

    public void setStyle(int style) {
        if (PatchProxy.isSupport(new Object[]{new Integer(style)}, this, changeQuickRedirect, false, "7cf0a76cebb9ee14635de77be8a09631", 6917529027641081856L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(style)}, this, changeQuickRedirect, false, "7cf0a76cebb9ee14635de77be8a09631", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Only 0 and 4 are accepted. For example, setStyle(4) clears the children and rebuilds
        // with the provider's view for style 4, while setStyle(1) does nothing and keeps the
        // current style. removeAllViewsInLayout drops the children without requesting a layout
        // pass.
        if (0 == style ||
                4 == style) {
            this.style = style;
            removeAllViewsInLayout();
            initView();
        }
    }

    /**
     * Carries an optional MarkupParser through a chaining setter; nothing in this class reads it.
     */
    public static class Customizing extends BaseChatMsgView.Customizing {
        public static ChangeQuickRedirect changeQuickRedirect;
        private MarkupParser markupParser;

        public Customizing() {

            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0a06e7ce94e34408d044ac04226fd768", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0a06e7ce94e34408d044ac04226fd768", new Class[0], Void.TYPE);
            }
        }

        public MarkupParser getMarkupParser() {
            return markupParser;
        }

        /**
         * Returns this so setter calls can be chained.
         */
        public Customizing setMarkupParser(MarkupParser markupParser) {
            this.markupParser = markupParser;
            return this;
        }

    }


}
