/*
 * Holds an image's upload URL, local path and local identifier, read through Gson's serialized
 * names, and turns them into an ImageData. The conversion copies uploadUrl into both url fields
 * and picks one local path for both path fields.
 */
package com.sankuai.waimai.ugc.creator.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.ugc.creator.entity.inner.ImageData;

public final class ImageDataConverter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7201506916262344557L);
    }

    @SerializedName("uploadUrl")
    public String uploadUrl;
    @SerializedName("imagePath")
    public String imagePath;
    @SerializedName("localIdentifier")
    public String localIdentifier;

    private ImageData toImageData() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "9aa3062cec25afa869eccea1de88785c",
                4611686018427387904L)) {
            return (ImageData) PatchProxy.accessDispatch(args, this, redirect, false,
                    "9aa3062cec25afa869eccea1de88785c");
        }
        ImageData imageData = new ImageData();
        imageData.url = uploadUrl;
        // An empty or null imagePath falls back to localIdentifier, e.g. imagePath "" with
        // localIdentifier "id7" gives path "id7"; if both are empty, path takes localIdentifier's
        // value as is.
        imageData.path = TextUtils.isEmpty(imagePath) ? localIdentifier : imagePath;
        imageData.rawUrl = uploadUrl;
        imageData.rawPath = TextUtils.isEmpty(imagePath) ? localIdentifier : imagePath;
        return imageData;
    }
}
