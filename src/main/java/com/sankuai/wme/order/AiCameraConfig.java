/*
 * Gson-mapped settings for the AI camera: an on/off flag read from isAiCamera and an AppealConfig
 * read from model.
 */
package com.sankuai.wme.order;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class AiCameraConfig {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3729443554302232245L);
    }

    /**
     * Starts false, so the flag stays off when the JSON has no isAiCamera key.
     */
    @SerializedName("isAiCamera")
    public boolean aiCamera = false;

    @SerializedName("model")
    public AppealConfig model;
}
