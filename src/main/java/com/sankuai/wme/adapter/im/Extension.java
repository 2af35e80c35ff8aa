/*
 * Gson-mapped bean for the extension part of an IM push, carrying shop and customer names, avatar
 * URLs, ids, an order id and a timestamp.
 */
package com.sankuai.wme.adapter.im;

import com.google.gson.annotations.SerializedName;
import com.sankuai.wme.user.base.BaseBean;

public class Extension extends BaseBean<Extension> {

    /**
     * Each JSON key matches its field name, so a field can be renamed as long as its
     * SerializedName value stays the same.
     */
    @SerializedName(value = "poi_nickname")
    public String poi_nickname;

    @SerializedName(value = "custom_nick_name")
    public String custom_nick_name;

    @SerializedName(value = "main_uuid")
    public String main_uuid;

    @SerializedName(value = "order_id")
    public String order_id;

    /**
     * cts is the only numeric field; every other key, including is_favorite_poi and
     * poi_order_count, is read as a string.
     */
    @SerializedName(value = "cts")
    public long cts;

    @SerializedName(value = "poi_logo_url")
    public String poi_logo_url;

    @SerializedName(value = "c_avatar_url")
    public String c_avatar_url;

    @SerializedName(value = "user_id")
    public String user_id;

    @SerializedName(value = "is_favorite_poi")
    public String is_favorite_poi;

    @SerializedName(value = "poi_id")
    public String poi_id;

    @SerializedName(value = "poi_name")
    public String poi_name;

    @SerializedName(value = "c_name")
    public String c_name;

    @SerializedName(value = "poi_order_count")
    public String poi_order_count;
}
