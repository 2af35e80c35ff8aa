/*
 * Gson-mapped body of the guide request. GuideData extends BaseResponse typed by itself and
 * carries one Picture, which groups GuideItem lists under the JSON keys poi and dispatch plus a
 * list of Image slides. Each GuideItem pairs an integer code with a normal and a special url.
 */
package com.sankuai.wme.openguide;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.util.ArrayList;

public class GuideData extends BaseResponse<GuideData> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2214181183829499766L);
    }

	@SerializedName("picture")
    public Picture picture;

    public static final class Picture {
        public static ChangeQuickRedirect changeQuickRedirect;
		@SerializedName("poi")
        public ArrayList<GuideItem> poiList;
		@SerializedName("dispatch")
        public ArrayList<GuideItem> dispatchList;
        // Guide slides shown in order by RestaurantGuideActivity (JSON key inferred from the field name).
		@SerializedName("images")
        public ArrayList<Image> images;
    }

    /**
     * One guide slide: the picture url.
     */
    public static final class Image {
        public String url;
    }

    public static final class GuideItem {
        public static ChangeQuickRedirect changeQuickRedirect;
		@SerializedName("code")
        public int code;
		@SerializedName("normalUrl")
        public String normalUrl;
		@SerializedName("specialUrl")
        public String specialUrl;
    }
}
