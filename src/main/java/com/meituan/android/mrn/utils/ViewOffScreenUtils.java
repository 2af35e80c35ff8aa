/*
 * Tests whether a view lies wholly outside the display, or beyond a margin given as a fraction of
 * the screen size. Each test reloads the shared static screenSize from the default display before
 * comparing the view's on-screen bounds.
 */
package com.meituan.android.mrn.utils;

import android.content.Context;
import android.graphics.Point;
import android.view.View;
import android.view.WindowManager;

/**
 * 用来判断一个view是否在屏幕外。
 */
public final class ViewOffScreenUtils {
  public static Point screenSize = null;

  /**
   * 加载屏幕尺寸数据
   */
  private static void loadScreenSize(final Context context) {
    // The Point is created once and refreshed on every call.
    if (screenSize == null) {
      screenSize = new Point();
    }

    WindowManager wmManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    wmManager.getDefaultDisplay().getSize(screenSize);
  }

  /**
   * 判断一个view是否在屏幕外。
   */
  private static boolean isOffScreen(final View view) {
    return isOffScreenBy(view, 0);
  }

  /**
   * 判断一个view是否在屏幕外。view需超出屏幕边缘offset倍屏幕尺寸以外，才判定在屏幕外。
   */
  public static boolean isOffScreenBy(final View view, final float offset) {
    if (view == null) {
      return false;
    }
    loadScreenSize(view.getContext());

    int[] outLocation = new int[2];

    view.getLocationOnScreen(outLocation);

    int left = outLocation[0];
    int right = left + view.getWidth();
    int top = outLocation[1];
    int bottom = top + view.getHeight();

    // With offset 0.5 on a 1080-pixel-wide screen, the view counts as off-screen once its right
    // edge is below -540 or its left edge is above 1620. A null view returns false.
    if (right < -screenSize.x * offset ||
        top > screenSize.y + screenSize.y * offset ||
        left > screenSize.x + screenSize.x * offset ||
        bottom < -screenSize.y * offset) {
      return true;
    }

    return false;
  }
}
