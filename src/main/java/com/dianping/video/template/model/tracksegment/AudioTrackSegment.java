/*
 * Ties an AudioMaterial to playback settings for one segment: volume, looping, speed and a list of
 * AudioTransformMaterial extras. Path and source time window are not stored here but read from the
 * related material on each call, so they follow whatever the material holds. Each non-trivial
 * method first asks PatchProxy whether a redirect applies and, if so, returns the dispatched
 * result instead of running its own body. Construction sets an empty extras list and a speed of
 * 1.0, while volume and loop start at the Java defaults of 0.0 and false.
 */
package com.dianping.video.template.model.tracksegment;

import com.dianping.video.template.model.TemplateTrackSegment;
import com.dianping.video.template.model.material.core.AudioMaterial;
import com.dianping.video.template.model.material.extra.AudioTransformMaterial;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * 音频轨道片段：音频
 */
public class AudioTrackSegment extends TemplateTrackSegment<AudioMaterial> {
    /**
     * Shared static hook handed to every PatchProxy check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static{
        Paladin.record(-8237103044142788309L);
    }
    /**
     * 音频音量
     */
    public float mVolume;
    /**
     * 是否循环播放
     */
    public boolean mIsLoop;
    /**
     * 音频部分额外属性
     */
    public List<AudioTransformMaterial> mExtraMaterialList;

    /**
     * 播放速度
     */
    public float speed;

    public AudioTrackSegment(String segmentId, AudioMaterial material) {
        super(segmentId, material);
        Object[] os = {segmentId, material};
        ChangeQuickRedirect changeQuickRedirect = AudioTrackSegment.changeQuickRedirect;
        // When a redirect is reported, the dispatched code runs instead, and the early return
        // skips the empty list and 1.0 speed defaults set below.
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "75f31db3e75d3c899232c8d0e35b8db5",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "75f31db3e75d3c899232c8d0e35b8db5");
            return;
        }
        // Starts empty so addExtraMaterial can append without a null check. getExtraMaterialList
        // hands out this same list, so callers share it and can change it.
        mExtraMaterialList = new ArrayList<>();
        // Default speed is 1.0, while mVolume stays at 0.0 until setVolume is called.
        speed =1.0f;
    }

    public String getPath() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = AudioTrackSegment.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "2c5e6d16905474c55fa4d590add11f87",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "2c5e6d16905474c55fa4d590add11f87");
        }
        // Delegates to the related material on every call, so the result tracks later changes to
        // that material.
        return getRelatedMaterial().getPath();
    }


    public float getVolume() {
        return mVolume;
    }

    public void setVolume(float mVolume) {
        this.mVolume = mVolume;
    }

    public boolean isLoop() {
        return mIsLoop;
    }

    public void setLoop(boolean mIsLoop) {
        this.mIsLoop = mIsLoop;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public int getSourceTimeStart() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = AudioTrackSegment.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "d341de647c91e14aa03e4a8c0512ab16",
                4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "d341de647c91e14aa03e4a8c0512ab16");
        }
        // Start and duration come from the material, not from this segment, and are ints in
        // whatever unit the material uses.
        return getRelatedMaterial().getSourceTimeStart();
    }

    public int getSourceTimeDuration() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = AudioTrackSegment.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "ed2cf148a615bdaf88b05bf5b2fcbc56",
                4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "ed2cf148a615bdaf88b05bf5b2fcbc56");
        }
        return getRelatedMaterial().getSourceTimeDuration();
    }

    public List<AudioTransformMaterial> getExtraMaterialList() {
        return mExtraMaterialList;
    }

    public void addExtraMaterial(AudioTransformMaterial material) {
        Object[] os = {material};
        ChangeQuickRedirect changeQuickRedirect = AudioTrackSegment.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "570bb65af56392c7688b84ae686d9948",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "570bb65af56392c7688b84ae686d9948");
            return;
        }
        // Appends without a duplicate check, so adding the same material twice leaves two entries,
        // and ArrayList also accepts null.
        mExtraMaterialList.add(material);
    }



}
