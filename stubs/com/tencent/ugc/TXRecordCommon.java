// Stand-in for the Tencent live SDK's TXRecordCommon (not the original)
package com.tencent.ugc;

import android.graphics.Bitmap;
import android.os.Bundle;

/** Config holders and listener types of the short-video recorder; plain fields only. */
public class TXRecordCommon {

    /** Preset-quality recording config. */
    public static final class TXUGCSimpleConfig {
        public int videoQuality;
        public Bitmap watermark;
        public float watermarkX;
        public float watermarkY;
        public boolean isFront;
        public boolean touchFocus;
        public int minDuration;
        public int maxDuration;
        public boolean needEdit;
    }

    /** Custom recording config. */
    public static final class TXUGCCustomConfig {
        public int videoResolution;
        public int videoFps;
        public int videoBitrate;
        public int videoGop;
        public Bitmap watermark;
        public float watermarkX;
        public float watermarkY;
        public boolean isFront;
        public boolean touchFocus;
        public int minDuration;
        public int maxDuration;
        public int audioSampleRate;
        public boolean needEdit;
    }

    /** Outcome of a recording: retCode 0 is success. */
    public static final class TXRecordResult {
        public int retCode;
        public String descMsg;
        public String videoPath;
        public String coverPath;
    }

    public interface ITXVideoRecordListener {
        void onRecordEvent(int event, Bundle params);

        void onRecordProgress(long milliSecond);

        void onRecordComplete(TXRecordResult result);
    }

    public interface ITXBGMNotify {
        void onBGMStart();

        void onBGMProgress(long progress, long duration);

        void onBGMComplete(int retCode);
    }

    public interface ITXSnapshotListener {
        void onSnapshot(Bitmap bmp);
    }
}
