/*
 * Replaces or mixes the audio track of a video file, using Android's MediaExtractor and
 * MediaMetadataRetriever to inspect the inputs and helper classes to decode, mix, encode and
 * remux. composeVideoAudio is the only public entry point: it picks between mixing the new audio
 * with the video's own sound, looping the new audio over the video's length, or a plain remux.
 * Each path writes intermediate PCM and AAC files into tempDir, reports progress through
 * ProgressCallback, and deletes its temporaries in a finally block. Two private helpers swap a
 * video's audio in place, renaming the original aside and restoring it if the swap fails.
 */
package com.sankuai.meituan.video.audio;

import android.annotation.TargetApi;
import android.content.Context;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.video.utils.CommonUtil2;
import com.sankuai.meituan.video.utils.VideoUtils2;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.utils.AppLogger;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@TargetApi(16)
public final class VideoAudioComposer {
    /**
     * Log tag passed to AppLogger throughout the class.
     */
    public static final String TAG = "AudioManager";
    /**
     * Mode values for composeVideoAudio; MODE_AUTO chooses between mixing and looping by checking
     * whether the video already has an audio track.
     */
    public static final int MODE_AUTO = 0;
    public static final int MODE_LOOP = 1;
    public static final int MODE_MUX = 2;
    public static boolean sEnabled = false;

    static {
        Paladin.record(-6701051805876924769L);
    }


    /**
     * Dispatches on mode; a mode other than the three constants returns false without calling the
     * callback. tempDir is joined to file names by plain concatenation, so it must end with a path
     * separator.
     */
    public static boolean composeVideoAudio(Context context, String vPath, String aPath, String outputPath,
                                            String tempDir, int mode, ProgressCallback cbk) {
        boolean result = false;
        if (mode == MODE_AUTO) {
            boolean hasAudio = false;
            // Scans the video's tracks for any MIME type starting with "audio/"; the first match
            // ends the scan.
            MediaExtractor extractor = new MediaExtractor();
            try {
                extractor.setDataSource(vPath);
                for (int i = 0; i < extractor.getTrackCount(); i++) {
                    MediaFormat format = extractor.getTrackFormat(i);
                    String mime = format.containsKey(MediaFormat.KEY_MIME) ? format.getString(MediaFormat.KEY_MIME) : "";
                    if (!CommonUtil2.isEmpty(mime) && mime.startsWith("audio/")) {
                        hasAudio = true;
                        break;
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                extractor.release();
            }
            // A video with its own sound is mixed with the new audio; a silent one gets the new
            // audio looped to fill its length.
            if (hasAudio) {
                result = composeFromPcm(context, vPath, aPath, outputPath, tempDir, cbk);
            } else {
                result = composeLooped(context, vPath, aPath, outputPath, tempDir, cbk);
            }
        } else if (mode == MODE_LOOP) {
            result = composeLooped(context, vPath, aPath, outputPath, tempDir, cbk);
        } else if (mode == MODE_MUX) {
            result = muxVideoWithProgress(vPath, outputPath, cbk);
        }
        return result;
    }


    /**
     * Swaps the video's audio for silence in place; forceMillis is used only when the file's
     * metadata gives no positive duration.
     */
    private static boolean replaceWithSilentAudio(String videoPath, String dir, long forceMillis) throws IOException {
        if (TextUtils.isEmpty(videoPath)) {
            return false;
        }
        String value = VideoAudioComposer.extractDuration(videoPath);
        if (TextUtils.isEmpty(videoPath)) {
            return false;
        }
        AppLogger.logDebug(TAG, "duration:" + value);

        long duration = !TextUtils.isEmpty(value) ? Long.parseLong(value) : 0L;
        if (duration <= 0) {
            duration = forceMillis;
        }
        if (duration <= 0) {
            return false;
        }

        // Silence size grows linearly with duration: a 2000 ms video gives 2000 * 88200 / 1000 =
        // 176400.
        long totalSize = (duration * 88200) / 1000;
        // 2.创建一个空白的aac文件
        String emptyFile = dir + "empty-" + System.currentTimeMillis() + ".aac";
        AppLogger.logDebug(TAG, "encodeEmptyAacFile start");
        AudioEngine2.writeSilentPcm(emptyFile, totalSize);
        AppLogger.logDebug(TAG, "encodeEmptyAacFile end");
        // 3.将一个空音频文件替换到视频中
        List<String> list = new ArrayList<>();
        list.add(emptyFile);

        File tmpFile = new File(videoPath);
        // The original is renamed aside in the same directory so the new file can be written at
        // the original path and rolled back if the replace fails.
        String oldFilePath = tmpFile.getParent() + File.separator + "oldfile-" + System.currentTimeMillis() + ".mp4";
        tmpFile.renameTo(new File(oldFilePath));
        AppLogger.logDebug(TAG, "composeVideo start");
        boolean replaceResult = VideoUtils2.replaceAudioTracks(oldFilePath, list, videoPath);
        AppLogger.logDebug(TAG, "composeVideo end");
        // On success the renamed original is kept in debug builds and deleted otherwise.
        if (replaceResult) {
            //删除oldFile
            if (!AppEnv.isDebugMode()) {
                File oldFile = new File(oldFilePath);
                try {
                    oldFile.delete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            File newFile = new File(videoPath);
            if (newFile.exists()) {
                try {
                    newFile.delete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            File oldFile = new File(oldFilePath);
            oldFile.renameTo(new File(videoPath));
        }
        return replaceResult;

    }

    /**
     * Same rename-and-rollback swap as replaceWithSilentAudio, but the new track is built by
     * decoding audioPath whole (start 0, end -1) to PCM and encoding that to AAC.
     */
    private static boolean replaceAudioTrack(String videoPath, String audioPath, String dir) {
        if (TextUtils.isEmpty(videoPath) || TextUtils.isEmpty(audioPath)) {
            return false;
        }
        File audioFile = new File(audioPath);
        if (!audioFile.exists()) {
            return false;
        }

        String tmpPcm = dir + "pcm-" + System.currentTimeMillis() + ".pcm";
        String tmpAac = dir + "aac-" + System.currentTimeMillis() + ".aac";

        AudioDecoder2.decodeToPcm(audioPath, tmpPcm, 0,
                -1, true, new long[]{0});
        AudioEngine2.encodePcmToAac(tmpPcm, tmpAac);
        List<String> list = new ArrayList<>();
        list.add(tmpAac);

        File tmpFile = new File(videoPath);
        String oldFilePath = tmpFile.getParent() + File.separator + "oldfile-" + System.currentTimeMillis() + ".mp4";
        tmpFile.renameTo(new File(oldFilePath));
        boolean replaceResult = VideoUtils2.replaceAudioTracks(oldFilePath, list, videoPath);

        // The temporary PCM and AAC files are deleted only on success outside debug mode; on
        // failure they stay in dir.
        if (replaceResult) {
            //删除oldFile
            if (!AppEnv.isDebugMode()) {
                File oldFile = new File(oldFilePath);
                try {
                    oldFile.delete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                File pcm = new File(tmpPcm);
                try {
                    pcm.delete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                File aac = new File(tmpAac);
                try {
                    aac.delete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            File newFile = new File(videoPath);
            if (newFile.exists()) {
                try {
                    newFile.delete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            File oldFile = new File(oldFilePath);
            oldFile.renameTo(new File(videoPath));
        }
        return replaceResult;
    }

    /**
     * Passes a null list of AAC files to replaceAudioTracks and reports only the start (0) and end
     * (1) of that single step.
     */
    private static boolean muxVideoWithProgress(String vPath, String outputPath, ProgressCallback cbk) {
        cbk.onProgress(0);
        boolean result = VideoUtils2.replaceAudioTracks(vPath, null, outputPath);
        if (!result) {
            cbk.onFailure();
            return false;
        }
        cbk.onProgress(1);
        cbk.onSuccess();
        return result;
    }


    /**
     * Pipeline: decode the video's audio to PCM, decode the new audio to PCM, mix the two, encode
     * the mix to AAC, then mux it with the video. Progress moves 0, 0.2, 0.4, 0.6, 0.8, 1, and the
     * first failing step calls onFailure and returns.
     */
    private static boolean composeFromPcm(Context context, String vPath, String aPath, String outputPath,
                                          String tempDir, ProgressCallback cbk) {
        // Fixed file names inside tempDir; the finally block deletes whichever of them exist.
        String tmpvPCM = tempDir + "videopcm.pcm";
        String tmpaPCM = tempDir + "audiopcm.pcm";
        String tmpPCM = tempDir + "composepcm.pcm";
        String tmpAac = tempDir + "aacpath.aac";


        boolean result = false;
        // One-element array used as an out parameter by the decoders.
        long[] duration = new long[1];
        AppLogger.logDebug(TAG, "decode video");
        try {
            cbk.onProgress(0);
            result = AudioDecoder2.decodeToPcm(vPath, tmpvPCM, 0, -1, true, duration);
            if (!result) {
                cbk.onFailure();
                return false;
            }

            AppLogger.logDebug(TAG, "decode audio");
            cbk.onProgress(0.2f);
            // The value decodeToPcm wrote into duration[0] is passed as the end of the range
            // decoded from aPath.
            result = AudioDecoder2.decodeRangeToPcm(context, aPath, tmpaPCM, 0, duration[0], false, duration);
            if (!result) {
                cbk.onFailure();
                return false;
            }

            AppLogger.logDebug(TAG, "compose video and audio");
            cbk.onProgress(0.4f);
            result = AudioEngine2.mixAudioFiles(tmpvPCM, tmpaPCM, tmpPCM, false, 1.1f, 0.9f, 0);
            if (!result) {
                cbk.onFailure();
                return false;
            }

            AppLogger.logDebug(TAG, "encode aac from pcm");
            cbk.onProgress(0.6f);
            result = AudioEngine2.encodePcmToAac(tmpPCM, tmpAac);
            if (!result) {
                cbk.onFailure();
                return false;
            }

            cbk.onProgress(0.8f);
            AppLogger.logDebug(TAG, "combine video");
            List<String> aacFiles = new ArrayList<>();
            aacFiles.add(tmpAac);
            result = VideoUtils2.replaceAudioTracks(vPath, aacFiles, outputPath);
            if (!result) {
                cbk.onFailure();
                return false;
            }

            AppLogger.logDebug(TAG, "end of compose audio");
            cbk.onProgress(1f);
            cbk.onSuccess();
        } catch (Exception e) {
            AppLogger.logStackTraceThrowable(e);
            result = false;
            cbk.onFailure();
        } finally {
            File vPCM = new File(tmpvPCM);
            if (vPCM.exists()) {
                vPCM.delete();
            }
            File aPCM = new File(tmpaPCM);
            if (aPCM.exists()) {
                aPCM.delete();
            }
            File mPCM = new File(tmpPCM);
            if (mPCM.exists()) {
                mPCM.delete();
            }
            File aac = new File(tmpAac);
            if (aac.exists()) {
                aac.delete();
            }
        }
        return result;
    }

    /**
     * Fills the video's length with copies of the new audio: x full-length copies followed by one
     * partial copy of y, all encoded once and listed in order for replaceAudioTracks. Example:
     * video 25000 ms and audio 10000 ms give x = 2 and y = 5000 (times 1000), so the list is
     * [full, full, partial].
     */
    private static boolean composeLooped(Context context, String vPath, String aPath, String outputPath, String tempDir,
                                         ProgressCallback cbk) {
        String tmpaPCM = tempDir + "audiopcm.pcm";
        String tmpAAC = tempDir + "aacpath.aac";
        String tmpLongPcm = tempDir + "tmppcm.pcm";
        String tmpLongAac = tempDir + "tmpaac.aac";

        boolean result = false;
        try {
            String durationStr = extractDuration(vPath);
            // Metadata durations are in milliseconds and are scaled by 1000 here; a null value
            // becomes 0, while a non-numeric one throws and is caught below.
            long videoDuration = (durationStr != null ? Long.parseLong(durationStr) * 1000 : 0);
            durationStr = extractDurationFromUri(context, aPath);
            long audioDuration = (durationStr != null ? Long.parseLong(durationStr) * 1000 : 0);
            // Returns false here without calling the callback, unlike the later failures.
            if (videoDuration == 0 || audioDuration == 0) {
                return false;
            }

            long x = videoDuration / audioDuration;
            long y = videoDuration % audioDuration;
            long[] duration = new long[1];
            AppLogger.logDebug(TAG, "videoDuration:" + videoDuration + "  audioDuration:" + audioDuration + " x:" + x + " y:" + y);

            cbk.onProgress(0);
            // The full-length copy is decoded and encoded once and reused for each of the x
            // entries.
            if (x > 0) {
                // the full-length loop part does not count towards the returned result
                boolean loopResult = AudioDecoder2.decodeRangeToPcm(context, aPath, tmpLongPcm, 0, audioDuration, false, duration);
                if (!loopResult) {
                    cbk.onFailure();
                    return false;
                }
                loopResult = AudioEngine2.encodePcmToAac(tmpLongPcm, tmpLongAac);
                if (!loopResult) {
                    cbk.onFailure();
                    return false;
                }
            }

            cbk.onProgress(0.25f);
            result = false;
            // With y == 0 the video length is an exact multiple of the audio, so no partial clip
            // is made and result stays false until the mux sets it.
            if (y > 0) {
                result = AudioDecoder2.decodeRangeToPcm(context, aPath, tmpaPCM, 0, y, false, duration);
                if (!result) {
                    cbk.onFailure();
                    return false;
                }
            }

            cbk.onProgress(0.5f);
            if (y > 0) {
                result = AudioEngine2.encodePcmToAac(tmpaPCM, tmpAAC);
                if (!result) {
                    cbk.onFailure();
                    return false;
                }
            }

            cbk.onProgress(0.75f);
            List<String> aacFiles = new ArrayList<>();
            // The same AAC path is added x times; when x is 0 the list holds only the partial
            // clip.
            for (int i = 0; i < x; i++) {
                aacFiles.add(tmpLongAac);
            }
            if (y > 0) {
                aacFiles.add(tmpAAC);
            }

            result = VideoUtils2.replaceAudioTracks(vPath, aacFiles, outputPath);
            if (!result) {
                cbk.onFailure();
                return false;
            }

            cbk.onProgress(1f);
            cbk.onSuccess();
        } catch (Exception e) {
            AppLogger.logStackTraceThrowable(e);
            cbk.onFailure();
        } finally {
            File aPCM = new File(tmpaPCM);
            if (aPCM.exists()) {
                aPCM.delete();
            }
            File aac = new File(tmpAAC);
            if (aac.exists()) {
                aac.delete();
            }
            File aPCM1 = new File(tmpLongPcm);
            if (aPCM1.exists()) {
                aPCM1.delete();
            }
            File aac1 = new File(tmpLongAac);
            if (aac1.exists()) {
                aac1.delete();
            }
        }
        return result;
    }

    /**
     * Returns the duration metadata as a string in milliseconds, or null once any exception has
     * been logged. A failed setDataSource is retried once with the same path before the outer
     * catch takes over.
     */
    private static String extractDuration(String filePath) throws IOException {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (filePath != null) {
                try {
                    retriever.setDataSource(filePath);
                } catch (Exception e) {
                    e.printStackTrace();
                    retriever.setDataSource(filePath);
                }
            }
            return retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        } catch (Exception ex) {
            AppLogger.logExceptionTagged("AudioManager", ex);
        } finally {
            retriever.release();
        }
        return null;
    }

    /**
     * Tries filePath first as a Uri resolved through the Context, which covers content URIs, and
     * falls back to treating it as a plain file path. Failures are logged and null is returned.
     */
    private static String extractDurationFromUri(Context context, String filePath) throws IOException {

        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (filePath != null) {

                try {
                    retriever.setDataSource(context, Uri.parse(filePath));
                } catch (Exception e) {
                    e.printStackTrace();
                    retriever.setDataSource(filePath);
                }
            }
            return retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        } catch (Exception ex) {
            AppLogger.logExceptionTagged("AudioManager",ex);
        } finally {
            retriever.release();
        }
        return null;
    }


    /**
     * Receives progress as a fraction from 0 to 1. The composing paths end with either onSuccess
     * or onFailure, except the early zero-duration return in composeLooped, which calls neither.
     */
    public interface ProgressCallback {
        void onProgress(float progress);

        void onSuccess();

        void onFailure();
    }
}
