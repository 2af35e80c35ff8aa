/*
 * Wraps a native video-editing engine reached through VideoJNI, holding the engine's instance
 * pointer in handle and forwarding template, media, track, effect, volume and output calls to it.
 * The expected order is init, which turns a CodecConfig into JSON and creates the instance, then
 * the editing and generation calls, then release, which frees the instance and zeroes handle.
 * Every forwarding method checks that handle is nonzero, catches any Throwable from the native
 * side, logs it through ElsaLogger and returns a fallback such as -1, 0.0, an empty list or an
 * empty string instead of throwing. Most methods are synchronized on the wrapper, but the
 * generation, progress, stop, template-preparation and media-info preparation calls are not, so
 * they never wait on that lock.
 */
package com.meituan.elsa.video.jni;

import android.util.Log;

import com.google.gson.Gson;
import com.meituan.android.paladin.Paladin;
import com.meituan.elsa.bean.clipper.ElsaClipperItem;
import com.meituan.elsa.bean.clipper.ElsaClipperMediaInfo;
import com.meituan.elsa.bean.clipper.ElsaTrackInfo;
import com.meituan.elsa.bean.config.CodecConfig;
import com.meituan.elsa.bean.effect.ElsaEffectInfo;
import com.meituan.elsa.enumation.ElsaTrackType;
import com.meituan.elsa.statistics.ElsaLogger;

import java.util.ArrayList;
import java.util.List;

public final class VideoEditorWrapper {

    public static final String TAG = "VideoEditorWrapper";
    /**
     * Native instance pointer returned by objInit; 0 means no instance exists, and every method
     * treats that as a reason to skip the native call. It is public, so code outside the class can
     * read or overwrite it without taking the lock.
     */
    public long handle;

    static {
        // Runs once when the class is loaded, passing a fixed identifier to Paladin.record before
        // any wrapper is built.
        Paladin.record(5183548077695108566L);
    }

    public VideoEditorWrapper() {
        // Starts with no native instance, so every call other than init returns its fallback until
        // init succeeds.
        handle = 0;
    }

    /**
     * @Describe 初始化模板处理instance
     */
    public synchronized long init(CodecConfig codecConfig) {
        // Calling init a second time frees the earlier native instance first, so the old pointer
        // is not overwritten and lost.
        if (handle != 0) {
            release();
        }
        try {
            ElsaLogger.info(TAG, "init codecConfig:" + new Gson().toJson(codecConfig));
            // If objInit throws, handle stays 0 because release already cleared it or it was never
            // set, so the caller sees 0 as the failure signal. The config is serialized to JSON a
            // second time rather than reusing the logged string.
            handle = VideoJNI.objInit(new Gson().toJson(codecConfig));
        } catch (Throwable throwable) {
            ElsaLogger.error(TAG, "Init failed: " + throwable.getMessage());
        }
        return handle;
    }

    /**
     * @Describe 重置编码配置
     */
    public synchronized void resetCodecConfig(CodecConfig codecConfig) {
        // Without an instance the new config is dropped silently; nothing is stored to be applied
        // by a later init.
        if (handle != 0) {
            try {
                VideoJNI.resetCodecConfig(handle, new Gson().toJson(codecConfig));
            } catch (Throwable throwable) {
                ElsaLogger.error(TAG, "resetCodecConfig failed: " + throwable.getMessage());
            }
        }
    }

    /**
     * @Describe 调用底层method，释放instance
     */
    public synchronized void release() {
        if (handle != 0) {
            try {
                VideoJNI.objFree(handle);
            } catch (Throwable throwable) {
                ElsaLogger.error(TAG, "Release failed: " + throwable);
            }
            // Cleared even when objFree throws, so a failed free is never retried with the same
            // pointer and all later calls become no-ops until init runs again.
            handle = 0;
        }
    }

    /**
     * @Describe 调用底层method，合成视频
     */
    public int generateComposeVideo(String path, ElsaClipperItem clipperItem) {
        int ret = -1;
        if (handle != 0) {
            try {
                // The clip item's label, start time, source id, end time and track width go in as
                // separate arguments; a null clipperItem raises a NullPointerException inside the
                // try, which is caught and leaves ret at -1.
                ret =
                        VideoJNI.generateComposeVideoFile(handle, path, clipperItem.label, clipperItem.startTime, clipperItem.sourceId, clipperItem.endTime, clipperItem.trackWidth);
                // The native result is logged at error level on every call, whether it succeeded
                // or not.
                ElsaLogger.error(TAG, "generateComposeVideo ret: " + ret);
            } catch (Throwable throwable) {
                ElsaLogger.error(TAG, "Generate video failed: " + throwable.getMessage());
            }
        }
        return ret;
    }

    /**
     * @Describe 调用底层method，获取合成进度
     */
    public double getComposeProgress() {
        // Not synchronized, so progress can be read while another thread holds the wrapper's lock.
        // It returns 0.0 when there is no instance or the native call throws, which a caller
        // cannot tell apart from real zero progress.
        if (handle != 0) {
            try {
                return VideoJNI.getComposeProgress(handle);
            } catch (Throwable throwable) {
                ElsaLogger.logException(TAG, throwable);
            }
        }
        return 0.0;
    }

    /**
     * @Describe 调用底层method，生成预览视频
     */
    public int generatePreviewVideo(String path) {
        int ret = -1;
        if (handle != 0) {
            try {
                // -1 comes back both when there is no instance and when the native call throws;
                // any other value comes straight from generatePreviewVideoFile.
                ret = VideoJNI.generatePreviewVideoFile(handle, path);
            } catch (Throwable throwable) {
                ElsaLogger.error(TAG, "Generate preview video failed: " + throwable.getMessage());
            }
        }
        return ret;
    }

    /**
     * @Describe 调用底层method，准备模板
     */
    public int prepareTemplate(String saveFile) {
        int ret = -1;
        if (handle != 0) {
            try {
                // saveFile is handed to the native side unchanged; this method neither checks nor
                // creates the path.
                ret = VideoJNI.prepareTemplate(handle, saveFile);
            } catch (Throwable throwable) {
                ElsaLogger.error(TAG, "prepare template failed: " + throwable.getMessage());
            }
        }
        return ret;
    }

    /**
     * @Describe 调用底层method，停止合成视频
     */
    public void stopGenerateVideo() {
        // Takes no lock, so a stop request from one thread is not held up behind synchronized
        // calls made on other threads.
        if (handle != 0) {
            try {
                VideoJNI.stopGenerateVideoFile(handle);
            } catch (Throwable throwable) {
                ElsaLogger.error(TAG, "Stop failed: " + throwable.getMessage());
            }
        }
    }

    /**
     * @Describe 调用底层method，设置mediaInfos
     */
    public int prepareMediaInfos(ElsaTrackInfo track, List<ElsaClipperMediaInfo> infos, String durationInMSStr, int slowRate, int slowMode, int encoderWidth) {
        int ret = -1;
        if (handle != 0) {
            try {
                // The track, media list, duration string and the slow-rate, slow-mode and
                // encoder-width settings go to the native side as they are. Failures are logged
                // with the whole exception through logException rather than only its message.
                ret = VideoJNI.prepareMediaInfos(handle, track, infos, durationInMSStr, slowRate, slowMode, encoderWidth);
            } catch (Throwable throwable) {
                ElsaLogger.logException(TAG, throwable);
            }
        }
        return ret;
    }

    /**
     * @Describe 初始化clipper method
     */
    public synchronized void initClipperMethod() {
        if (handle != 0) {
            try {
                // The handle check only gates the call; the native method itself receives no
                // handle.
                VideoJNI.initClipperMethod();
            } catch (Throwable throwable) {
                ElsaLogger.error(TAG, "Init clipper method failed: " + throwable.getMessage());
            }
        }
    }

    /**
     * @Describe get elsa clipper instance pointer.
     */
    public synchronized long getElsaClipperInstance() {
        // Unlike init, which yields 0 on failure, this falls back to -1, so callers must compare
        // against -1 to detect that no clipper pointer was obtained.
        long res = -1;
        if (handle != 0) {
            try {
                res = VideoJNI.getElsaClipperInstance(handle);
            } catch (Throwable throwable) {
                ElsaLogger.error(TAG, "Get elsa clipper instance failed: " + throwable.getMessage());
            }
        }
        return res;
    }

    /**
     * @Describe 按轨道类型添加mediaInfo。
     */
    public synchronized int addMediaInfoWithId(ElsaTrackType trackType, ElsaClipperMediaInfo elsaClipperMediaInfo) {
        int result = -1;
        if (handle != 0) {
            try {
                // The track is chosen by its ElsaTrackType value, whereas addMediaInfo names it
                // with an ElsaTrackInfo object.
                result = VideoJNI.addMediaInfoWithId(handle, trackType, elsaClipperMediaInfo);
            } catch (Throwable throwable) {
                ElsaLogger.error(TAG, "Add media info failed: " + throwable.getMessage());
            }
        }
        return result;
    }

    /**
     * @Describe 添加mediaInfo。
     */
    public synchronized int addMediaInfo(ElsaTrackInfo elsaTrackInfo, ElsaClipperMediaInfo elsaClipperMediaInfo) {
        int result = -1;
        if (handle != 0) {
            try {
                result = VideoJNI.addMediaInfo(handle, elsaTrackInfo, elsaClipperMediaInfo);
            } catch (Throwable throwable) {
                ElsaLogger.error(TAG, "Add media info failed: " + throwable.getMessage());
            }
        }
        return result;
    }

    /**
     * @Describe 更新mediaInfo。
     */
    public synchronized int updateMediaInfo(ElsaTrackInfo elsaTrackInfo, ElsaClipperMediaInfo elsaClipperMediaInfo) {
        int result = -1;
        if (handle != 0) {
            try {
                // Width and height are read inside the try, so a null media info is caught here
                // and the method returns -1 without reaching the native update.
                Log.i(TAG, "update media info width: " + elsaClipperMediaInfo.getWidth() + " height " + elsaClipperMediaInfo.getHeight());
                result = VideoJNI.updateMediaInfo(handle, elsaTrackInfo, elsaClipperMediaInfo);
            } catch (Throwable throwable) {
                ElsaLogger.error(TAG, "Add media info failed: " + throwable.getMessage());
            }
        }
        return result;
    }

    /**
     * @Describe 按轨道类型批量添加mediaInfo。
     */
    private synchronized int addMediaInfosWithId(ElsaTrackType trackType, List<ElsaClipperMediaInfo> infos) {
        int result = -1;
        if (handle != 0) {
            try {
                // Batch form of addMediaInfoWithId that sends the whole list in one native call;
                // being private, only this class can reach it.
                result = VideoJNI.addMediaInfosWithId(handle, trackType, infos);
            } catch (Throwable throwable) {
                ElsaLogger.error(TAG, "Add media infos failed: " + throwable.getMessage());
            }
        }
        return result;
    }

    /**
     * @Describe 插入mediaInfo。
     */
    private synchronized int addMediaInfos(ElsaTrackInfo track, List<ElsaClipperMediaInfo> infos) {
        int result = -1;
        if (handle != 0) {
            try {
                // Batch counterpart of addMediaInfo, passing the track object and the full list in
                // one native call.
                result = VideoJNI.addMediaInfos(handle, track, infos);
            } catch (Throwable throwable) {
                ElsaLogger.error(TAG, "Add media infos failed: " + throwable.getMessage());
            }
        }
        return result;
    }

    /**
     * @Describe 删除mediaInfo。
     */
    public synchronized int deleteMediaInfoWithType(int trackType, String id) {
        int result = -1;
        if (handle != 0) {
            try {
                // Here the track type is a plain int rather than the ElsaTrackType enum used when
                // adding by type.
                result = VideoJNI.deleteMediaInfoWithType(handle, trackType, id);
            } catch (Throwable throwable) {
                ElsaLogger.error(TAG, "Delete media info failed: " + throwable.getMessage());
            }
        }
        return result;
    }

    /**
     * @Describe 删除mediaInfo。
     */
    public synchronized int deleteMediaInfo(String trackId, String mediaId) {
        int result = -1;
        if (handle != 0) {
            try {
                // Removes one media item located by both its track id and its own media id.
                result = VideoJNI.deleteMediaInfo(handle, trackId, mediaId);
            } catch (Throwable throwable) {
                ElsaLogger.error(TAG, "Delete media info with track id failed: " + throwable.getMessage());
            }
        }
        return result;
    }

    /**
     * @Describe 删除mediaInfo。
     */
    private synchronized int deleteMediaInfos(String trackId, List<String> mediaIds) {
        int result = -1;
        if (handle != 0) {
            try {
                // Batch counterpart of deleteMediaInfo, removing every listed media id from one
                // track in a single native call.
                result = VideoJNI.deleteMediaInfos(handle, trackId, mediaIds);
            } catch (Throwable throwable) {
                ElsaLogger.error(TAG, "Delete media infos failed: " + throwable.getMessage());
            }
        }
        return result;
    }

    /**
     * @Describe 删除mediaInfo。
     */
    private synchronized int deleteMediaInfosWithType(int trackType, List<String> mediaIds) {
        int result = -1;
        if (handle != 0) {
            try {
                // Batch counterpart of deleteMediaInfoWithType, with the track again picked by an
                // int type.
                result = VideoJNI.deleteMediaInfosWithType(handle, trackType, mediaIds);
            } catch (Throwable throwable) {
                ElsaLogger.error(TAG, "Delete media infos failed: " + throwable.getMessage());
            }
        }
        return result;
    }

    /**
     * @Describe 删除trackInfo。
     */
    public synchronized int deleteTrackInfos(List<String> trackInfoIds) {
        int result = -1;
        if (handle != 0) {
            try {
                // Removes every track whose id is in the list with one native call.
                result = VideoJNI.deleteTrackInfos(handle, trackInfoIds);

            } catch (Throwable throwable) {
                ElsaLogger.error(TAG, "Delete track infos failed: " + throwable.getMessage());
            }
        }
        return result;
    }

    /**
     * @Describe 调整音量。
     */
    public synchronized int setVolume(String videoTrackId, float volume) {
        int result = -1;
        if (handle != 0) {
            try {
                // Volume applies to the whole track named by videoTrackId; setVolumeWithMediaId
                // narrows it to one media item within a track.
                result = VideoJNI.setVolume(handle, videoTrackId, volume);
            } catch (Throwable throwable) {
                ElsaLogger.error(TAG, "Set volume failed: " + throwable.getMessage());
            }
        }
        return result;
    }

    /**
     * @Describe 调整音量
     */
    public synchronized int setVolumeWithMediaId(String trackId, String mediaId, float volume) {
        int result = -1;
        if (handle != 0) {
            try {
                result = VideoJNI.setVolumeWithMediaId(handle, trackId, mediaId, volume);
            } catch (Throwable throwable) {
                ElsaLogger.error(TAG, "Set volume failed: " + throwable.getMessage());
            }
        }
        return result;
    }

    /**
     * @Describe 设置输出路径。
     */
    public synchronized int setOutputPath(String outputPath) {
        int result = -1;
        if (handle != 0) {
            try {
                // The path is forwarded without checks; a nonnegative result still depends solely
                // on what the native side reports.
                result = VideoJNI.setOutputPath(handle, outputPath);
            } catch (Throwable throwable) {
                ElsaLogger.error(TAG, "Set output config failed: " + throwable.getMessage());
            }
        }
        return result;
    }

    /**
     * @Describe 添加特效
     */
    public synchronized int addEffect(String videoTrackId, String effectTrackId, ElsaEffectInfo elsaEffectInfo) {
        int result = -1;
        if (handle != 0) {
            try {
                // The effect is tied to both the video track it applies to and its own effect
                // track id; deleteEffect needs the same pair to remove it.
                result = VideoJNI.addEffect(handle, videoTrackId, effectTrackId, elsaEffectInfo);
            } catch (Throwable throwable) {
                ElsaLogger.error(TAG, "Add effect failed: " + throwable.getMessage());
            }
        }
        return result;
    }

    /**
     * @Describe 删除特效
     */
    public synchronized int deleteEffect(String videoTrackId, String effectTrackId) {
        int result = -1;
        if (handle != 0) {
            try {
                result = VideoJNI.deleteEffect(handle, videoTrackId, effectTrackId);
            } catch (Throwable throwable) {
                ElsaLogger.error(TAG, "Delete effect failed: " + throwable.getMessage());
            }
        }
        return result;
    }

    /**
     * @Describe 更新特效
     */
    public synchronized int updateEffect(String videoTrackId, ElsaEffectInfo elsaEffectInfo) {
        int result = -1;
        if (handle != 0) {
            try {
                // Only the shader id and the operation from elsaEffectInfo reach the native side,
                // so other fields of the effect info are not sent by this call. A null effect info
                // throws inside the try and yields -1.
                result =
                        VideoJNI.updateEffect(handle, videoTrackId, elsaEffectInfo.shaderId, elsaEffectInfo.getOperation());
            } catch (Throwable throwable) {
                ElsaLogger.error(TAG, "Update effect failed: " + throwable.getMessage());
            }
        }
        return result;
    }

    /**
     * @Describe clip video
     */
    public synchronized int clip(int width, int height) {
        int result = -1;
        if (handle != 0) {
            try {
                // Width and height are forwarded with no range check in this method.
                result = VideoJNI.clip(handle, width, height);
            } catch (Throwable throwable) {
                ElsaLogger.error(TAG, "Clip failed: " + throwable.getMessage());
            }
        }
        return result;
    }

    /**
     * @Describe 获取所有素材信息
     */
    public synchronized List<ElsaClipperMediaInfo> getMediaInfos(String trackId) {
        if (handle != 0) {
            try {
                // The native list is returned as it comes; only a missing instance or a thrown
                // error produces the fresh empty ArrayList below.
                return VideoJNI.getMediaInfos(handle, trackId);
            } catch (Throwable throwable) {
                ElsaLogger.error(TAG, "Get media infos failed: " + throwable.getMessage());
            }
        }
        return new ArrayList<>();
    }


    /**
     * @Describe 获取模板cpp侧json数据
     */
    public synchronized String getTemplateJson() {
        // Starts as an empty string, which is what callers get when there is no instance or the
        // native call throws.
        String res = "";
        if (handle != 0) {
            try {
                res = VideoJNI.getTemplateJson(handle);
            } catch (Throwable throwable) {
                ElsaLogger.error(TAG, "Get template json failed: " + throwable.getMessage());
            }
        }
        return res;
    }

    /**
     * @Describe 容器内部音频素材插入
     */
    public synchronized int addTemplateAudio(ElsaClipperMediaInfo mediaInfo) {
        int res = -1;
        if (handle != 0) {
            try {
                // Inserts an audio media item into the template's own container rather than into a
                // named track, so no track id is passed.
                res = VideoJNI.addTemplateAudio(handle, mediaInfo);
            } catch (Throwable throwable) {
                ElsaLogger.error(TAG, "addTemplateAudio failed: " + throwable.getMessage());
            }
        }
        return res;
    }

    /**
     * @Describe 删除容器内部音频素材
     */
    public synchronized int deleteTemplateAudio(String mediaInfoId) {
        int res = -1;
        if (handle != 0) {
            try {
                // The audio item to remove is found by its media id alone, mirroring
                // addTemplateAudio, which also takes no track.
                res = VideoJNI.deleteTemplateAudio(handle, mediaInfoId);
            } catch (Throwable throwable) {
                ElsaLogger.error(TAG, "deleteTemplateAudio failed: " + throwable.getMessage());
            }
        }
        return res;
    }

}
