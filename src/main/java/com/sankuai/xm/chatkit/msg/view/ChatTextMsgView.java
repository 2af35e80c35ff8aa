/*
 * Displays a text chat message whose body view, like the single-link card, is built and bound by
 * an IMessageProvider. The four-argument constructor takes the style and content resource from the
 * provider's MessageLayoutConfig and then builds the view. The Context and Context-plus-attributes
 * constructors chain to the three-argument one, which builds the view with no provider. initView
 * adds the provider's view to rlContent and sends click and long-click to the provider. bindView
 * refreshes the time, avatar and send status before the provider fills the view, setStyle rebuilds
 * everything for the two accepted styles, and Customizing carries an optional MarkupParser.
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
 * 会话中--消息
 */
public class ChatTextMsgView extends BaseChatMsgView<ChatTextMsgView.Customizing> {
    public static final int MAX_TEXT_LENGTH = 500;

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Per-message layout choice; when it is null, style and messageContentResId keep their
     * base-class values.
     */
    private MessageLayoutConfig messageLayoutConfig;

    //文本消息的view
    private View mView;

    /**
     * Set only by the four-argument constructor, which is also the only path where newView, the
     * one reader of this field here, gets called.
     */
    private Context mContext;

	/**
	 * Public and mutable; it stays null on the constructor paths that take no provider.
	 */
	public IMessageProvider iMessageProvider;

    /**
     *构造
     * @param context
     */
    public ChatTextMsgView(Context context) {
        // Chains through the attribute constructors to the three-argument one, so initView has
        // already run without a provider by the time the check below executes.
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "54b6b5edd1c52593b66daeb00ce5a199", 6917529027641081856L, new Class[]{Context.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "54b6b5edd1c52593b66daeb00ce5a199", new Class[]{Context.class}, void.class);
        }
    }

    /**
     * 构造函数
     *  @param context
     * @param message
     * @param messageCardType
     * @param messageProvider
     */
    public ChatTextMsgView(Context context, ChatKitMessage message, long messageCardType, IMessageProvider messageProvider) {
        super(context);
        // A patch that claims this constructor receives all four arguments in place of the setup
        // below. Otherwise the provider is stored before its layout config is fetched.
        if (PatchProxy.isSupport(new Object[]{context, message, new Long(messageCardType), messageProvider}, this, changeQuickRedirect, false, "461970e4783a9d7dadf881636441dbf6", 6917529027641081856L, new Class[]{Context.class, ChatKitMessage.class, long.class, IMessageProvider.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, message, new Long(messageCardType), messageProvider}, this, changeQuickRedirect, false, "461970e4783a9d7dadf881636441dbf6", new Class[]{Context.class, ChatKitMessage.class, long.class, IMessageProvider.class}, void.class);
        } else {
            this.mContext = context;
            iMessageProvider = messageProvider;
            // message is dereferenced here, so it must not be null.
            messageLayoutConfig = iMessageProvider.getMessageLayoutConfig(message.rawMessage, messageCardType);
            if (null != messageLayoutConfig) {
                style = messageLayoutConfig.getPosition();
                messageContentResId = messageLayoutConfig.getContentResId();
            }
            // Called after style is resolved so newView gets the config's position.
            initView();
        }
    }

    /**
     * 构造函数
     *  @param context
     * @param attrs
     */
    public ChatTextMsgView(Context context, AttributeSet attrs) {
        // Passes defStyleAttr 0 to the three-argument constructor.
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "641d1b8050db98aa96d8bbd993c00cff", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "641d1b8050db98aa96d8bbd993c00cff", new Class[]{Context.class, AttributeSet.class}, void.class);
        }
    }

    /**
     * 构造函数
     *  @param context
     * @param attrs
     * @param defStyleAttr
     */
    public ChatTextMsgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "2e0b4387bab55a8fd077100197f5fe53", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "2e0b4387bab55a8fd077100197f5fe53", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, void.class);
        } else {
            // No provider or config is set on this path, so initView builds only the base frame
            // and adds no provider view.
            initView();
        }
    }

    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2f6f6f044c132523519978a6ca89d71b", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2f6f6f044c132523519978a6ca89d71b", new Class[0], void.class);
        } else {
            super.initBaseView();
            // The guard covers the attribute-based constructors, which reach here without a
            // provider; mView then stays null and getContentView returns null.
            mView = iMessageProvider != null ? iMessageProvider.newView(mContext, null, style) : null;
            if (mView != null) {
                //view必须添加到layout显示区中
                rlContent.addView(mView);
            }

            // The listeners are attached even when mView is null, and they read the message field
            // at click time, so they act on whatever bindView stored last.
            rlContent.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "9f94ab22d56b018768b61aca567ef25d", 6917529027641081858L, new Class[]{View.class}, void.class)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "9f94ab22d56b018768b61aca567ef25d", new Class[]{View.class}, void.class);
                    } else {
                        // Reports code 0 and logs it with the label MSG_TEXT, the text counterpart
                        // of the single-link card's code 19.
                        SessionClickStatisticsContext.reportMsg(0);
                        MLog.i("session_click", "%s::onClick::%s %s", TAG, 0, "MSG_TEXT");
                        //通知
                        iMessageProvider.onMsgClick(mView, message.rawMessage);
                    }
                }
            });

            rlContent.setOnLongClickListener(new View.OnLongClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public boolean onLongClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "dfe7b2a9bb5b060175d166659fd4d947", 6917529027641081856L, new Class[]{View.class}, Boolean.TYPE)) {
                        return ((Boolean) PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "dfe7b2a9bb5b060175d166659fd4d947", new Class[]{View.class}, Boolean.TYPE)).booleanValue();
                    }
                    iMessageProvider.onMsgLongClick(mView, message.rawMessage);
                    // Returning false tells Android the long press was not consumed, after the
                    // provider has been notified.
                    return false;
                }
            });
        }
    }

    /**
     * 获取消息Service
     *
     * @return 消息Service
     */
    public IMessageProvider getMessageProvider()
    {
        return iMessageProvider;
    }

    /**
     * 获取ChatMsgView显示元素的布局资源
     *
     * @return ChatMsgView显示元素的布局资源
     */
    @Override
    public int getContentLayoutResource() {
        // Returns 0 instead of a layout id because the content is the provider-built mView, which
        // getContentView exposes.
        return 0;
    }

    /**
     * 获取ChatMsgView显示元素的View
     *
     * @return ChatMsgView显示元素的View
     */
    @Override
    public View getContentView() {
        // Null when no provider was given or when newView returned null.
        return mView;
    }

    /**
     * 刷新ChatMsgView消息内容
     *
     * @param position 消息在列表中的位置
     * @param message  消息MsgItem
     */
    public void bindView(int position, ChatKitMessage message) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position), message}, this, changeQuickRedirect, false, "e55e2b7b015e65560f9b2edc71602aa4", 6917529027641081856L, new Class[]{Integer.TYPE, ChatKitMessage.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position), message}, this, changeQuickRedirect, false, "e55e2b7b015e65560f9b2edc71602aa4", new Class[]{Integer.TYPE, ChatKitMessage.class}, void.class);
        } else if (null == message) {
        } else {
            // Stored first so later clicks use it; a null message skips this branch and keeps the
            // earlier binding.
            this.message = message;
            //是否需要显示时间
            dealTime();
            //显示头像
            dealVCard();
            //消息的错误状态,发送中状态
            dealMessageStatues();
            // Runs after the time, avatar and status steps, so the provider's binding of mView is
            // the last change for this position.
            iMessageProvider.bindView(mView, position, message.rawMessage);
        }
    }


    /**
     * 设置View的显示样式
     *
     * @param style 样式
     */
    public void setStyle(int style) {
        if (PatchProxy.isSupport(new Object[]{new Integer(style)}, this, changeQuickRedirect, false, "07c6bbf248a1a2f68fa0d438576062ba", 6917529027641081856L, new Class[]{Integer.TYPE}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(style)}, this, changeQuickRedirect, false, "07c6bbf248a1a2f68fa0d438576062ba", new Class[]{Integer.TYPE}, void.class);
            // A patch that takes this call returns here without touching style or the views.
            return;
        }
        //只处理0和4两种样式，其他不处理
        if (style != 0 && style != 4) {
            // Example: setStyle(2) returns here with style and views unchanged, while setStyle(4)
            // goes on to rebuild.
            return;
        }
        this.style = style;
        // Removes every child of this view group without requesting a new layout pass, so the
        // following initView starts from an empty layout.
        removeAllViewsInLayout();
        // Rebuilds with the new style; newView creates a fresh mView, so the old one and any
        // content bound into it are dropped.
        initView();
    }

    /**
     * Text-specific options: an optional MarkupParser, set through a chainable setter.
     */
    public static class Customizing extends BaseChatMsgView.Customizing {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * markup标记处理Parser
         */
        private MarkupParser markupParser;

        public Customizing() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c5f94e50ac45b4e6c876e8be3f7ed661", 6917529027641081856L, new Class[0], void.class)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c5f94e50ac45b4e6c876e8be3f7ed661", new Class[0], void.class);
            }
        }


        /**
         * 获取markup处理器
         *
         * @return 返回{@link MarkupParser}  | null
         */
        public MarkupParser getMarkupParser() {
            // Null until setMarkupParser is called, because the constructor does not set it.
            return markupParser;
        }

        /**
         * 设置markup处理器
         *
         * @param markupParser markup处理器
         * @return 当前对象
         */
        public Customizing setMarkupParser(MarkupParser markupParser) {
            // Accepts null to clear the parser, and returns this for chaining.
            this.markupParser = markupParser;
            return this;
        }
    }

}
