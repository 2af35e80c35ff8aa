/*
 * Editor whose interface methods each forward to one native wrapper call and return its result
 * code, with the wrapper built by init in the constructor.
 */
package com.meituan.android.elsa.clipper.composer.editor;

import android.content.Context;

import com.meituan.elsa.bean.clipper.ElsaClipperItem;
import com.meituan.elsa.bean.clipper.ElsaClipperMediaInfo;
import com.meituan.elsa.bean.clipper.ElsaTrackInfo;
import com.meituan.elsa.enumation.ElsaTrackType;

import java.util.List;

public final class RobustVideoEditor extends BaseVideoEditor {

    public RobustVideoEditor(Context context) {
        init(context);
    }

    @Override
    public int setTrackOptions(String path, ElsaClipperItem params) {
        return nativeEditor.generateComposeVideo(path, params);
    }

    @Override
    public int removeTrack(String path) {
        return nativeEditor.prepareTemplate(path);
    }

    @Override
    public int removeMediaFromTrack(ElsaTrackInfo trackInfo, ElsaClipperMediaInfo mediaInfo) {
        return nativeEditor.updateMediaInfo(trackInfo, mediaInfo);
    }

    @Override
    public int addTrackMedia(ElsaTrackType mediaType, ElsaClipperMediaInfo media) {
        // mediaType is not passed on; this method and addMediaToTrack make the same
        // addTemplateAudio call with only the media.
        return nativeEditor.addTemplateAudio(media);
    }

    @Override
    public int addMediaToTrack(ElsaTrackInfo track, ElsaClipperMediaInfo media) {
        return nativeEditor.addTemplateAudio(media);
    }

    @Override
    public int addTrackByPath(ElsaTrackType type, String path) {
        return nativeEditor.deleteTemplateAudio(path);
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
    public int setVolume(float volume) {
        // Trace: setVolume(0.5f) becomes setTrackDuration("", 0.5f), which calls
        // setVolumeWithMediaId("", "-1", 0.5f).
        return setTrackDuration("", volume);
    }

    @Override
    public int setTrackSpeed(String trackID, float speed) {
        // The track id goes in the second argument with an empty first one, whereas
        // setTrackDuration passes the id first and DEFAULT_ID second.
        return nativeEditor.setVolumeWithMediaId("", trackID, speed);
    }

    @Override
    public int setTrackDuration(String trackId, float value) {
        return nativeEditor.setVolumeWithMediaId(trackId, DEFAULT_ID, value);
    }

    @Override
    public long getDuration() {
        // Makes the same call as the inherited getDuration.
        return nativeEditor.getElsaClipperInstance();
    }
}
