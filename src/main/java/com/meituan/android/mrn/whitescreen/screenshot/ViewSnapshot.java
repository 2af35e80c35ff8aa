/*
 * Turns a view tree into a scaled-down bitmap and tests whether a bitmap is one uniform color,
 * which counts as blank. snapshotView copies the view's drawing cache, while drawViewToBitmap
 * renders the view onto a new RGB_565 bitmap. Both can first search depth-first for a TextureView
 * and use its frame instead, and both shrink the result by dividing each side by scale. Each
 * public method first checks for a patch redirect and returns its result when one is registered.
 */
package com.meituan.android.mrn.whitescreen.screenshot;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.LinkedList;

/**
 * Tool class used for checking bitmap and snapshot/capture view
 */
public final class ViewSnapshot {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8235353997344540686L);
    }

    /**
     * tell whether or not it is a blank bitmap; a blank bitmap is recycled
     *
     * @param bitmap bitmap
     * @return true indicates it is blank
     */
    public static boolean isBlankBitmap(Bitmap bitmap) {
        Object[] args = {bitmap};
        ChangeQuickRedirect redirect = ViewSnapshot.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "b2c13592b7b768e02359837160b93c5d",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true,
                    "b2c13592b7b768e02359837160b93c5d");
        }
        if (bitmap == null) {
            return true;
        }

        // Copies every pixel into one int array of width times height entries, so a 1080x1920
        // bitmap needs about two million ints.
        final int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());

        // Each pixel is compared with the first, and any difference means there is content,
        // leaving the bitmap untouched.
        final int color = pixels[0];
        for (int i = 1; i < pixels.length; i++) {
            if (color != pixels[i]) {
                return false;
            }
        }

        // Only a non-null bitmap judged blank is recycled here, so callers must not use it after a
        // true result.
        bitmap.recycle();
        return true;
    }


    public static Bitmap snapshotView(final View rootView, boolean findTextureView , float scale) {
        Object[] args = {rootView, new Byte(findTextureView ? (byte) 1 : (byte) 0), new Float(scale)};
        ChangeQuickRedirect redirect = ViewSnapshot.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "08f44720fd345dfb8657ee07f400fde6",
                4611686018427387904L)) {
            return (Bitmap) PatchProxy.accessDispatch(args, null, redirect, true,
                    "08f44720fd345dfb8657ee07f400fde6");
        }
        if (rootView == null) {
            return null;
        }
        // getDrawingCache builds the cache only while it is enabled, and the finally block
        // disables and destroys it again on every exit.
        rootView.setDrawingCacheEnabled(true);

        try {
            Bitmap bitmap = null;

            if (findTextureView && rootView instanceof ViewGroup) {
                // Children are appended and removeLast pops the newest, so the search is
                // depth-first and tries the last child of each group first, and the first
                // TextureView reached supplies the bitmap.
                LinkedList<View> views = new LinkedList<>();
                views.add(rootView);

                View view;
                while (!views.isEmpty()) {
                    view = views.removeLast();
                    if (view instanceof TextureView) {
                        bitmap = ((TextureView) view).getBitmap();
                        break;
                    } else if (view instanceof ViewGroup) {
                        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                            views.add(((ViewGroup) view).getChildAt(i));
                        }
                    }
                }
            }


                // Falls back to the drawing cache when the search was off or found no TextureView.
                if (bitmap == null) {
                    bitmap = rootView.getDrawingCache();
                }
                // Each side is divided by scale and truncated, so 1080x1921 at scale 2 gives
                // 540x960.
                return bitmap != null
                    ? Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() / scale), (int) (bitmap.getHeight() / scale), false)
                    : null;
        } catch (OutOfMemoryError outOfMemoryError) {
            return null;
        } finally {
            rootView.setDrawingCacheEnabled(false);
            rootView.destroyDrawingCache();
        }
    }





    public static Bitmap drawViewToBitmap(View contentRootView, boolean findTextureView, float scale) {
        Object[] args = {contentRootView, new Byte(findTextureView ? (byte) 1 : (byte) 0), new Float(scale)};
        ChangeQuickRedirect redirect = ViewSnapshot.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "0f1c4eaa433d30025b7a782749bfe55c",
                4611686018427387904L)) {
            return (Bitmap) PatchProxy.accessDispatch(args, null, redirect, true,
                    "0f1c4eaa433d30025b7a782749bfe55c");
        }
        if (contentRootView == null) {
            return null;
        }

        Bitmap bitmap = null;
        try {
            if (findTextureView && contentRootView instanceof ViewGroup) {
                LinkedList<View> views = new LinkedList<>();
                views.add(contentRootView);

                View view;
                while (!views.isEmpty()) {
                    view = views.removeLast();
                    if (view instanceof TextureView) {
                        bitmap = ((TextureView) view).getBitmap();
                        break;
                    } else if (view instanceof ViewGroup) {
                        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                            views.add(((ViewGroup) view).getChildAt(i));
                        }
                    }
                }
            }

            if (bitmap == null) {
                // RGB_565 keeps two bytes per pixel and no alpha, half the memory of ARGB_8888.
                bitmap = Bitmap.createBitmap(contentRootView.getWidth(), contentRootView.getHeight(), Bitmap.Config.RGB_565);
                contentRootView.draw(new Canvas(bitmap));
            }
            return bitmap != null ? Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() / scale), (int) (bitmap.getHeight() / scale), false) : null;
        } catch (OutOfMemoryError outOfMemoryError) {
            return null;
        } finally {
            // the unscaled source bitmap is no longer needed
            if (bitmap != null) {
                // Runs on every exit, including after an out-of-memory error, so the unscaled
                // source from the TextureView or the canvas draw is recycled and only the scaled
                // copy is returned.
                bitmap.recycle();
            }
        }
    }
}
