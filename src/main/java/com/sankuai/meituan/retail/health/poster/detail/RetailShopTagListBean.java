/*
 * Holds a shop's tag tree as read by Gson. The top-level tags sit in tagList, each with nested
 * subTags of the same type along with its level, parent id, sequence, product count and shop id.
 * Walking the whole tree means recursing into subTags, which are null when the key is absent.
 */
package com.sankuai.meituan.retail.health.poster.detail;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;

@Keep
public class RetailShopTagListBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("tagList")
    public ArrayList<ShopTag> tagList;

    static {
        Paladin.record(2375179989855293767L);
    }

    public static final class ShopTag {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * The JSON keys id and name map to the fields tagId and tagName, so code uses the Java
         * names.
         */
        @SerializedName("id")
        public long tagId;

        @SerializedName("level")
        public int level;

        @SerializedName("name")
        public String tagName;

        @SerializedName("parentId")
        public int parentId;

        @SerializedName("productCount")
        public int productCount;

        @SerializedName("sequence")
        public int sequence;

        /**
         * Holds the same ShopTag type, which makes the nesting as deep as the JSON.
         */
        @SerializedName("subTags")
        public ArrayList<ShopTag> subTags;

        @SerializedName("wmPoiId")
        public long wmPoiId;
    }
}
