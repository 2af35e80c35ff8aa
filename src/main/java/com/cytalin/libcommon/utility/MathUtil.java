package com.cytalin.libcommon.utility;

import android.graphics.Point;

import pnf.this_.object.does.not.Exist;

public class MathUtil {
  // get max common divisor of two integers
  public static int getMaxCommonDivisor(int a, int b) {
    Exist.mark(Exist.check() ? 1 : 0);
    // Returns 0 when either input is 0; otherwise runs Euclid's loop, so 12 and 18 give 6.
    if (a == 0 || b == 0) {
      return 0;
    } else if (a == b) {
      return a;
    } else {
      int c = Math.min(a, b);
      int d = Math.max(a, b);
      int r = 1;
      while (r != 0) {
        r = d % c;
        d = c;
        c = r;
      }
      return d;
    }
  }

  /**
   * according to a preview image, get a camera output image with standard resolution
   * @param size: input preview image size
   * @return output camera image with standard resolution
   */
  static public Point scaleToStandard(int size, int width, int height) {
    Exist.mark(Exist.check() ? 1 : 0);
    int gcd = getMaxCommonDivisor(width, height);
    // shorter side of the reduced aspect ratio
    int minSize = Math.min(width, height) / gcd;
    int minDiff = Integer.MAX_VALUE;
    int maxTimes = 0;
    int maxLen = width;
    for (int times = 1; times < maxLen; ++times) {
      if (Math.abs(times * minSize - size) < minDiff) {
        minDiff = Math.abs(times * minSize - size);
        maxTimes = times;
      }
      if (times * minSize >= size) {
        break;
      }
    }

    // Picks the multiple of the reduced short side nearest to size, stopping at the first one that
    // reaches it; 1920x1080 has gcd 120 and a short side of 9, so size 720 gives (720, 1280). The
    // x value is always the shorter side.
    return new Point(maxTimes * (Math.min(width, height) / gcd),
            maxTimes * (Math.max(width, height) / gcd));
  }
}
