/*
 * Renders file messages in the chat list and handles taps on them. Each message is drawn either as
 * a long-text bubble or as a file card. getContentView reads the message's extension JSON to
 * choose the layout and reuses the adapter's convertView when its class and sender style match. It
 * then applies the shared MessageFragment decorations and tags the view with a
 * SessionAdapter.FileView holder. The click handlers read that tag back to get the IMMessage; a
 * tap goes first to any channel click listener and otherwise opens FileDownloadActivity, queuing a
 * download of long-text content that is not yet cached.
 */
package com.sankuai.xm.ui.messagefragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;

import com.sankuai.xm.base.util.FileUtils;
import com.sankuai.xm.chatkit.msg.entity.ChatKitMessage;
import com.sankuai.xm.chatkit.msg.view.BaseChatMsgView;
import com.sankuai.xm.chatkit.msg.view.ChatFileMsgView;
import com.sankuai.xm.chatkit.msg.view.ChatLongTextMsgView;
import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.im.message.bean.FileMessage;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.imui.common.activity.FileDownloadActivity;
import com.sankuai.xm.monitor.statistics.ExceptionStatisticsContext;
import com.sankuai.xm.ui.IMKit;
import com.sankuai.xm.ui.action.ActionManager;
import com.sankuai.xm.ui.action.actionInterface.MessageClickListener;
import com.sankuai.xm.ui.adapter.SessionAdapter;
import com.sankuai.xm.ui.service.MessageTransferManager;
import com.sankuai.xm.imui.SessionCenter;
import com.sankuai.xm.ui.session.provider.TextLongMsgProvider;
import com.sankuai.xm.ui.util.ChatKitTransfer;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class FileMessageFragment extends MessageFragment implements MessageInterface {
    /**
     * Type code returned by getMessageTypeCode, stored in each view holder and passed to
     * msgLongClick; it is also the key for looking up a channel's template in IMKit.
     */
    public static int TYPE = 8;

    public FileMessageFragment() {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 返回 Fragment 代表类型
     * @return 类型
     */
    public int getMessageTypeCode() {
        return TYPE;
    }

    /**
     * 获得对应MessageType的消息布局
     *
     * @param view    传入convertView View
     * @param message 消息体
     * @return contentView
     */
    @Override
    public View getContentView(BaseAdapter adapter, View view, int position,
            IMMessage message) {
        BaseChatMsgView msgView = null;
        ChatKitMessage chatKitMessage = ChatKitTransfer.uiMessageToChatKitMessage(message, null);
        SessionAdapter.FileView fileView = new SessionAdapter.FileView();

        // A message whose extension is JSON with "style" equal to "text", e.g. {"style":"text"},
        // is shown as long text; a missing extension, another style or unparsable JSON leaves
        // msgView null.
        if (!TextUtils.isEmpty(message.getExtension())) {
            try {
                JSONObject jsonObject = new JSONObject(message.getExtension());
                if (jsonObject.has("style") && ((String) jsonObject.get("style")).equals("text")) {
                    msgView = getLongTextView(view, chatKitMessage, message);
                    fileView.chatLongTextMsgView = (ChatLongTextMsgView) msgView;
                    fileView.chatFileMsgView = null;
                    fileView.isFile = false;
                }
            } catch (JSONException e) {
                // A parse failure is reported, and the message then falls through to the file
                // layout below.
                ExceptionStatisticsContext.reportDaily("imkit", "FileMessageFragment::getContentView", e);
            }
        }
        // Runs whenever the long-text branch did not produce a view, so msgView is non-null for
        // the calls that follow.
        if (fileView.isFile || msgView == null) {
            msgView = getFileView(view, chatKitMessage, message);
            fileView.chatLongTextMsgView = null;
            fileView.chatFileMsgView = (ChatFileMsgView) msgView;
            fileView.isFile = true;
        }

        // The sender is compared with the current user so the shared base styling can tell
        // outgoing bubbles from incoming ones.
        boolean isSelf = message.getFromUid() == MessageTransferManager.getInstance().getCurrentUid();
        dealMessageBase(msgView, isSelf);

        dealTime(msgView, message, position, adapter);

        fileView.imMessage = message;
        fileView.type = TYPE;
        // This holder is what onMsgClick and onMsgLongClick read back from the view's tag to find
        // the message.
        msgView.setTag(fileView);
        dealSenderView(msgView, message);
        return msgView;
    }

    /**
     * Returns a long-text view for the message. The convertView is reused only when it is already
     * a ChatLongTextMsgView with the same sender style; otherwise a new one is built from the
     * channel's template.
     */
    private BaseChatMsgView getLongTextView(View view, ChatKitMessage chatKitMessage, IMMessage message) {
        BaseChatMsgView msgView;
        // 自己发送的消息用样式 4，其他用样式 0
        int style = message.getFromUid() == MessageTransferManager.getInstance().getCurrentUid()
                ? 4 : 0;
        ChatLongTextMsgView longTextMsgView;
        // A recycled view of another class, or one built for the opposite direction (style 4
        // versus 0), is not reused.
        if (!(view instanceof ChatLongTextMsgView) || (style != ((ChatLongTextMsgView) view).style)) {
            longTextMsgView = getNewChatLongMsgView(chatKitMessage, MessageTransferManager.getInstance().getCurrentUid());
        } else {
            longTextMsgView = (ChatLongTextMsgView) view;
        }
        longTextMsgView.setMessage(chatKitMessage);
        msgView = longTextMsgView;
        return msgView;
    }


    /**
     * Builds a long-text view for the current session's channel, using channel 0 when there is no
     * session id. A template registered in IMKit for that channel and TYPE is preferred over the
     * default TextLongMsgProvider.
     */
    private ChatLongTextMsgView getNewChatLongMsgView(ChatKitMessage chatKitMessage, long currentUid) {
        ChatLongTextMsgView chatLongTextMsgView;
        short channel = 0;
        if (SessionCenter.getInstance().getSessionId() != null) {
            channel = SessionCenter.getInstance().getSessionId().getChannel();
        }
        if (IMKit.getInstance().getMessageTemplate(channel, TYPE) != null) {
            chatLongTextMsgView = new ChatLongTextMsgView(getActivity(), chatKitMessage, currentUid,
                    IMKit.getInstance().getMessageTemplate(channel, TYPE));
        } else {
            chatLongTextMsgView = new ChatLongTextMsgView(getActivity(), chatKitMessage, currentUid,
                    new TextLongMsgProvider());
        }
        return chatLongTextMsgView;
    }

    /**
     * Applies the same reuse rule as getLongTextView to file cards: a ChatFileMsgView with a
     * matching style is rebound with setMessage, and anything else is replaced by a new view
     * created with the computed style.
     */
    private BaseChatMsgView getFileView(View view, ChatKitMessage chatKitMessage, IMMessage imMessage) {
        BaseChatMsgView msgView;
        // 自己发送的消息用样式 4，其他用样式 0
        int style = imMessage.getFromUid() == MessageTransferManager.getInstance().getCurrentUid()
                ? 4 : 0;
        if (view instanceof ChatFileMsgView && style == ((ChatFileMsgView) view).style) {
            ((ChatFileMsgView) view).setMessage(chatKitMessage);
            msgView = (ChatFileMsgView) view;
        } else {
            ChatFileMsgView chatFileMsgView = new ChatFileMsgView(getActivity(), style);
            chatFileMsgView.setMessage(chatKitMessage);
            msgView = chatFileMsgView;
        }
        return msgView;
    }

    @Override
    public void onMsgLongClick(View view) {
        // Only views built by this fragment are handled; their tag holds the message set in
        // getContentView.
        if (view instanceof ChatFileMsgView || view instanceof ChatLongTextMsgView) {
            SessionAdapter.ViewHolder viewHolder = (SessionAdapter.ViewHolder) view.getTag();
            msgLongClick(viewHolder.imMessage, this.TYPE);
        }
    }

    @Override
    public void onMsgClick(View view) {
        if (view instanceof ChatFileMsgView || view instanceof ChatLongTextMsgView) {
            SessionAdapter.ViewHolder viewHolder = (SessionAdapter.ViewHolder) view.getTag();
            IMMessage imMessage = viewHolder.imMessage;
            MessageClickListener listener = ActionManager.getInstance()
                    .getMessageClickListeners(imMessage.getChannel());
            // Default handling runs when no listener is registered for the message's channel or
            // when the listener returns false. A listener that returns true consumes the tap.
            boolean clickRet = listener == null || !listener.onClick(getActivity(), imMessage);
            if (clickRet) {
                FileMessage fileMessage = (FileMessage) imMessage;
                boolean isLongText = false;
                try {
                    // A null extension is parsed as an empty object, so such a message is treated
                    // as a file rather than as long text.
                    JSONObject jsonObject = new JSONObject(imMessage.getExtension() == null
                            ? "{}" : imMessage.getExtension());
                    if (jsonObject.has("style") && ((String) jsonObject.get("style")).equals("text")) {
                        isLongText = true;
                    }
                } catch (JSONException e) {
                    ExceptionStatisticsContext.reportDaily("imkit", "FileMessageFragment::onMsgClick", e);
                }
                String fileUrl = fileMessage.getUrl();
                // The local cache path is the media folder for code 8 joined with a cache file
                // name derived from the file URL.
                String fileName = FileUtils
                        .makePath(IMClient.getInstance().getMediaFolder(8),
                                FileUtils.getCacheFileName(fileUrl));

                File file = new File(fileName);
                // 长文本消息先下载到本地
                if (isLongText && !file.exists()) {
                    IMClient.getInstance().addDownload(fileMessage, fileUrl, fileName, 3);
                }
                Intent intent = new Intent(getActivity(), FileDownloadActivity.class);
                intent.putExtra("filePath", fileMessage.getPath());
                intent.putExtra("isLongText", isLongText);
                intent.putExtra("name", fileMessage.getName());
                intent.putExtra("size", fileMessage.getSize());
                intent.putExtra("url", fileMessage.getUrl());
                intent.putExtra("token", fileMessage.getToken());
                startActivity(intent);
            }
        }
    }

}
