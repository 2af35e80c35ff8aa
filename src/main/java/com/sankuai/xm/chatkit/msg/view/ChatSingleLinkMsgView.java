/*
 * Displays a single-link chat message card whose body view comes entirely from an
 * IMessageProvider. The constructor asks the provider for a MessageLayoutConfig to pick the style
 * and content resource. initView then builds the base frame, adds the provider's view into
 * rlContent and sends click and long-click to the provider. bindView later stores the message,
 * handles the time header and lets the provider fill mView for the given list position. The nested
 * Customizing holds a description line limit that starts at DEFAULT_LINES, and every method first
 * offers its call to PatchProxy, running its own body only when no patch claims it.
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
 * 公生服务号
 */
public class ChatSingleLinkMsgView extends BaseChatMsgView<ChatSingleLinkMsgView.Customizing> {
    /**
     * Passed to each PatchProxy.isSupport call in this class; the anonymous listeners and
     * Customizing each declare their own slot of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    //自定义消息的view
    private View mView;
    /**
     * Set once in the constructor and used to build, bind and handle clicks on the view; the
     * constructor calls it directly, so it must not be null.
     */
    private IMessageProvider iMessageProvider;
    /**
     * Per-message layout choice from the provider; when it is null, style and messageContentResId
     * keep their base-class values.
     */
    private MessageLayoutConfig messageLayoutConfig;
    /**
     * 构造函数
     *  @param context
     * @param message
     * @param messageCardType
     * @param messageProvider
     */
    public ChatSingleLinkMsgView(Context context, ChatKitMessage message, long messageCardType, IMessageProvider messageProvider) {
        super(context);
        // When PatchProxy.isSupport reports a replacement, the arguments go to accessDispatch
        // (messageCardType boxed as a Long) and none of the setup below runs.
        if (PatchProxy.isSupport(new Object[]{context, message, new Long(messageCardType), messageProvider}, this, changeQuickRedirect, false, "37edf1bd38a60a0d33c21cc0f43dad32", 6917529027641081856L, new Class[]{Context.class, ChatKitMessage.class, long.class, IMessageProvider.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, message, new Long(messageCardType), messageProvider}, this, changeQuickRedirect, false, "37edf1bd38a60a0d33c21cc0f43dad32", new Class[]{Context.class, ChatKitMessage.class, long.class, IMessageProvider.class}, void.class);
        } else {
            iMessageProvider = messageProvider;
            // Both message and messageProvider are dereferenced here, so neither may be null.
            messageLayoutConfig = iMessageProvider.getMessageLayoutConfig(message.rawMessage, messageCardType);
            if (null != messageLayoutConfig) {
                style = messageLayoutConfig.getPosition();
                messageContentResId = messageLayoutConfig.getContentResId();
            }
            // Runs last because initView passes style to newView and needs iMessageProvider
            // already set.
            initView();
        }
    }

    /**
     * 获取消息Service
     *
     * @return 消息Service
     */
    public IMessageProvider getMessageProvider() {
        return iMessageProvider;
    }

    /**
     * 获取ChatMsgView显示元素的布局资源
     *
     * @return ChatMsgView显示元素的布局资源
     */
    @Override
    public int getContentLayoutResource() {
        // Unlike the text view, this card names a fixed layout resource for its content area.
        return R.layout.xmui_chatmsg_single_link_pub;
    }

    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5bebeb2b6f62f49c3ba67bfdc0a04a87", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5bebeb2b6f62f49c3ba67bfdc0a04a87", new Class[0], void.class);
        } else {
            super.initBaseView();
            // The parent argument is null; if the provider returns no view, rlContent stays empty
            // but the listeners below are still attached.
            mView = iMessageProvider.newView(mContext, null, style);
            if (mView != null) {
                rlContent.addView(mView);
            }
            // The listeners read the message field at click time, so they act on whatever bindView
            // stored last.
            rlContent.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "b9c56c265099797ac37ce843eb57fa77", 6917529027641081858L, new Class[]{View.class}, void.class)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "b9c56c265099797ac37ce843eb57fa77", new Class[]{View.class}, void.class);
                    } else {
                        // The same code 19 goes to the click statistics and into the log with the
                        // label MSG_PUB_LINK, so the two records match.
                        SessionClickStatisticsContext.reportMsg(19);
                        MLog.i("session_click", "%s::onClick::%s %s", TAG, 19, "MSG_PUB_LINK");
                        iMessageProvider.onMsgClick(mView, message.rawMessage);
                    }
                }
            });
            rlContent.setOnLongClickListener(new View.OnLongClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public boolean onLongClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "d9572eee06bd79fc5a64a39a61de115f", 6917529027641081856L, new Class[]{View.class}, Boolean.TYPE)) {
                        return ((Boolean) PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "d9572eee06bd79fc5a64a39a61de115f", new Class[]{View.class}, Boolean.TYPE)).booleanValue();
                    }
                    iMessageProvider.onMsgLongClick(mView, message.rawMessage);
                    // Returning false tells Android the long press was not consumed, even though
                    // the provider has already been notified.
                    return false;
                }
            });
        }
    }

    /**
     * 刷新ChatMsgView UI
     *
     * @param position 消息在列表中的位置
     * @param message  消息MsgItem
     */
    public void bindView(int position, ChatKitMessage message) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position), message}, this, changeQuickRedirect, false, "ae9b606f32e2cc0f60abe1e603596cec", 6917529027641081856L, new Class[]{Integer.TYPE, ChatKitMessage.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position), message}, this, changeQuickRedirect, false, "ae9b606f32e2cc0f60abe1e603596cec", new Class[]{Integer.TYPE, ChatKitMessage.class}, void.class);
        } else if (null == message) {
        } else {
            // Stored before the provider binds so later clicks see this message; a null message
            // skips this branch and keeps the earlier binding.
            this.message = message;
            //是否需要显示时间
            dealTime();
            // The provider fills mView in place; mView is null if newView returned null.
            iMessageProvider.bindView(mView, position, message.rawMessage);
        }
    }


    /**
     * Options for this card, set through chainable setters.
     */
    public static class Customizing extends BaseChatMsgView.Customizing {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * 该消息卡片，显示描述时的最大行
         * <p>
         * 默认值
         */
        public static final int DEFAULT_LINES = -2;
        /**
         * 该消息卡片，显示描述时的最大行
         * <p>
         * 无限制
         */
        public static final int UNLIMITED_LINES = -1;
        /**
         * 描述时行数
         */
        private int line;

        public Customizing() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9d78b08708e65538f8fcc4caf162aa0a", 6917529027641081856L, new Class[0], void.class)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9d78b08708e65538f8fcc4caf162aa0a", new Class[0], void.class);
            } else {
                // The literal -2 equals DEFAULT_LINES, so a new Customizing reports the default
                // until setDescriptLine is called.
                this.line = -2;
            }
        }

        /**
         * 获取最大行
         *
         * @return 最大行
         */
        public int getDescriptLine() {
            return line;
        }

        /**
         * 设置消息卡片展示描述时最大行
         *
         * @param line 行
         * @return 当前对象
         */
        public Customizing setDescriptLine(int line) {
            // No range check: any int, including DEFAULT_LINES (-2) and UNLIMITED_LINES (-1), is
            // stored as given, and returning this allows chained setup.
            this.line = line;
            return this;
        }
    }
}
