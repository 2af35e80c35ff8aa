package com.sankuai.meituan.mtlive.ugc.library;

import android.graphics.Bitmap;
import android.os.Bundle;

/**
 * Callbacks and parameter holders of the short-video recorder (UgcEditor), engine-neutral
 * counterparts of the engine's own types (see MTTxUgcRecord, which copies between them).
 */
public final class UgcCallbacks {

    private UgcCallbacks() {
    }

    /** Outcome of a recording: retCode 0 is success; paths of the video and its cover. */
    public static final class RecordResult {
        public int retCode;
        public String descMsg;
        public String videoPath;
        public String coverPath;
    }

    /** Recording events, elapsed time (ms) and completion. */
    public interface StateListener {
        void onEvent(int event, Bundle params);

        void onProgress(long elapsedMs);

        void onComplete(RecordResult result);
    }

    /** Background music start, progress and completion. */
    public interface Callback2 {
        void onStart();

        void onProgress(long progress, long duration);

        void onComplete(int retCode);
    }

    /** Receives a snapshot of the recorder's preview. */
    public interface ErrorCallback {
        void onSnapshot(Bitmap bitmap);
    }

    /**
     * Simple recording config: a videoQuality, b watermark, c/d watermark position, e front camera,
     * f touch focus, g/h min/max duration (ms), i needEdit.
     */
    public static final class FilterParam {
        public int a;
        public Bitmap b;
        public float c;
        public float d;
        public boolean e;
        public boolean f;
        public int g;
        public int h;
        public boolean i;
    }

    /**
     * Custom recording config: a resolution, b fps, c bitrate, d gop, e watermark, f/g watermark
     * position, h front camera, i touch focus, j/k min/max duration (ms), l audio sample rate,
     * m needEdit.
     */
    public static final class ViewParam {
        public int a;
        public int b;
        public int c;
        public int d;
        public Bitmap e;
        public float f;
        public float g;
        public boolean h;
        public boolean i;
        public int j;
        public int k;
        public int l;
        public boolean m;
    }
}
