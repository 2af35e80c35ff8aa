package com.dianping.video.template.model.tracksegment;

import com.dianping.video.template.model.TemplateExtraMaterial;
import com.dianping.video.template.model.TemplateTrackSegment;
import com.dianping.video.template.model.material.core.VideoMaterial;
import com.dianping.video.videofilter.sticker.StickerInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * A video or photo placed on the video track: the source range comes from its material, plus
 * playback speed, looping, the volume of its own sound, how it is fitted into the canvas
 * (content mode), the extra materials (filters, animations...) and stickers drawn on it.
 */
public class VideoTrackSegment extends TemplateTrackSegment<VideoMaterial> {
    public float mSpeed = 1.0f;
    public boolean mIsLoop;
    public float mAudioVolume = 1.0f;
    public int mContentMode;
    public int mScaleWidth;
    public int mScaleHeight;
    public List<TemplateExtraMaterial> mExtraMaterialList = new ArrayList<>();
    public List<StickerInfo> mStickerList = new ArrayList<>();

    public VideoTrackSegment(String segmentId, VideoMaterial material) {
        super(segmentId, material);
    }

    public String getVideoPath() {
        return getRelatedMaterial().getPath();
    }

    public boolean isPhoto() {
        return getRelatedMaterial().isPhoto();
    }

    public int getSourceTimeStart() {
        return getRelatedMaterial().getSourceTimeStart();
    }

    public int getSourceTimeDuration() {
        return getRelatedMaterial().getSourceTimeDuration();
    }

    public float getSpeed() {
        return mSpeed;
    }

    public boolean isIsLoop() {
        return mIsLoop;
    }

    public float getAudioVolume() {
        return mAudioVolume;
    }

    public int getContentMode() {
        return mContentMode;
    }

    /**
     * Sets the content mode and the box the frame is drawn into, which is the whole canvas; how
     * the frame fits that box follows the content mode at render time.
     */
    public void setScaleInfo(int contentMode, int canvasWidth, int canvasHeight) {
        mContentMode = contentMode;
        mScaleWidth = canvasWidth;
        mScaleHeight = canvasHeight;
    }

    public int getScaleWidth() {
        return mScaleWidth;
    }

    public int getScaleHeight() {
        return mScaleHeight;
    }

    public List<TemplateExtraMaterial> getExtraMaterialList() {
        return mExtraMaterialList;
    }

    public void addExtraMaterial(TemplateExtraMaterial material) {
        mExtraMaterialList.add(material);
    }

    public List<StickerInfo> getStickerList() {
        return mStickerList;
    }
}
