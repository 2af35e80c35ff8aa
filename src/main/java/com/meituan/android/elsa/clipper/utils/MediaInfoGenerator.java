/*
 * Builds ElsaClipperMediaInfo records for local media paths, one per path in list order, each
 * tagged with its list index. For each path the type is taken from the path, rotation is read from
 * video metadata or the image's own orientation, the size is computed from the real dimensions and
 * the clip item's sourceId and startTime fields, and images get a fixed duration. Lookups that
 * fail are logged and leave zero values rather than stopping the build.
 */
package com.meituan.android.elsa.clipper.utils;

import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import com.meituan.android.elsa.clipper.player.MediaType;
import com.meituan.elsa.bean.clipper.ElsaClipperItem;
import com.meituan.elsa.bean.clipper.ElsaClipperMediaInfo;
import com.meituan.elsa.enumation.ElsaClipperMediaType;
import com.meituan.elsa.util.SizeUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 媒体信息生成器
 */
public final class MediaInfoGenerator {
    public static final String TAG = "ElsaClipperMediaInfoGenerator";

    /**
     * 根据媒体列表生成媒体信息列表
     * 
     * @param filePaths 媒体文件列表
     * @param clipInfo 裁剪配置
     * @return 媒体信息列表
     */
    public static List<ElsaClipperMediaInfo> generateMediaInfos(List<String> filePaths, ElsaClipperItem clipInfo) {
        // An empty path still takes its place in the list as a null entry, so output indices match
        // input indices.
        List<ElsaClipperMediaInfo> videoInfoList = new ArrayList<>();
        for(int i =0; i < filePaths.size(); i++) {
            String filePath = filePaths.get(i);
            ElsaClipperMediaInfo mediaInfo = generateMediaInfo(filePath, i, clipInfo);
            videoInfoList.add(mediaInfo);
        }
        return videoInfoList;
    }

    /**
     * 根据媒体ID生成媒体信息
     * 
     * @param url 媒体URL
     * @param index 索引
     * @param clipInfo 裁剪配置
     * @return 媒体信息
     */
    private static ElsaClipperMediaInfo generateMediaInfo(String url, int index, ElsaClipperItem clipInfo) {
        return createMediaInfo(url, index, false, clipInfo);
    }

    /**
     * 创建媒体信息
     * 
     * @param mediaId 媒体ID
     * @param index 索引
     * @param isBgm 是否背景音乐
     * @param clipInfo 裁剪配置
     * @return 媒体信息
     */
    public static ElsaClipperMediaInfo createMediaInfo(String mediaId, int index, boolean isBgm, 
                                                       ElsaClipperItem clipInfo) {
        // Empty or null paths yield null instead of a record.
        if (TextUtils.isEmpty(mediaId)) {
            ClipperLogger.logDebug(TAG, "url is null");
            return null;
        }

        // 构建视频信息对象
        ElsaClipperMediaType mediaType = getMediaType(mediaId);
        // Type is resolved first because rotation, size and duration each branch on it.
        double rotation = getRotation(mediaId, mediaType);
        int[] size = computeSize(mediaId, mediaType, rotation, clipInfo);
        double duration = getDuration(mediaId, mediaType);
        // X and Y are integer halves of the same two fields computeSize uses as target width and
        // height, e.g. sourceId 1081 gives an x value of 540.
        return new ElsaClipperMediaInfo.Builder()
                .setElsaClipperMediaType(mediaType)
                        .setMediaId(mediaId)
                        .setAssetId(mediaId)
                        .setFilePath(mediaId)
                        .setHeight(size[1])
                        .setWidth(size[0])
                        .setXValue(clipInfo.sourceId / 2)
                        .setYValue(clipInfo.startTime / 2)
                        .setDuration(duration)
                        .setRotate(rotation)
                        .setIndex(index)
                        .setIsBgm(isBgm)
                        .build();
    }

    /**
     * 创建基础媒体信息
     * 
     * @param url 媒体URL
     * @return 基础媒体信息
     */
    private static ElsaClipperMediaInfo createBasicMediaInfo(String url) {
        if (TextUtils.isEmpty(url)) {
            ClipperLogger.logDebug(TAG, "url is null");
            return null;
        }

        // 构建基础视频信息对象
        ElsaClipperMediaType mediaType = getMediaType(url);
        double duration = getDuration(url, mediaType);
        // Unlike createMediaInfo, no size, rotation, position, index or BGM flag is set here.
        return new ElsaClipperMediaInfo.Builder()
                .setElsaClipperMediaType(mediaType)
                        .setMediaId(url)
                        .setAssetId(url)
                        .setFilePath(url)
                        .setDuration(duration)
                        .build();
    }
    
    /**
     * 获取媒体时长
     * 
     * @param mediaPath 媒体路径
     * @param mediaType 媒体类型
     * @return 媒体时长
     */
    private static double getDuration(String mediaPath, ElsaClipperMediaType mediaType) {
        // Only images get a duration, 3000; video, audio and unknown types report 0.0 here rather
        // than a value read from the file.
        double duration = 0.0;
        if (mediaType == ElsaClipperMediaType.ELSA_CLIPPER_MEDIA_IMAGE) {
            duration = 3000;
        }
        return duration;
    }
    
    /**
     * 计算媒体尺寸
     * 
     * @param mediaPath 媒体路径
     * @param mediaType 媒体类型
     * @param rotation 旋转角度
     * @param clipInfo 裁剪配置
     * @return 尺寸数组 [width, height]
     */
    private static int[] computeSize(String mediaPath, ElsaClipperMediaType mediaType, double rotation,
                                     ElsaClipperItem clipInfo) {
        // Stays {0, 0} for audio or unknown types and whenever reading a video's metadata fails.
        int[] size = new int[2]; // [width, height]
        size[0] = 0;
        size[1] = 0;
        int realW = 0;
        int realH = 0;
        // The clip item's sourceId and startTime serve as the target width and height passed to
        // SizeUtils.calculateSize.
        int mW = clipInfo.sourceId;
        int mH = clipInfo.startTime;

        // 获取媒体尺寸
        if (mediaType == ElsaClipperMediaType.ELSA_CLIPPER_MEDIA_VIDEO) {
            try {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                retriever.setDataSource(mediaPath);
                String widthString = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                String heightString = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                // A missing metadata value makes parseInt throw; the outer catch logs it and the
                // size stays {0, 0}.
                realW = Integer.parseInt(widthString);
                // Any non-zero rotation then swaps the real dimensions before calculateSize, e.g.
                // a 1920x1080 video with rotation 90 is passed as 1080 wide and 1920 high.
                realH = Integer.parseInt(heightString);
                // 根据旋转角度调整尺寸
                int[] sizeResult = SizeUtils.calculateSize(rotation == 0 ? realW : realH,
                        rotation == 0 ? realH : realW, mW, mH);
                size[0] = sizeResult[0];
                size[1] = sizeResult[1];
                } finally {
                    // Released in finally so the retriever is freed even when parsing throws.
                    retriever.release();
                }
            } catch (Throwable t) {
                ClipperLogger.logException(TAG, t);
            }
        } else if (mediaType == ElsaClipperMediaType.ELSA_CLIPPER_MEDIA_IMAGE) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Reads only the image header into outWidth and outHeight without decoding pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(mediaPath, options);
            realW = options.outWidth;
            realH = options.outHeight;
            // The same swap applies here using the image's orientation degrees.
            int[] sizeResult = SizeUtils.calculateSize(rotation == 0 ? realW : realH,
                    rotation == 0 ? realH : realW, mW, mH);
            size[0] = sizeResult[0];
            size[1] = sizeResult[1];
        }
        return size;
    }
    
    /**
     * 获取媒体旋转角度
     * 
     * @param mediaPath 媒体路径
     * @param mediaType 媒体类型
     * @return 旋转角度
     */
    private static double getRotation(String mediaPath, ElsaClipperMediaType mediaType) {
        // Stays 0 for audio and unknown types, and when the video metadata or the image
        // orientation can't be read.
        int rotation = 0;
        if (mediaType == ElsaClipperMediaType.ELSA_CLIPPER_MEDIA_VIDEO) {
            try {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                retriever.setDataSource(mediaPath);
                String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
                // Video rotation comes straight from the metadata value, in degrees.
                rotation = Integer.parseInt(value);
                } finally {
                    retriever.release();
                }
            } catch (Throwable t) {
                ClipperLogger.logException(TAG, t);
            }
        } else if (mediaType == ElsaClipperMediaType.ELSA_CLIPPER_MEDIA_IMAGE) {
            try {
                rotation = ImageUtils2.getBitmapDegree(mediaPath);
            } catch (IOException e) {
                ClipperLogger.logException(TAG, e);
            }
        }
        return rotation;
    }
    
    /**
     * 获取媒体类型
     * 
     * @param mediaPath 媒体路径
     * @return 媒体类型
     */
    private static ElsaClipperMediaType getMediaType(String mediaPath) {
        ElsaClipperMediaType clipperSourceType = ElsaClipperMediaType.ELSA_CLIPPER_MEDIA_UNKNOWN;
        // Classification uses the path alone via MediaType.parse; anything not video, audio or
        // image maps to UNKNOWN.
        MediaType mediaType = MediaType.parse(mediaPath);
        if (mediaType == MediaType.VIDEO) {
            clipperSourceType = ElsaClipperMediaType.ELSA_CLIPPER_MEDIA_VIDEO;
        } else if (mediaType == MediaType.AUDIO) {
            clipperSourceType = ElsaClipperMediaType.ELSA_CLIPPER_MEDIA_AUDIO;
        } else if (mediaType == MediaType.IMAGE) {
            clipperSourceType = ElsaClipperMediaType.ELSA_CLIPPER_MEDIA_IMAGE;
        }
        return clipperSourceType;
    }

    private static String normalizeUri(String videoUrl) {
        return videoUrl;
    }

    private static String normalizePath(String videoUrl) {
        return videoUrl;
    }
}
