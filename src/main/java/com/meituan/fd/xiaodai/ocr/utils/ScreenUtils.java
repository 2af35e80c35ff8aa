package com.meituan.fd.xiaodai.ocr.utils;

import android.content.Context;

/**
 * Screen size conversions for the OCR screens (written for PhotoPreviewActivity and
 * PeopleCaptureActivity, which size views in dp).
 */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
