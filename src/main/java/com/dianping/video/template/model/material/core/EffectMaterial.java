/*
 * Holds one effect clip for a template: the effect type fixed when it is built, the path of its
 * video, a duration, a scale type and which side of each frame holds alpha. The base material gets
 * the category string "effects" plus the id. The getters return exactly what was last set, and a
 * field that was never set keeps its Java default.
 */
package com.dianping.video.template.model.material.core;

import com.dianping.video.template.model.TemplateCoreMaterial;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class EffectMaterial extends TemplateCoreMaterial {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String mEffectVideoPath;
    public String mEffectType;
    public int mDuration;
    /**
     * Stored as a raw int with no constants or range check, so the code that reads it must accept
     * any value.
     */
    public int scaleType;
    public boolean isEffectAlphaLeft; // 是否为alpha在左的动效素材，默认alpha在右

    static {
        Paladin.record(5979588475505792714L);
    }

    /**
     * The effect type is set only here and has no setter, so it cannot change once the object is
     * built.
     */
    public EffectMaterial(String mId, String mEffectType) {
        super("effects", mId);
        this.mEffectType = mEffectType;
    }

    public void setDuration(int mDuration) {
        this.mDuration = mDuration;
    }

    public int getDuration() {
        return mDuration;
    }

    public String getEffectVideoPath() {
        return mEffectVideoPath;
    }

    public void setEffectVideoPath(String mEffectVideoPath) {
        this.mEffectVideoPath = mEffectVideoPath;
    }

    public String getEffectType() {
        return mEffectType;
    }

    public int getScaleType() {
        return this.scaleType;
    }

    public void setScaleType(int type) {
        this.scaleType = type;
    }

    public boolean isEffectAlphaLeft() {
        return isEffectAlphaLeft;
    }

    public void setEffectAlphaLeft(boolean effectAlphaLeft) {
        this.isEffectAlphaLeft = effectAlphaLeft;
    }
}
