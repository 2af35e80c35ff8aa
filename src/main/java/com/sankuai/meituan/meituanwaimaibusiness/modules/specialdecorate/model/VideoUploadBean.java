/*
 * Holds one MP4 URL that Gson reads from the JSON key videoUrlMp4, the key BoardItemBean and
 * PosterPreviewItem also use for sign video.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.specialdecorate.model;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class VideoUploadBean{
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("videoUrlMp4")
    public String videoUrlMp4;
}
