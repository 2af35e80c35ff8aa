/*
 * Declares track-level editing for the clipper: adding, removing and replacing media on tracks,
 * per-track speed, duration, volume and effects, plus track selection and range. Tracks are
 * addressed either by id string, by an ElsaTrackInfo, or by ElsaTrackType together with file
 * paths. Only a few methods are abstract, including removeTrack, setTrackSpeed, getTrackId,
 * setTrackDuration, releaseTracks, getTrackMedia, addMediaToTrack, removeMediaFromTrack, setVolume
 * and addTrackMedia. Every default method returns 0 without doing anything, so a caller only sees
 * an effect where the implementation overrides it.
 */
package com.meituan.elsa.intf.clipper;

import com.meituan.elsa.bean.clipper.ElsaClipperItem;
import com.meituan.elsa.bean.clipper.ElsaClipperMediaInfo;
import com.meituan.elsa.bean.clipper.ElsaTrackInfo;
import com.meituan.elsa.bean.effect.ElsaEffectInfo;
import com.meituan.elsa.enumation.ElsaTrackType;

import java.util.List;

public interface ClipTrackEditor {


    int removeTrack(String trackId);

    int setTrackSpeed(String trackId, float speed);

    String getTrackId();

    int setTrackDuration(String trackId, float duration);

    void releaseTracks();


    /**
     * Like every default in this interface, it changes nothing and returns 0 unless overridden, so
     * a return of 0 does not prove the options were applied.
     */
    default int setTrackOptions(String trackId, ElsaClipperItem options) {
        return 0;
    }

    List<ElsaClipperMediaInfo> getTrackMedia(String trackId);

    /**
     * 添加轨道
     *
     * @param trackInfo
     * @param trackMedia
     * @return
     */
    int addMediaToTrack(ElsaTrackInfo trackInfo, ElsaClipperMediaInfo trackMedia);

    /**
     * The list form has no default built on addMediaToTrack; an implementation must override it,
     * or the list is silently ignored.
     */
    default int addMediaListToTrack(ElsaTrackInfo trackInfo, List<ElsaClipperMediaInfo> trackMedia) {
        return 0;
    }

    /**
     * 为轨道添加多个媒体源，并且使用配置
     *
     * @param trackInfo
     * @param trackMedia
     * @param options
     * @return
     */
    default int addMediaListWithOptions(ElsaTrackInfo trackInfo, List<ElsaClipperMediaInfo> trackMedia, ElsaClipperItem options) {
        return 0;
    }


    int removeMediaFromTrack(ElsaTrackInfo trackInfo, ElsaClipperMediaInfo trackMedia);

    default int moveMedia(ElsaTrackInfo trackInfo, ElsaClipperMediaInfo trackMedia) {
        return 0;
    }

    int setVolume(float volume);



    /**
     * The range is given as a start and an end float; the unit is whatever the implementation
     * uses, and it applies to no specific track id.
     */
    default int setRange(float start, float end) {
        return 0;
    }

    default int selectTrack(String trackId) {
        return 0;
    }

    default int setTrackVolume(String trackId, float volume) {
        return 0;
    }


    /**
     * 添加媒体源
     *
     * @param clipperMediaInfo
     * @return
     */
    default int addMedia(ElsaClipperMediaInfo clipperMediaInfo) {
        return 0;
    }

    /**
     * Targets a track by its type rather than by id, unlike addMediaToTrack, which takes an
     * ElsaTrackInfo.
     */
    int addTrackMedia(ElsaTrackType mediaTrackType, ElsaClipperMediaInfo clipperMediaInfo);

    default int replaceTrackPath(String trackId, String newPath) {
        return 0;
    }

    default int setTrackPathSpeed(String trackId, String path, float speed) {
        return 0;
    }

    default int addTrackMediaWithPath(ElsaTrackType type, String path, ElsaClipperMediaInfo info) {
        return 0;
    }

    /**
     * 从文件路径添加轨道信息
     *
     * @param mediaTrackType
     * @param path
     * @return
     */
    default int addTrackByPath(ElsaTrackType mediaTrackType, String path) {
        return 0;
    }

    /**
     * 添加多个媒体源到具体的轨道
     * @param type
     * @param infoList
     * @return
     */
    default int addTrackMediaList(ElsaTrackType type, List<ElsaClipperMediaInfo> infoList) {
        return 0;
    }

    default int setTrackList(List<String> paths) {
        return 0;
    }

    default int addTrackPaths(String trackId, List<String> paths) {
        return 0;
    }

    /**
     * 删除具体轨道中的媒体源
     * @param type
     * @param paths
     * @return
     */
    default int removeTrackMedia(ElsaTrackType type, List<String> paths) {
        return 0;
    }

    default int removeTrackEffect(String trackId, ElsaEffectInfo effectInfo) {
        return 0;
    }

    default int removeTrackPath(String trackId, String filePath) {
        return 0;
    }

    default int addTrackEffect(String trackId, ElsaEffectInfo effectInfo) {
        return 0;
    }

    /**
     * Pushes changed parameters of an effect already on the track.
     */
    default int updateTrackEffect(String trackId, ElsaEffectInfo effectInfo) {
        // Distinct from addTrackEffect: the effect is expected to be on the track already, and
        // only its parameters are resent.
        return 0;
    }


}
