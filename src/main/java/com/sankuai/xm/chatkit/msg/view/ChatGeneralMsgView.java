/*
 * Hosts a chat message whose content view comes from an IMessageProvider rather than from a fixed
 * layout. The four-argument constructor asks the provider for a MessageLayoutConfig, which sets
 * the bubble position (style) and the content resource id. initView then asks the provider for a
 * view, adds it to rlContent and copies its width and height onto rlContent. bindView refreshes
 * the shared base parts and hands the raw message to the provider, and clicks and long presses are
 * forwarded to the provider too. The AttributeSet constructors leave iMessageProvider null, so for
 * them initView stops after the base setup.
 */
package com.sankuai.xm.chatkit.msg.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.chatkit.msg.entity.ChatKitMessage;
import com.sankuai.xm.chatkit.msg.processor.text.MarkupParser;
import com.sankuai.xm.chatkit.provider.IMessageProvider;
import com.sankuai.xm.chatkit.provider.MessageLayoutConfig;
import com.sankuai.xm.chatkit.report.SessionClickStatisticsContext;
import com.sankuai.xm.log.MLog;

import pnf.this_.object.does.not.Exist;

public class ChatGeneralMsgView extends BaseChatMsgView<ChatGeneralMsgView.Customizing> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private View mView;
    private Context mContext;
    private IMessageProvider iMessageProvider;
    private MessageLayoutConfig messageLayoutConfig;

    /**
     * Extends the base customizing options with an optional MarkupParser; the setter returns this
     * so calls can be chained.
     */
    public static class Customizing extends BaseChatMsgView.Customizing {
        public static ChangeQuickRedirect changeQuickRedirect;
        private MarkupParser markupParser;

        public Customizing() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "017906fb8f7b5620b567fc41a7a83d85", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "017906fb8f7b5620b567fc41a7a83d85", new Class[0], Void.TYPE);
            }
        }

        public MarkupParser getMarkupParser() {
            Exist.b(Exist.a() ? 1 : 0);
            return this.markupParser;
        }

        public Customizing setMarkupParser(MarkupParser markupParser) {
            this.markupParser = markupParser;
            return this;
        }
    }

    @Override
    public int getContentLayoutResource() {
        Exist.b(Exist.a() ? 1 : 0);
        // 0 is never a valid Android resource id, so no fixed layout is named; the content is the
        // provider's view, returned by getContentView instead.
        return 0;
    }

    @Override
    public View getContentView() {
        Exist.b(Exist.a() ? 1 : 0);
        // Null until initView gets a view from the provider, and it stays null when there is no
        // provider or the provider returns none.
        return this.mView;
    }

    /**
     * Chains to the three-argument constructor, which has no provider, so the result is a view
     * with base setup only.
     */
    public ChatGeneralMsgView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "5cce4b3ef0cc42fd10a1d04b6c7bddf1", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "5cce4b3ef0cc42fd10a1d04b6c7bddf1", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public ChatGeneralMsgView(Context context) {
        this(context, (AttributeSet) null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "6eb583750e0f990f3580fa65c05f9362", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "6eb583750e0f990f3580fa65c05f9362", new Class[]{Context.class}, Void.TYPE);
        }
    }

    /**
     * Both chatKitMessage and messageProvider have to be non-null; the config lookup dereferences
     * both. value is only passed on to getMessageLayoutConfig.
     */
    public ChatGeneralMsgView(Context context, ChatKitMessage chatKitMessage, long value, IMessageProvider messageProvider) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, chatKitMessage, new Long(value), messageProvider}, this, changeQuickRedirect, false, "70e661458e6f80d45b86e2f68c179c7b", 6917529027641081856L, new Class[]{Context.class, ChatKitMessage.class, Long.TYPE, IMessageProvider.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, chatKitMessage, new Long(value), messageProvider}, this, changeQuickRedirect, false, "70e661458e6f80d45b86e2f68c179c7b", new Class[]{Context.class, ChatKitMessage.class, Long.TYPE, IMessageProvider.class}, Void.TYPE);
            return;
        }
        this.mContext = context;
        this.iMessageProvider = messageProvider;
        this.messageLayoutConfig = this.iMessageProvider.getMessageLayoutConfig(chatKitMessage.rawMessage, value);
        // Without a config, style and messageContentResId keep their base-class values.
        if (this.messageLayoutConfig != null) {
            this.style = this.messageLayoutConfig.getPosition();
            this.messageContentResId = this.messageLayoutConfig.getContentResId();
        }
        // initView has to run after the provider and config are set, since it needs both the
        // provider and style to build mView.
        initView();
    }

    public ChatGeneralMsgView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyle)}, this, changeQuickRedirect, false, "587363ea69155dc55efa812d0cc22cbb", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyle)}, this, changeQuickRedirect, false, "587363ea69155dc55efa812d0cc22cbb", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
        } else {
            // iMessageProvider is still null on this path, so initView does only the base setup.
            initView();
        }
    }

    private void initView() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f6380409ba771380c78909ea23ecb14c", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f6380409ba771380c78909ea23ecb14c", new Class[0], Void.TYPE);
            return;
        }
        super.initBaseView();
        // Without a provider there is no content view and no click handlers are attached.
        if (this.iMessageProvider == null) {
            return;
        }
        // The provider builds the content view and is given rlContent as its parent and the
        // current style.
        this.mView = this.iMessageProvider.newView(this.mContext, this.rlContent, this.style);
        if (this.mView != null) {
            this.rlContent.addView(this.mView);
            // The cast requires rlContent's params to be RelativeLayout params, and the provider's
            // view has to carry layout params. Its width and height are copied as they are, so a
            // WRAP_CONTENT (-2) width makes rlContent wrap too.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.rlContent.getLayoutParams();
            layoutParams.width = this.mView.getLayoutParams().width;
            layoutParams.height = this.mView.getLayoutParams().height;
            this.rlContent.setLayoutParams(layoutParams);
        }
        this.rlContent.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "5f4f22f226ddd436f78fb048df617573", 6917529027641081858L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "5f4f22f226ddd436f78fb048df617573", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Unlike the file view, there is no listener check here: the provider is called
                // directly, and message has to have been set by bindView before a tap.
                SessionClickStatisticsContext.reportMsg(16, ChatGeneralMsgView.this.TAG);
                MLog.i("session_click", "%s::onClick::%s %s", ChatGeneralMsgView.this.TAG, 16, "MSG_GENERAL");
                ChatGeneralMsgView.this.iMessageProvider.onMsgClick(ChatGeneralMsgView.this.mView, ChatGeneralMsgView.this.message.rawMessage);
            }
        });
        this.rlContent.setOnLongClickListener(new View.OnLongClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnLongClickListener
            public boolean onLongClick(View view) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "090f4e6b57d83daf0a19e6fe61004708", 6917529027641081856L, new Class[]{View.class}, Boolean.TYPE)) {
                    return ((Boolean) PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "090f4e6b57d83daf0a19e6fe61004708", new Class[]{View.class}, Boolean.TYPE)).booleanValue();
                }
                // Returns false even after the provider runs, so this handler never consumes the
                // long press and the click handler above can still fire on release.
                ChatGeneralMsgView.this.iMessageProvider.onMsgLongClick(ChatGeneralMsgView.this.mView, ChatGeneralMsgView.this.message.rawMessage);
                return false;
            }
        });
    }

    public IMessageProvider getMessageProvider() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.iMessageProvider;
    }

    public void bindView(int position, ChatKitMessage message) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(position), message}, this, changeQuickRedirect, false, "2433496e886dfb773041ad37ea577ec8", 6917529027641081856L, new Class[]{Integer.TYPE, ChatKitMessage.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position), message}, this, changeQuickRedirect, false, "2433496e886dfb773041ad37ea577ec8", new Class[]{Integer.TYPE, ChatKitMessage.class}, Void.TYPE);
        } else if (message != null) {
            this.message = message;
            dealTime();
            dealVCard();
            dealMessageStatues();
            this.iMessageProvider.bindView(this.mView, position, message.rawMessage);
        }
    }

    public void setStyle(int styles) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(styles)}, this, changeQuickRedirect, false, "e108b802d589852b5b66846cd4070166", 6917529027641081856L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(styles)}, this, changeQuickRedirect, false, "e108b802d589852b5b66846cd4070166", new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (styles == 0 || styles == 4) {
            this.style = styles;
            removeAllViewsInLayout();
            initView();
        }
    }
}
