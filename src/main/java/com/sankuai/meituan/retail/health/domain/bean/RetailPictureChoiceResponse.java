/*
 * Response payload for choosing pictures: a list of picture strings from "pics" plus a "hasMore"
 * flag, both bound by Gson. Success keeps the inherited zero-code test.
 */
package com.sankuai.meituan.retail.health.domain.bean;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class RetailPictureChoiceResponse extends RetailBaseResponse<RetailPictureChoiceResponse.PictureChoiceData> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6398260447484442321L);
    }

    public static final class PictureChoiceData {
        public static ChangeQuickRedirect changeQuickRedirect;
        @SerializedName("pics")
        public List<String> pics;

        @SerializedName("hasMore")
        public boolean hasMore;
    }
}
