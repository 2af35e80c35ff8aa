/*
 * Holds one step of a template video shoot: the name, description, suggested and maximum durations
 * and template video that the shoot page receives, plus the recorded clip's URI and duration,
 * which the list adapter reads to draw the step's row.
 */
package com.sankuai.wme.video.template;

import android.support.annotation.Nullable;
import android.text.TextUtils;

public final class TemplateStep {

    /**
     * 次数
     */
    public int recordCount;
    /**
     * 来源类型
     */
    public int sourceType;
    /**
     * 最长时长
     */
    public int maxDuration;
    /**
     * Set together with videoUri for a recorded clip; the adapter shows it only when above zero,
     * after dividing it by 1000.
     */
    public float duration;
    /**
     * 标题
     */
    public String videoName;
    /**
     * Null or empty means nothing is recorded yet, which makes the adapter show a shoot button
     * instead of an edit link.
     */
    @Nullable
    public String videoUri;
    /**
     * 模板视频地址
     */
    @Nullable
    public String templateVideoUri;
    /**
     * 图片地址
     */
    public String imageUri;
    public int suggestDuration;
    /**
     * 视频描述
     */
    public String videoDesc;

    public long timestamp;

    /**
     * True only for a non-empty videoUri, the same test the adapter uses to pick a row's state.
     */
    private boolean hasVideo() {
        return !TextUtils.isEmpty(videoUri);
    }


}
