/*
 * Renders template messages as ChatCustomMsgView rows in a session list and handles taps on them.
 * getContentView converts the IMMessage for the chat kit and reuses the recycled view only when
 * its style matches the sender side. It then turns the markup body into the view's content and
 * applies dealMessageBase, dealTime and dealSenderView. Finally it tags the view with a holder.
 * onMsgClick and onMsgLongClick read that tag back to find the message, so they depend on
 * getContentView having bound the view first.
 */
package com.sankuai.xm.ui.messagefragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;

import com.sankuai.xm.base.util.BBCodeParser;
import com.sankuai.xm.chatkit.msg.entity.ChatKitMessage;
import com.sankuai.xm.chatkit.msg.view.ChatCustomMsgView;
import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.im.message.bean.TemplateMessage;
import com.sankuai.xm.imui.common.activity.WebViewActivity;
import com.sankuai.xm.ui.action.ActionManager;
import com.sankuai.xm.ui.action.actionInterface.MessageClickListener;
import com.sankuai.xm.ui.adapter.SessionAdapter;
import com.sankuai.xm.ui.processors.MarkupParser;
import com.sankuai.xm.ui.service.MessageTransferManager;
import com.sankuai.xm.imui.SessionCenter;
import com.sankuai.xm.ui.util.ChatKitTransfer;

/**
 * message fragment of custom (template) message
 */
public class CustomMessageFragment extends MessageFragment implements MessageInterface {
    /**
     * Type code for template messages, reported by getMessageTypeCode and written into each
     * holder's type field.
     */
    public static int TYPE = 13;
    /**
     * Assigned in onCreate and dereferenced in getContentView, so binding a row before onCreate
     * has run would throw a NullPointerException.
     */
    private MarkupParser markupParser;

    public CustomMessageFragment() {
    }

    @Override
    public int getMessageTypeCode() {
        return TYPE;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        markupParser = MarkupParser.getInstance(getActivity());
    }

    @Override
    public View getContentView(BaseAdapter adapter, View convertView, int position, final IMMessage imMessage) {
        final ChatKitMessage chatKitMessage = ChatKitTransfer.uiMessageToChatKitMessage(imMessage, null);
        // True when the current user sent the message; it picks the bubble style and is also
        // passed to dealMessageBase.
        final boolean ifSelf = imMessage.getFromUid() == MessageTransferManager.getInstance().getCurrentUid();
        // 4: 自己发送的样式, 0: 对方发送的样式
        final int messageStyle = ifSelf ? 4 : 0;
        // A recycled view is kept only if it is a ChatCustomMsgView built with the same style. For
        // example, a self-sent message (style 4) given a recycled peer view (style 0) gets a new
        // view, because the style goes to the constructor and is not reset here.
        ChatCustomMsgView chatCustomMsgView = convertView instanceof ChatCustomMsgView && messageStyle == ((ChatCustomMsgView) convertView).style
                ? (ChatCustomMsgView) convertView : new ChatCustomMsgView(getActivity(), messageStyle);
        chatCustomMsgView.setMessage(chatKitMessage);
        // A new listener is installed on every bind, so the callbacks capture this row's imMessage
        // rather than one bound earlier to the same recycled view.
        chatCustomMsgView.setOnCustomLinkClickListener(new ChatCustomMsgView.OnCustomLinkClickListener() {
            @Override
            public void onLinkClick(View view, String link, String title) {
                // 对方发来的消息首次点击时标记状态 11
                if (imMessage.getFromUid() != MessageTransferManager.getInstance().getCurrentUid() && imMessage.getMsgStatus() != 11) {
                    // The status changes in three places: the message object, the view, and
                    // IMClient under the current session category. Because the local status now
                    // equals 11, the check above stops later clicks from repeating the update.
                    imMessage.setMsgStatus(11);
                    ((ChatCustomMsgView) view).updateStatus(3);
                    IMClient.getInstance().modifyMessageStatus(imMessage.getMsgUuid(), 11, SessionCenter.getInstance().getCategory(), null);
                }
                // The link is opened whether or not the status changed. A null or empty link only
                // does the status update.
                if (!TextUtils.isEmpty(link)) {
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    intent.putExtra("title", title);
                    intent.putExtra("link_url", link);
                    startActivity(intent);
                }
            }

            @Override
            public void onNewLinkClick(View v, String url) {
                if (!TextUtils.isEmpty(url)) {
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    // No separate title is given here, so the URL itself becomes the page title;
                    // onBtnClick does the same.
                    intent.putExtra("title", url);
                    intent.putExtra("link_url", url);
                    startActivity(intent);
                }
            }

            @Override
            public void onBtnClick(View view, String link) {
                if (!TextUtils.isEmpty(link)) {
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    intent.putExtra("title", link);
                    intent.putExtra("link_url", link);
                    startActivity(intent);
                }
            }
        });
        // The cast requires a TemplateMessage; any other IMMessage subtype reaching this fragment
        // throws ClassCastException.
        TemplateMessage templateMessage = (TemplateMessage) imMessage;
        String body = templateMessage.getContent();
        // 解析标记内容
        body = markupParser.parse(body).toString();
        // The markup parser's output is turned into a string and then handed to the BBCode parser,
        // which writes the result into the view's content. Markup is therefore processed before
        // BBCode.
        BBCodeParser.getInstance().parseContent(body, chatCustomMsgView.content);

        dealMessageBase(chatCustomMsgView, ifSelf);

        // 消息时间戳
        dealTime(chatCustomMsgView, imMessage, position, adapter);

        // 绑定消息到视图
        SessionAdapter.CustomView customViewHolder = new SessionAdapter.CustomView();
        // The holder carries the message and TYPE so the click handlers below can recover them
        // from the view's tag.
        customViewHolder.chatCustomMsgView = chatCustomMsgView;
        customViewHolder.imMessage = imMessage;
        customViewHolder.type = TYPE;
        chatCustomMsgView.setTag(customViewHolder);

        // 会话界面头像,名称的UI显示
        dealSenderView(chatCustomMsgView, imMessage);

        return chatCustomMsgView;
    }

    @Override
    public void onMsgLongClick(View view) {
        if (view instanceof ChatCustomMsgView) {
            // The tag is read back as SessionAdapter.ViewHolder to get the message stored by
            // getContentView.
            IMMessage message = ((SessionAdapter.ViewHolder) view.getTag()).imMessage;
            msgLongClick(message, TYPE);
        }
    }

    @Override
    public void onMsgClick(View view) {
        if (view instanceof ChatCustomMsgView) {
            IMMessage message = ((SessionAdapter.ViewHolder) view.getTag()).imMessage;
            // Clicks go to a listener registered for the message's channel; when none is
            // registered the click does nothing.
            MessageClickListener listener = ActionManager.getInstance().getMessageClickListeners(message.getChannel());
            if (listener != null) {
                listener.onClick(getActivity(), message);
            }
        }
    }
}
