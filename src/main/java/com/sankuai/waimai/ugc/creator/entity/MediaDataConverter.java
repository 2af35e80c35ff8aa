/*
 * Maps one serialized media entry, keyed by type, url and video_cover_url, to either a VideoData
 * with an ImageData cover or a plain ImageData, both returned as MediaData.
 */
package com.sankuai.waimai.ugc.creator.entity;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.ugc.creator.entity.inner.ImageData;
import com.sankuai.waimai.ugc.creator.entity.inner.MediaData;
import com.sankuai.waimai.ugc.creator.entity.inner.VideoData;

public final class MediaDataConverter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-737949491279075615L);
    }

    @SerializedName("type")
    public int type;
    @SerializedName("url")
    public String url;
    @SerializedName("video_cover_url")
    public String videoCoverUrl;

    public MediaData toMediaData() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When PatchProxy reports support for this call, the result of accessDispatch is returned
        // and the conversion below does not run.
        if (PatchProxy.isSupport(args, this, redirect, false, "eb81e537b42ccd2425e35725034081ae",
                4611686018427387904L)) {
            return (MediaData) PatchProxy.accessDispatch(args, this, redirect, false,
                    "eb81e537b42ccd2425e35725034081ae");
        }
        // type 1 is a video whose cover image comes from video_cover_url
        if (type == 1) {
            ImageData imageData = new ImageData();
            imageData.url = videoCoverUrl;
            imageData.rawUrl = videoCoverUrl;
            // Both url and rawUrl of the video receive the same url value, matching how the image
            // branch fills its fields.
            VideoData videoData = new VideoData();
            videoData.url = url;
            videoData.rawUrl = url;
            videoData.cover = imageData;
            return videoData;
        } else {
            ImageData imageData = new ImageData();
            imageData.url = url;
            imageData.rawUrl = url;
            return imageData;
        }
    }
}
