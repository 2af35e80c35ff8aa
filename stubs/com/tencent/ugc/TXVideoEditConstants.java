// Stand-in for the Tencent live SDK's TXVideoEditConstants (not the original)
package com.tencent.ugc;

import android.widget.FrameLayout;

/** Value holders of the video editing SDK; plain fields only. */
public class TXVideoEditConstants {

    /** Where and how a preview renders. */
    public static final class TXPreviewParam {
        public FrameLayout videoView;
        public int renderMode;
    }

    /** A rectangle in pixels, used for split-screen joining. */
    public static final class TXAbsoluteRect {
        public int x;
        public int y;
        public int width;
        public int height;
    }

    /** A rectangle relative to the video (fractions of its size). */
    public static final class TXRect {
        public float x;
        public float y;
        public float width;
    }

    /** Outcome of a join: retCode 0 means success, descMsg describes it. */
    public static final class TXJoinerResult {
        public int retCode;
        public String descMsg;
    }
}
