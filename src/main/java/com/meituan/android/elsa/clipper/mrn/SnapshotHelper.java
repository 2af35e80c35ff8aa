/*
 * Produces bitmaps for snapshots: a software render of a view, an overlay of two bitmaps stretched
 * to one size, and a preview of a media file. For an image the preview is a width-sampled decode;
 * for a video it is the sync frame nearest the start, scaled toward the requested size. Failures
 * while extracting a video frame are logged rather than thrown, so callers get null or a partial
 * result instead of an exception.
 */
package com.meituan.android.elsa.clipper.mrn;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.view.View;

import com.meituan.android.elsa.clipper.player.MediaType;
import com.meituan.android.elsa.clipper.utils.ClipperLogger;
import com.meituan.android.elsa.clipper.utils.ImageUtils2;

/**
 * 快照小助手(截图或获取媒体文件第一帧)
 */
public final class SnapshotHelper {

  public static final String TAG = "SnapshotProxy";

  public final Bitmap captureView(View view) {
    // The bitmap matches the view's current laid-out size; before layout that size is zero, and
    // Bitmap.createBitmap throws IllegalArgumentException for a zero dimension.
    Bitmap temp
        = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(temp);
    view.draw(canvas);
    return temp;
  }

  /**
   * 2个bitmap合并成一个
   */
  public Bitmap mergeBitmaps(Bitmap background, Bitmap foreground, int width, int height) {
    // With one input missing, the other is returned unscaled, so the result may not be width by
    // height.
    if (background == null) {
      ClipperLogger.logError(TAG, "background bitmap is null");
      return foreground;
    }

    if (foreground == null) {
      ClipperLogger.logError(TAG, "foreground bitmap is null");
      return background;
    }

    // Both layers are stretched to fill the whole target, and the foreground is drawn last so its
    // opaque pixels cover the background.
    Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(result);
    Paint paint = new Paint();
    canvas.drawBitmap(background, new Rect(0, 0, background.getWidth(), background.getHeight()),
        new Rect(0, 0, width, height), paint);
    canvas.drawBitmap(foreground, new Rect(0, 0, foreground.getWidth(), foreground.getHeight()),
        new Rect(0, 0, width, height), paint);
    return result;
  }

  /**
   * 加载第一帧 or 缩略图
   */
  public final Bitmap loadThumbnail(String path, int width, int height) {
    MediaType mediaType = MediaType.parse(path);
    if (mediaType == MediaType.IMAGE) {
      return ImageUtils2.decodeSampledBitmap(path, width);
    } else if (mediaType == MediaType.VIDEO) {
      Bitmap bitmap = null;
      MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
      try {
        mediaMetadataRetriever.setDataSource(path);
        // getScaledFrameAtTime exists from API 27 and scales inside the retriever; older devices
        // decode the frame at full size and scale it here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
          bitmap = mediaMetadataRetriever.getScaledFrameAtTime(
              0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC, width, height);
        } else {
          bitmap = mediaMetadataRetriever.getFrameAtTime(
              0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
          // Only downscales and keeps the aspect ratio: a 1920x1080 frame with width 480 gives
          // scale 0.25 and a 480x270 result, with height not consulted.
          if (bitmap != null && bitmap.getWidth() > width) {
            Matrix matrix = new Matrix();
            float scale = (float) width / bitmap.getWidth();
            matrix.postScale(scale, scale);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                matrix, true);
          }
        }
      } catch (Throwable be) {
        ClipperLogger.logException(TAG, be);
      } finally {
        try {
          // Release runs even after a failed setDataSource, and its own errors are only logged so
          // they never replace a frame already obtained.
          mediaMetadataRetriever.release();
        } catch (Throwable re) {
          ClipperLogger.logException(TAG, re);
        }
      }
      return bitmap;
    }
    // Any media type other than image or video yields null.
    return null;
  }

}
