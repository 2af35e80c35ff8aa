/*
 * Shows one chat message inside an inflated LinearLayout, with its content view created, filled
 * and clicked through an IMessageProvider. The message constructor reads a provider layout config
 * for the style and content resource id, then initView inflates the layout, inserts it as the
 * first child and nests the provider's view in it. Only the message constructor sets the provider;
 * the other constructors build the layout without a provider view. Clicks go to the provider with
 * the message stored by bindView, so bindView must come first. setStyle tears down the layout and
 * rebuilds it for a new style.
 */
package com.sankuai.xm.chatkit.msg.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.chatkit.R;
import com.sankuai.xm.chatkit.msg.entity.ChatKitMessage;
import com.sankuai.xm.chatkit.msg.processor.text.LinkProcessor;
import com.sankuai.xm.chatkit.provider.IMessageProvider;
import com.sankuai.xm.chatkit.provider.MessageLayoutConfig;
import com.sankuai.xm.chatkit.report.SessionClickStatisticsContext;
import com.sankuai.xm.log.MLog;

public class ChatEventMsgView extends BaseChatMsgView<ChatEventMsgView.Customizing> {
    /**
     * Checked by the PatchProxy guard at the head of most methods: when isSupport accepts a call,
     * accessDispatch runs in its place and the rest of the body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context mContext;
    /**
     * Null when the view is built through the Context or AttributeSet constructors; initView
     * checks it before asking for a content view.
     */
    public IMessageProvider iMessageProvider;
    /**
     * Null when there is no provider or newView returns none; it is still handed to the provider's
     * bindView and click callbacks.
     */
    private View mView;
    private MessageLayoutConfig messageLayoutConfig;

    /**
     * Adds a LinkProcessor to the base customizing options. setLinkProcessor returns this so calls
     * can be chained, and getLinkProcessor returns null until one is set.
     */
    public static class Customizing extends BaseChatMsgView.Customizing {
        public static ChangeQuickRedirect changeQuickRedirect;
        private LinkProcessor linkProcessor;

        public LinkProcessor getLinkProcessor() {
            return this.linkProcessor;
        }

        public Customizing setLinkProcessor(LinkProcessor linkProcessor) {
            this.linkProcessor = linkProcessor;
            return this;
        }

        public Customizing() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "abcea4168d8ec624962402e1e13eaeb8", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "abcea4168d8ec624962402e1e13eaeb8", new Class[0], Void.TYPE);
            }
        }
    }

    /**
     * Goes through the three-argument constructor with a null attribute set, so the layout is
     * inflated with no provider view.
     */
    public ChatEventMsgView(Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "0473ffafa8d07423f3497c6f7ed02cdc", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "0473ffafa8d07423f3497c6f7ed02cdc", new Class[]{Context.class}, Void.TYPE);
        }
    }

    /**
     * context, chatKitMessage and iMessageProvider must be non-null, because the provider and
     * rawMessage are used before any check. j goes to the provider with the raw message to pick
     * the layout config.
     */
    public ChatEventMsgView(Context context, ChatKitMessage chatKitMessage, long j, IMessageProvider iMessageProvider) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, chatKitMessage, new Long(j), iMessageProvider}, this, changeQuickRedirect, false, "c422742147af71ad723aed7d3d8075bf", 6917529027641081856L, new Class[]{Context.class, ChatKitMessage.class, Long.TYPE, IMessageProvider.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, chatKitMessage, new Long(j), iMessageProvider}, this, changeQuickRedirect, false, "c422742147af71ad723aed7d3d8075bf", new Class[]{Context.class, ChatKitMessage.class, Long.TYPE, IMessageProvider.class}, Void.TYPE);
            return;
        }
        this.mContext = context;
        this.iMessageProvider = iMessageProvider;
        this.messageLayoutConfig = this.iMessageProvider.getMessageLayoutConfig(chatKitMessage.rawMessage, j);
        // With no config, style and messageContentResId keep the values the base class gave them.
        if (this.messageLayoutConfig != null) {
            this.style = this.messageLayoutConfig.getPosition();
            this.messageContentResId = this.messageLayoutConfig.getContentResId();
        }
        // initView runs after the style is chosen so that newView receives it.
        initView();
    }

    public ChatEventMsgView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "eeb2bd403a3cc4276e278d8bbf300b95", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "eeb2bd403a3cc4276e278d8bbf300b95", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    /**
     * Unlike the message constructor, this builds the layout at once, while iMessageProvider is
     * still null, so no provider view is added.
     */
    public ChatEventMsgView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet, new Integer(i)}, this, changeQuickRedirect, false, "ecd693758778282f10cadb723b340f67", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet, new Integer(i)}, this, changeQuickRedirect, false, "ecd693758778282f10cadb723b340f67", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
        } else {
            // mContext must be set before initView, which inflates with it.
            this.mContext = context;
            initView();
        }
    }

    @Override
    public int getContentLayoutResource() {
        return 0;
    }

    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5ad5f857a6ad05c19ed822c93ef161f5", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5ad5f857a6ad05c19ed822c93ef161f5", new Class[0], Void.TYPE);
            return;
        }
        // Inflated with no parent, so the root's XML layout params are dropped; the params passed
        // to addView below take their place.
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(this.mContext).inflate(R.layout.xmui_chatmsg_event, null);
        // Index 0 puts the layout before any children already present. The params are full width
        // (-1, MATCH_PARENT) and wrap the content height (-2, WRAP_CONTENT).
        addView(linearLayout, 0, new LinearLayout.LayoutParams(-1, -2));
        this.mView = this.iMessageProvider != null ? this.iMessageProvider.newView(this.mContext, null, this.style) : null;
        if (this.mView != null) {
            // -2 in both dimensions wraps the provider view to its content size.
            linearLayout.addView(this.mView, new LinearLayout.LayoutParams(-2, -2));
        }
        // The listeners sit on the inflated layout, not on the provider view, so a tap anywhere in
        // it reaches them.
        linearLayout.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "4941eb830d0292b440145023a2f7cd33", 6917529027641081858L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "4941eb830d0292b440145023a2f7cd33", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Reports code 11 and logs it under the session_click tag, then passes the click
                // to the provider with the message from the last bindView.
                SessionClickStatisticsContext.reportMsg(11);
                MLog.i("session_click", "%s::onClick::%s %s", ChatEventMsgView.this.TAG, Integer.valueOf(11), "MSG_EVENT");
                ChatEventMsgView.this.iMessageProvider.onMsgClick(ChatEventMsgView.this.mView, ChatEventMsgView.this.message.rawMessage);
            }
        });
        linearLayout.setOnLongClickListener(new View.OnLongClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean onLongClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "6d649812aa80eead3b60592ef9b6d24e", 6917529027641081856L, new Class[]{View.class}, Boolean.TYPE)) {
                    return ((Boolean) PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "6d649812aa80eead3b60592ef9b6d24e", new Class[]{View.class}, Boolean.TYPE)).booleanValue();
                }
                ChatEventMsgView.this.iMessageProvider.onMsgLongClick(ChatEventMsgView.this.mView, ChatEventMsgView.this.message.rawMessage);
                // Returning false leaves the long press unconsumed, so the framework may still
                // deliver a click when the touch is released.
                return false;
            }
        });
    }

    /**
     * Only 0 and 4 are accepted; for example, setStyle(1) changes nothing. removeAllViewsInLayout
     * drops the old layout without requesting a layout pass. initView then inflates a new one at
     * index 0 with a fresh provider view. That view is not bound here, so call bindView again
     * afterwards.
     */
    public void setStyle(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "413ed8671d9cbe23208f3507030fcc71", 6917529027641081856L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "413ed8671d9cbe23208f3507030fcc71", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        if (i == 0 || i == 4) {
            this.style = i;
            removeAllViewsInLayout();
            initView();
        }
    }

    /**
     * A null message is skipped and the previous one is kept. Unlike ChatEmotionMsgView, only the
     * time step runs here before the provider fills mView with i and the raw message. The message
     * is stored first so that later clicks report against it.
     */
    public void bindView(int i, ChatKitMessage chatKitMessage) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i), chatKitMessage}, this, changeQuickRedirect, false, "e80a26099d4dd90dcb274136ce4dd492", 6917529027641081856L, new Class[]{Integer.TYPE, ChatKitMessage.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), chatKitMessage}, this, changeQuickRedirect, false, "e80a26099d4dd90dcb274136ce4dd492", new Class[]{Integer.TYPE, ChatKitMessage.class}, Void.TYPE);
        } else if (chatKitMessage != null) {
            this.message = chatKitMessage;
            dealTime();
            this.iMessageProvider.bindView(this.mView, i, chatKitMessage.rawMessage);
        }
    }
}
