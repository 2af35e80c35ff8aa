/*
 * Gson model for the JSON key videoUrlMp4, which holds an MP4 video URL; @Keep stops shrinking
 * from removing or renaming it.
 */
package com.sankuai.wme.decoration.specialdecorate.model;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;

@Keep
public class VideoUploadBean {

    @SerializedName("videoUrlMp4")
    public String videoUrlMp4;

    static {
        Paladin.record(-7971059868015681613L);
    }
}
