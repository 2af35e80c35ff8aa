/*
 * Shows a long-text message whose body view comes from an IMessageProvider. Unlike the other
 * provider-backed views, it checks for a null provider at every step. Without one, construction
 * yields just the base frame, bindView still runs dealTime, dealVCard and dealMessageStatues, and
 * no click handling is installed. With a provider, the constructor reads the layout config and
 * initView adds the provider's view and the click handlers. bindView hands the whole
 * ChatKitMessage to the provider, and the click handlers pass the clicked view and the raw
 * message. setMessage stores a message and immediately rebinds.
 */
package com.sankuai.xm.chatkit.msg.view;

import android.content.Context;
import android.util.AttributeSet;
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
 * 长文本聊天view
 */
public class ChatLongTextMsgView extends BaseChatMsgView<BaseChatMsgView.Customizing> {
    /**
     * Static patch hook passed to PatchProxy by every method; a reported replacement takes the
     * call and the body below is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Chains through the AttributeSet constructors, so no provider is ever set and only the base
     * frame is built.
     */
    public ChatLongTextMsgView(Context context) {
        this(context,null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "274066c223890986c316c0a8c46b79e2", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "274066c223890986c316c0a8c46b79e2", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public ChatLongTextMsgView(Context context, ChatKitMessage message, long layoutType, IMessageProvider iMessageProvider) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, message, new Long(layoutType), iMessageProvider}, this, changeQuickRedirect, false, "5ae67e6999867c9ba0416735101cd943", 6917529027641081856L, new Class[]{Context.class, ChatKitMessage.class, Long.TYPE, IMessageProvider.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, message, new Long(layoutType), iMessageProvider}, this, changeQuickRedirect, false, "5ae67e6999867c9ba0416735101cd943", new Class[]{Context.class, ChatKitMessage.class, Long.TYPE, IMessageProvider.class}, Void.TYPE);
            return;
        }
        this.iMessageProvider = iMessageProvider;
        // A null provider is allowed here: the config stays null, style keeps the base value and
        // initView builds only the base frame.
        if (this.iMessageProvider!=null) {
            messageLayoutConfig = this.iMessageProvider.getMessageLayoutConfig(message.rawMessage, layoutType);
        }
        if (messageLayoutConfig != null) {
            // Only a non-null config overrides the position style and content resource id.
            style = messageLayoutConfig.getPosition();
            messageContentResId = messageLayoutConfig.getContentResId();
        }
        initView();
    }

    public ChatLongTextMsgView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "e9252cfb79f65d795d00bd150488b8d2", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "e9252cfb79f65d795d00bd150488b8d2", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    /**
     * Reached from both the one- and two-argument constructors; iMessageProvider is null at this
     * point, so initView skips the provider branch.
     */
    public ChatLongTextMsgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "5b103428dcc497dbec7ec644819f46f8", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "5b103428dcc497dbec7ec644819f46f8", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        initView();
    }

    private IMessageProvider iMessageProvider;
    private MessageLayoutConfig messageLayoutConfig;
    private View mView;

    /**
     * The null checks below make this usable on views built without a provider; only the provider
     * call is skipped then.
     */
    public void bindView(int position, ChatKitMessage message) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position), message}, this, changeQuickRedirect, false, "2c513da1cc60d880256a78c77ae080c1", 6917529027641081856L, new Class[]{Integer.TYPE, ChatKitMessage.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position), message}, this, changeQuickRedirect, false, "2c513da1cc60d880256a78c77ae080c1", new Class[]{Integer.TYPE, ChatKitMessage.class}, Void.TYPE);
            return;
        }
        if (message == null) {
            return;
        }
        // Stored before the deal steps and the provider call; the click listeners also read this
        // field later.
        this.message = message;
        dealTime();
        dealVCard();
        dealMessageStatues();
        if(iMessageProvider!=null) {
            // The whole ChatKitMessage is passed here rather than its rawMessage, together with
            // the view from newView, which may be null.
            iMessageProvider.bindView(mView, position, message);
        }
    }

    @Override
    public int getContentLayoutResource() {
        // Layout resource used for the content area of this view.
        return R.layout.xmui_chat_long_text_content;
    }

    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e56817eda70116b4aa0ad53eaa3acd19", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e56817eda70116b4aa0ad53eaa3acd19", new Class[0], Void.TYPE);
            return;
        }
        initBaseView();
        // Without a provider, no content view is added and no listeners are set, so taps on
        // rlContent do nothing here.
        if(iMessageProvider!=null) {
            mView = iMessageProvider.newView(mContext, null, style);
            // A null view from the provider is simply not added; the listeners are still
            // installed.
            if (mView != null) {
                rlContent.addView(mView);
            }

            rlContent.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "36479e9afb1f44de23ddcbbc916a0e6f", 6917529027641081858L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "36479e9afb1f44de23ddcbbc916a0e6f", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // Reports click code 18 and logs it under the MSG_LONG_TEXT label, before the
                    // provider check, so the report is sent even if the provider has become null.
                    SessionClickStatisticsContext.reportMsg(18);
                    MLog.i("session_click", "%s::onClick::%s %s", TAG, 18, "MSG_LONG_TEXT");
                    // Re-checked when the click fires, because the field is read then and not
                    // captured when the listener was created.
                    if (iMessageProvider != null) {
                        // Passes the clicked view, which is rlContent, rather than mView, together
                        // with the raw message from the last bind.
                        iMessageProvider.onMsgClick(view, message.rawMessage);
                    }
                }
            });

            rlContent.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "04360d7b13aecd356658643c13047c33", 6917529027641081856L, new Class[]{View.class}, Boolean.TYPE)) {
                        return (Boolean) PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "04360d7b13aecd356658643c13047c33", new Class[]{View.class}, Boolean.TYPE);
                    }
                    if (iMessageProvider != null) {
                        iMessageProvider.onMsgLongClick(view, message.rawMessage);
                    }
                    // Returning false leaves the long press unconsumed, so the normal click
                    // handler can still run afterwards.
                    return false;
                }
            });
        }
    }

    public void setMessage(ChatKitMessage message) {
        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, "f4bde0a7ec22fe927c447dd3facd0e39", 6917529027641081856L, new Class[]{ChatKitMessage.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, "f4bde0a7ec22fe927c447dd3facd0e39", new Class[]{ChatKitMessage.class}, Void.TYPE);
            return;
        }
        // A null message is ignored, leaving the current message and binding in place.
        if (message == null) {
            return;
        }
        this.message = message;
        // Rebinds at once, passing the current style value as bindView's position argument;
        // bindView stores the message again and forwards that value to the provider.
        bindView(style, this.message);
    }
}
