/*
 * Describes a volume change over an audio span under the category string "audio_transform": a
 * start and an end volume, a timing function name and a transform type. Each value is stored as
 * given and returned by its getter, with no range or name checks.
 */
package com.dianping.video.template.model.material.extra;

import com.dianping.video.template.model.TemplateExtraMaterial;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

//音频变换素材类
public class AudioTransformMaterial extends TemplateExtraMaterial {
    public static ChangeQuickRedirect changeQuickRedirect;
    //渐变方式
    public String transformType;
    public float startVolume;
    public float endVolume;
    public String timingFunc;

    static {
        Paladin.record(-8296872288106177700L);
    }

    public AudioTransformMaterial(String mId) {
        super("audio_transform", mId);
    }

    /**
     * Both volumes are set in one call and stored unchecked, so values below zero or above one
     * pass through.
     */
    public void setVolume(float startVolume, float endVolume) {
        this.startVolume = startVolume;
        this.endVolume = endVolume;
    }

    /**
     * Any string is accepted, and null is stored as null.
     */
    public void setTimingFunc(String timingFunc) {
        this.timingFunc = timingFunc;
    }

    public void setTransformType(String transformType) {
        this.transformType = transformType;
    }


    public float getStartVolume() {
        return startVolume;
    }

    public float getEndVolume() {
        return endVolume;
    }

    public String getTimingFunc() {
        return timingFunc;
    }

    public String getTransformType() {
        return transformType;
    }

}
