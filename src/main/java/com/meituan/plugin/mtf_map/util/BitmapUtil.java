/*
 * Bitmap helpers that download an image over HTTP, mask a bitmap to a circle (by cropping or by
 * scaling), draw one bitmap inset over another, resize, and recycle. The methods are independent
 * static functions that each take and return a Bitmap, so a caller can chain them, for example
 * passing getBitmap's result to getRoundBitmap and then to combineBitmap. The three drawing
 * methods each paint into a new ARGB_8888 bitmap without changing their inputs, and return null
 * when they catch an exception.
 */
package com.meituan.plugin.mtf_map.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class BitmapUtil {
    /**
     * Static hook read by the PatchProxy guards below; nothing in this class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1210636757430062585L);
    }

    /**
     * Performs a blocking GET on the calling thread and decodes the body. A null or empty URL, a
     * status other than 200, an IOException (a malformed URL included), or a body that cannot be
     * decoded each give null.
     */
    public static Bitmap getBitmap(String imgUrl){
        if(TextUtils.isEmpty(imgUrl)){
            return null;
        }
        Bitmap bitmap = null;
        try {
            URL url = new URL(imgUrl);
            HttpURLConnection conn  = (HttpURLConnection) url.openConnection();
            // Connect timeout of 5 * 1000 = 5000 ms; exceeding it throws an IOException subclass,
            // which the catch turns into a null result.
            conn.setConnectTimeout(5 * 1000);
            conn.setRequestMethod("GET");
            int responseCode = conn.getResponseCode();
            if(responseCode == 200){
                InputStream inStream = conn.getInputStream();
                bitmap = BitmapFactory.decodeStream(inStream);
                inStream.close();
            }
            conn.disconnect();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Returns a new square bitmap holding the centered square crop of bitmap inside a circle, with
     * transparent corners. Null input gives null; a zero width or height makes createBitmap throw,
     * which is caught and gives null.
     */
    public static Bitmap getRoundBitmap(Bitmap bitmap) {
        // If PatchProxy.isSupport reports a handler on changeQuickRedirect, accessDispatch's
        // result is returned and the body is skipped.
        if (PatchProxy.isSupport(new Object[]{bitmap}, null, changeQuickRedirect, true, "b226d928f46d72005dc6a60e77fc69a4", 4611686018427387904L)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{bitmap}, null , changeQuickRedirect, true, "b226d928f46d72005dc6a60e77fc69a4");
        }
        if (bitmap == null) {
            return null;
        }
        int min = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap result;
        try {
            Bitmap createBitmap = Bitmap.createBitmap(min, min, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(createBitmap);
            canvas.setDrawFilter(new PaintFlagsDrawFilter(0, 2));
            Paint paint = new Paint();
            // Example: a 200x120 source gives min 120, left 40 and top 0, so the source rect
            // (40,0)-(160,120) is drawn 1:1 into the 120x120 target.
            int left = (bitmap.getWidth() - min) / 2;
            int top = (bitmap.getHeight() - min) / 2;
            Rect rect = new Rect(left, top, left + min, top + min);
            RectF rectF = new RectF(0.0f, 0.0f, (float) min, (float) min);
            // Integer division, so an odd side such as 121 gives radius 60.
            float radius = (float) (min / 2);
            paint.setAntiAlias(true);
            // Clears to fully transparent so everything outside the circle stays empty.
            canvas.drawARGB(0, 0, 0, 0);
            paint.setColor(-12434878);
            canvas.drawRoundRect(rectF, radius, radius, paint);
            // SRC_IN keeps bitmap pixels only where the circle was painted. It must be set after
            // the circle is drawn, because SRC_IN drawn onto the cleared canvas would leave
            // nothing.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(bitmap, rect, rectF, paint);
            result = createBitmap;
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

     /**
      * Scales bitmap to cover a diameter x diameter square, trims the longer side equally at both
      * ends, then masks the result to a circle. A diameter of zero or less makes createBitmap
      * throw, which gives null.
      */
     public static Bitmap getRoundBitmap(Bitmap bitmap, int diameter) {
         if (PatchProxy.isSupport(new Object[]{bitmap, new Integer(diameter)}, null, changeQuickRedirect, true, "bbf5341b36e4e2b34fe845c47fc1640c", 4611686018427387904L)) {
             return (Bitmap) PatchProxy.accessDispatch(new Object[]{bitmap, new Integer(diameter)}, null, changeQuickRedirect, true, "bbf5341b36e4e2b34fe845c47fc1640c");
         }
         if (bitmap == null) {
             return null;
         }
         Bitmap result;
         try {
             Bitmap createBitmap = Bitmap.createBitmap(diameter, diameter, Bitmap.Config.ARGB_8888);
             Canvas canvas = new Canvas(createBitmap);
             canvas.setDrawFilter(new PaintFlagsDrawFilter(0, 2));
             Paint paint = new Paint();
             RectF rectF = new RectF(0.0f, 0.0f, (float) diameter, (float) diameter);
             float radius = ((float) diameter) / 2.0f;
             int width = bitmap.getWidth();
             int height = bitmap.getHeight();
             float dx = 0.0f;
             float dy = 0.0f;
             float scale;
             // scale the shorter side to the diameter and center the longer side
             if (width >= height) {
                 // Example: a 300x200 source with diameter 100 gives scale 0.5 and a scaled width
                 // of 150, so dx = (100 - 150) * 0.5 = -25 and 25 px are cut from each side.
                 scale = ((float) diameter) / ((float) height);
                 dx = (((float) diameter) - (scale * ((float) width))) * 0.5f;
             } else {
                 scale = ((float) diameter) / ((float) width);
                 dy = (((float) diameter) - (((float) height) * scale)) * 0.5f;
             }
             Matrix matrix = new Matrix();
             matrix.setScale(scale, scale);
             // postTranslate runs after the scale, so dx and dy are in target pixels.
             matrix.postTranslate(dx, dy);
             paint.setAntiAlias(true);
             canvas.drawARGB(0, 0, 0, 0);
             paint.setColor(-12434878);
             canvas.drawRoundRect(rectF, radius, radius, paint);
             paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
             canvas.drawBitmap(bitmap, matrix, paint);
             result = createBitmap;
         } catch (Exception e) {
             e.printStackTrace();
             result = null;
         }
         return result;
     }

     /**
      * Draws bg at full size, then draws overlay scaled to bg's width minus an inset dp on each
      * side, with its top-left at (dp, dp). Any exception, including one from a null argument,
      * gives null.
      */
     public static Bitmap combineBitmap(Bitmap overlay, Bitmap bg , boolean isLeft){
        Bitmap combinedBitmap = null;
         try {
             combinedBitmap = Bitmap.createBitmap(bg.getWidth(), bg.getHeight(), Bitmap.Config.ARGB_8888);
             Canvas canvas = new Canvas(combinedBitmap);
             canvas.setDrawFilter(new PaintFlagsDrawFilter(0, 2));
             canvas.drawBitmap(bg, 0.0f, 0.0f, (Paint) null);
             int dp;
             if (isLeft) {
                 // Example: a bg width of 136 gives dp 10 when isLeft is true, and 1360 / 94 = 14
                 // after integer division when it is false.
                 dp = bg.getWidth() *  10 / 136;
             } else {
                 dp = bg.getWidth() * 10 / 94;
             }
             Matrix matrix = new Matrix();
             // Continuing the first case, the inner width is 136 - 20 = 116, so a 58-wide overlay
             // gets scale 2. Height uses the same factor and is not fitted to bg, so anything past
             // the bottom edge is clipped.
             float scale = ((float) (bg.getWidth() - dp * 2)) * 1.0f / ((float) overlay.getWidth());
             matrix.setScale(scale, scale);
             float offset = (float) dp;
             // The translate comes after bg is drawn, so it moves only the overlay.
             canvas.translate(offset, offset);
             Paint paint = new Paint();
             paint.setAntiAlias(true);
             canvas.drawBitmap(overlay, matrix, paint);
         } catch (Exception e) {
             e.printStackTrace();
             combinedBitmap = null;
         }
        return combinedBitmap;
    }

    /**
     * Resizes to exactly width x height with filtering, ignoring aspect ratio. If either dimension
     * is zero or negative, the same instance is returned.
     */
    public static Bitmap  getCustomBitmap(Bitmap bitmap, int width, int height) {
        if (PatchProxy.isSupport(new Object[]{bitmap, new Integer(width),new Integer(height)}, null, changeQuickRedirect, true, "26a0cad00ccaa176ef5581bfba441cfd", 4611686018427387904L)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{bitmap, new Integer(width),new Integer(height)}, null, changeQuickRedirect, true, "26a0cad00ccaa176ef5581bfba441cfd");
        }
        if (width > 0 && height > 0) {
            Bitmap bitmapTmp = Bitmap.createScaledBitmap(bitmap, width, height, true);
            return bitmapTmp;
        }
        return bitmap;
    }

    /**
     * Skips null and already recycled bitmaps, so repeated calls are harmless.
     */
    public static void doRecycle(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

}
