/*
 * Describes a whole template: version, canvas size, duration with an optional clip window and a
 * cover timestamp, plus its tracks. addTrack appends each track to mTracks and also files it in
 * one of seven typed shortcut fields by its track type string; removeTrack takes it out of the
 * list and clears the shortcut for its type. The get...TrackSegments methods read one shortcut
 * track and cast its segments into a fresh typed list. Several methods first ask PatchProxy
 * whether a redirect applies and, if so, return through accessDispatch without running their own
 * body.
 */
package com.dianping.video.template.model;

import com.dianping.video.template.model.tracksegment.AudioTrackSegment;
import com.dianping.video.template.model.tracksegment.EffectTrackSegment;
import com.dianping.video.template.model.tracksegment.StickerTrackSegment;
import com.dianping.video.template.model.tracksegment.TextureEffectTrackSegment;
import com.dianping.video.template.model.tracksegment.VideoTrackSegment;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class TemplateModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7679666045600628754L);
    }

    public int mVersion;            // 模板版本号
    public int mCanvasWidth;        // 画布宽度
    public int mCanvasHeight;       // 画布高度
    public int mDuration;           // 时长
    /**
     * Only stored and returned by getClipStartTime; getDuration does not use it.
     */
    public int mClipStartTime;
    public int mClipDuration;       // 裁剪时长，大于 0 时作为模板时长
    public int mExpectCoverTimestamp;    // 指定封面时间戳

    public int getVersion() {
        return mVersion;
    }

    public int getCanvasHeight() {
        return mCanvasHeight;
    }

    public int getCanvasWidth() {
        return mCanvasWidth;
    }

    /**
     * A positive clip duration wins: clip 3000 with duration 10000 returns 3000, while a clip of 0
     * or less returns 10000; the clip start does not shift this value.
     */
    public int getDuration() {
        return mClipDuration > 0 ? mClipDuration : mDuration;
    }

    public int getClipStartTime() {
        return mClipStartTime;
    }

    /**
     * Sets the full duration only; while a positive clip duration is set, getDuration keeps
     * returning the clip.
     */
    public void setDuration(int duration) {
        this.mDuration = duration;
    }

    public void setVersion(int version) {
        this.mVersion = version;
    }

    /**
     * Both sizes are stored as given, with no check for zero or negative values.
     */
    public void setCanvasSize(int canvasWidth, int canvasHeight) {
        this.mCanvasWidth = canvasWidth;
        this.mCanvasHeight = canvasHeight;
    }

    public int getExpectCoverTimestamp() {
        return mExpectCoverTimestamp;
    }

    public void setExpectCoverTimestamp(int expectCoverTimestamp) {
        mExpectCoverTimestamp = expectCoverTimestamp;
    }

    /**
     * Passing a duration of 0 or less turns the clip off for getDuration while still recording the
     * start.
     */
    public void setClipTime(int startTime, int duration) {
        this.mClipStartTime = startTime;
        this.mClipDuration = duration;
    }

    /**
     * Every non-null track passed to addTrack, in call order, including tracks whose type matches
     * no shortcut field.
     */
    public List<TemplateTrack> mTracks;
    /**
     * Shortcut fields: each holds the last added track of its type, or null after a track of that
     * type is removed.
     */
    public TemplateTrack mVideoTrack;
    public TemplateTrack mAudioTrack;
    public TemplateTrack mEffectTrack;
    public TemplateTrack mAudioOverlayTrack;
    public TemplateTrack mVideoOverlayTrack;
    public TemplateTrack mStickerTrack;
    public TemplateTrack mTextureEffectTrack;

    /**
     * Starts with an empty track list and all shortcuts null, so the segment getters return empty
     * lists until tracks are added.
     */
    public TemplateModel() {
        mTracks = new ArrayList<>();
    }

    /**
     * Returns the backing list itself; adding or removing through it skips the shortcut fields,
     * which then no longer match the list.
     */
    public List<TemplateTrack> getTracks() {
        return mTracks;
    }

    public void addTrack(TemplateTrack track) {
        Object[] args = {track};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // If PatchProxy reports a redirect for this method, the redirected call replaces the whole
        // body and the track is neither stored nor filed.
        if (PatchProxy.isSupport(args, this, redirect, false, "d2cd19f413c40d4ccb9765ccb7fc0062",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "d2cd19f413c40d4ccb9765ccb7fc0062");
            return;
        }
        // A null track is ignored, never added to the list.
        if (track == null) {
            return;
        }

        // The list always receives the track, so two tracks of the same type both stay here even
        // though only the later one is kept in its shortcut.
        mTracks.add(track);

        // Type strings are compared exactly and case-sensitively; an unknown type leaves every
        // shortcut unchanged.
        if ("video".equals(track.getTrackType())) {
            mVideoTrack = track;
        } else if ("audio".equals(track.getTrackType())) {
            mAudioTrack = track;
        } else if ("effect".equals(track.getTrackType())) {
            mEffectTrack = track;
        } else if ("audio_overlay".equals(track.getTrackType())) {
            mAudioOverlayTrack = track;
        } else if ("video_overlay".equals(track.getTrackType())) {
            mVideoOverlayTrack = track;
        } else if ("sticker".equals(track.getTrackType())) {
            mStickerTrack = track;
        } else if ("texture_effect".equals(track.getTrackType())) {
            mTextureEffectTrack = track;
        }
    }

    /**
     * Reverse of addTrack: takes the track out of mTracks and sets the shortcut field chosen by
     * its type to null.
     */
    public void removeTrack(TemplateTrack track) {
        Object[] args = {track};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "1fb147e20441495f4131eedf5c3d1f9b",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "1fb147e20441495f4131eedf5c3d1f9b");
            return;
        }
        // Null is ignored, leaving the list and shortcuts as they were.
        if (track == null) {
            return;
        }

        // List.remove(Object) drops only the first element equal to the track and does nothing to
        // the list when none matches.
        mTracks.remove(track);

        if ("video".equals(track.getTrackType())) {
            mVideoTrack = null;
        } else if ("audio".equals(track.getTrackType())) {
            mAudioTrack = null;
        } else if ("effect".equals(track.getTrackType())) {
            mEffectTrack = null;
        } else if ("audio_overlay".equals(track.getTrackType())) {
            mAudioOverlayTrack = null;
        } else if ("video_overlay".equals(track.getTrackType())) {
            mVideoOverlayTrack = null;
        } else if ("sticker".equals(track.getTrackType())) {
            mStickerTrack = null;
        } else if ("texture_effect".equals(track.getTrackType())) {
            mTextureEffectTrack = null;
        }
    }

    public TemplateTrack getVideoTrack() {
        return mVideoTrack;
    }

    public TemplateTrack getAudioTrack() {
        return mAudioTrack;
    }

    public TemplateTrack getEffectTrack() {
        return mEffectTrack;
    }

    public TemplateTrack getAudioOverlayTrack() {
        return mAudioOverlayTrack;
    }

    public TemplateTrack getVideoOverlayTrack() {
        return mVideoOverlayTrack;
    }

    public TemplateTrack getTextureEffectTrack() {
        return mTextureEffectTrack;
    }

    /**
     * Builds a new list on each call by walking the video track by index; every segment there must
     * be a VideoTrackSegment or the cast throws ClassCastException.
     */
    @SuppressWarnings("unchecked")
    public List<VideoTrackSegment> getVideoTrackSegments() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "9b0bfcc68553dba8aa341fe26c5d2923",
                4611686018427387904L)) {
            // The redirected result is cast from Object to the typed list without a check, which
            // is the unchecked cast the annotation silences.
            return (List<VideoTrackSegment>) PatchProxy.accessDispatch(args, this, redirect, false,
                    "9b0bfcc68553dba8aa341fe26c5d2923");
        }
        List<VideoTrackSegment> segments = new ArrayList<>();
        // With no video track the loop is skipped and an empty list is returned.
        if (mVideoTrack != null) {
            // Size and entries are read from the track at call time; the returned list is a
            // separate list, though it holds the same segment objects as the track.
            for (int i = 0; i < mVideoTrack.getSegmentSize(); i++) {
                segments.add((VideoTrackSegment) mVideoTrack.getSegmentAtIndex(i));
            }
        }

        return segments;
    }

    @SuppressWarnings("unchecked")
    public List<StickerTrackSegment> getStickerTrackSegments() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "dd267a0e846aa38498f753bbe1852a90",
                4611686018427387904L)) {
            return (List<StickerTrackSegment>) PatchProxy.accessDispatch(args, this, redirect, false,
                    "dd267a0e846aa38498f753bbe1852a90");
        }
        List<StickerTrackSegment> segments = new ArrayList<>();
        if (mStickerTrack != null) {
            for (int i = 0; i < mStickerTrack.getSegmentSize(); i++) {
                segments.add((StickerTrackSegment) mStickerTrack.getSegmentAtIndex(i));
            }
        }

        return segments;
    }

    @SuppressWarnings("unchecked")
    public List<TextureEffectTrackSegment> getTextureEffectTrackSegment() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "3a0673348dc2ad34c44ca085a8e5ea2d",
                4611686018427387904L)) {
            return (List<TextureEffectTrackSegment>) PatchProxy.accessDispatch(args, this, redirect, false,
                    "3a0673348dc2ad34c44ca085a8e5ea2d");
        }
        List<TextureEffectTrackSegment> segments = new ArrayList<>();
        if (mTextureEffectTrack != null) {
            for (int i = 0; i < mTextureEffectTrack.getSegmentSize(); i++) {
                segments.add((TextureEffectTrackSegment) mTextureEffectTrack.getSegmentAtIndex(i));
            }
        }

        return segments;
    }

    @SuppressWarnings("unchecked")
    public List<EffectTrackSegment> getEffectTrackSegments() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "44b4c0f55f236e159ac8ef1d38eeb93b",
                4611686018427387904L)) {
            return (List<EffectTrackSegment>) PatchProxy.accessDispatch(args, this, redirect, false,
                    "44b4c0f55f236e159ac8ef1d38eeb93b");
        }
        List<EffectTrackSegment> segments = new ArrayList<>();
        if (mEffectTrack != null) {
            for (int i = 0; i < mEffectTrack.getSegmentSize(); i++) {
                segments.add((EffectTrackSegment) mEffectTrack.getSegmentAtIndex(i));
            }
        }

        return segments;
    }

    @SuppressWarnings("unchecked")
    public List<AudioTrackSegment> getAudioTrackSegments() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "88f3618d6bf0e9624f2bbecb41ffd3dc",
                4611686018427387904L)) {
            return (List<AudioTrackSegment>) PatchProxy.accessDispatch(args, this, redirect, false,
                    "88f3618d6bf0e9624f2bbecb41ffd3dc");
        }
        List<AudioTrackSegment> segments = new ArrayList<>();
        if (mAudioTrack != null) {
            for (int i = 0; i < mAudioTrack.getSegmentSize(); i++) {
                segments.add((AudioTrackSegment) mAudioTrack.getSegmentAtIndex(i));
            }
        }

        return segments;
    }

    @SuppressWarnings("unchecked")
    public List<AudioTrackSegment> getAudioOverlayTrackSegments() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "27747e4182d8711b04f661c903b5f942",
                4611686018427387904L)) {
            return (List<AudioTrackSegment>) PatchProxy.accessDispatch(args, this, redirect, false,
                    "27747e4182d8711b04f661c903b5f942");
        }
        List<AudioTrackSegment> segments = new ArrayList<>();
        if (mAudioOverlayTrack != null) {
            for (int i = 0; i < mAudioOverlayTrack.getSegmentSize(); i++) {
                segments.add((AudioTrackSegment) mAudioOverlayTrack.getSegmentAtIndex(i));
            }
        }

        return segments;
    }

    @SuppressWarnings("unchecked")
    public List<VideoTrackSegment> getVideoOverlayTrackSegments() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "b9aba8dbe1db47c7eb6ba734ea229afb",
                4611686018427387904L)) {
            return (List<VideoTrackSegment>) PatchProxy.accessDispatch(args, this, redirect, false,
                    "b9aba8dbe1db47c7eb6ba734ea229afb");
        }
        List<VideoTrackSegment> segments = new ArrayList<>();
        if (mVideoOverlayTrack != null) {
            for (int i = 0; i < mVideoOverlayTrack.getSegmentSize(); i++) {
                segments.add((VideoTrackSegment) mVideoOverlayTrack.getSegmentAtIndex(i));
            }
        }

        return segments;
    }

    public int getAudioMode() {
        return 0;
    }

    public void setAudioMode(int audioMode) {
    }
}
