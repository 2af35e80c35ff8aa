package com.meituan.android.recce.views.text;

import android.text.Layout;
import android.text.style.AlignmentSpan;
import android.view.Gravity;

/**
 * Horizontal alignment of a text range, from a Gravity value (LEFT, RIGHT, CENTER, or 0 for the
 * natural alignment). LEFT and RIGHT are absolute: in right-to-left text they map to the opposite
 * layout alignment.
 */
public class RecceAlignmentSpan implements AlignmentSpan, RecceSpan {
    private final int mGravity;
    private final boolean mIsRtl;

    public RecceAlignmentSpan(int gravity, boolean isRtl) {
        mGravity = gravity;
        mIsRtl = isRtl;
    }

    @Override
    public Layout.Alignment getAlignment() {
        switch (mGravity) {
            case Gravity.LEFT:
                return mIsRtl ? Layout.Alignment.ALIGN_OPPOSITE : Layout.Alignment.ALIGN_NORMAL;
            case Gravity.RIGHT:
                return mIsRtl ? Layout.Alignment.ALIGN_NORMAL : Layout.Alignment.ALIGN_OPPOSITE;
            case Gravity.CENTER:
                return Layout.Alignment.ALIGN_CENTER;
            default:
                return Layout.Alignment.ALIGN_NORMAL;
        }
    }
}
