/*
 * Carries one chosen image as OutputData, with Gson names for its upload URL, local path, local
 * identifier, size and selection time; imageId stays serialized but is marked deprecated.
 */
package com.sankuai.waimai.ugc.creator.entity;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class OutputImageData extends OutputData {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6476414118328382020L);
    }

    @Deprecated
    @SerializedName("imageId")
    public String imageId;
    @SerializedName("uploadUrl")
    public String uploadUrl;
    @SerializedName("imagePath")
    public String imagePath;
    @SerializedName("localIdentifier")
    public String localIdentifier;
    @SerializedName("size")
    public long size;
    @SerializedName("selectTime")
    public long selectTime;
}
