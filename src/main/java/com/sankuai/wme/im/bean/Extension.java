package com.sankuai.wme.im.bean;

import com.sankuai.wme.user.base.BaseBean;

/**
 * The JSON extension that an IM message or session carries: the customer, the shop, the order,
 * the BD, the app that sent it and flags for the chat page. Gson reads and writes the fields
 * under their own names.
 */
public class Extension extends BaseBean<Extension> {

    public String user_id;
    public String c_name;
    public String c_avatar_url;
    public String poi_id;
    public String poi_id_str;
    public String poi_name;
    public String poi_nickname;
    public String poi_logo_url;
    public String custom_nick_name;
    public String poi_order_count;
    public String is_favorite_poi;
    public String order_id;
    public long last_order_id;
    public int orderDaySeq;
    public String tailNumber;
    public String comment_id;
    public long cts;
    public String bd_name;
    public String bd_avatar_url;
    public boolean hide_push_dialog;
    public String scene_tag;
    public String mose_scene_tag;
    public String version;
    public String source;
    public String deviceId;
    public MsgTypeData tGData;
    /** 1 for a chat about an anonymous comment. */
    public int anonymous;
    /** 1 while the customer's message has no reply yet. */
    public int un_reply;
    /** 1 while the robot answers the chat. */
    public int in_robot_reply;

    public boolean isAnonymous() {
        return anonymous == 1;
    }

    public boolean isUnReply() {
        return un_reply == 1;
    }

    public boolean isInRobotReply() {
        return in_robot_reply == 1;
    }

    /** The type of the message content (0 plain). */
    public static class MsgTypeData {
        public int msgType;
    }
}
