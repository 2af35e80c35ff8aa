/*
 * Describes the outcome of a video processing task: a result code and message, video and audio run
 * times, the video encoder output format, encoder names, and whether video or audio skipped
 * processing. Shared constants give the known outcomes. Equality and hashing use only the code. So
 * a newly built state equals the constant with the same code, whatever its message or other
 * fields.
 */
package com.dianping.video.monitor;

import android.media.MediaFormat;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TaskState {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5590968992620812991L);
    }
    
    public int code = 200;
    public String msg = "";
    /**
     * -1 means the run time has not been recorded yet; the setters overwrite it.
     */
    public long videoRunTime = -1;
    public long audioRunTime = -1;

    /**
     * Written by setVideoOutputFormat and read back by getVideoEncoderFormat; both methods use
     * this one field.
     */
    public MediaFormat mediaFormat;
    public String encoderName;
    public String audioEncoderName;

    public boolean noProcessVideo;
    public boolean noProcessAudio;
    
    /**
     * Sets only the code and message. Run times stay -1, names and format stay null, and both
     * flags stay false.
     */
    public TaskState(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return msg;
    }

    public long getVideoRunTime() {
        return videoRunTime;
    }

    public void setVideoRunTime(long videoRunTime) {
        Object[] args = {new Long(videoRunTime)};
        ChangeQuickRedirect changeQuickRedirect = TaskState.changeQuickRedirect;
        // When a patch redirect claims this call, the dispatch runs in its place and this field is
        // not assigned here. setAudioRunTime follows the same pattern.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "3703fbe585748c26792e3ab0d0126d0a",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "3703fbe585748c26792e3ab0d0126d0a");
            return;
        }
        this.videoRunTime = videoRunTime;
    }

    public long getAudioRunTime() {
        return audioRunTime;
    }

    public void setAudioRunTime(long audioRunTime) {
        Object[] args = {new Long(audioRunTime)};
        ChangeQuickRedirect changeQuickRedirect = TaskState.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "ff9c0475626f241a5022da035f9ca48e",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "ff9c0475626f241a5022da035f9ca48e");
            return;
        }
        this.audioRunTime = audioRunTime;
    }

    public void setVideoOutputFormat(MediaFormat mf) {
        this.mediaFormat = mf;
    }

    public MediaFormat getVideoEncoderFormat() {
        return mediaFormat;
    }

    public void setEncoderName(String hardwareEncoder) {
        this.encoderName = hardwareEncoder;
    }

    public String getEncoderName() {
        return encoderName;
    }

    public void setAudioEncoderName(String audioEncoderName) {
        this.audioEncoderName = audioEncoderName;
    }

    public String getAudioEncoderName() {
        return audioEncoderName;
    }

    public void setNoProcessVideo(boolean noProcessVideo) {
        this.noProcessVideo = noProcessVideo;
    }

    public void setNoProcessAudio(boolean noProcessAudio) {
        this.noProcessAudio = noProcessAudio;
    }

    public boolean isNoProcessVideo() {
        return noProcessVideo;
    }

    public boolean isNoProcessAudio() {
        return noProcessAudio;
    }

    /**
     * 200 成功
     * -10000以下 错误 例如 -10002
     */
    public static final TaskState VIDEO_PROCESS_SUCESS = new TaskState(200, "操作成功");
    /**
     * Each constant is a single shared instance. Compare results with equals, which matches on
     * code only. For example, new TaskState(-10002, "x") equals ORIGIN_VIDEO_FILE_NOTFOUND.
     */
    public static final TaskState ORIGIN_VIDEO_FILE_NOTFOUND = new TaskState(-10002, "源文件不存在");
    public static final TaskState ORIGIN_BGM_FILE_NOTFOUND = new TaskState(-10003, "BGM文件不存在");
    public static final TaskState BGM_DECODE_FAILURE = new TaskState(-10005, "BGM处理失败");
    public static final TaskState CREATE_TARGET_FILE_FAILURE = new TaskState(-10006, "创建目标文件失败");
    public static final TaskState VIDEO_PROCESS_FAILURE = new TaskState(-10008, "视频转码失败");
    public static final TaskState PERMISSION_DENIED = new TaskState(-10099, "权限检查失败");

    /**
     * Matches another TaskState by code alone. Through instanceof, null or any other type gives
     * false.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof TaskState) {
            return this.code == ((TaskState) obj).getCode();
        }
        return false;
    }

    /**
     * Returning the code means states that are equal, and so share a code, also hash alike. This
     * keeps the equals and hashCode contract for hash maps and sets.
     */
    @Override
    public int hashCode() {
        return code;
    }
    
}
