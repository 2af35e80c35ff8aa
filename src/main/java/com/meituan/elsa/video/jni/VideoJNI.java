/*
 * Bridges Java callers to a native video library through static methods. Three wrappers around
 * nGetVideoInfo and supportDecodingMedia catch every Throwable, log it under TAG and return a
 * default value, so callers never see a native failure from them. All other methods are bare
 * native declarations that pass exceptions straight to the caller. Most of them take a long handle
 * as their first argument, and objInit is the one method here that returns such a long from a
 * path.
 */
package com.meituan.elsa.video.jni;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.elsa.bean.clipper.ElsaClipperMediaInfo;
import com.meituan.elsa.bean.clipper.ElsaTrackInfo;
import com.meituan.elsa.bean.effect.ElsaEffectInfo;
import com.meituan.elsa.enumation.ElsaTrackType;
import com.meituan.elsa.statistics.ElsaLogger;

import java.util.List;

import org.json.JSONObject;

/**
 * Jni 接口
 */
@Keep
public class VideoJNI {

    /**
     * The simple class name, used as the log tag for every error logged in this class.
     */
    public static final String TAG = VideoJNI.class.getSimpleName();

    static {
        Paladin.record(2571273682061882093L);
    }

    /**
     * 获取当前视频的 video_duration, 如有错误,默认返回0
     */
    public static int getVideoDuration(final String filePath) {
        // Passes the JSON key to getDuration; if the native info is {"video_duration":1500}, this
        // returns 1500.
        return getDuration(filePath, "video_duration");
    }

    /**
     * 获取当前视频的 audio_duration, 如有错误,默认返回0
     */
    public static int getAudioDuration(final String filePath) {
        return getDuration(filePath, "audio_duration");
    }

    /**
     * 获取Meta Info, 如有错误,默认返回空字符串
     */
    public static String getMetaInfo(final String filePath) {
        // Returns the raw JSON text unparsed, unlike getDuration. On failure it logs the full
        // exception rather than just its message, and returns an empty string instead of 0.
        try {
            return nGetVideoInfo(filePath);
        } catch (Throwable e) {
            ElsaLogger.logException(TAG, e);
            return "";
        }
    }

    /**
     * Each call queries the native side again, with no caching. The result is 0 when the key is
     * absent, when the value cannot be read as a number, when the text is not valid JSON, or when
     * the native call throws, including linkage errors. A numeric string such as "1500" still
     * yields 1500.
     */
    private static int getDuration(final String filePath, String key) {
        try {
            String result = nGetVideoInfo(filePath);
            JSONObject object = new JSONObject(result);
            return object.optInt(key);
        } catch (Throwable e) {
            // Only the message is logged here, so the stack trace of the failure is lost.
            ElsaLogger.error(TAG, e.getMessage());
        }
        return 0;
    }

    /**
     * Returns media info as JSON text, which the three wrappers above read.
     */
    private static native String nGetVideoInfo(final String filePath);

    /**
     * 判断是否支持解码,如果异常默认返回true
     */
    public static boolean isSupportDecoding(final String filePath) {
        // Because the fallback is true, a failing native call leaves callers free to go on and
        // attempt decoding.
        try {
            return supportDecodingMedia(filePath);
        } catch (Throwable e) {
            ElsaLogger.logException(TAG, e);
            return true;
        }
    }

    private static native boolean supportDecodingMedia(final String filePath);

    /**
     * From here on, exceptions from the native side, such as a missing native method, reach the
     * caller unhandled.
     */
    public static native void onFrameAvailable(final long jniContext);

    /**
     * Returns a long built from the path; objFree and onFrameAvailable take a long under the same
     * parameter name.
     */
    public static native long objInit(final String path);

    public static native void objFree(final long jniContext);

    public static native void initClipperMethod();

    public static native void setOutput(final long clipperInstance, final String outFilePath);

    public static native void start(final long clipperInstance);

    public static native long getElsaClipperInstance(final long clipperInstance);

    public static native int prepareTemplate(final long clipperInstance, final String templatePath);

    public static native String getTemplateJson(final long clipperInstance);

    /**
     * The template id and the id range values are passed through to native code unchanged.
     */
    public static native int prepareMediaInfos(final long clipperInstance, final ElsaTrackInfo trackInfo, final List<ElsaClipperMediaInfo> mediaInfos, String templateId, int idRangeStart, int idRangeEnd, int idRangeGroupIndex);

    public static native int deleteTemplateAudio(final long clipperInstance, final String audioPath);

    public static native int addTemplateAudio(final long clipperInstance, final ElsaClipperMediaInfo audioInfo);

    public static native double getComposeProgress(final long clipperInstance);

    public static native void resetCodecConfig(final long clipperInstance, final String jsonStr);

    /**
     * The output width, height and the two frame rates are given explicitly here rather than read
     * from the JSON string.
     */
    public static native int generateComposeVideoFile(final long clipperInstance, final String jsonStr, final String actualFilePath, int width, int height, int templateFrameRate, int uniqueTemplateFrameRate);

    public static native void stopGenerateVideoFile(final long clipperInstance);

    public static native int generatePreviewVideoFile(final long clipperInstance, final String videoFilePath);

    public static native int setOutputPath(final long clipperInstance, final String videoFilePath);

    public static native int setVolume(final long clipperInstance, final String videoFilePath, final float volume);

    public static native int setVolumeWithMediaId(final long clipperInstance, final String mediaIds, String trackId, final float volume);

    public static native int clip(final long clipperInstance, final int startTime, final int endTime);

    public static native int updateMediaInfo(final long clipperInstance, final ElsaTrackInfo trackInfo, final ElsaClipperMediaInfo mediaInfo);

    public static native int deleteMediaInfo(final long clipperInstance, final String trackInfo, final String mediaInfo);

    public static native int updateEffect(final long clipperInstance, final String mediaId, final String trackId, final String effectInfo);

    public static native int deleteEffect(final long clipperInstance, final String mediaId, final String trackId);

    public static native int addEffect(final long clipperInstance, final String mediaId, final String trackId, final ElsaEffectInfo effectInfo);

    public static native int addMediaInfo(final long clipperInstance, final ElsaTrackInfo trackInfo, final ElsaClipperMediaInfo mediaInfo);

    public static native int addMediaInfos(final long clipperInstance, final ElsaTrackInfo trackInfo, final List<ElsaClipperMediaInfo> mediaInfo);

    public static native int deleteMediaInfos(final long clipperInstance, final String trackInfo, final List<String> mediaIds);

    public static native int deleteTrackInfos(final long clipperInstance, final List<String> trackIds);

    public static native String getClipInfoJson(final long clipperInstance, final String trackIds);

    /**
     * The track type is passed as the ElsaTrackType enum here, while the delete-by-type methods
     * below take it as a plain int.
     */
    public static native int addMediaInfoWithId(final long clipperInstance, final ElsaTrackType trackTpe, final ElsaClipperMediaInfo mediaInfo);

    public static native int addMediaInfosWithId(final long clipperInstance, final ElsaTrackType trackTpe, final List<ElsaClipperMediaInfo> infos);

    public static native int deleteMediaInfoWithType(final long clipperInstance, final int trackTpe, final String mediaId);

    public static native int deleteMediaInfosWithType(final long clipperInstance, final int trackTpe, final List<String> mediaIds);

    /**
     * The list is built on the native side from the handle and JSON string.
     */
    public static native List<ElsaClipperMediaInfo> getMediaInfos(final long clipperInstance, final String jsonStr);
}
