/*
 * Response whose data is one page of picture strings, plus a hasMore flag that tells whether
 * another page can be requested.
 */
package com.sankuai.meituan.retail.domain.bean;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class RetailPictureChoiceResponse extends RetailBaseResponse<RetailPictureChoiceResponse.PictureChoiceData> {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(-8429895121955511697L);
    }

    /**
     * Gson fills pics from "pics" and hasMore from "hasMore"; a missing hasMore key leaves it
     * false.
     */
    public static final class PictureChoiceData {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * 图片列表
         */
        @SerializedName("pics")
        public List<String> pics;

        /**
         *  是否还有更多数据
         * */
        @SerializedName("hasMore")
        public boolean hasMore;
    }
}
