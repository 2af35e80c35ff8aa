/*
 * Reads a picture's EXIF orientation from a path, stream, file descriptor or byte array and turns
 * it into a rotation in degrees. Every entry point builds an ExifInterface and hands it to
 * readDegreeByExif. Failures are printed and reported as 0, so a caller cannot tell an upright
 * image from an unreadable one.
 */
package com.dianping.imagemanager.utils;

import android.annotation.TargetApi;
import android.media.ExifInterface;
import android.os.Build;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.ByteArrayInputStream;
import java.io.FileDescriptor;
import java.io.IOException;
import java.io.InputStream;

public class BitmapUtils {
  public static ChangeQuickRedirect changeQuickRedirect;

  static {
    Paladin.record(-6182779822602834097L);
  }

  public static int readPictureDegree(String path) {
    // Any Throwable from opening or parsing, such as a missing file, is swallowed and turned into
    // 0.
    try {
      return readDegreeByExif(new ExifInterface(path));
    } catch (Throwable e) {
      e.printStackTrace();
    }
    return 0;
  }

  @TargetApi(Build.VERSION_CODES.N)
  public static int readPictureDegree(InputStream inputStream) {
    try {
      return readDegreeByExif(new ExifInterface(inputStream));
    } catch (Throwable e) {
      e.printStackTrace();
    }
    return 0;
  }

  @TargetApi(Build.VERSION_CODES.N)
  public static int readPictureDegree(FileDescriptor fileDescriptor) {
    try {
      return readDegreeByExif(new ExifInterface(fileDescriptor));
    } catch (Throwable e) {
      e.printStackTrace();
    }
    return 0;
  }

  public static int readPictureDegree(byte[] bytes) {
    if (bytes == null) {
      return 0;
    } else {
      // Wraps the array in a stream and reuses the InputStream overload; a failed close is only
      // printed and does not change the returned degree.
      InputStream is = new ByteArrayInputStream(bytes);
      int degree = readPictureDegree(is);
      try {
        is.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
      return degree;
    }
  }

  public static int readDegreeByExif(ExifInterface exifInterface) {
    if (exifInterface == null) {
      return 0;
    }
    int result;
    // A missing orientation tag reads as ORIENTATION_NORMAL and so yields 0.
    int x = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
    switch (x) {
      case ExifInterface.ORIENTATION_ROTATE_90:
        result = 90;
        break;
      case ExifInterface.ORIENTATION_ROTATE_180:
        result = 180;
        break;
      case ExifInterface.ORIENTATION_ROTATE_270:
        result = 270;
        break;
      // Mirrored and transposed orientations also land here, so only the three pure rotations give
      // a nonzero result.
      default:
        result = 0;
        break;
    }
    return result;
  }

}
