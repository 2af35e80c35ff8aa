/*
 * Builds ffmpeg argument arrays for compressing, watermarking, clipping, joining and
 * format-converting videos and for saving a cover frame, and passes each array to
 * FFmpegBridge.callFFmpeg, whose boolean is returned. loadFFmpegLibrary checks a directory for
 * seven native libraries and, when any is absent, hands loading to ShareLibUtils.loadSoFile.
 * Joining runs in three steps: each input is converted to an MPEG temp file, the temp files are
 * stream-copied together through a concat list file, and the joined file is converted to MP4. The
 * temp files and list.txt use fixed names in the output's parent directory, so joins writing to
 * the same directory share them.
 */
package com.dianping.video.ffmpeg;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.dianping.video.model.FFmpegParameter;
import com.dianping.video.util.ShareLibUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FFmpegManager {

    public static final String TAG = "FFmpegManager";

    /**
     * Returns false when the directory is missing and true when all seven files are present,
     * without loading anything itself; otherwise the result is whatever loadSoFile reports.
     */
    public boolean loadFFmpegLibrary(Context context, String soDir) {
        Log.d(TAG, "try to load so files");
        File soDirFile = new File(soDir);
        if (!soDirFile.exists()){
            return false;
        }
        boolean hasLoadSuc = true;
        // Only existence is tested, and a single missing file sends the whole directory to
        // loadSoFile.
        if (!new File(soDir + File.separator + "libavutil.so").exists()
                || !new File(soDir + File.separator + "libavcodec.so").exists()
                || !new File(soDir + File.separator + "libswresample.so").exists()
                || !new File(soDir + File.separator + "libswscale.so").exists()
                || !new File(soDir + File.separator + "libavformat.so").exists()
                || !new File(soDir + File.separator + "libavfilter.so").exists()
                || !new File(soDir + File.separator + "libffmpegtool.so").exists()) {
            ShareLibUtils shareLibUtils = new ShareLibUtils();
            hasLoadSuc = shareLibUtils.loadSoFile(context, soDir);
        }
        Log.d(TAG, "load so file result:" + hasLoadSuc);
        return hasLoadSuc;
    }

    public boolean compressVideo(String sourcePath, String destPath, int width, int height, int bitrate) {
        // The bitrate is multiplied by 1024, so 800 becomes "819200" for -b; -y lets ffmpeg
        // overwrite destPath, and the frame rate is fixed at 26 with crf 28.
        String[] compressCmd = new String[] {"ffmpeg", "-y", "-i", sourcePath, "-c:v", "libx264", "-c:a", "libfdk_aac",
                "-profile:v", "baseline", "-preset", "ultrafast", "-r", "26", "-crf", "28", "-f", "mp4", "-b",
                "" + bitrate * 1024, destPath};
        return FFmpegBridge.callFFmpeg(compressCmd);
    }

    public boolean addWatermark(String videoPath, String watermarkPath, String destPath, FFmpegParameter parameter) {
        if (TextUtils.isEmpty(videoPath)
                || TextUtils.isEmpty(destPath)
                || !new File(videoPath).exists()) {
            return false;
        }
        File dest = new File(destPath);
        if (dest.exists()) {
            // The command has no -y, so an existing output is deleted first to keep ffmpeg's
            // overwrite prompt from being reached.
            dest.delete();
        }

        List<String> cmd = new ArrayList<String>();
        cmd.add("ffmpeg");
        cmd.add("-i");
        cmd.add(videoPath);
        cmd.add("-i");
        cmd.add(watermarkPath);
        cmd.add("-filter_complex");
        int locationX = 0;
        int locationY = 0;
        if (parameter != null) {
            // Non-positive coordinates are clamped to 0, so (-5, 30) gives "overlay=0:30", placing
            // the watermark 30 pixels below the main video's top-left corner.
            locationX = parameter.getLocationX() > 0 ? parameter.getLocationX() : 0;
            locationY = parameter.getLocationY() > 0 ? parameter.getLocationY() : 0;
        }
        cmd.add("overlay=" + locationX + ":" + locationY);
        cmd.add("-c:v");
        cmd.add("libx264");
        cmd.add("-c:a");
        cmd.add("libfdk_aac");
        cmd.add("-profile:v");
        cmd.add("baseline");
        cmd.add("-preset");
        // Without a parameter, or with an empty or non-positive value, the defaults are preset
        // ultrafast, crf 28 and 20 frames per second.
        if (parameter != null && !TextUtils.isEmpty(parameter.getVelocity())) {
            cmd.add(parameter.getVelocity());
        } else {
            cmd.add("ultrafast");
        }
        cmd.add("-crf");
        if (parameter != null && parameter.getCrf() > 0) {
            cmd.add(parameter.getCrf() + "");
        } else {
            cmd.add("28");
        }
        cmd.add("-r");
        if (parameter != null && parameter.getFrameRate() > 0) {
            cmd.add(parameter.getFrameRate() + "");
        } else {
            cmd.add("20");
        }
        cmd.add("-f");
        cmd.add("mp4");
        cmd.add(destPath);
        // The list always holds more than one element, so toArray allocates a new String array of
        // the right size.
        return FFmpegBridge.callFFmpeg(cmd.toArray(new String[]{""}));
    }

    /**
     * @param sourceFile 输入源文件
     * @param destFile 输出目标文件
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @return boolean
     */
    public boolean clipVideo(String sourceFile, String destFile, int startTime, int endTime) {
        // With -ss after -i both bounds are output options, and -to is a position in the input
        // rather than a length, so start 2 and end 58 give about 56 seconds; -c copy avoids
        // re-encoding.
        if (TextUtils.isEmpty(sourceFile) || TextUtils.isEmpty(destFile) || !new File(sourceFile).exists()) {
            return false;
        }
        //ffmpeg -i xxxx.mp3 -ss 2 -c copy -to 58 -y D:/05.mp3
        String[] cmd = new String[] {"ffmpeg", "-i", sourceFile, "-ss", startTime + "",
                "-c", "copy", "-to", endTime + "", "-y", destFile};
        return FFmpegBridge.callFFmpeg(cmd);
    }

    /**
     * 拼接两个视频文件
     */
    public boolean concatVideo(String firstVideoPath, String secondVideoPath, String destVideoPath) throws IOException {
        Log.d(TAG, "concatDiffFormatVideo");
        return concatDiffFormatVideo(firstVideoPath, secondVideoPath, destVideoPath);
    }

    /**
     * 拼接两个不同格式的视频
     */
    public boolean concatDiffFormatVideo(String firstVideoPath, String secondVideoPath, String destVideoPath)
            throws IOException {
        if (TextUtils.isEmpty(firstVideoPath)
                || TextUtils.isEmpty(secondVideoPath)
                || TextUtils.isEmpty(destVideoPath)) {
            return false;
        }
        if (!new File(firstVideoPath).exists()
                || !new File(secondVideoPath).exists()) {
            return false;
        }

        File outputMp4 = new File(destVideoPath);
        if (outputMp4.exists()) {
            outputMp4.delete();
        }

        //先删除已经存在的临时文件
        File firstTmpFile = new File(outputMp4.getParentFile(), "tmp1.mpg");
        File secondTmpFile = new File(outputMp4.getParentFile(), "tmp2.mpg");
        File finalTmpFile = new File(outputMp4.getParentFile(), "tmp3.mpg");
        if (firstTmpFile.exists()) {
            firstTmpFile.delete();
        }
        if (secondTmpFile.exists()) {
            secondTmpFile.delete();
        }
        if (finalTmpFile.exists()) {
            finalTmpFile.delete();
        }

        // 先转mpeg，再拼接mpeg，最后转mp4
        long start = System.currentTimeMillis();
        // The MPEG conversions normalise both inputs so the later stream copy receives matching
        // formats.
        convertToMpeg(firstVideoPath, firstTmpFile.getCanonicalPath());
        Log.e(TAG, "convert the first mp4 file to ts file : " + (System.currentTimeMillis() - start));
        System.gc();
        start = System.currentTimeMillis();
        convertToMpeg(secondVideoPath, secondTmpFile.getCanonicalPath());
        Log.e(TAG, "convert the second mp4 file to ts file : " + (System.currentTimeMillis() - start));
        System.gc();
        start = System.currentTimeMillis();
        concatSameFormatFile(firstTmpFile.getCanonicalPath(), secondTmpFile.getCanonicalPath(), finalTmpFile.getCanonicalPath());
        long end = System.currentTimeMillis();
        System.gc();
        Log.e(TAG, "concat first and second mp4 file to ts file : " + (end - start));
        start = System.currentTimeMillis();
        // The method's result comes solely from this last conversion; the earlier steps only log
        // their elapsed milliseconds.
        boolean result = convertToMp4(finalTmpFile.getCanonicalPath(), destVideoPath);
        end = System.currentTimeMillis();
        System.gc();
        Log.e(TAG, "concat the temp mpeg file to mp4 : " + (end - start));

        // Temp files are removed on both success and failure of the final conversion.
        firstTmpFile.delete();
        secondTmpFile.delete();
        finalTmpFile.delete();
        return result;
    }

    /**
     * 拼接相同格式的视频
     */
    public boolean concatSameFormatFile(String firstVideoPath, String secondVideoPath, String destVideoPath)
            throws IOException {
        // Builds a concat-demuxer list with one "file '<path>'" line per input.
        StringBuilder sb = new StringBuilder();
        File outputMp4 = new File(destVideoPath);
        // i文件路径
        File outList = new File(outputMp4.getParentFile(), "list.txt");
        if (outputMp4.exists()) {
            outputMp4.delete();
        }
        sb.append("file '").append(firstVideoPath).append("'\r\n");
        sb.append("file '").append(secondVideoPath).append("'\r\n");
        // Drops the final '\n', so the text is "file 'a'\r\nfile 'b'\r".
        sb.deleteCharAt(sb.length() - 1);
        //如果存在就删除
        if (outList.exists()) {
            outList.delete();
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(outList);
            // getBytes uses the platform default charset, which applies to any non-ASCII paths.
            fos.write(sb.toString().getBytes());
        } catch (Exception e) {
            // Any write failure propagates to the caller, while finally still closes the stream.
            throw e;
        } finally {
            if (fos != null) {
                fos.close();
            }
        }
        // -safe 0 lets the concat demuxer accept the absolute canonical paths, and -c copy joins
        // the streams without re-encoding.
        String[] cmds = new String[] {"ffmpeg", "-y", "-f", "concat", "-safe", "0",
                "-i", outList.getCanonicalPath(), "-c", "copy", outputMp4.getCanonicalPath()};
        return FFmpegBridge.callFFmpeg(cmds);
    }

    public boolean convertToMpeg(String src, String dest) {
        // -f mpeg forces the MPEG program stream muxer whatever dest's extension is, and -y
        // overwrites an existing dest.
        String[] cmd = new String[] {"ffmpeg", "-y", "-i", src, "-f", "mpeg", dest};
        return FFmpegBridge.callFFmpeg(cmd);
    }

    public boolean convertToMp4(String src, String dest) {
        String[] cmd = new String[] {"ffmpeg", "-y", "-i", src, "-f", "mp4", dest};
        return FFmpegBridge.callFFmpeg(cmd);
    }

    public boolean getVideoCover(String sourceFile, String destCover) {
        //ffmpeg -i input.mp4 -vframes 1 frame.jpg
        String[] cmd = new String[] {"ffmpeg", "-i", sourceFile, "-vframes", "1", destCover};
        return FFmpegBridge.callFFmpeg(cmd);
    }
}
