/*
 * Gson model of a shop's tag list. Each ShopTag carries an id, name, parentId, level, sequence,
 * productCount and wmPoiId, and holds further ShopTag entries in subTags, so the list can nest to
 * any depth.
 */
package com.sankuai.meituan.retail.poster.detail;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;

@Keep
public class RetailShopTagListBean {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2900426043582359402L);
    }

    @SerializedName("tagList")
    public ArrayList<ShopTag> tagList;



    public static final class ShopTag {

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * The JSON keys name and id map to the differently named fields tagName and tagId.
         */
        @SerializedName("name")
        public String tagName;
        @SerializedName("id")
        public long tagId;
        @SerializedName("parentId")
        public int parentId;
        @SerializedName("level")
        public int level;
        @SerializedName("sequence")
        public int sequence;
        @SerializedName("productCount")
        public int productCount;
        @SerializedName("subTags")
        public ArrayList<ShopTag> subTags;
        @SerializedName("wmPoiId")
        public long wmPoiId;
    }
}
