// Stand-in for the platform IM's picture-preview parameters (not the original): it only holds what the callers pass.
package com.meituan.android.ptcommonim.video.model;

import org.json.JSONObject;

import java.util.List;

public class PicPreviewParam {

    /** The session id as JSON. */
    public final JSONObject sessionJson;
    public final List<PicItemParam> pictures;
    /** Extra data for the preview page; callers here pass null. */
    public final Object extra;
    /** JSON of the shop/product cards shown with the pictures. */
    public final String displayExtra;

    public PicPreviewParam(JSONObject sessionJson, List<PicItemParam> pictures, Object extra, String displayExtra) {
        this.sessionJson = sessionJson;
        this.pictures = pictures;
        this.extra = extra;
        this.displayExtra = displayExtra;
    }
}
