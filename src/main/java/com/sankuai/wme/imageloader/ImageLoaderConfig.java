/*
 * Sets up image loading at startup. init stores the large-picture checker, configures the image
 * loader's app context, view tag id, monitoring, listener and pixel level, and passes an
 * ImageDownloader plus a cdnPort-based model to Picasso.a. It also installs a load callback that
 * logs oversized decoded images to the seed store. createConfig returns SignedImageConfig request
 * builders. checkLargePic consults the checker stored by init and answers false until init has
 * supplied one. Calling init again replaces the checker and repeats every setup call.
 */
package com.sankuai.wme.imageloader;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.meituan.mtimageloader.loader.ImageLoader2;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.seed.SeedManager;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.o;

public final class ImageLoaderConfig extends ImageLoader2 {
  static {
    Paladin.record(8092394260395494826L);
  }

  public interface LargePicConstants {
    /**
     * Worked values: 3 * 1024 * 1024 = 3,145,728 and 10 * 1024 * 1024 = 10,485,760; the load
     * callback compares pixel counts, not bytes, against them.
     */
    long PIC_WARN_SIZE = 3 * 1024 * 1024;
    long PIC_LARGE_SIZE = 10 * 1024 * 1024;
    String PM_CODE = "90000002";
    String PM_ACTION_NAME = "ACTION_LARGE_PIC";
    String PM_CATEGORY_NAME = "CATEGORY_LARGE_PIC";
  }

  /**
   * Written only by init and read by checkLargePic; it stays null until init runs.
   */
  public static LargePicChecker largePicChecker;
  public static ChangeQuickRedirect changeQuickRedirect;

  public static void init(
      Context context, LargePicChecker largePicChecker, int cdnPort, boolean phoenixEnable) {
    if (PatchProxy.isSupport(
        new Object[] {
          context, largePicChecker, new Integer(cdnPort), new Byte(phoenixEnable ? (byte) 1 : 0)
        },
        null,
        changeQuickRedirect,
        true,
        "8a10515fa6e7d4bd5801837c2ebf9028",
        4611686018427387904L)) {
      PatchProxy.accessDispatch(
          new Object[] {
            context, largePicChecker, new Integer(cdnPort), new Byte(phoenixEnable ? (byte) 1 : 0)
          },
          null,
          changeQuickRedirect,
          true,
          "8a10515fa6e7d4bd5801837c2ebf9028");
      return;
    }
    ImageLoaderConfig.largePicChecker = largePicChecker;
    com.sankuai.meituan.mtimageloader.config.ImageLoaderConfig.setAppContext(context);
    com.sankuai.meituan.mtimageloader.config.ImageLoaderConfig.setViewTagId(
        com.sankuai.meituan.meituanwaimaibusiness.R.id.glide_tag_key);
    com.sankuai.meituan.mtimageloader.config.ImageLoaderConfig.setMonitorEnabled(true);
    com.sankuai.meituan.mtimageloader.config.ImageLoaderConfig.setImageListener(
        new com.sankuai.waimai.picasso_loader.PicassoImageListener());
    com.sankuai.meituan.mtimageloader.config.ImageLoaderConfig.setPixelLevel(720);
    // The ImageDownloader is built from this call's context and phoenix flag, and cdnPort passes
    // through com.squareup.picasso.model.c.a before the final a() call; both go to Picasso.a with
    // AppEnv's application context.
    Picasso.a(
        AppEnv.getAppContext(),
        new ImageDownloader(context, phoenixEnable),
        new com.squareup.picasso.model.c.a().a(cdnPort).a());
    Picasso.a(
        new o() {
          public static ChangeQuickRedirect changeQuickRedirect;

          @Override
          public void a(Object bitmap, Object url, View view, boolean isPlaceHolder, boolean shouldNotCountStat) {
            if (PatchProxy.isSupport(new Object[]{bitmap, url, view, new Byte(isPlaceHolder ? (byte) 1 : (byte) 0), new Byte(shouldNotCountStat ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "8378e7a50debcabc9977e3a16b27667e", 4611686018427387904L)) {
              PatchProxy.accessDispatch(new Object[]{bitmap, url, view, new Byte(isPlaceHolder ? (byte) 1 : (byte) 0), new Byte(shouldNotCountStat ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "8378e7a50debcabc9977e3a16b27667e");
              return;
            }
            // Only String urls are considered. A drawable that is neither a GlideBitmapDrawable
            // nor a GifDrawable leaves bitmapPixels at 0, so nothing is logged for it.
            if (url != null && url instanceof String) {
              // Despite its name, this holds the current time in milliseconds and is used only for
              // sampling in the warn branch.
              long realPicSize = System.currentTimeMillis();
              long bitmapPixels = 0;
              if (bitmap != null && bitmap instanceof GlideBitmapDrawable) {

                GlideBitmapDrawable drawable = (GlideBitmapDrawable) bitmap;
                // Widening to long before multiplying keeps large images from overflowing int:
                // 50000 x 50000 is 2,500,000,000, above Integer.MAX_VALUE.
                bitmapPixels = (long) drawable.getBitmap().getWidth() * drawable.getBitmap().getHeight();

              } else if (bitmap != null
                      && (bitmap instanceof com.bumptech.glide.load.resource.gif.GifDrawable)) {
                final Bitmap gifBitmap = ((com.bumptech.glide.load.resource.gif.GifDrawable) bitmap).getFirstFrame();
                // A GIF is measured by its first frame, and counts as 0 pixels when there is none.
                bitmapPixels = (gifBitmap != null) ? ((long) gifBitmap.getWidth() * gifBitmap.getHeight()) : 0;
              }
              // Above PIC_LARGE_SIZE every load is logged: a 4000 x 3000 image has 12,000,000
              // pixels, which exceeds 10,485,760.
              if (bitmapPixels > LargePicConstants.PIC_LARGE_SIZE) {
                final Activity activity = ActivityStackTracker.getCurrentActivityIfIncluded();
                // toString on the Class gives "class " followed by the name; "NA" is used when no
                // current activity is returned.
                final String pageName = (activity != null) ? activity.getClass().toString() : "NA";
                SeedManager.getInstance()
                        .seedStore
                        .savePmLogWithInfo(
                                LargePicConstants.PM_CODE,
                                LargePicConstants.PM_ACTION_NAME,
                                LargePicConstants.PM_CATEGORY_NAME,
                                (String) url,
                                String.valueOf(bitmapPixels),
                                pageName);
              } else if (bitmapPixels > LargePicConstants.PIC_WARN_SIZE
                      && realPicSize % 1000 == 1) {
                // Between the two limits only a sample is logged, because realPicSize % 1000 must
                // equal 1. This holds for about one millisecond value in a thousand, so a 2000 x
                // 2000 image (4,000,000 pixels) is usually skipped.
                final Activity activity = ActivityStackTracker.getCurrentActivityIfIncluded();
                final String pageName = (activity != null) ? activity.getClass().toString() : "NA";
                SeedManager.getInstance()
                        .seedStore
                        .savePmLogWithInfo(
                                LargePicConstants.PM_CODE,
                                LargePicConstants.PM_ACTION_NAME,
                                LargePicConstants.PM_CATEGORY_NAME,
                                (String) url,
                                String.valueOf(bitmapPixels),
                                pageName);
              }
            }
          }

          // Failed loads are not reported.
          @Override
          public void a(Exception e, Object url, View view, String cdnProductString, boolean isPlaceHolder) {}
        });
  }

  /**
   * Returns a fresh SignedImageConfig on each call, unless a PatchProxy handler supplies the
   * result.
   */
  public static ImageConfig.ImageRequestBuilder createConfig() {
    if (PatchProxy.isSupport(
        new Object[] {},
        null,
        changeQuickRedirect,
        true,
        "e6e823e21c36885f4a6a8514d6e117b0",
        4611686018427387904L)) {
      return (ImageConfig.ImageRequestBuilder)
          PatchProxy.accessDispatch(
              new Object[] {},
              null,
              changeQuickRedirect,
              true,
              "e6e823e21c36885f4a6a8514d6e117b0");
    }
    return new SignedImageConfig();
  }

  /**
   * Returns false whenever init has not set a checker; otherwise returns whatever that checker
   * answers for url.
   */
  public static boolean checkLargePic(String url) {
    return largePicChecker != null && largePicChecker.check(url);
  }

  public interface LargePicChecker {
    boolean check(String url);
  }
}
