/*
 * Holds the request parameters for an image download, read from a JSON object, plus a slot for the
 * TTDownloadImage result. The JSON constructor fills the parameters through initParamWithJSON,
 * while the no-argument constructor leaves them at Java defaults so that initParamWithJSON can be
 * called later.
 */
package com.dianping.titansmodel.apimodel;

import com.dianping.titansmodel.TTDownloadImage;
import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public final class DownloadImageTitans implements InitAPIModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int maxHeight;
    public int maxWidth;
    public int quality;
    public String imageFormat;
    public int type;
    public String imageUrl;
    /**
     * No constructor or method here sets this field, so it stays null until outside code assigns
     * it.
     */
    public TTDownloadImage apiReturn;
    static {
        b.a("b722f3546e38239f49f21f28a268b541");
    }

    @Override
    public final void initParamWithJSON(JSONObject json) {
        Object[] objArr = {json};
        ChangeQuickRedirect changeQuickRedirect = DownloadImageTitans.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "6222bad1d1d93dc3c20073a3e85b7f07", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "6222bad1d1d93dc3c20073a3e85b7f07");
            return;
        }
        // A null json leaves every field at its current value instead of throwing.
        if (json == null) {
            return;
        }
        // The opt getters do not throw on absent keys: a missing number reads as 0, so
        // {"imageUrl":"x"} gives maxHeight, maxWidth, quality and type all 0.
        this.maxHeight = json.optInt("maxHeight");
        this.maxWidth = json.optInt("maxWidth");
        this.quality = json.optInt("quality");
        this.imageFormat = json.optString("imageFormat");
        this.type = json.optInt("type");
        this.imageUrl = json.optString("imageUrl");
    }

    public DownloadImageTitans() {
    }
    public DownloadImageTitans(JSONObject json) {
        Object[] objArr = {json};
        ChangeQuickRedirect changeQuickRedirect = DownloadImageTitans.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "c37f3477c37089c3f8294954cc1d1cb0", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "c37f3477c37089c3f8294954cc1d1cb0");
            return;
        }
        initParamWithJSON(json);
    }

}
