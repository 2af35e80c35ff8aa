/*
 * Holds one audio clip for a template: the path of its file and the part of the source to play,
 * given as a start and a duration. The base material gets the category string "audios" plus the
 * caller's id. The setters and getters only store and return values.
 */
package com.dianping.video.template.model.material.core;

import com.dianping.video.template.model.TemplateCoreMaterial;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

//音乐素材类
public class AudioMaterial extends TemplateCoreMaterial {
    public static ChangeQuickRedirect changeQuickRedirect;

    public int mSourceTimeStart;
    public int mSourceTimeDuration;
    public String mPath;

    static {
        Paladin.record(-4966315776960727122L);
    }

    public AudioMaterial(String mId) {
        super("audios", mId);
    }

    public void setMaterialPath(String mPath) {
        this.mPath = mPath;
    }

    public String getPath() {
        return mPath;
    }

    /**
     * Both values are set together in one call and kept as given; nothing checks that they are
     * non-negative or that they fit the file's length.
     */
    public void setSourceTimeRange(int mSourceTimeStart, int mSourceTimeDuration) {
        this.mSourceTimeStart = mSourceTimeStart;
        this.mSourceTimeDuration = mSourceTimeDuration;
    }

    public int getSourceTimeStart() {
        return mSourceTimeStart;
    }

    public int getSourceTimeDuration() {
        return mSourceTimeDuration;
    }
}
