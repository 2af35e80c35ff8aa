/*
 * Judges whether a view's rendered content is dark. It captures the view's drawing cache, turns
 * each pixel into a weighted gray value from 0 to 255, and counts pixels below threshold times
 * 255. A null view or an empty bitmap yields no pixels, which always gives false.
 */
package com.meituan.android.mrn.utils;

import android.graphics.Bitmap;
import android.view.View;

public final class ViewBrightnessUtils {
  private static Bitmap captureViewBitmap(final View v) {
      if (v == null) return null;
      v.setDrawingCacheEnabled(true);//设置是否能构造Cache
      v.buildDrawingCache();
      Bitmap bmp = v.getDrawingCache();
      return bmp;
  }

  private static int[] getPixels(final View v) {
    // Records the view's drawing-cache setting before captureViewBitmap forces it on, so that
    // setting can be restored once the pixels are copied.
    final boolean wasCacheEnabled = v != null && v.isDrawingCacheEnabled();
    final Bitmap bitmap = captureViewBitmap(v);
    int[] pixels = new int[0];
    if(bitmap != null && bitmap.getWidth() > 0 && bitmap.getHeight() > 0){
      pixels = new int[bitmap.getWidth()*bitmap.getHeight()];
      bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0,bitmap.getWidth(),bitmap.getHeight());
    }
    if (v != null) {
      v.destroyDrawingCache();
      v.setDrawingCacheEnabled(wasCacheEnabled);
    }
    return pixels;
  }

  private static int[] getGrayscale(final View v) {
    final int[] pixels = getPixels(v);
    if (pixels == null || pixels.length <= 0) return new int[0];
    int[] result = new int[pixels.length];
    for (int i = 0; i < pixels.length; i++) {
      int pixel = pixels[i];
      int r = (pixel >> 16) & 0xff;
      int g = (pixel >> 8) & 0xff;
      int b = pixel & 0xff;
      // Luma weighting ignores alpha; pure red (r = 255) becomes 76.
      int gray = (int) (0.299 * r + 0.587 * g + 0.114 * b);
      result[i] = gray;
    }
    return result;
  }

  private static boolean hasDarkPixels(final View v, final float threshold) {
    return hasEnoughDarkPixels(v, threshold, -1);
  }

  public static boolean hasEnoughDarkPixels(final View v, final float threshold, final int minCount) {
    int[] grays = getGrayscale(v);
    int darkCount = 0;
    // A minCount of -1 requires every pixel to be dark. For example, with threshold 0.5, each of
    // 100 pixels needs a gray value below 127.5.
    int minCountRe = minCount == -1 ? grays.length : minCount;
    for (int gray:
    grays) {
      if (gray < 255 * threshold) {
        darkCount++;
        if (darkCount >= minCountRe) {
          return true;
        }
      }
    }
    return false;
  }
}
