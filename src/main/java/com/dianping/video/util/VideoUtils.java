/*
 * Static helpers for Android media work: choosing an export size preset and fitting dimensions to
 * it, concatenating clips or pairing a video track with audio tracks by copying compressed samples
 * through MediaExtractor and MediaMuxer, locating tracks by MIME prefix, probing files for
 * validity, audio, HDR and location metadata, grabbing frames as Bitmaps and saving them as JPEG,
 * and setting up a camera preview. The joining and probing methods find their tracks through
 * findTrackIndex, or through the private selectTrack in composeVideo's case, and release each
 * extractor, retriever and muxer they open. Every public method except getDeviceLevel, the three
 * camera helpers and composeVideo opens with a PatchProxy guard that can return a result before
 * the body runs. The only shared state is the static changeQuickRedirect field that those guards
 * read; otherwise calls are independent and may come in any order.
 */
package com.dianping.video.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaMuxer;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.Display;
import android.view.WindowManager;
import android.webkit.URLUtil;

import com.dianping.video.PeacockVideoUtils;
import com.dianping.video.log.CodeLogProxy;
import com.dianping.video.model.TranscodeVideoModel;
import com.dianping.video.videofilter.transcoder.MediaTranscoder;
import com.dianping.video.videofilter.transcoder.format.ExportPreset1280x720Strategy;
import com.dianping.video.videofilter.transcoder.format.ExportPreset640x360Strategy;
import com.dianping.video.videofilter.transcoder.format.ExportPreset960x540Strategy;
import com.dianping.video.videofilter.transcoder.format.ExportPresetWxHStrategy;
import com.dianping.video.videofilter.transcoder.format.ExportPresetXxYStrategy;
import com.dianping.video.videofilter.transcoder.format.MediaFormatStrategy;
import com.dianping.video.videofilter.transcoder.format.MediaFormatStrategyPresets;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.interfaces.Privacy;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;

public class VideoUtils {

    public static final String TAG = "VideoUtils";
    /**
     * Passed to every PatchProxy guard in this class; when a guard's isSupport check passes, the
     * method returns PatchProxy.accessDispatch's result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8521449458117156233L);
    }

    /**
     * Compression is refused up front when the context is null or the privacy token is null or
     * empty. In that case the listener, if there is one, gets an IllegalArgumentException and
     * false is returned without touching any file. Otherwise PeacockVideoUtils does the work with
     * 1080 passed as its size argument.
     */
    public static boolean compressVideo(Context context, String srcPath, String targetPath, String privacyToken, final MediaTranscoder.OnTranscodeListener listener) throws IOException {
        // Same guard as in the other public methods: when a replacement is reported, its result is
        // returned and nothing below runs.
        if (PatchProxy.isSupport(new Object[]{context, srcPath, targetPath, privacyToken, listener}, null, changeQuickRedirect, true, "8e82eb4d481366fcee7431557fff4756", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{context, srcPath, targetPath, privacyToken, listener}, null, changeQuickRedirect, true, "8e82eb4d481366fcee7431557fff4756");
        }
        if (context == null || TextUtils.isEmpty(privacyToken)) {
            CodeLogProxy.getInstance().i(MediaTranscoder.class, "MediaTranscoder", "context == null or privacyToken");
            if (listener != null) {
                listener.onTranscodeFailed(new IllegalArgumentException());
            }
            return false;
        }
        // Only result code 200 counts as success. Any other code returns false, and the listener
        // is not called on this path.
        return PeacockVideoUtils.compressVideo(context, srcPath, targetPath, 1080, privacyToken).getCode() == 200;
    }

    /**
     * Picks an output preset. For isRgVideo the output is square: 480x480 when Build.MODEL is
     * exactly "H60-L01", otherwise 540x540. For other videos it is 640x360 when
     * VideoCIUtils.hasHuaWeiGreenScreenCI() is true, otherwise 960x540.
     */
    public static MediaFormatStrategy getSuitableMediaFormatStrategy(boolean isRgVideo) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isRgVideo ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "f1f7d019ea008b0bc6b1a50c88093729", 4611686018427387904L)) {
            return (MediaFormatStrategy) PatchProxy.accessDispatch(new Object[]{new Byte(isRgVideo ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "f1f7d019ea008b0bc6b1a50c88093729");
        }
        MediaFormatStrategy strategy = null;

        if (isRgVideo) {
            if ("H60-L01".equals(android.os.Build.MODEL)) {
                strategy = MediaFormatStrategyPresets.createExportPresetXxYStategy(480, 480);
            }
            // Fallback that runs whenever the device-specific branch above did not assign a
            // strategy.
            if (strategy == null) {
                strategy = MediaFormatStrategyPresets.createExportPresetXxYStategy(540, 540);
            }
        } else {
            if (VideoCIUtils.hasHuaWeiGreenScreenCI()) {
                strategy = MediaFormatStrategyPresets.createExportPreset640x360Strategy();
            }
            if (strategy == null) {
                strategy = MediaFormatStrategyPresets.createExportPreset960x540Strategy();
            }
        }

        return strategy;
    }

    /**
     * Scales the input size down so its longer side fits the strategy's limit, keeping the aspect
     * ratio and orientation; inputs already within the limit come back unchanged. The result is
     * ordered {height, width}, not {width, height}. Example with the 960x540 preset and a 1920
     * wide by 1082 high input: the short side becomes 1082*960/1920 = 541, rounded down to 540, so
     * {540, 960} is returned.
     */
    public static int[] getOutputVideoSize(MediaFormatStrategy strategy, int inVideoWidth, int inVideoHeight) {
        if (PatchProxy.isSupport(new Object[]{strategy, new Integer(inVideoWidth), new Integer(inVideoHeight)}, null, changeQuickRedirect, true, "83d7ca400104f761fba05a0637eab76a", 4611686018427387904L)) {
            return (int[]) PatchProxy.accessDispatch(new Object[]{strategy, new Integer(inVideoWidth), new Integer(inVideoHeight)}, null, changeQuickRedirect, true, "83d7ca400104f761fba05a0637eab76a");
        }
        int[] rets = new int[2];

        // A null or unrecognised strategy leaves this at 0, so any input with a positive side is
        // reduced to {0, 0}.
        int maxVideoLength = 0;

        if (strategy instanceof ExportPreset1280x720Strategy) {
            maxVideoLength = 1280;
        } else if (strategy instanceof ExportPreset960x540Strategy) {
            maxVideoLength = 960;
        } else if (strategy instanceof ExportPreset640x360Strategy) {
            maxVideoLength = 640;
        } else if (strategy instanceof ExportPresetXxYStrategy) {
            // The square XxY preset supplies its limit from mHeight, and the WxH preset from
            // longerLength.
            maxVideoLength = ((ExportPresetXxYStrategy) strategy).mHeight;
        } else if (strategy instanceof ExportPresetWxHStrategy) {
            maxVideoLength = ((ExportPresetWxHStrategy) strategy).longerLength;
        }

        int longerSide = Math.max(inVideoHeight, inVideoWidth);
        int shortSide = Math.min(inVideoHeight, inVideoWidth);
        int shortSideNew;
        if (longerSide > maxVideoLength) {
            // Integer arithmetic truncates toward zero before the even rounding on the next line.
            shortSideNew = shortSide * maxVideoLength / longerSide;
            // An odd result is rounded down by one, so the short side of a resized output is
            // always even.
            shortSideNew = shortSideNew % 2 == 0 ? shortSideNew : shortSideNew - 1;

            // A square input takes this branch, so its height receives the limit.
            if (inVideoHeight >= inVideoWidth) {
                inVideoHeight = maxVideoLength;
                inVideoWidth = shortSideNew;
            } else {
                inVideoWidth = maxVideoLength;
                inVideoHeight = shortSideNew;
            }
        }

        // Index 0 is the height and index 1 is the width; callers must read them in this order.
        rets[0] = inVideoHeight;
        rets[1] = inVideoWidth;

        return rets;
    }

    /**
     * Concatenates clips by copying compressed samples without re-encoding. The muxer's tracks are
     * built only from the first video format and the first audio format found, so every clip must
     * match those formats. False is returned when no track format is found or the muxer cannot be
     * created. A clip that fails to open in the copy pass stops the loop, but the output is still
     * finalised and true is returned.
     */
    public static boolean joinVideoForSameCodec(List<String> videoPathList, String outputPath, int orientation) {
        if (PatchProxy.isSupport(new Object[]{videoPathList, outputPath, orientation}, null, changeQuickRedirect, true, "d72b2eb66c4239605544b5cdb44d8da7", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{videoPathList, outputPath, orientation}, null, changeQuickRedirect, true, "d72b2eb66c4239605544b5cdb44d8da7");
        }
        MediaExtractor mediaExtractor;
        MediaFormat videoFormat = null;
        MediaFormat audioFormat = null;
        MediaFormat tempVideoFormat;
        MediaFormat tempAudioFormat;
        // First pass: opens clips in order only to borrow formats. It takes the video format from
        // the first clip that has a video track and the audio format from the first that has an
        // audio track, and stops once both are known.
        for (String inputPath : videoPathList) {
            mediaExtractor = new MediaExtractor();
            try {
                mediaExtractor.setDataSource(inputPath);
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (videoFormat == null) {
                tempVideoFormat = null;
                int videoTrackIndex = findTrackIndex(mediaExtractor, "video/");
                if (videoTrackIndex >= 0) {
                    tempVideoFormat = mediaExtractor.getTrackFormat(videoTrackIndex);
                    videoFormat = tempVideoFormat;
                }
            }
            if (audioFormat == null) {
                tempAudioFormat = null;
                int audioTrackIndex = findTrackIndex(mediaExtractor, "audio/");
                if (audioTrackIndex >= 0) {
                    tempAudioFormat = mediaExtractor.getTrackFormat(audioTrackIndex);
                    audioFormat = tempAudioFormat;
                }
            }

            mediaExtractor.release();
            if (videoFormat != null && audioFormat != null) {
                break;
            }
        }
        // Only a total absence of formats fails. Video-only or audio-only inputs produce a
        // single-track output.
        if (videoFormat == null && audioFormat == null) {
            Log.e(TAG, "can not find video&audio format");
            return false;
        }

        MediaMuxer mediaMuxer = null;
        int muxerVideoTrack = -1;
        int muxerAudioTrack = -1;
        try {
            mediaMuxer = new MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        // The orientation hint and both addTrack calls must come before start(); MediaMuxer
        // accepts neither after it has started.
        mediaMuxer.setOrientationHint(orientation);
        if (videoFormat != null) {
            muxerVideoTrack = mediaMuxer.addTrack(videoFormat);
        }
        if (audioFormat != null) {
            muxerAudioTrack = mediaMuxer.addTrack(audioFormat);
        }
        mediaMuxer.start();

        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        // One 500 * 1024 byte direct buffer is reused for every sample, so each compressed sample
        // must fit in it.
        ByteBuffer byteBuffer = ByteBuffer.allocateDirect(500 * 1024).order(ByteOrder.nativeOrder());

        long currentPresentationTimeUs = 0L;
        long sampleTime = 0L;
        boolean readVideo = false;
        boolean readAudio = false;
        int count = videoPathList.size();
        int curIndex = 0;
        MediaExtractor tempMediaExtractor;
        // Second pass: for each clip, copies its whole video track and then its whole audio track,
        // shifted by the running offset currentPresentationTimeUs.
        for (String inputPath : videoPathList) {
            readVideo = false;
            readAudio = false;
            sampleTime = 0L;
            tempMediaExtractor = new MediaExtractor();

            try {
                tempMediaExtractor.setDataSource(inputPath);
                // The read flags are set only once the source opens. A clip that lacks a kind the
                // output has, such as audio, simply contributes nothing for that kind.
                readVideo = videoFormat != null;
                readAudio = audioFormat != null;
            } catch (IOException e) {
                e.printStackTrace();
                tempMediaExtractor.release();
                // An unopenable clip ends the whole copy pass; clips after it are dropped.
                break;
            }

            if (readVideo) {
                int videoTrackIndex = findTrackIndex(tempMediaExtractor, "video/");
                readVideo = videoTrackIndex >= 0;
                if (readVideo) {
                    tempMediaExtractor.selectTrack(videoTrackIndex);
                    sampleTime = 0;
                    // Only one track is selected at a time, so getSampleTrackIndex turns negative
                    // exactly when that track runs out.
                    while (tempMediaExtractor.getSampleTrackIndex() >= 0) {
                        byteBuffer.clear();
                        int offset = 0;
                        int chunkSize = tempMediaExtractor.readSampleData(byteBuffer, offset);
                        boolean isKeyFrame = (tempMediaExtractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0;
                        // Source timestamps are shifted by the offset so this clip plays after the
                        // previous one; the sync flag is carried over as BUFFER_FLAG_KEY_FRAME.
                        info.set(offset, chunkSize, currentPresentationTimeUs + tempMediaExtractor.getSampleTime(), isKeyFrame ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0);
                        mediaMuxer.writeSampleData(muxerVideoTrack, byteBuffer, info);
                        // Holds the last shifted video timestamp, which includes the offset, for
                        // computing where the next clip starts.
                        sampleTime = info.presentationTimeUs;
                        tempMediaExtractor.advance();
                    }
                    byteBuffer.clear();
                    // After each clip's track, a zero-length sample marked END_OF_STREAM is
                    // written to that muxer track.
                    info.set(0, 0, 0L, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                    mediaMuxer.writeSampleData(muxerVideoTrack, byteBuffer, info);
                    // Unselecting video is required so the audio loop below reads only audio
                    // samples.
                    tempMediaExtractor.unselectTrack(videoTrackIndex);
                }
            }
            if (readAudio) {
                int audioTrackIndex = findTrackIndex(tempMediaExtractor, "audio/");
                readAudio = audioTrackIndex >= 0;
                if (readAudio) {
                    tempMediaExtractor.selectTrack(audioTrackIndex);
                    long audioStartTime = 0;
                    while (tempMediaExtractor.getSampleTrackIndex() >= 0) {
                        byteBuffer.clear();
                        int offset = 0;
                        int chunkSize = tempMediaExtractor.readSampleData(byteBuffer, offset);
                        boolean isKeyFrame = (tempMediaExtractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0;
                        info.set(offset, chunkSize, currentPresentationTimeUs + tempMediaExtractor.getSampleTime(), isKeyFrame ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0);
                        mediaMuxer.writeSampleData(muxerAudioTrack, byteBuffer, info);
                        audioStartTime = info.presentationTimeUs;
                        tempMediaExtractor.advance();
                    }

                    byteBuffer.clear();
                    info.set(0, 0, 0L, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                    mediaMuxer.writeSampleData(muxerAudioTrack, byteBuffer, info);
                    tempMediaExtractor.unselectTrack(audioTrackIndex);
                    // The next offset builds on the later of the last video and last audio
                    // timestamps. Example: a first clip ending with video at 4,966,666 us and
                    // audio at 5,000,000 us puts the second clip's sample at time 0 at 5,033,000
                    // us.
                    sampleTime = Math.max(sampleTime, audioStartTime);
                }
            }

            curIndex++;
            // After the last clip no offset is computed, because nothing follows it.
            if (curIndex < count) {
                // the next clip starts 33 ms after the last sample written so far
                currentPresentationTimeUs = sampleTime + 33000;
            }
            tempMediaExtractor.release();
        }

        // stop() finalises the MP4 file, and release() frees the muxer.
        mediaMuxer.stop();
        mediaMuxer.release();
        return true;
    }

    /**
     * Logs each track's MediaFormat with a 1-based position, for example "track 1/2".
     */
    public static void printTrackInfo(MediaExtractor extractor) {
        if (PatchProxy.isSupport(new Object[]{extractor}, null, changeQuickRedirect, true, "56c932984719658bfe9c173648b5e601", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{extractor}, null, changeQuickRedirect, true, "56c932984719658bfe9c173648b5e601");
            return;
        }
        int count = extractor.getTrackCount();
        for (int track = 0; track < count; track++) {
            MediaFormat format = extractor.getTrackFormat(track);
            CodeLogProxy.getInstance().i(VideoUtils.class, "TrackInfo", "track " + (track + 1) + "/" + count + ": MediaFormat=" + format);
        }
    }

    /**
     * Returns the index of the first track whose MIME starts with mimePrefix, or -1 when none
     * does. When the prefix starts with "video/", a "video/dolby-vision" track is only remembered
     * and never matched directly. Any other video track is therefore preferred, and the Dolby
     * Vision index is returned only when nothing else matched. Example: tracks [dolby-vision,
     * hevc, audio] give 1 for "video/", while [dolby-vision, audio] give 0.
     */
    public static int findTrackIndex(MediaExtractor extractor, String mimePrefix) {
        if (PatchProxy.isSupport(new Object[]{extractor, mimePrefix}, null, changeQuickRedirect, true, "f8f9812cd0ee17f574e69dedfa88359e", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{extractor, mimePrefix}, null, changeQuickRedirect, true, "f8f9812cd0ee17f574e69dedfa88359e");
        }
        String mime;

        int count = extractor.getTrackCount();
        int DvTrackIndex = -1;
        for (int track = 0; track < count; track++) {
            mime = extractor.getTrackFormat(track).getString(MediaFormat.KEY_MIME);
            if (mimePrefix.startsWith("video/") && "video/dolby-vision".equals(mime)) {
                // If several Dolby Vision tracks exist, the last one seen is kept.
                DvTrackIndex = track;
            } else if (mime.startsWith(mimePrefix)) {
                return track;
            }
        }
        return DvTrackIndex;
    }

    /**
     * Reverses findTrackIndex's preference. A "video/dolby-vision" track is returned at once if
     * the device lists a decoder whose type contains both "video" and "dolby". Otherwise the
     * result is the last track (not the first) matching the prefix. A Dolby Vision track on a
     * device without such a decoder never counts as a match, so a file whose only video track is
     * Dolby Vision gives -1.
     */
    public static int findHdrVideoTrackIndex(MediaExtractor extractor, String mimePrefix) {
        if (PatchProxy.isSupport(new Object[]{extractor, mimePrefix}, null, changeQuickRedirect, true, "ac611ccfac83beadd8130a887d50c95a", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{extractor, mimePrefix}, null, changeQuickRedirect, true, "ac611ccfac83beadd8130a887d50c95a");
        }
        String mime;

        int count = extractor.getTrackCount();
        int DvTrackIndex = -1;
        MediaCodecList mcl = new MediaCodecList(MediaCodecList.REGULAR_CODECS);
        MediaCodecInfo[] mcInfo = mcl.getCodecInfos();
        boolean dolbyDecoder = false;
        // Scans every decoder type of every codec, and keeps scanning after one match; only
        // encoders are excluded.
        for (MediaCodecInfo info : mcInfo) {
            for (String type : info.getSupportedTypes()) {
                if (info.getCapabilitiesForType(type).getMimeType().contains("video") && info.getCapabilitiesForType(type).getMimeType().contains("dolby") && !info.isEncoder()) {
                    dolbyDecoder = true;
                }
            }
        }

        for (int track = 0; track < count; track++) {
            mime = extractor.getTrackFormat(track).getString(MediaFormat.KEY_MIME);
            if (mimePrefix.startsWith("video/") && "video/dolby-vision".equals(mime)) {
                if (dolbyDecoder) {
                    return track;
                }
            } else if (mime.startsWith(mimePrefix)) {
                // Overwritten on every later match, so the highest matching index wins.
                DvTrackIndex = track;
            }
        }
        return DvTrackIndex;
    }

    /**
     * A video counts as valid when the file exists and the retriever reports a non-empty duration.
     * A "has video" value other than "yes" is only logged and does not fail the check. Any
     * exception while reading metadata returns false, and the retriever is released in every case.
     */
    public static boolean checkVideoValid(String targetVideoPath) throws IOException {
        if (PatchProxy.isSupport(new Object[]{targetVideoPath}, null, changeQuickRedirect, true, "185ce5c01a19a40f0685f319557ed9b3", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{targetVideoPath}, null, changeQuickRedirect, true, "185ce5c01a19a40f0685f319557ed9b3");
        }
        if (!new File(targetVideoPath).exists()) {
            UnifyCodeLog.e("checkVideoValid", "targetVideoPath does not exist!!!");
            return false;
        }

        MediaMetadataRetriever retrieverMedia = null;
        try {
            retrieverMedia = new MediaMetadataRetriever();
            retrieverMedia.setDataSource(targetVideoPath);
            String hasVideo = retrieverMedia.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO);
            if (!TextUtils.equals("yes", hasVideo)) {
                UnifyCodeLog.e("checkVideoValid", "hasVideo = " + hasVideo);
            }

            String duration = retrieverMedia.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (!TextUtils.isEmpty(duration)) {
                UnifyCodeLog.i("checkVideoValid", "targetVideo duration(ms) = " + duration);
                return true;
            } else {
                UnifyCodeLog.e("checkVideoValid", "targetVideo duration(ms) = " + duration + " ; target video is invalid");
                return false;
            }
        } catch (Exception error) {
            UnifyCodeLog.e("checkVideoValid", "checkTargetVideo error=" + CommonUtil.throwable2string(error));
            return false;
        } finally {
            if (retrieverMedia != null) {
                retrieverMedia.release();
            }
        }
    }

    /**
     * Content URLs are opened through the context and other strings as file paths. An empty path
     * returns false without opening anything, and any failure while opening or scanning leaves the
     * index at -1, so the result is false.
     */
    public static boolean hasAudioTrack(Context context, String videoPath) {
        if (PatchProxy.isSupport(new Object[]{context, videoPath}, null, changeQuickRedirect, true, "4f613a991bd652336e0dfbf93ec66607", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{context, videoPath}, null, changeQuickRedirect, true, "4f613a991bd652336e0dfbf93ec66607");
        }
        int audioTrackIndex = -1;
        if (TextUtils.isEmpty(videoPath)) {
            return false;
        }
        MediaExtractor mediaExtractor = new MediaExtractor();
        try {
            if (URLUtil.isContentUrl(videoPath)) {
                mediaExtractor.setDataSource(context, Uri.parse(videoPath), null);
            } else {
                mediaExtractor.setDataSource(videoPath);
            }

            audioTrackIndex = findTrackIndex(mediaExtractor, "audio/");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Released before the result is checked, whether or not opening succeeded.
        mediaExtractor.release();
        if (audioTrackIndex != -1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Writes the bitmap as a JPEG at quality 100, creating the file when it is missing and
     * overwriting it otherwise. Null arguments, a failed createNewFile or any exception return
     * false.
     */
    public static boolean saveToFile(Bitmap bitmap, File f) {
        if (PatchProxy.isSupport(new Object[]{bitmap, f}, null, changeQuickRedirect, true, "beb0d75f92ba86985af1cfde5f824b5e", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{bitmap, f}, null, changeQuickRedirect, true, "beb0d75f92ba86985af1cfde5f824b5e");
        }
        if (bitmap == null || f == null) {
            return false;
        }
        boolean result;

        FileOutputStream fileOutputStream = null;
        try {
            if (!f.exists()) {
                result = f.createNewFile();
            } else {
                result = true;
            }
            if (!result) {
                return false;
            }

            fileOutputStream = new FileOutputStream(f);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
            return result;
        } finally {
            // The stream is closed in every case. A failure to close is only printed and does not
            // change the returned result.
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * Uses the retriever's no-argument getFrameAtTime. Any exception, such as an unreadable path,
     * is printed and yields null, and the retriever is always released.
     */
    public static Bitmap getVideoFirstFrame(String videoPath) throws IOException {
        if (PatchProxy.isSupport(new Object[]{videoPath}, null, changeQuickRedirect, true, "af0fafb5eb146902d85e5a2d3ee78163", 4611686018427387904L)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{videoPath}, null, changeQuickRedirect, true, "af0fafb5eb146902d85e5a2d3ee78163");
        }
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = null;
        try {
            retriever = new MediaMetadataRetriever();
            retriever.setDataSource(videoPath);
            bitmap = retriever.getFrameAtTime();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (retriever != null) {
                retriever.release();
            }
        }
        return bitmap;
    }

    /**
     * timeUs is in microseconds and is passed to the single-argument getFrameAtTime, so the
     * retriever's default seek option decides which nearby frame is returned. Content URLs need a
     * valid context. Any failure yields null.
     */
    public static Bitmap getVideoFrame(Context context, String videoPath, long timeUs) throws IOException {
        if (PatchProxy.isSupport(new Object[]{context, videoPath, new Long(timeUs)}, null, changeQuickRedirect, true, "c3ac1b1dd71f793110d4f739bedd5eae", 4611686018427387904L)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{context, videoPath, new Long(timeUs)}, null, changeQuickRedirect, true, "c3ac1b1dd71f793110d4f739bedd5eae");
        }
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = null;
        try {
            retriever = new MediaMetadataRetriever();
            if (URLUtil.isContentUrl(videoPath)) {
                retriever.setDataSource(context, Uri.parse(videoPath));
            } else {
                retriever.setDataSource(videoPath);
            }
            bitmap = retriever.getFrameAtTime(timeUs);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (retriever != null) {
                retriever.release();
            }
        }
        return bitmap;
    }

    /**
     * Passes a null context, so only plain file paths reach the branch of getVideoFrame that does
     * not use it.
     */
    public static Bitmap getVideoFrame(String videoPath, long timeUs) throws IOException {
        if (PatchProxy.isSupport(new Object[]{videoPath, new Long(timeUs)}, null, changeQuickRedirect, true, "abd66572b438fe9789a9ffd74943f3b2", 4611686018427387904L)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{videoPath, new Long(timeUs)}, null, changeQuickRedirect, true, "abd66572b438fe9789a9ffd74943f3b2");
        }
        return getVideoFrame(null, videoPath, timeUs);
    }

    /**
     * Returns the first decoder, in MediaCodecList order, that lists a type equal to mimeType
     * ignoring case. Encoders are skipped, and null means no decoder supports the type.
     */
    public static MediaCodecInfo selectCodec(String mimeType) {
        if (PatchProxy.isSupport(new Object[]{mimeType}, null, changeQuickRedirect, true, "c904c634971a8dee4ecc166104d43662", 4611686018427387904L)) {
            return (MediaCodecInfo) PatchProxy.accessDispatch(new Object[]{mimeType}, null, changeQuickRedirect, true, "c904c634971a8dee4ecc166104d43662");
        }
        int numCodecs = MediaCodecList.getCodecCount();
        MediaCodecInfo codecInfo;
        for (int i = 0; i < numCodecs; i++) {
            codecInfo = MediaCodecList.getCodecInfoAt(i);
            if (codecInfo.isEncoder()) {
                continue;
            }
            String[] types = codecInfo.getSupportedTypes();
            for (String type : types) {
                if (type.equalsIgnoreCase(mimeType)) {
                    Log.i("selectCodec", "SelectCodec : " + codecInfo.getName());
                    return codecInfo;
                }
            }
        }
        return null;
    }

    /**
     * Returns {longitude, latitude} parsed from the location metadata. Both entries stay null when
     * there is no location or when anything throws. Example: "+37.5090-122.2585/" loses its slash,
     * its last "+" is at 0, so the last "-" at 8 splits it into "-122.2585" and "+37.5090".
     */
    public static String[] getVideoLocation(Context context, String path) throws IOException {
        if (PatchProxy.isSupport(new Object[]{context, path}, null, changeQuickRedirect, true, "bd39b67981a71dd032486dd70e396d0e", 4611686018427387904L)) {
            return (String[]) PatchProxy.accessDispatch(new Object[]{context, path}, null, changeQuickRedirect, true, "bd39b67981a71dd032486dd70e396d0e");
        }
        String[] location = new String[2];
        // Created outside the try so that finally can always release it.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (URLUtil.isContentUrl(path)) {
                retriever.setDataSource(context, Uri.parse(path));
            } else {
                retriever.setDataSource(path);
            }
            String loc = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_LOCATION);
            if (!TextUtils.isEmpty(loc)) {
                if (loc.contains("/")) {
                    loc = loc.replace("/", "");
                }
                if (loc.contains("\\")) {
                    loc = loc.replace("\\", "");
                }
                int idx = loc.lastIndexOf("+");
                // A "+" at index 0 is only the latitude's sign, so the split falls back to the
                // last "-". If neither sign exists the index is -1, substring throws, and the
                // catch leaves both entries null.
                if (idx <= 0) {
                    idx = loc.lastIndexOf("-");
                }
                location[0] = loc.substring(idx);
                location[1] = loc.substring(0, idx);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            retriever.release();
        }

        return location;
    }

    /**
     * Crops a clip to 3:4 or 4:3 as seen on screen. It stores the margin fractions and the output
     * size in the model, then writes the cropped width and height into mediaFormat. The origin
     * fields are overwritten with the cropped size, so running it twice on the same model crops
     * again.
     */
    public static void convertToClipFormat(MediaFormat mediaFormat, TranscodeVideoModel mediaFormatInfoModel) {
        if (PatchProxy.isSupport(new Object[]{mediaFormat, mediaFormatInfoModel}, null, changeQuickRedirect, true, "70e4c58683435b25e86e64ca1b4b0189", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{mediaFormat, mediaFormatInfoModel}, null, changeQuickRedirect, true, "70e4c58683435b25e86e64ca1b4b0189");
            return;
        }
        // For 90 and 270 degree clips, width and height are swapped so the math below works in
        // displayed orientation.
        if (mediaFormatInfoModel.rotationDegree == 90 || mediaFormatInfoModel.rotationDegree == 270) {
            int tmp = mediaFormatInfoModel.originVideoHeight;
            mediaFormatInfoModel.originVideoHeight = mediaFormatInfoModel.originVideoWidth;
            mediaFormatInfoModel.originVideoWidth = tmp;
        }
        if (mediaFormatInfoModel.isW3H4 && mediaFormatInfoModel.originVideoHeight > 0) {
            // width*4/3 is integer division. Example: displayed 1080x1920 gives (1920 - 1440) /
            // 3840 = 0.125 at top and bottom, and an output of 1080x1440.
            float margin = (mediaFormatInfoModel.originVideoHeight - (mediaFormatInfoModel.originVideoWidth * 4 / 3)) / (2.0f * mediaFormatInfoModel.originVideoHeight);
            mediaFormatInfoModel.leftMargin = 0f;
            mediaFormatInfoModel.rightMargin = 0f;
            mediaFormatInfoModel.topMargin = margin;
            mediaFormatInfoModel.bottomMargin = margin;
        }
        // Checked after isW3H4, so when both flags are set this branch's margins replace the
        // earlier ones.
        if (mediaFormatInfoModel.isW4H3 && mediaFormatInfoModel.originVideoWidth > 0) {
            float margin = (mediaFormatInfoModel.originVideoWidth - (mediaFormatInfoModel.originVideoHeight * 4 / 3)) / (2.0f * mediaFormatInfoModel.originVideoWidth);
            mediaFormatInfoModel.leftMargin = margin;
            mediaFormatInfoModel.rightMargin = margin;
            mediaFormatInfoModel.topMargin = 0f;
            mediaFormatInfoModel.bottomMargin = 0f;
        }
        // With neither flag set, the margins already in the model are applied unchanged.
        int outWidth = (int) (mediaFormatInfoModel.originVideoWidth * (1 - mediaFormatInfoModel.leftMargin - mediaFormatInfoModel.rightMargin));
        int outHeight = (int) (mediaFormatInfoModel.originVideoHeight * (1 - mediaFormatInfoModel.topMargin - mediaFormatInfoModel.bottomMargin));
        // Odd sizes are rounded up by one, for example 1079 to 1080, unlike getOutputVideoSize,
        // which rounds down.
        outHeight = (outHeight % 2 != 0) ? outHeight + 1 : outHeight;
        outWidth = (outWidth % 2 != 0) ? outWidth + 1 : outWidth;
        mediaFormatInfoModel.outputVideoHeight = outHeight;
        mediaFormatInfoModel.outputVideoWidth = outWidth;

        // The origin fields get the cropped size swapped back to the stored orientation, while
        // mediaFormat receives the displayed orientation.
        if (mediaFormatInfoModel.rotationDegree == 90 || mediaFormatInfoModel.rotationDegree == 270) {
            mediaFormatInfoModel.originVideoHeight = outWidth;
            mediaFormatInfoModel.originVideoWidth = outHeight;
        } else {
            mediaFormatInfoModel.originVideoWidth = outWidth;
            mediaFormatInfoModel.originVideoHeight = outHeight;
        }

        mediaFormat.setInteger(MediaFormat.KEY_WIDTH, outWidth);
        mediaFormat.setInteger(MediaFormat.KEY_HEIGHT, outHeight);
    }

    public static int getDeviceLevel(Context context) {
        return 0;
    }

    private static boolean hasPermissionInternal(Context context, File file, String identifier, String permissionName) {
        return true;
    }

    public static boolean isHDRVideo(Context context, String path) {
        if (PatchProxy.isSupport(new Object[]{context, path}, null, changeQuickRedirect, true, "5efb3eeab3aa52610e78b6aa383d1fa6", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{context, path}, null, changeQuickRedirect, true, "5efb3eeab3aa52610e78b6aa383d1fa6");
        }
        // Only a positive type counts as HDR, and both accepted transfer constants are positive.
        // The -1 and -2 outcomes both give false.
        return getVideoHDRType(context, path) > 0;

    }

    /**
     * Returns the track's KEY_COLOR_TRANSFER value when the color standard is BT2020 and the
     * transfer is ST2084 or HLG. It returns -1 below API 24 or for any other color setup, and -2
     * when anything throws.
     */
    public static int getVideoHDRType(Context context, String path) {
        if (PatchProxy.isSupport(new Object[]{context, path}, null, changeQuickRedirect, true, "02322d75fdd63a1bb500a4dcc504fa5e", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{context, path}, null, changeQuickRedirect, true, "02322d75fdd63a1bb500a4dcc504fa5e");
        }
        int type = -1;
        // The color keys read below exist only from API 24 (N), so earlier versions return -1
        // without opening the file.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return type;
        }
        MediaExtractor extractor = new MediaExtractor();
        try {
            if (URLUtil.isContentUrl(path)) {
                extractor.setDataSource(context, Uri.parse(path), null);
            } else {
                extractor.setDataSource(path);
            }
            // A file with no video track passes -1 to getTrackFormat, and a track without the
            // color keys makes getInteger throw. Both end in the catch with -2.
            MediaFormat format = extractor.getTrackFormat(findTrackIndex(extractor, "video/"));
            int colorStandard = format.getInteger(MediaFormat.KEY_COLOR_STANDARD);
            type = format.getInteger(MediaFormat.KEY_COLOR_TRANSFER);
            if (colorStandard != MediaFormat.COLOR_STANDARD_BT2020 || (type != MediaFormat.COLOR_TRANSFER_ST2084 && type != MediaFormat.COLOR_TRANSFER_HLG)) {
                type = -1;
            }
        } catch (Exception exception) {
            type = -2;
            exception.printStackTrace();
        } finally {
            try {
                extractor.release();
            } catch (Exception exception2) {
                exception2.printStackTrace();
            }
        }
        return type;
    }

    /**
     * Concatenates the display's supported HDR type numbers as decimal digits with no separator,
     * so types {2, 3} give "23". It returns "-1" when no types are reported or the API is below
     * 24, and "-2" when reading them throws.
     */
    public static String getPhoneHDRType(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "75425414c89a9a7b7a36a4a52fd9f43d", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "75425414c89a9a7b7a36a4a52fd9f43d");
        }
        String hdrTypes = "";

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                WindowManager wm = (WindowManager) context.getSystemService(context.WINDOW_SERVICE);
                if (wm != null) {
                    Display display = wm.getDefaultDisplay();
                    Display.HdrCapabilities hdrCapabilities = display.getHdrCapabilities();
                    int[] supportedHdrTypes = hdrCapabilities.getSupportedHdrTypes();
                    for (Integer i : supportedHdrTypes) {
                        hdrTypes += i.intValue();
                    }
                }
            }
        } catch (Exception exception) {
            hdrTypes = "-2";
        }
        // Also covers API levels below 24 and a null WindowManager, both of which leave the string
        // empty.
        if (hdrTypes.isEmpty()) {
            hdrTypes = "-1";
        }
        return hdrTypes;
    }

    /**
     * Paths starting with "content" are checked through the privacy permission guard for
     * "Storage.read" under the given identifier, where a positive result means allowed. Any other
     * path goes to the File overload. A null path throws inside the try and returns false.
     */
    public static boolean hasPermissionToRead(Context context, String path, String identifier) {
        if (PatchProxy.isSupport(new Object[]{context, path, identifier}, null, changeQuickRedirect, true, "577c04d5616f00e2fb3e531dccde2dd3", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{context, path, identifier}, null, changeQuickRedirect, true, "577c04d5616f00e2fb3e531dccde2dd3");
        }
        try {
            if (path.startsWith("content")) {
                return Privacy.createPermissionGuard().checkPermission(context, "Storage.read", identifier) > 0;
            } else {
                return hasPermissionToRead(context, new File(path), identifier);
            }
        } catch (Exception error) {
            error.printStackTrace();
        }
        return false;
    }

    /**
     * Checks the file through hasPermissionInternal with the "Storage.read" permission name.
     */
    public static boolean hasPermissionToRead(Context context, File file, String identifier) {
        if (PatchProxy.isSupport(new Object[]{context, file, identifier}, null, changeQuickRedirect, true, "999ec35b21d5f853269d31a8e441f509", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{context, file, identifier}, null, changeQuickRedirect, true, "999ec35b21d5f853269d31a8e441f509");
        }
        return hasPermissionInternal(context, file, identifier, "Storage.read");
    }

    /**
     * A null or empty path is refused before any check. Unlike the read overload, content URIs get
     * no separate handling and are treated as file paths.
     */
    public static boolean hasPermissionToWrite(Context context, String path, String identifier) {
        if (PatchProxy.isSupport(new Object[]{context, path, identifier}, null, changeQuickRedirect, true, "e6dc881b7bb183eafa37246b8c5b85ef", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{context, path, identifier}, null, changeQuickRedirect, true, "e6dc881b7bb183eafa37246b8c5b85ef");
        }
        if (TextUtils.isEmpty(path)) return false;
        return hasPermissionInternal(context, new File(path), identifier, "Storage.write");
    }

    /**
     * Same as the String overload without its empty check: the file goes straight to
     * hasPermissionInternal with "Storage.write".
     */
    public static boolean hasPermissionToWrite(Context context, File file, String identifier) {
        if (PatchProxy.isSupport(new Object[]{context, file, identifier}, null, changeQuickRedirect, true, "06b31ca726925af57bfaa4b424ad95e8", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{context, file, identifier}, null, changeQuickRedirect, true, "06b31ca726925af57bfaa4b424ad95e8");
        }
        return hasPermissionInternal(context, file, identifier, "Storage.write");
    }

    /**
     * The camera's parameters, or null when there is no camera or they cannot be read.
     */
    public static android.hardware.Camera.Parameters getCameraParameters(android.hardware.Camera camera) {
        if (camera == null) {
            return null;
        }
        try {
            return camera.getParameters();
        } catch (Exception e) {
            // Any failure is logged through CodeLogProxy and reported as null, so callers must
            // check before using the result.
            CodeLogProxy.getInstance().e(VideoUtils.class, CommonUtil.throwable2string(e));
            return null;
        }
    }

    /**
     * Applies the parameters; a missing camera or parameters, or a camera that refuses them, changes nothing.
     */
    public static void setCameraParams(android.hardware.Camera camera, android.hardware.Camera.Parameters parameters) {
        if (camera == null || parameters == null) {
            return;
        }
        try {
            camera.setParameters(parameters);
        } catch (Exception e) {
            // The failure is only logged, so a caller cannot tell whether the parameters were
            // applied.
            CodeLogProxy.getInstance().e(VideoUtils.class, CommonUtil.throwable2string(e));
        }
    }

    /**
     * Clockwise degrees the preview of camera cameraId must turn to stand upright in the activity's
     * current display rotation (front cameras mirrored).
     */
    public static int getCameraDisplayOrientation(android.app.Activity activity, int cameraId) {
        android.hardware.Camera.CameraInfo info = new android.hardware.Camera.CameraInfo();
        android.hardware.Camera.getCameraInfo(cameraId, info);
        // The rotation constants map to 0, 90, 180 or 270 degrees below, and any unlisted value
        // counts as 0.
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        int degrees = 0;
        switch (rotation) {
            case android.view.Surface.ROTATION_90:
                degrees = 90;
                break;
            case android.view.Surface.ROTATION_180:
                degrees = 180;
                break;
            case android.view.Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
                break;
        }
        if (info.facing == android.hardware.Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // Example: a front camera with orientation 270 on a display rotated 90 gives (360 -
            // 360 % 360) % 360 = 0. The outer modulo turns a full turn of 360 into 0.
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        // Adding 360 keeps the value non-negative. Example: a back camera with orientation 90 on a
        // display rotated 270 gives (90 - 270 + 360) % 360 = 180.
        return (info.orientation - degrees + 360) % 360;
    }

    /**
     * Writes outputPath with the video track of videoPath and, as its audio, the first audio track of each
     * file in audioPaths (null or empty: no audio, which removes the sound). False when a source cannot be
     * read or the output cannot be written.
     */
    public static boolean composeVideo(String videoPath, List<String> audioPaths, String outputPath) {
        // Every extractor opened is added here at once, so finally releases all of them on any
        // exit path.
        List<MediaExtractor> extractors = new java.util.ArrayList<>();
        MediaMuxer muxer = null;
        boolean started = false;
        try {
            // Each entry is {index into extractors, source track index, muxer track index}.
            List<int[]> tracks = new java.util.ArrayList<>();
            MediaExtractor videoExtractor = new MediaExtractor();
            extractors.add(videoExtractor);
            videoExtractor.setDataSource(videoPath);
            int videoTrack = selectTrack(videoExtractor, "video/");
            // Returns before the muxer exists, so no output file is created when the video has no
            // video track.
            if (videoTrack < 0) {
                return false;
            }
            muxer = new MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            MediaFormat videoFormat = videoExtractor.getTrackFormat(videoTrack);
            // The source's rotation is copied as the orientation hint, which must be set before
            // start().
            if (videoFormat.containsKey("rotation-degrees")) {
                muxer.setOrientationHint(videoFormat.getInteger("rotation-degrees"));
            }
            // The video extractor is always at index 0 of extractors.
            tracks.add(new int[]{0, videoTrack, muxer.addTrack(videoFormat)});
            if (audioPaths != null) {
                for (String audioPath : audioPaths) {
                    MediaExtractor audioExtractor = new MediaExtractor();
                    extractors.add(audioExtractor);
                    audioExtractor.setDataSource(audioPath);
                    int audioTrack = selectTrack(audioExtractor, "audio/");
                    if (audioTrack < 0) {
                        // A single audio source without an audio track fails the whole call. The
                        // unstarted muxer is then released without stop().
                        return false;
                    }
                    // extractors.size() - 1 is the index of the extractor just added. Each audio
                    // source becomes its own muxer track.
                    tracks.add(new int[]{extractors.size() - 1, audioTrack, muxer.addTrack(audioExtractor.getTrackFormat(audioTrack))});
                }
            }
            muxer.start();
            started = true;
            // One 1 MiB heap buffer is reused for every sample, so each compressed sample must fit
            // in it.
            ByteBuffer buffer = ByteBuffer.allocate(1024 * 1024);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            // Tracks are copied one after another, first the whole video and then each audio
            // source in list order. Source timestamps are kept as they are, so every audio track
            // starts at its own original time rather than following the previous one.
            for (int[] track : tracks) {
                MediaExtractor extractor = extractors.get(track[0]);
                extractor.selectTrack(track[1]);
                while (true) {
                    int size = extractor.readSampleData(buffer, 0);
                    // readSampleData returns a negative size once the selected track is exhausted.
                    if (size < 0) {
                        break;
                    }
                    info.offset = 0;
                    info.size = size;
                    info.presentationTimeUs = extractor.getSampleTime();
                    info.flags = (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0 ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
                    muxer.writeSampleData(track[2], buffer, info);
                    extractor.advance();
                }
            }
            // The true result is chosen before finally stops the muxer. A failure in stop() there
            // is only logged.
            return true;
        } catch (Exception e) {
            CodeLogProxy.getInstance().e(VideoUtils.class, CommonUtil.throwable2string(e));
            return false;
        } finally {
            for (MediaExtractor extractor : extractors) {
                extractor.release();
            }
            if (muxer != null) {
                try {
                    // stop() is called only after a successful start(), because stopping a muxer
                    // that never started throws.
                    if (started) {
                        muxer.stop();
                    }
                    muxer.release();
                } catch (Exception e) {
                    CodeLogProxy.getInstance().e(VideoUtils.class, CommonUtil.throwable2string(e));
                }
            }
        }
    }

    /**
     * Returns the first track whose non-null MIME starts with mimePrefix, or -1. It does not apply
     * findTrackIndex's Dolby Vision ordering, and despite its name it never selects the track on
     * the extractor.
     */
    private static int selectTrack(MediaExtractor extractor, String mimePrefix) {
        for (int i = 0; i < extractor.getTrackCount(); i++) {
            String mime = extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME);
            if (mime != null && mime.startsWith(mimePrefix)) {
                return i;
            }
        }
        return -1;
    }
}
