/*
 * Hosts a message whose content view and behavior come from an IMessageProvider: the provider
 * supplies the layout config, creates the content view, binds it to the raw message and handles
 * click and long press. Only the four-argument constructor sets the provider before initView runs,
 * so the other constructors leave no content view. bindView is then called to fill the view and
 * refresh the time for each position.
 */
package com.sankuai.xm.chatkit.msg.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.sankuai.xm.chatkit.msg.entity.ChatKitMessage;
import com.sankuai.xm.chatkit.provider.IMessageProvider;
import com.sankuai.xm.chatkit.provider.MessageLayoutConfig;
import com.sankuai.xm.chatkit.report.SessionClickStatisticsContext;
import com.sankuai.xm.log.MLog;

public class ChatPubNoticeMsgView extends BaseChatMsgView {

    public IMessageProvider getMessageProvider() {
        return iMessageProvider;
    }

    private Context mContext;

    private View mView;

    private MessageLayoutConfig messageLayoutConfig;

    public IMessageProvider iMessageProvider;

    public ChatPubNoticeMsgView(Context context) {
        this(context, null);
    }

    /**
     * The provider and context are stored before initView, which needs both to create the content
     * view; the message is used only to look up the config, and a null config keeps the base style
     * and content resource.
     */
    public ChatPubNoticeMsgView(Context context, ChatKitMessage message, long layoutId, IMessageProvider iMessageProvider) {
        super(context);
        mContext = context;
        this.iMessageProvider = iMessageProvider;
        messageLayoutConfig = this.iMessageProvider.getMessageLayoutConfig(message.rawMessage, layoutId);
        if (messageLayoutConfig != null) {
            this.style = messageLayoutConfig.getPosition();
            this.messageContentResId = messageLayoutConfig.getContentResId();
        }
        initView();
    }

    public ChatPubNoticeMsgView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatPubNoticeMsgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @Override
    public int getContentLayoutResource() {
        // Returns 0 because the content is the provider's view, added in initView.
        return 0;
    }

    private void initView() {
        super.initBaseView();
        // newView gets a null parent, and the view is added only when the provider returns one.
        mView = iMessageProvider != null ? iMessageProvider.newView(mContext, null, style) : null;
        if (mView != null) {
            rlContent.addView(mView);
        }
        rlContent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports code 13 and logs before handing the click to the provider with the
                // content view and the raw message.
                SessionClickStatisticsContext.reportMsg(13);
                MLog.i("session_click", "%s::onClick::%s %s", TAG, 13
                        , "MSG_NOTICE");
                iMessageProvider.onMsgClick(mView, message.rawMessage);
            }
        });

        rlContent.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                iMessageProvider.onMsgLongClick(mView, message.rawMessage);
                // False leaves the long press unconsumed, so the normal click can still fire on
                // release.
                return false;
            }
        });

    }

    @Override
    public View getContentView() {
        // Returns the provider-created view, which is null when no provider was given.
        return mView;
    }

    /**
     * A null message is skipped; otherwise the message is stored, the time refreshed, and the
     * provider binds the raw message into the content view for this position.
     */
    public void bindView(int position, ChatKitMessage message) {
        if (message != null) {
            this.message = message;
            dealTime();
            iMessageProvider.bindView(mView, position, message.rawMessage);
        }
    }
}
