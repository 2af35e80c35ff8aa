/*
 * Gson model for one ring configuration entry, with each serialized field mapped to the response
 * key named in its annotation.
 */
package com.sankuai.wme.im.setting.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class IMSettingVoiceBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("remindTitle")
    public String remindTitle;
    @SerializedName("remindText")
    public String remindText;
    @SerializedName("remindSoundUrl")
    public String remindSoundUrl;
    @SerializedName("remindSoundName")
    public String remindSoundName;
    @SerializedName("remindPushType")
    public int remindPushType;

    public boolean isChecked;

    static {
        Paladin.record(8388283008589093985L);
    }
}
