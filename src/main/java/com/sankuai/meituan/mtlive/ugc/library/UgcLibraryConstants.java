/*
 * Gathers the integer codes and plain data holders used by the UGC library, with no behaviour
 * beyond one static initializer. The constants fall into status, mode, level, state, media type,
 * error, orientation and numeric code groups. The nested final classes are public-field records
 * with no constructors or methods, so callers fill and read the fields directly, and each field
 * starts at zero or null. The outer class and each nested class carry their own public static
 * changeQuickRedirect field, which nothing here assigns.
 */
package com.sankuai.meituan.mtlive.ugc.library;

import android.graphics.Bitmap;
import android.widget.FrameLayout;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * The class is final so it cannot be subclassed, and all of its members are static.
 */
public final class UgcLibraryConstants {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * STATUS_FAILURE, RESULT_FAILURE, DEVICE_FAILURE and MODE_NONE all equal -1, so an int on its
     * own does not show which group it belongs to; the call that produced it decides.
     */
    public static final int STATUS_FAILURE = -1;
    public static final int RESULT_FAILURE = -1;
    public static final int RESULT_OK = 0;
    public static final int DEVICE_FAILURE = -1;

    /**
     * Mode values run from -1 to 4 without gaps, so a range check of -1..4 accepts exactly these
     * six.
     */
    public static final int MODE_NONE = -1;
    public static final int MODE_DEFAULT = 0;
    public static final int MODE_SINGLE = 1;
    public static final int MODE_MULTI = 2;
    public static final int MODE_LOOP = 3;
    public static final int MODE_FOUR = 4;

    /**
     * Levels start at 5, just past MODE_FOUR, so a level value never equals a mode value.
     */
    public static final int LEVEL_LOW = 5;
    public static final int LEVEL_HIGH = 6;


    /**
     * States are numbered 0 to 10 without gaps, so an int field that has never been set reads as
     * STATE_IDLE.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_STARTED = 1;
    public static final int STATE_PAUSED = 2;
    public static final int STATE_STOPPED = 3;
    public static final int STATE_RECORDING = 4;
    public static final int STATE_PREVIEW = 5;
    public static final int STATE_PROCESSING = 6;
    public static final int STATE_FINISHED = 7;
    public static final int STATE_CANCELLED = 8;
    public static final int STATE_ERROR = 9;
    public static final int STATE_RESET = 10;

    /**
     * TYPE_NONE is 0, so a TimeRange whose type was never assigned reads as TYPE_NONE.
     */
    public static final int TYPE_NONE = 0;
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;

    /**
     * General errors lie in -1001..-1004 and device or codec errors in -100001..-100005; all of
     * them are negative, unlike RESULT_OK.
     */
    public static final int ERROR_NOT_FOUND = -1001;
    public static final int ERROR_INVALID_ARG = -1002;
    public static final int ERROR_IO = -1003;
    public static final int ERROR_UNSUPPORTED = -1004;
    public static final int ERROR_CAMERA = -100001;
    public static final int ERROR_ENCODER = -100002;
    public static final int ERROR_DECODER = -100003;
    public static final int ERROR_MEMORY = -100004;
    public static final int ERROR_TIMEOUT = -100005;

    /**
     * These are indexes 0 to 3, not degrees; for example, ORIENTATION_270 is 3, and 3 * 90 = 270.
     */
    public static final int ORIENTATION_0 = 0;
    public static final int ORIENTATION_90 = 1;
    public static final int ORIENTATION_180 = 2;
    public static final int ORIENTATION_270 = 3;

    public static final int CODE_ZERO = 0;
    public static final int CODE_ONE = 1;
    public static final int CODE_TWO = 2;
    public static final int CODE_THREE = 3;
    public static final int CODE_FOUR = 4;

    /**
     * CodeMessage, ErrorResult and ResponseStatus hold the same code and message pair but are
     * separate types, so one cannot be assigned to another.
     */
    public static final class CodeMessage {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int code;
        public String message;
    }

    public static final class ErrorResult {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int code;
        public String message;
    }

    public static final class Vec3 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public float x;
        public float y;
        public float z;
    }

    public static final class ClipInfo {
        public static ChangeQuickRedirect changeQuickRedirect;
        public long duration;
        public int width;
        public int height;
    }

    public static final class SpanInfo {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int index;
        public long startTime;
        public long endTime;
    }

    public static final class SizeInfo {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int width;
        public int height;
        public int rotation;
    }

    public static final class Region2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int left;
        public int top;
        public int right;
        public int bottom;
    }

    public static final class ImageFrame {
        public static ChangeQuickRedirect changeQuickRedirect;
        public Bitmap bitmap;
        public long startTime;
        public long endTime;
        /**
         * offset has no initializer, so it stays null until a caller assigns a Vec3.
         */
        public Vec3 offset;
    }

    public static final class VideoFrame {
        public static ChangeQuickRedirect changeQuickRedirect;
        public Bitmap bitmap;
        public long startTime;
        public long endTime;
        public int width;
        public int height;
        public int offsetX;
        public int offsetY;
        /**
         * speed defaults to 0.0f, not 1.0f, when a caller leaves it unset.
         */
        public float speed;
    }

    public static final class TextOverlay {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String label;
        public long startTime;
        public long endTime;
        public float alpha;
        public Vec3 offset;
    }

    public static final class TimeRange {
        public static ChangeQuickRedirect changeQuickRedirect;
        public long start;
        public long end;
        public int type;
    }

    public static final class PreviewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int index;
        public FrameLayout container;
    }

    public static final class ResponseStatus {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int code;
        public String message;
    }

    public static final class ThumbnailFrame {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * The field named text holds a Vec3, not a String.
         */
        public Vec3 text;
        public Bitmap bitmap;
        public long startTime;
        public long endTime;
    }

    public static final int ERROR_PERMISSION = -5;
    public static final int ERROR_NO_DEVICE = -5;

    static {
        // Reading the static final int constants does not run this block, because they are
        // compile-time constants and are inlined. Using a nested class does not run it either.
        Paladin.record(5872388762539541501L);
    }
}
