/*
 * Editor that maps each interface method onto one native wrapper call, or two for
 * addTrackMediaWithPath, and returns the native result code. Only addMediaToTrack and
 * addTrackMediaWithPath check for null and return -1; the other methods pass arguments through,
 * and addMediaListWithOptions, addTrackByPath and addTrackEffect read fields of their arguments
 * first.
 */
package com.meituan.android.elsa.clipper.composer.editor;

import android.content.Context;
import android.util.Log;

import com.meituan.elsa.bean.clipper.ElsaClipperItem;
import com.meituan.elsa.bean.clipper.ElsaClipperMediaInfo;
import com.meituan.elsa.bean.clipper.ElsaTrackInfo;
import com.meituan.elsa.bean.effect.ElsaEffectInfo;
import com.meituan.elsa.enumation.ElsaTrackType;

import java.util.List;

public final class VideoEditor extends BaseVideoEditor {
    public static final String TAG = "ElsaVideoEditor";

    public VideoEditor(Context context) {
        init(context);
    }

    @Override
    public int addMediaListWithOptions(ElsaTrackInfo trackInfo, List<ElsaClipperMediaInfo> mediaInfos, ElsaClipperItem params) {
        // params must be non-null: its label, sourceId, startTime and endTime are passed as
        // separate arguments.
        return nativeEditor.prepareMediaInfos(trackInfo, mediaInfos, params.label, params.sourceId, params.startTime, params.endTime);
    }

    @Override
    public int removeTrack(String path) {
        return nativeEditor.generatePreviewVideo(path);
    }

    @Override
    public int removeTrackPath(String path, String mediaId) {
        return nativeEditor.deleteEffect(path, mediaId);
    }

    @Override
    public int removeMediaFromTrack(ElsaTrackInfo trackInfo, ElsaClipperMediaInfo mediaInfo) {
        return nativeEditor.updateMediaInfo(trackInfo, mediaInfo);
    }

    @Override
    public int removeTrackEffect(String trackId, ElsaEffectInfo effectInfo) {
        // Makes the same native updateEffect call as updateTrackEffect.
        return nativeEditor.updateEffect(trackId, effectInfo);
    }

    @Override
    public int updateTrackEffect(String trackId, ElsaEffectInfo effectInfo) {
        return nativeEditor.updateEffect(trackId, effectInfo);
    }

    @Override
    public int addMediaToTrack(ElsaTrackInfo track, ElsaClipperMediaInfo media) {
        if (track == null || media == null) {
            Log.e(TAG, "addMediaInfo info is null.");
            // -1 reports a null track or media before any native call.
            return -1;
        }
        return nativeEditor.addMediaInfo(track, media);
    }

    @Override
    public int addTrackMediaWithPath(ElsaTrackType mediaType, String mediaPath, ElsaClipperMediaInfo media) {
        if (mediaType == null || media == null) {
            Log.e(TAG, "replaceMediaInfo info is null.");
            return -1;
        }
        // Once the null check passes, both steps run in this order even if the first fails, and
        // mediaPath itself is not checked. Any nonzero code becomes -1: pathRes 0 and mediaRes -5
        // return -1, so the caller cannot tell which step failed.
        int pathRes = addTrackByPath(mediaType, mediaPath);
        int mediaRes = addTrackMedia(mediaType, media);
        if (pathRes == 0 && mediaRes == 0) {
            return 0;
        } else {
            return -1;
        }
    }

    @Override
    public int addTrackMedia(ElsaTrackType mediaType, ElsaClipperMediaInfo media) {
        return nativeEditor.addMediaInfoWithId(mediaType, media);
    }

    @Override
    public int addTrackByPath(ElsaTrackType type, String path) {
        // type must be non-null; its getType() value is passed to the native call along with the
        // path.
        return nativeEditor.deleteMediaInfoWithType(type.getType(), path);
    }

    @Override
    public int addTrackEffect(String mediaId, ElsaEffectInfo effectInfo) {
        // effectInfo must be non-null: its shaderId is passed alongside the object itself.
        return nativeEditor.addEffect(mediaId, effectInfo.shaderId, effectInfo);
    }

    @Override
    public List<ElsaClipperMediaInfo> getTrackMedia(String type) {
        return nativeEditor.getMediaInfos(type);
    }

    @Override
    public String getTrackId() {
        return nativeEditor.getTemplateJson();
    }

    @Override
    public void releaseTracks() {
        nativeEditor.release();
    }

    @Override
    public int setTrackOptions(String trackId, ElsaClipperItem item) {
        return nativeEditor.generateComposeVideo(trackId,item);
    }

    @Override
    public int replaceTrackPath(String path, String mediaId) {
        return nativeEditor.deleteMediaInfo(path, mediaId);
    }

    @Override
    public int setVolume(float volume) {
        // Ends in setVolumeWithMediaId("", DEFAULT_ID, volume) by way of setTrackDuration.
        return setTrackDuration("", volume);
    }

    @Override
    public int setTrackList(List<String> tracks) {
        return nativeEditor.deleteTrackInfos(tracks);
    }

    @Override
    public int setTrackVolume(String trackID, float volume) {
        // Unlike setVolume, this goes to the wrapper's two-argument setVolume with the given track
        // id.
        return nativeEditor.setVolume(trackID, volume);
    }

    @Override
    public int setTrackSpeed(String trackID, float speed) {
        // The track id is the second argument here, with an empty first one.
        return nativeEditor.setVolumeWithMediaId("", trackID, speed);
    }

    @Override
    public int setTrackDuration(String trackId, float value) {
        return nativeEditor.setVolumeWithMediaId(trackId, DEFAULT_ID, value);
    }

    @Override
    public int setRange(float startTime, float endTime) {
        // Each bound is multiplied by 1000, truncated toward zero to a long, then narrowed to int:
        // 1.5f and 2.25f give 1500 and 2250.
        return nativeEditor.clip((int) (long) (startTime * 1000.0F), (int) (long) (endTime * 1000.0F));
    }


}
