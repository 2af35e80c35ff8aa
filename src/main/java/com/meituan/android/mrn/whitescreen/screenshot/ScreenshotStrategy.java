/*
 * Defines how a screenshot of a window's content root view is taken and handed back. An
 * implementation's capture method passes a result code and a bitmap, which may be null, to a
 * ScreenshotCallback. Its release method frees whatever the strategy holds. ScreenshotResult pairs
 * a bitmap with its width and height.
 */
package com.meituan.android.mrn.whitescreen.screenshot;

import android.graphics.Bitmap;
import android.support.annotation.AnyThread;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public interface ScreenshotStrategy {
    /**
     * Results arrive only through screenshotCallback, so an implementation may report before or
     * after capture returns.
     */
    void capture(@NonNull Window window, @NonNull View contentRootView, @NonNull ScreenshotCallback screenshotCallback);
    void release();

    @SuppressWarnings("WeakerAccess")
    final class ScreenshotResult {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int width;
        public int height;
        @NonNull
        public Bitmap bitmap;

        private ScreenshotResult(int width, int height, @NonNull Bitmap bitmap) {
            Object[] args = {new Integer(width), new Integer(height), bitmap};
            ChangeQuickRedirect redirect = ScreenshotResult.changeQuickRedirect;
            // When a patch redirect is registered for this constructor, PatchProxy runs it instead
            // and the field assignments below are skipped.
            if (PatchProxy.isSupport(args, this, redirect, false, "8cd6b033811bacd7554368bb13144cdd",
                    6917529027641081856L)) {
                PatchProxy.accessDispatch(args, this, redirect, false, "8cd6b033811bacd7554368bb13144cdd");
                return;
            }
            this.width = width;
            this.height = height;
            this.bitmap = bitmap;
        }
    }

    interface ScreenshotCallback {
        /**
         * receives the screenshot result; may be called on any thread.
         * @param resultCode 0 indicates success
         * @param bitmap bitmap
         */
        @AnyThread
        void onResult(int resultCode, @Nullable Bitmap bitmap);
    }
}
