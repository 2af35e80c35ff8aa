/*
 * Reply for the picture list request, returned by getPictures; its data holds one page of picture
 * strings plus hasMore, which tells the caller whether further pages follow.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.model;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class PictureChoiceResponse extends WmBaseResponse<PictureChoiceResponse.PictureChoiceData> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final class PictureChoiceData {
        public static ChangeQuickRedirect quickRedirect;
        @SerializedName("pics")
        public List<String> pics;
        @SerializedName("hasMore")
        public boolean hasMore;
    }
}
