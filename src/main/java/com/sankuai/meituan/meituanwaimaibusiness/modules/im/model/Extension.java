/*
 * Gson-mapped bean carrying who is in a chat: user and store ids, display names, a custom
 * nickname, avatar and logo URLs, an order id and a main uuid, each read from the JSON key named
 * in its @SerializedName annotation. Every field is a public String, so numeric ids arrive as text
 * and a key missing from the JSON leaves its field null.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.im.model;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.user.base.BaseBean;

public class Extension extends BaseBean<Extension> {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 用户id
     */
    @SerializedName("user_id")
    public String user_id;

    /**
     * 商家id
     */
    @SerializedName("poi_id")
    public String poi_id;

    /**
     * 用户昵称
     */
    @SerializedName("c_name")
    public String c_name;

    /**
     * 商家名称
     */
    @SerializedName("poi_name")
    public String poi_name;

    /**
     * 商家自定义昵称
     */
    @SerializedName("poi_nickname")
    public String poi_nickname;

    /**
     * 用户头像
     */
    @SerializedName("c_avatar_url")
    public String c_avatar_url;
    /**
     * 门店头像
     */
    @SerializedName("poi_logo_url")
    public String poi_logo_url;

    /**
     * 对话列表自定义昵称
     */
    @SerializedName("custom_nick_name")
    public String custom_nick_name;

    /**
     * Kept as text like the other ids, so no numeric parsing happens when it is read.
     */
    @SerializedName("order_id")
    public String order_id;

    @SerializedName("main_uuid")
    public String main_uuid;
}
