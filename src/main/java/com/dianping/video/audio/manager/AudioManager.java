/*
 * Edits the audio of video files by decoding music to PCM with DecodeEngine, mixing or looping it,
 * encoding AAC with AudioEngine, and handing the AAC list to VideoUtils.composeVideo to write the
 * result. addAudio picks a private mix, replace or remove helper by type code, and the helpers
 * report progress through a Listener. addSoundTrack and replaceSoundTrack instead work in place:
 * they rename the source to an "oldfile-" sibling, compose back onto the original path, and rename
 * it back if composing fails. Temporary paths are built by plain string concatenation onto the
 * given directory, so that directory string must end with a separator.
 */
package com.dianping.video.audio.manager;

import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.util.Log;

import com.dianping.video.audio.AudioEngine;
import com.dianping.video.audio.DecodeEngine;
import com.dianping.video.util.CommonUtil;
import com.dianping.video.util.LogManager;
import com.dianping.video.util.VideoUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 音频管理类
 */

public class AudioManager {

    public static final boolean DEBUG = false;

    /**
     * Callers receive fractions from 0 to 1; the helpers below report in fixed steps such as 0,
     * 0.2 and 0.25, not continuously.
     */
    public interface Listener{
        void onProgress(float progress);
    }

    public static boolean UseJni = false;
    public static boolean BeautyAudio = false;

    public static final String TAG = "AudioManager";

    /**
     * Type codes for addAudio; any other value makes addAudio return false without touching files.
     */
    public static final int MIX = 0;//混合
    public static final int REPLACE = 1;//替换
    public static final int REMOVE = 2;//移除

    @Deprecated
    public static boolean addAudio(String videoPath,String audioPath,String outputPath,String tempDirectory,int type,Listener listener){
        // Mixing needs the video's own sound, so a video without an audio track falls through to
        // replacement instead.
        if(type==MIX){
            boolean existAudio;
            MediaExtractor extractor = new MediaExtractor();
            try {
                extractor.setDataSource(videoPath);
                existAudio = false;
                //遍历媒体轨道,看是否含有音频轨道
                for (int i = 0; i < extractor.getTrackCount(); i++) {
                    MediaFormat format = extractor.getTrackFormat(i);
                    String mime = "";
                    // A track with no MIME key keeps the empty string and is treated as non-audio.
                    if (format.containsKey(MediaFormat.KEY_MIME)) {
                        mime = format.getString(MediaFormat.KEY_MIME);
                    }
                    if (!CommonUtil.isEmpty(mime)&&mime.startsWith("audio/")) {
                        existAudio = true;
                        break;
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
                existAudio = false;
            } finally {
                extractor.release();
            }
            if (existAudio)
                return composeAudio(videoPath,audioPath,outputPath,tempDirectory,listener);
            else
                return replaceAudio(videoPath,audioPath,outputPath,tempDirectory,listener);
        }else if(type==REPLACE){
            return replaceAudio(videoPath, audioPath, outputPath, tempDirectory, listener);
        }else if(type==REMOVE){
            // Removal ignores audioPath and tempDirectory.
            return removeAudio(videoPath, outputPath, listener);
        }
        return false;
    }

    /**
     * 往视频中加入新的音轨
     * @param videoPath 没有音轨的视频路径
     * @param outputDir 临时音频文件所在文件夹路径
     * @param newAudioTimestampUs 无法获取视频时长时使用的音轨持续时长（单位是ms）<p>
     *                            能获取到视频时长时，新的音轨持续时间由视频本身的时长决定
     * @return 添加成功返回true，否则返回false
     */
    public static boolean addSoundTrack(String videoPath, String outputDir, long newAudioTimestampUs) throws IOException {
        if (TextUtils.isEmpty(videoPath)) {
            return false;
        }

        //create empty aac file
        long durationMs = 0;
        // Gives the duration as a string in milliseconds, or null if the metadata could not be
        // read.
        String duration = getVideoAudioDuration(videoPath);
        if (TextUtils.isEmpty(videoPath)) {
            return false;
        }
        Log.d(TAG, "duration:" + duration);
        if (!TextUtils.isEmpty(duration)) {
            // Long.parseLong throws NumberFormatException for non-numeric metadata; that exception
            // is not caught here.
            durationMs = Long.parseLong(duration);
        }
        // A readable video duration always wins; the parameter is only a fallback and, as the
        // javadoc says, is in milliseconds despite its name.
        if (durationMs > 0) {
            newAudioTimestampUs = durationMs;
        }
        if (newAudioTimestampUs <= 0) {
            return false;
        }

        // Worked example: a 10000 ms duration gives 10000 * 88200 / 1000 = 882000 as the target
        // length passed to the encoder.
        long targetLength = newAudioTimestampUs * 88200L / 1000L;
        String emptyAacFile = outputDir + "empty-" + System.currentTimeMillis() + ".aac";
        Log.d(TAG, "encodeEmptyAacFile start");
        AudioEngine.encodeEmptyAacFile(emptyAacFile, targetLength);
        Log.d(TAG, "encodeEmptyAacFile end");

        List<String> list = new ArrayList<>();
        list.add(emptyAacFile);
        File file = new File(videoPath);
        // The source is moved aside so composeVideo can write its output to the original
        // videoPath.
        String outputOldPath = file.getParent() + File.separator + "oldfile-" + System.currentTimeMillis() + ".mp4";
        file.renameTo(new File(outputOldPath));
        Log.d(TAG, "composeVideo start");
        boolean ret = VideoUtils.composeVideo(outputOldPath, list, videoPath);
        Log.d(TAG, "composeVideo end");
        // The empty AAC is only an input to composeVideo, so it is deleted whether or not
        // composing succeeded.
        new File(emptyAacFile).delete();
        if (ret) {
            //composeVideo success, delete tmp file
            File delFile = new File(outputOldPath);
            try {
                delFile.delete();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // On failure any partial output at videoPath is removed before the moved-aside
            // original is renamed back, leaving the caller's file as it was.
            File delFile = new File(videoPath);
            if (delFile.exists()) {
                try {
                    delFile.delete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            new File(outputOldPath).renameTo(new File(videoPath));
        }
        return ret;
    }

    /**
     * @param videoPath       视频文件
     * @param newSoundTrackPath 音乐文件
     * @param absOutputDir     临时文件所在文件夹路径
     * @return 返回值true or false
     */
    public static boolean replaceSoundTrack(String videoPath, String newSoundTrackPath, String absOutputDir) {
        if (TextUtils.isEmpty(videoPath) || TextUtils.isEmpty(newSoundTrackPath)) {
            return false;
        }

        File file = new File(newSoundTrackPath);
        if (!file.exists()) {
            return false;
        }

        // Both names may share the same millisecond stamp; the different prefixes and extensions
        // keep them apart.
        String newPCMFile = absOutputDir + "pcm-" + System.currentTimeMillis() + ".pcm";
        String newAACFile = absOutputDir + "aac-" + System.currentTimeMillis() + ".aac";
        // One-element array used as an out parameter that decodeMusicFile fills; this method does
        // not read it afterwards.
        long []duration = new long[1];
        if (!DecodeEngine.decodeMusicFile(newSoundTrackPath,newPCMFile,0,-1,true,duration)) {
            new File(newPCMFile).delete();
            return false;
        }
        AudioEngine.encodeAacFromPcm(newPCMFile,newAACFile);



        List<String> list = new ArrayList<>();
        list.add(newAACFile);
        File f = new File(videoPath);
        String outputOldPath = f.getParent() + File.separator + "oldfile-" + System.currentTimeMillis() + ".mp4";
        f.renameTo(new File(outputOldPath));
        boolean ret = VideoUtils.composeVideo(outputOldPath, list, videoPath);
        if (ret) {
            //composeVideo success, delete tmp file

            File delFile = new File(outputOldPath);
            try {
                delFile.delete();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The PCM and AAC temporaries are deleted only after a successful compose.
            delFile = new File(newPCMFile);
            try {
                delFile.delete();
            } catch (Exception e) {
                e.printStackTrace();
            }

            delFile = new File(newAACFile);
            try {
                delFile.delete();
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            File delFile = new File(videoPath);
            if (delFile.exists()) {
                try {
                    delFile.delete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            new File(outputOldPath).renameTo(new File(videoPath));
        }
        return ret;
    }

    /**
     * A null track list lets composeVideo write the video without adding any audio track; listener
     * must not be null.
     */
    private static boolean removeAudio(String videoPath, String outputPath, Listener listener) {
        listener.onProgress(0);
        boolean res = VideoUtils.composeVideo(videoPath, null, outputPath);
        listener.onProgress(1);
        return res;
    }

    private static boolean composeAudio(String videoPath,String audioPath,String outputPath,String tmpDir,Listener listener) {
        // The names are fixed, so calls that share a tmpDir use the same files.
        String videoPCMFile = tmpDir + "videopcm.pcm";
        String audioPCMFile = tmpDir + "audiopcm.pcm";
        String composePCMFile = tmpDir + "composepcm.pcm";
        String composeAACFile = tmpDir + "aacpath.aac";//用来合成的AAC
       // d receives the duration of the video's original audio from the first decode and is then
       // passed as the end bound for the music decode, so the music is cut to that length.
       long[] d = new long[1];//视频原声音频时长
        listener.onProgress(0);
        if (DecodeEngine.decodeMusicFile(videoPath,videoPCMFile,0,-1,true, d))
            listener.onProgress(0.2f);
        else
            return false;
        // The same array serves as the out parameter again, so d[0] is overwritten by this decode.
        if (DecodeEngine.decodeMusicFile(audioPath, audioPCMFile, 0, d[0], false,d))
            listener.onProgress(0.4f);
        else
            return false;
        if (AudioEngine.composeAudio(videoPCMFile,audioPCMFile,composePCMFile,false,1.1f,0.9f,0))
            listener.onProgress(0.6f);
        else
            return false;
        if (AudioEngine.encodeAacFromPcm(composePCMFile,composeAACFile))
            listener.onProgress(0.8f);
        else
            return false;
        List<String> inputList = new ArrayList<>();
        inputList.add(composeAACFile);
        // Each early return above leaves its intermediate files in tmpDir; cleanup happens only on
        // this success path.
        if (VideoUtils.composeVideo(videoPath, inputList, outputPath)) {
                File file = new File(videoPCMFile);
                 if (file.exists())
                     file.delete();
                     file = new File(audioPCMFile);
                 if(file.exists())
                     file.delete();
                     file = new File(composePCMFile);
                 if(file.exists())
                     file.delete();
                     file = new File(composeAACFile);
                 if(file.exists())
                     file.delete();
                listener.onProgress(1);
                 return true;
        }
        return false;
    }

    /**
     * Repeats the music to fill the video: whole-track copies are followed by one trailing cut
     * piece.
     */
    private static boolean replaceAudio(String videoPath, String audioPath, String outputPath, String tmpDir, Listener listener) {
        boolean res = false;
        String audioPCMFile = tmpDir + "audiopcm.pcm";
        String composeAACFile = tmpDir + "aacpath.aac";
        String cutAudioPCMFile = tmpDir + "tmppcm.pcm";
        String oldAACFile = tmpDir + "tmpaac.aac";
        try {
            long audioDuration = 0;
            long videoDuration =0;
            String audioAudioDuration = AudioManager.getVideoAudioDuration(videoPath);
            // Metadata durations are milliseconds and are multiplied by 1000 before being used as
            // decode bounds.
            videoDuration = audioAudioDuration != null ? Long.parseLong(audioAudioDuration) * 1000L : 0;
            String audioVideoDuration = AudioManager.getVideoAudioDuration(audioPath);
            audioDuration = audioVideoDuration != null ? Long.parseLong(audioVideoDuration) * 1000L : 0;
            if (audioDuration == 0 || videoDuration == 0) {
                return false;
            }
            // Worked example: a 25,000,000 video against a 10,000,000 music track gives number 2
            // and remain 5,000,000, so the full track is encoded once and listed twice, followed
            // by a 5,000,000 cut.
            long number = videoDuration / audioDuration;
            long remain = videoDuration % audioDuration;
            long[] realDuration = new long[1];
            listener.onProgress(0);
            // When the music is longer than the video, number is 0 and only the remainder branch
            // runs, decoding just the video's length of music.
            if (number > 0) {
                if (DecodeEngine.decodeMusicFile(audioPath, cutAudioPCMFile,0, audioDuration, false, realDuration)) {
                    if (AudioEngine.encodeAacFromPcm(cutAudioPCMFile, oldAACFile)) {
                    }else
                        return false;
                }else
                    return false;
            }
            listener.onProgress(0.25f);
            if (remain>0) {
                if (!DecodeEngine.decodeMusicFile(audioPath, audioPCMFile, 0, remain, false, realDuration))
                    return false;
            }
            listener.onProgress(0.5f);
             // When remain is 0 the encode is skipped and composeAACFile is never added to the
             // list.
             if (remain<=0 || AudioEngine.encodeAacFromPcm(audioPCMFile,composeAACFile)) {
            }else
             return false;

            listener.onProgress(0.75f);
            List<String> inputList = new ArrayList<>();
            // The same AAC path is listed number times; composeVideo receives it repeatedly rather
            // than as separate copies.
            for (int i=0;i<number;i++)
                inputList.add(oldAACFile);
            if (remain>0)
                inputList.add(composeAACFile);
            res = VideoUtils.composeVideo(videoPath, inputList, outputPath);
            listener.onProgress(1);
        } catch (Exception e) {
            LogManager.getLogManager().addLog(e);
            e.printStackTrace();
        } finally {
            // The finally block runs on the early returns as well, so the temporaries are removed
            // on every path out of the try.
            try {
                File file = new File(audioPCMFile);
                if (file.exists())
                    file.delete();
                     file = new File(composeAACFile);
                if(file.exists())
                    file.delete();
                     file = new File(oldAACFile);
                if(file.exists())
                    file.delete();
                file = new File(cutAudioPCMFile);
                if(file.exists())
                    file.delete();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return res;
    }

    /**
     * Returns the METADATA_KEY_DURATION string in milliseconds, or null if reading fails; release
     * always runs in the finally block.
     */
    public static String getVideoAudioDuration(String videoPath) throws IOException {
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        try {
            //设置数据源失败时重试一次
            try {
                // For a null path no data source is set before extractMetadata is called.
                if (videoPath != null) {
                    media.setDataSource(videoPath);
                }
            }catch (Exception e){
                e.printStackTrace();
                // The retry runs once with the same path; a second failure reaches the outer catch
                // and the method returns null.
                media.setDataSource(videoPath);
            }
            String duration = media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration;
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            media.release();
        }
        return null;
    }

}
