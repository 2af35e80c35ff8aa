/*
 * Response type for the picture-list endpoint. Gson fills data with pics, a list of strings, and
 * the hasMore flag, and the inherited isSuccess checks for code 0.
 */
package com.sankuai.wme.decoration.model;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class PictureChoiceResponse extends WmBaseResponse<PictureChoiceResponse.PictureChoiceData> {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(1738135247005355146L);
    }
    public static final class PictureChoiceData {

        public static ChangeQuickRedirect changeQuickRedirect;
        @SerializedName("hasMore")
        public boolean hasMore;

        @SerializedName("pics")
        public List<String> pics;

    }
}
