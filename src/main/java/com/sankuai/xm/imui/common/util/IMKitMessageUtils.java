package com.sankuai.xm.imui.common.util;

import com.sankuai.xm.im.message.bean.EventMessage;
import com.sankuai.xm.im.message.bean.GeneralMessage;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.im.message.bean.ImageMessage;
import com.sankuai.xm.im.message.bean.TextMessage;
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
