package com.sankuai.xm.ui.util;

import com.sankuai.xm.chatkit.msg.entity.ChatKitAudioInfo;
import com.sankuai.xm.chatkit.msg.entity.ChatKitCalendarInfo;
import com.sankuai.xm.chatkit.msg.entity.ChatKitEmotionInfo;
import com.sankuai.xm.chatkit.msg.entity.ChatKitEventInfo;
import com.sankuai.xm.chatkit.msg.entity.ChatKitFileInfo;
import com.sankuai.xm.chatkit.msg.entity.ChatKitGeneralInfo;
import com.sankuai.xm.chatkit.msg.entity.ChatKitImageInfo;
import com.sankuai.xm.chatkit.msg.entity.ChatKitLinkInfo;
import com.sankuai.xm.chatkit.msg.entity.ChatKitLocationInfo;
import com.sankuai.xm.chatkit.msg.entity.ChatKitMessage;
import com.sankuai.xm.chatkit.msg.entity.ChatKitMultiLinkInfo;
import com.sankuai.xm.chatkit.msg.entity.ChatKitTextInfo;
import com.sankuai.xm.chatkit.msg.entity.ChatKitVCardInfo;
import com.sankuai.xm.chatkit.msg.entity.ChatKitVideoInfo;
import com.sankuai.xm.im.message.bean.AudioMessage;
import com.sankuai.xm.im.message.bean.CalendarMessage;
import com.sankuai.xm.im.message.bean.EmotionMessage;
import com.sankuai.xm.im.message.bean.EventMessage;
import com.sankuai.xm.im.message.bean.FileMessage;
import com.sankuai.xm.im.message.bean.GPSMessage;
import com.sankuai.xm.im.message.bean.GeneralMessage;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.im.message.bean.ImageMessage;
import com.sankuai.xm.im.message.bean.LinkMessage;
import com.sankuai.xm.im.message.bean.MultiLinkMessage;
import com.sankuai.xm.im.message.bean.TextMessage;
import com.sankuai.xm.im.message.bean.VCardMessage;
import com.sankuai.xm.im.message.bean.VideoMessage;
import com.sankuai.xm.ui.entity.UIInfo;

/**
 * Turns a message of the IM client into the {@link ChatKitMessage} the chat kit's message views
 * draw: the sender (its name and avatar from the card when one is given), the state, the stamp and
 * the body of the message's kind; the message itself is kept as the raw message.
 */
public class ChatKitTransfer {

    public static ChatKitMessage uiMessageToChatKitMessage(IMMessage message, UIInfo senderInfo) {
        if (message == null) {
            return null;
        }
        ChatKitMessage chatKitMessage = new ChatKitMessage();
        chatKitMessage.rawMessage = message;
        chatKitMessage.msgUUid = message.getMsgUuid();
        chatKitMessage.sender = message.getFromUid();
        chatKitMessage.fromNick = senderInfo != null && senderInfo.name != null ? senderInfo.name : message.getFromName();
        chatKitMessage.avatarUrl = senderInfo == null ? null : senderInfo.avatarUrl;
        chatKitMessage.chatType = message.getCategory() == 3 ? ChatKitMessage.ChatType.PubChat : ChatKitMessage.ChatType.Chat;
        chatKitMessage.msgStatus = message.getMsgStatus();
        chatKitMessage.stamp = message.getSts();
        chatKitMessage.receipt = message.isReceipt();
        chatKitMessage.body = toBody(message);
        return chatKitMessage;
    }

    private static Object toBody(IMMessage message) {
        if (message instanceof TextMessage) {
            ChatKitTextInfo info = new ChatKitTextInfo();
            info.text = ((TextMessage) message).getText();
            return info;
        }
        if (message instanceof ImageMessage) {
            ImageMessage image = (ImageMessage) message;
            ChatKitImageInfo info = new ChatKitImageInfo();
            info.path = image.getPath();
            info.thumbnailUrl = image.getThumbnailUrl();
            info.thumbnailWidth = image.getThumbnailWidth();
            info.thumbnailHeight = image.getThumbnailHeight();
            info.type = image.getType();
            return info;
        }
        if (message instanceof AudioMessage) {
            AudioMessage audio = (AudioMessage) message;
            ChatKitAudioInfo info = new ChatKitAudioInfo();
            info.url = audio.getUrl();
            info.filepath = audio.getPath();
            info.codec = audio.getCodec();
            info.duration = audio.getDuration();
            return info;
        }
        if (message instanceof VideoMessage) {
            VideoMessage video = (VideoMessage) message;
            ChatKitVideoInfo info = new ChatKitVideoInfo();
            info.videoUrl = video.getUrl();
            info.videoPath = video.getPath();
            info.screenshotUrl = video.getScreenshotUrl();
            info.screenshotPath = video.getScreenshotPath();
            info.duration = video.getDuration();
            info.size = video.getSize();
            info.width = video.getWidth();
            info.height = video.getHeight();
            info.timestamp = video.getTimestamp();
            return info;
        }
        if (message instanceof FileMessage) {
            FileMessage file = (FileMessage) message;
            ChatKitFileInfo info = new ChatKitFileInfo();
            info.path = file.getPath();
            info.url = file.getUrl();
            info.format = file.getFormat();
            info.name = file.getName();
            info.size = file.getSize();
            return info;
        }
        if (message instanceof LinkMessage) {
            LinkMessage link = (LinkMessage) message;
            ChatKitLinkInfo info = new ChatKitLinkInfo();
            info.link = link.getLink();
            info.title = link.getTitle();
            info.image = link.getImage();
            info.content = link.getContent();
            return info;
        }
        if (message instanceof MultiLinkMessage) {
            ChatKitMultiLinkInfo info = new ChatKitMultiLinkInfo();
            info.content = ((MultiLinkMessage) message).getContent();
            return info;
        }
        if (message instanceof GPSMessage) {
            GPSMessage gps = (GPSMessage) message;
            ChatKitLocationInfo info = new ChatKitLocationInfo();
            info.name = gps.getName();
            info.latitude = gps.getLatitude();
            info.longitude = gps.getLongitude();
            return info;
        }
        if (message instanceof VCardMessage) {
            VCardMessage vCard = (VCardMessage) message;
            ChatKitVCardInfo info = new ChatKitVCardInfo();
            info.uid = vCard.getUid();
            info.name = vCard.getName();
            info.type = vCard.getType();
            info.subtype = vCard.getSubType();
            info.account = vCard.getAccount();
            return info;
        }
        if (message instanceof CalendarMessage) {
            CalendarMessage calendar = (CalendarMessage) message;
            ChatKitCalendarInfo info = new ChatKitCalendarInfo();
            info.summary = calendar.getSummary();
            info.location = calendar.getLocation();
            info.dtstart = calendar.getDateStart();
            info.dtend = calendar.getDateEnd();
            info.remark = calendar.getRemark();
            info.participant = calendar.getParticipant();
            info.senderName = message.getFromName();
            return info;
        }
        if (message instanceof EventMessage) {
            EventMessage event = (EventMessage) message;
            ChatKitEventInfo info = new ChatKitEventInfo();
            info.type = String.valueOf(event.getType());
            info.text = event.getText();
            return info;
        }
        if (message instanceof EmotionMessage) {
            EmotionMessage emotion = (EmotionMessage) message;
            ChatKitEmotionInfo info = new ChatKitEmotionInfo();
            info.name = emotion.getName();
            info.type = emotion.getGroup();
            return info;
        }
        if (message instanceof GeneralMessage) {
            ChatKitGeneralInfo info = new ChatKitGeneralInfo();
            info.data = ((GeneralMessage) message).getData();
            return info;
        }
        return null;
    }
}
