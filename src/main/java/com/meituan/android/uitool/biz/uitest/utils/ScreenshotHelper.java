/*
 * Turns on-screen content into PNG bytes for the UI test tool. captureAndUpload crops a view's
 * drawing cache to a screen-coordinate rect and rescales it when given an Activity. It then
 * compresses the image, uploads it and reports the outcome as toasts on the dialog.
 * captureActivity snapshots the whole window's decor view, hiding the grid overlay while the cache
 * is built and restoring it afterwards, and returns PNG bytes or null. Both paths read the view
 * drawing cache: they enable it before reading and disable it after.
 */
package com.meituan.android.uitool.biz.uitest.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.Toast;

import com.meituan.android.uitool.biz.gridsettings.GridSettingsFragment;
import com.meituan.android.uitool.biz.uitest.base.ScreenshotUploader;
import com.meituan.android.uitool.biz.uitest.base.UiTestHost;
import com.meituan.android.uitool.utils.DisplayUtils;
import com.meituan.android.uitool.utils.GridConfig;
import com.meituan.android.uitool.utils.ToastUtils2;

import java.io.ByteArrayOutputStream;

/**
 * UiTest 截图辅助类
 */
public final class ScreenshotHelper {

    /**
     * The crop happens at the view's own pixel size before any resizing. The rect is shifted into
     * view coordinates in place, so the caller's Rect is changed. A null bitmap from either step
     * ends in a failure toast and no upload.
     */
    public static void captureAndUpload(Context context, Dialog dialog, String id, View view, Rect rect) {
        Bitmap bitmap = captureViewRegion(view, rect);
        bitmap = scaleToScreenWidth(context, bitmap);

        if (bitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // PNG is lossless, so the quality argument of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            byte[] b = baos.toByteArray();

            UiTestNetwork.uploadImage(b, id, new UiTestNetwork.UploadCallback() {
                @Override
                public void onSuccess(ScreenshotUploader res) {
                    // A null response shows no toast at all.
                    if (res != null) {
                        ToastUtils2.showToast(dialog, res.message, Toast.LENGTH_SHORT);
                    }
                }

                @Override
                public void onFailure() {
                    ToastUtils2.showToast(dialog, "网络请求失败", Toast.LENGTH_SHORT);
                }
            });
        } else {
            ToastUtils2.showToast(dialog, "获取图片失败", Toast.LENGTH_SHORT);
        }
    }

    private static void emptyCapture(Context context, String id, View view, Rect rect) {
    }

    /**
     * 截取View在rect中的区域
     *
     * @param view 被截取的View
     * @param rect 截取区域，会被改为相对View的坐标
     * @return 截图，获取不到绘制缓存时为null
     */
    private static Bitmap captureViewRegion(View view, Rect rect) {
        Bitmap bitmap = null;
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache(true);
        Bitmap srcBitmap = view.getDrawingCache();
        if (srcBitmap != null) {
            UiTestHost host = new UiTestHost(view);
            Rect visibilityRect = host.visibleRect;

            // Shifts from screen coordinates to the view's own by subtracting the visible rect's
            // origin. For example, rect left 100, top 300 with a visible rect at left 0, top 200
            // becomes left 100, top 100.
            rect.left = rect.left - visibilityRect.left;
            rect.right = rect.right - visibilityRect.left;
            rect.top = rect.top - visibilityRect.top;
            rect.bottom = rect.bottom - visibilityRect.top;

            // Clamping keeps the crop inside the cached bitmap, checking each edge against the
            // side it can overrun.
            if (rect.left < 0) {
                rect.left = 0;
            }
            if (rect.right > srcBitmap.getWidth()) {
                rect.right = srcBitmap.getWidth();
            }
            if (rect.top < 0) {
                rect.top = 0;
            }
            if (rect.bottom > srcBitmap.getHeight()) {
                rect.bottom = srcBitmap.getHeight();
            }
            bitmap = Bitmap.createBitmap(srcBitmap, rect.left, rect.top, rect.width(), rect.height());
            view.setDrawingCacheEnabled(false);
        }
        return bitmap;
    }

    /**
     * 按屏幕宽度比例缩放图片
     *
     * @param context 为Activity时才缩放
     * @param bitmap  图片
     * @return 缩放后的图片，无法缩放时为原图
     */
    private static Bitmap scaleToScreenWidth(Context context, Bitmap bitmap) {
        if (bitmap != null) {
            // For any other context, scaling is skipped and the bitmap is returned unchanged.
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                Display display = activity.getWindow().getWindowManager().getDefaultDisplay();
                DisplayMetrics displayMetrics = new DisplayMetrics();
                display.getMetrics(displayMetrics);

                // The scale factor is MockConfig.getDensity() divided by the display width in
                // pixels. For example, a value of 540 on a 1080-pixel-wide display gives 0.5,
                // halving both sides with bilinear filtering.
                float scale = (float) MockConfig.getDensity() * 1f / ((float) displayMetrics.widthPixels);

                Matrix matrix = new Matrix();
                matrix.postScale(scale, scale);

                return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            }
        }
        return bitmap;
    }

    public static byte[] captureActivity(Activity activity) {
        if (activity == null) {
            return null;
        }

        View view = activity.getWindow().getDecorView();

        // The grid overlay is taken out first so it is not drawn into the captured cache.
        if (GridConfig.getInstance().enabled) {
            GridSettingsFragment.removeGridView(activity);
        }

        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        final int navigationBarHeight = DisplayUtils.getNavigationBarHeight();
        final int screenWidth = DisplayUtils.getScreenWidth();
        final int screenHeight = DisplayUtils.getScreenHeight();

        Bitmap bitmap = null;
        try {
            // The first try asks for the screen height plus the navigation bar. When the cache is
            // shorter, createBitmap fails with a message naming the height bound, and two smaller
            // heights are tried in turn: without the navigation bar, then also minus the status
            // bar. Any other exception is only printed, leaving bitmap null.
            bitmap = Bitmap.createBitmap(view.getDrawingCache(), 0, 0, screenWidth, screenHeight + navigationBarHeight);
        } catch (Exception e) {
            if (e.getMessage() != null && e.getMessage().contains("<= bitmap.height()")) {
                try {// 高度超出时去掉导航栏高度重试
                    bitmap = Bitmap.createBitmap(view.getDrawingCache(), 0, 0, screenWidth, screenHeight);
                } catch (Exception e1) {
                    if (e1.getMessage() != null && e1.getMessage().contains("<= bitmap.height()")) {
                        try {// 仍超出时再去掉状态栏高度重试
                            bitmap = Bitmap.createBitmap(view.getDrawingCache(), 0, 0, screenWidth, screenHeight - DisplayUtils.getStatusBarHeight());
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    } else {
                        e1.printStackTrace();
                    }
                }

            } else {
                e.printStackTrace();
            }
        }

        // The cache is released before the null check, so it is cleaned up even when every attempt
        // failed.
        view.destroyDrawingCache();
        view.setDrawingCacheEnabled(false);

        // Runs whether or not the grid was enabled, once capture is finished.
        GridSettingsFragment.updateGridView(activity);

        if (bitmap == null) {
            return null;
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

}
