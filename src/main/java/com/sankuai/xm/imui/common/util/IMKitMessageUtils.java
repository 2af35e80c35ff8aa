package com.sankuai.xm.imui.common.util;

import com.sankuai.xm.im.message.bean.EventMessage;
import com.sankuai.xm.im.message.bean.GeneralMessage;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.im.message.bean.ImageMessage;
import com.sankuai.xm.im.message.bean.TextMessage;
import com.sankuai.xm.im.message.bean.VideoMessage;
import com.sankuai.xm.imui.IMUIManager;
import com.sankuai.xm.imui.common.entity.AtInfo;
import com.sankuai.xm.imui.controller.group.GroupConst;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.List;

/**
 * Builds the messages the conversation screen sends and reads the @ mentions of a message (the
 * "at" and "xm_at" arrays of its extension, see {@link GroupConst.AtMeMsg}).
 */
public class IMKitMessageUtils {

    public static TextMessage createTextMessage(String text) {
        TextMessage message = new TextMessage();
        message.setText(text);
        return message;
    }

    public static EventMessage createEventMessage(String text) {
        EventMessage message = new EventMessage();
        message.setText(text);
        return message;
    }

    public static GeneralMessage createGeneralMessage(byte[] data) {
        GeneralMessage message = new GeneralMessage();
        message.setData(data);
        return message;
    }

    public static GeneralMessage createGeneralMessage(byte[] data, int type) {
        GeneralMessage message = createGeneralMessage(data);
        message.setType(type);
        return message;
    }

    public static GeneralMessage createGeneralMessage(byte[] data, int type, String summary) {
        GeneralMessage message = createGeneralMessage(data, type);
        message.setSummary(summary);
        return message;
    }

    /**
     * An image message of the local file; uploadOrigin sends the original besides the
     * compressed image.
     */
    public static ImageMessage createImageMessage(String path, boolean uploadOrigin) {
        ImageMessage message = new ImageMessage();
        message.setPath(path);
        message.setUploadOrigin(uploadOrigin);
        if (path != null) {
            String name = new File(path).getName();
            int dot = name.lastIndexOf('.');
            if (dot >= 0 && dot < name.length() - 1) {
                message.setType(name.substring(dot + 1).toLowerCase());
            }
        }
        return message;
    }

    /**
     * A video message of the local file path with its screenshot, recording time, length, frame
     * size and file size.
     */
    public static VideoMessage createVideoMessage(String path, String screenshotPath, long timestamp, int duration, short width, short height, long size) {
        VideoMessage message = new VideoMessage();
        message.setPath(path);
        message.setScreenshotPath(screenshotPath);
        message.setTimestamp(timestamp);
        message.setDuration(duration);
        message.setWidth(width);
        message.setHeight(height);
        message.setSize(size);
        return message;
    }

    /**
     * A voice message of the recorded file, with its codec and length (s).
     */
    public static com.sankuai.xm.im.message.bean.AudioMessage createAudioMessage(String path, short codec, short duration) {
        com.sankuai.xm.im.message.bean.AudioMessage message = new com.sankuai.xm.im.message.bean.AudioMessage();
        message.setPath(path);
        message.setCodec(codec);
        message.setDuration(duration);
        return message;
    }

    /**
     * A sticker message of the sticker of the name in the group (package); the image type (e.g.
     * "gif") is not kept by the message.
     */
    public static com.sankuai.xm.im.message.bean.EmotionMessage createEmotionMessage(String group, String type, String name) {
        com.sankuai.xm.im.message.bean.EmotionMessage message = new com.sankuai.xm.im.message.bean.EmotionMessage();
        message.setGroup(group);
        message.setName(name);
        return message;
    }

    /**
     * A custom sticker message of the sticker of the package; the package name, the extension and
     * the sticker's parameters are not kept by the message.
     */
    public static com.sankuai.xm.im.message.bean.CustomEmotionMessage createCustomEmotionMessage(String stickerId, String packageId, String packageName, String name, String extend, String stickerParams) {
        com.sankuai.xm.im.message.bean.CustomEmotionMessage message = new com.sankuai.xm.im.message.bean.CustomEmotionMessage();
        message.setId(stickerId);
        message.setPackageId(packageId);
        message.setName(name);
        return message;
    }

    /**
     * A calendar message of the event from start to end (ms) with its title, place and remark.
     */
    public static com.sankuai.xm.im.message.bean.CalendarMessage createCalendarMessage(long dtStart, long dtEnd, String summary, String location, String remark) {
        com.sankuai.xm.im.message.bean.CalendarMessage message = new com.sankuai.xm.im.message.bean.CalendarMessage();
        message.setDateStart(dtStart);
        message.setDateEnd(dtEnd);
        message.setSummary(summary);
        message.setLocation(location);
        message.setRemark(remark);
        return message;
    }

    /**
     * A link message: the url with the title, picture and text of its card.
     */
    public static com.sankuai.xm.im.message.bean.LinkMessage createLinkMessage(String link, String title, String image, String content) {
        com.sankuai.xm.im.message.bean.LinkMessage message = new com.sankuai.xm.im.message.bean.LinkMessage();
        message.setLink(link);
        message.setTitle(title);
        message.setImage(image);
        message.setContent(content);
        return message;
    }

    /**
     * A file message of the local file path, shown under the name, with its format and size.
     */
    public static com.sankuai.xm.im.message.bean.FileMessage createFileMessage(String path, String name, String format) {
        com.sankuai.xm.im.message.bean.FileMessage message = new com.sankuai.xm.im.message.bean.FileMessage();
        message.setPath(path);
        message.setName(name);
        message.setFormat(format);
        if (path != null) {
            message.setSize(new File(path).length());
        }
        return message;
    }

    /**
     * A location message: the coordinates, the place name and the url of its map picture.
     */
    public static com.sankuai.xm.im.message.bean.GPSMessage createGPSMessage(double latitude, double longitude, String name, String imgUrl) {
        com.sankuai.xm.im.message.bean.GPSMessage message = new com.sankuai.xm.im.message.bean.GPSMessage();
        message.setLatitude(latitude);
        message.setLongitude(longitude);
        message.setName(name);
        message.setImgUrl(imgUrl);
        return message;
    }

    /**
     * Copies the common fields of from into to.
     */
    public static void copy(IMMessage from, IMMessage to) {
        if (from != null) {
            from.copyTo(to);
        }
    }

    /**
     * Adds the mentioned users to the "at" array of the message's extension and, with appendText,
     * "@name " for each mention before the text.
     */
    public static void appendAtInfo(TextMessage message, List<AtInfo> atInfos, boolean appendText) {
        if (message == null || atInfos == null || atInfos.isEmpty()) {
            return;
        }
        JSONObject extension = parseExtension(message.getExtension());
        JSONArray at = extension.optJSONArray(GroupConst.AtMeMsg.EXT_KEY_AT);
        if (at == null) {
            at = new JSONArray();
        }
        StringBuilder prefix = new StringBuilder();
        for (AtInfo info : atInfos) {
            if (info == null) {
                continue;
            }
            for (long uid : info.getUids()) {
                at.put(uid);
            }
            if (appendText && info.getName() != null) {
                prefix.append('@').append(info.getName()).append(' ');
            }
        }
        try {
            extension.put(GroupConst.AtMeMsg.EXT_KEY_AT, at);
        } catch (JSONException e) {
            return;
        }
        message.setExtension(extension.toString());
        if (prefix.length() > 0) {
            message.setText(prefix + (message.getText() == null ? "" : message.getText()));
        }
    }

    /**
     * The @ kinds of the message for the current user ({@link GroupConst.AtType} bits):
     * AT_ME when the user is mentioned, AT_ALL when everyone is, AT_NONE otherwise.
     */
    public static int getAtMeType(IMMessage message) {
        if (message == null) {
            return GroupConst.AtType.AT_NONE;
        }
        JSONObject extension = parseExtension(message.getExtension());
        long me = IMUIManager.getInstance().getCurrentUid();
        int type = GroupConst.AtType.AT_NONE;
        for (String key : new String[]{GroupConst.AtMeMsg.EXT_KEY_AT, GroupConst.AtMeMsg.EXT_KEY_AT_2}) {
            JSONArray at = extension.optJSONArray(key);
            if (at == null) {
                continue;
            }
            for (int i = 0; i < at.length(); i++) {
                Object item = at.opt(i);
                long uid = item instanceof JSONObject ? ((JSONObject) item).optLong("uid") : at.optLong(i);
                if (uid == GroupConst.AtMeMsg.MSG_AT_ALL) {
                    type |= GroupConst.AtType.AT_ALL;
                } else if (uid != 0 && uid == me) {
                    type |= GroupConst.AtType.AT_ME;
                }
            }
        }
        return type;
    }

    public static boolean isAtMeMsg(IMMessage message) {
        return getAtMeType(message) != GroupConst.AtType.AT_NONE;
    }

    private static JSONObject parseExtension(String extension) {
        if (extension == null || extension.isEmpty()) {
            return new JSONObject();
        }
        try {
            return new JSONObject(extension);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }
}
