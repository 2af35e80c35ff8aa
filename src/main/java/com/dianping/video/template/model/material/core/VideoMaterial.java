/*
 * Holds one visual clip for a template under the category string "videos": the file path, a flag
 * marking the file as a photo, and the part of the source to use as a start and a duration. The
 * path and the flag are set together, and so are the start and the duration.
 */
package com.dianping.video.template.model.material.core;

import com.dianping.video.template.model.TemplateCoreMaterial;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

//视频素材类
public class VideoMaterial extends TemplateCoreMaterial {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int mSourceTimeStart;
    public int mSourceTimeDuration;
    public String mPath;
    public boolean isPhoto;

    static {
        Paladin.record(-2491118380011696170L);
    }

    public VideoMaterial(String mId) {
        super("videos", mId);
    }

    /**
     * The path and the photo flag go in together, so a caller can't change one and leave a stale
     * value in the other.
     */
    public void setPath(String path, boolean isPhoto) {
        mPath = path;
        this.isPhoto = isPhoto;
    }

    public String getPath() {
        return mPath;
    }

    public boolean isPhoto() {
        return isPhoto;
    }

    /**
     * Start and duration are stored as given, with no check on sign or range.
     */
    public void setSourceTimeRange(int sourceTimeStart, int sourceTimeDuration) {
        this.mSourceTimeStart = sourceTimeStart;
        this.mSourceTimeDuration = sourceTimeDuration;
    }

    public int getSourceTimeStart() {
        return mSourceTimeStart;
    }

    public int getSourceTimeDuration() {
        return mSourceTimeDuration;
    }
}
