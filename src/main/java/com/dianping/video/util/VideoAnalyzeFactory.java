package com.dianping.video.util;

import android.media.MediaExtractor;
import android.media.MediaFormat;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.HashMap;

/**
 * 这里举的例子是 根据视频的码流来分析视频帧类型的
 */

public class VideoAnalyzeFactory {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        b.a("d478698d4983d877a193c43f875cdb8b");
    }
    /**
     * Holds the settings of one analysis. When videoInfos is set, it receives the track formats
     * and the frame string.
     */
    public class AnalyzeAction{
        public static ChangeQuickRedirect changeQuickRedirect;
        public String originVideoPath;
        public boolean outputH264Data;
        public String h264DataPath;
        public HashMap<String,String> videoInfos;
    }
    public AnalyzeAction mAction=new AnalyzeAction();
    public FileOutputStream mFileOutputStream;
    public VideoAnalyzeFactory(String vPath){
        mAction.originVideoPath = vPath;
    }

    public VideoAnalyzeFactory setVideoInfos(HashMap<String,String> map) {
        if (PatchProxy.isSupport(new Object[]{map}, this, changeQuickRedirect, false, "f22b939b076641a5143bae095871f204", 4611686018427387904L) ) {
            return ((VideoAnalyzeFactory)PatchProxy.accessDispatch(new Object[]{map}, this, changeQuickRedirect, false, "f22b939b076641a5143bae095871f204"));
        }
        mAction.videoInfos = map;
        return this;
    }

    /**
     * outputH264Data is set even when the file cannot be opened. In that case mFileOutputStream
     * is null and only the stack trace shows the failure.
     */
    public VideoAnalyzeFactory outputH264Data(String h264Data) {
        if (PatchProxy.isSupport(new Object[]{h264Data}, this, changeQuickRedirect, false, "c4a1123c13ec814ab5b5bce8f7a62004", 4611686018427387904L) ) {
            return ((VideoAnalyzeFactory)PatchProxy.accessDispatch(new Object[]{h264Data}, this, changeQuickRedirect, false, "c4a1123c13ec814ab5b5bce8f7a62004"));
        }
        mAction.outputH264Data = true;
        mAction.h264DataPath = h264Data;
        closeOutput();
        try {
            this.mFileOutputStream = new FileOutputStream(h264Data);
        }catch (FileNotFoundException e){
            e.printStackTrace();
        }
        return this;
    }


    public boolean analyzeVideo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "30f75cec61c4baffc451ef02e0d99c8e", 4611686018427387904L) ) {
            return ((Boolean)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "30f75cec61c4baffc451ef02e0d99c8e")).booleanValue();
        }
        MediaExtractor extractor = new MediaExtractor();
        int videoIndex=0;
        try {
            extractor.setDataSource(mAction.originVideoPath);
            int trackCount = extractor.getTrackCount();
            for (int i = 0; i < trackCount; i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                /**
                 * 这里 为 INFO 信息的输出
                 */

                // The video track is chosen whether or not videoInfos is set. With several video
                // tracks, the last one wins.
                if (format.getString(MediaFormat.KEY_MIME).startsWith("video/")) {
                    videoIndex = i;
                }
                if (null != mAction.videoInfos) {
                    if (format.getString(MediaFormat.KEY_MIME).startsWith("video/")) {
                        mAction.videoInfos.put("videoTrackInfo", format.toString());
                    } else if (format.getString(MediaFormat.KEY_MIME).startsWith("audio/")) {
                        mAction.videoInfos.put("audioTrackInfo", format.toString());
                    }
                }

            }
            /**
             * 这里开始 读取视频的码流
             *
             * 关键帧记为K，其他帧记为B
             */

            //这里是读取数据
            int readSampleCount;
            extractor.selectTrack(videoIndex);
            // Each sample must fit in the buffer, which holds at least 500 * 1024 bytes or the
            // track's max input size, since the same buffer is passed on every read.
            MediaFormat videoFormat = extractor.getTrackFormat(videoIndex);
            int bufferSize = 500 * 1024;
            if (videoFormat.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                bufferSize = Math.max(bufferSize, videoFormat.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE));
            }
            ByteBuffer inputBuffer = ByteBuffer.allocate(bufferSize);
            StringBuilder mStringBuilder=new StringBuilder();
            // readSampleData returns a negative count once the selected track is exhausted, which
            // ends the loop.
            while ((readSampleCount = extractor.readSampleData(inputBuffer, 0)) >= 0) {
                // When outputH264Data opened a stream, every sample of the track is appended to
                // that file, and the stream is closed when the analysis ends.
                if (mFileOutputStream != null) {
                    mFileOutputStream.write(inputBuffer.array(), 0, readSampleCount);
                }
                // One letter is added per sample in read order, e.g. "KBBBK" for a sync sample,
                // three other samples, then a sync sample.
                boolean isKeyFrame = (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0;
                if (isKeyFrame) {
                    mStringBuilder.append("K");
                }else{
                    mStringBuilder.append("B");
                }
                extractor.advance();

            }
            if (null != mAction.videoInfos) {
                mAction.videoInfos.put("videoFrameInfos", mStringBuilder.toString());
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            // This runs on success and on failure, so the extractor and the output stream are
            // released either way.
            extractor.release();
            closeOutput();
        }
    }

    private void closeOutput() {
        if (mFileOutputStream != null) {
            try {
                mFileOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            mFileOutputStream = null;
        }
    }
}
