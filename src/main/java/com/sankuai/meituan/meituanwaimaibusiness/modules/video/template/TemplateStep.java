package com.sankuai.meituan.meituanwaimaibusiness.modules.video.template;

import android.text.TextUtils;

/**
 * One shooting step of a video template: the template clip to follow and the clip the user shot for it.
 */
public class TemplateStep {
    public long subVideoId;
    public String title;
    public String thumbnails;
    public String videoDesc;
    /** Suggested clip length in seconds. */
    public int suggestDuration;
    /** Longest allowed clip length in seconds. */
    public int maxDuration;
    /** Local uri of the template's sample video. */
    public String videoUri;
    /** Uri of the clip shot for this step; empty until shot. */
    public String shootVideoUri;
    /** Length of the shot clip in milliseconds. */
    public float realDuration;

    public boolean hasFinished() {
        return !TextUtils.isEmpty(shootVideoUri);
    }
}
