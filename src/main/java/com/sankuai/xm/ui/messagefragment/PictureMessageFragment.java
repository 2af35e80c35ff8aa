package com.sankuai.xm.ui.messagefragment;

import android.content.Intent;
import android.view.View;
import android.widget.BaseAdapter;

import com.sankuai.xm.base.util.ImageUtils;
import com.sankuai.xm.chatkit.msg.entity.ChatKitMessage;
import com.sankuai.xm.chatkit.msg.view.ChatPictureMsgView;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.im.message.bean.ImageMessage;
import com.sankuai.xm.ui.adapter.SessionAdapter;
import com.sankuai.xm.ui.photo.ShowLargeImageActivity;
import com.sankuai.xm.ui.service.MessageTransferManager;
import com.sankuai.xm.ui.util.ChatKitTransfer;

/**
 * Draws the picture messages (type 4) of the session list; a click shows the pictures of the
 * session large, starting at the clicked one.
 */
public class PictureMessageFragment extends MessageFragment implements MessageInterface {
    public static int TYPE = 4;

    @Override
    public int getMessageTypeCode() {
        return TYPE;
    }

    @Override
    public View getContentView(BaseAdapter adapter, View convertView, int position, IMMessage message) {
        ChatKitMessage chatKitMessage = ChatKitTransfer.uiMessageToChatKitMessage(message, null);
        boolean isSelf = message.getFromUid() == MessageTransferManager.getInstance().getCurrentUid();
        // own messages use style 4, the others' style 0
        int style = isSelf ? 4 : 0;
        ChatPictureMsgView picView;
        if (convertView instanceof ChatPictureMsgView && ((ChatPictureMsgView) convertView).style == style) {
            picView = (ChatPictureMsgView) convertView;
        } else {
            picView = new ChatPictureMsgView(getActivity(), style);
        }
        picView.setMessage(chatKitMessage);
        dealMessageBase(picView, isSelf);
        dealTime(picView, message, position, adapter);

        SessionAdapter.PicView tagInfo = new SessionAdapter.PicView();
        tagInfo.chatPictureMsgView = picView;
        tagInfo.imMessage = message;
        tagInfo.type = TYPE;
        picView.setTag(tagInfo);
        dealSenderView(picView, message);
        return picView;
    }

    /**
     * The size (width, height) the picture of the message is shown in.
     */
    public int[] parsePicSize(ImageMessage message) {
        int maxSize = getResources().getDimensionPixelSize(com.sankuai.xm.chatkit.R.dimen.xm_sdk_image_msg_max_size);
        int minSize = getResources().getDimensionPixelSize(com.sankuai.xm.chatkit.R.dimen.xm_sdk_image_msg_min_size);
        return ImageUtils.getImageSizeArr(message.getThumbnailWidth(), message.getThumbnailHeight(), 0, maxSize, minSize);
    }

    @Override
    public void onMsgClick(View view) {
        if (view == null || !(view.getTag() instanceof SessionAdapter.ViewHolder) || getActivity() == null) {
            return;
        }
        IMMessage message = ((SessionAdapter.ViewHolder) view.getTag()).imMessage;
        Intent intent = new Intent(getActivity(), ShowLargeImageActivity.class);
        intent.putExtra(ShowLargeImageActivity.STRING_CURRENT_UUID, message.getMsgUuid());
        startActivity(intent);
    }
}
