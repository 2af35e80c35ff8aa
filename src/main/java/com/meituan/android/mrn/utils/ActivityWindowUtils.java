/*
 * Static helpers that adjust an Activity's window and the React Native display metrics cache. They
 * can make the status bar transparent, switch immersive full-screen mode on or off, and convert an
 * Activity to or from translucent through hidden Activity methods found by reflection. They can
 * also rebuild DisplayMetricsHolder's cached metrics when they no longer match the current
 * resources. makeTranslucent and restoreOpaque are counterparts: the first prints and ignores
 * failures, while the second reports success as a boolean.
 */
package com.meituan.android.mrn.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.os.Build;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.facebook.react.uimanager.DisplayMetricsHolder;

import java.lang.reflect.Method;

public final class ActivityWindowUtils {
  /**
   * Acts only on Lollipop and later; a null activity is ignored. The translucent-status flag is
   * cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is added so the window paints the status bar
   * itself with the fully transparent color. The layout flags let content draw beneath that bar.
   */
  public static void setStatusBarTransparent(final Activity activity) {
    if (activity == null) return;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
      activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
      activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
      activity.getWindow().setStatusBarColor(0x00000000);
    }
  }

  /**
   * 通过反射将 Activity 转为透明
   */
  public static void makeTranslucent(Activity dremingActivity) {
    try {
      // Searches Activity's nested classes for one whose simple name contains
      // TranslucentConversionListener. If none matches, the variable stays null, the
      // getDeclaredMethod lookups below throw, and the catch block absorbs the failure.
      Class<?>[] classes = Activity.class.getDeclaredClasses();
      Class<?> translucentConversionListenerClazz = null;
      for (Class clazz : classes) {
        //找到java中类Activity.class的内部类
        if (clazz.getSimpleName().contains("TranslucentConversionListener")) {
          translucentConversionListenerClazz = clazz;
        }
      }
      @SuppressLint("PrivateApi")
      Method[] methods = Activity.class.getDeclaredMethods();
      // Picks the hidden method's signature by API level: from Lollipop it takes a listener and
      // ActivityOptions, and before Lollipop only a listener. Up to UPSIDE_DOWN_CAKE the
      // activity's current options are fetched and passed through; on later versions null options
      // are passed.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
          Method getActivityOptions = Activity.class.getDeclaredMethod("getActivityOptions");
          getActivityOptions.setAccessible(true);
          Object options = getActivityOptions.invoke(dremingActivity);
          Method method = Activity.class.getDeclaredMethod("convertToTranslucent", translucentConversionListenerClazz,ActivityOptions.class);
          method.setAccessible(true);
          method.invoke(dremingActivity, null, options);
        } else {
          Method method = Activity.class.getDeclaredMethod("convertToTranslucent", translucentConversionListenerClazz,ActivityOptions.class);
          method.setAccessible(true);
          method.invoke(dremingActivity, null, null);
        }
      } else {
        Method method = Activity.class.getDeclaredMethod("convertToTranslucent", translucentConversionListenerClazz);
        method.setAccessible(true);
        // The null is wrapped in an Object[] so the varargs invoke receives one null argument
        // rather than a null argument array.
        method.invoke(dremingActivity, new Object[] { null });
      }
    } catch (Throwable t) {
      t.printStackTrace();
    }
  }

  /**
   * Negative flags are clamped to 0 by Math.max, so flags of -1 with immersive false clears every
   * system UI flag. When immersive is true, hide and layout flags are OR-ed onto the caller's
   * flags, both kinds of action bar are hidden, and on P and later the window extends into the
   * short-edge cutout. When immersive is false, only the caller's flags are applied, both action
   * bars are shown, and the cutout mode goes back to default.
   */
  public static void setImmersive(final Activity activity, final int flags, final boolean immersive) {
    if (activity == null) return;
    Window window = activity.getWindow();
    if (window == null) return;
    final View decorView = window.getDecorView();
    final android.app.ActionBar actionBar = activity.getActionBar();
    final ActionBar supportActionBar;
    if (activity instanceof AppCompatActivity) {
      supportActionBar = ((AppCompatActivity)activity).getSupportActionBar();
    } else {
      supportActionBar = null;
    }
    int newUiOptions = Math.max(flags, 0);
    if (immersive) {
      newUiOptions |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
              | View.SYSTEM_UI_FLAG_FULLSCREEN
              | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
              | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
              | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
              | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
      decorView.setSystemUiVisibility(newUiOptions);

      if(actionBar != null && actionBar.isShowing()) {
        actionBar.hide();
      }
      if(supportActionBar != null && supportActionBar.isShowing()) {
        supportActionBar.hide();
      }

      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        WindowManager.LayoutParams attr = window.getAttributes();
        // setAttributes is called only when the cutout mode actually differs, so repeated calls
        // leave the window attributes untouched.
        if (attr.layoutInDisplayCutoutMode != WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES) {
          attr.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
          window.setAttributes(attr);
        }
      }
    } else {
      decorView.setSystemUiVisibility(newUiOptions);
      if(actionBar != null && !actionBar.isShowing()) {
        actionBar.show();
      }
      if (supportActionBar != null && !supportActionBar.isShowing()) {
        supportActionBar.show();
      }

      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        WindowManager.LayoutParams attr = window.getAttributes();
        if (attr.layoutInDisplayCutoutMode != WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT) {
          attr.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT;
          window.setAttributes(attr);
        }
      }
    }
  }

  /**
   * 刷新DisplayMetrics值,目前只关注widthPixels和heightPixels。
   */
  public static void refreshDisplayMetrics(final Context context) {
    DisplayMetrics realMetrics = context.getResources().getDisplayMetrics();
    DisplayMetrics windowMetrics = DisplayMetricsHolder.getWindowDisplayMetrics();
    DisplayMetrics screenMetrics = DisplayMetricsHolder.getScreenDisplayMetrics();
    // If either cached metric is missing, the holder is initialized from the context and no
    // comparison is made.
    if (windowMetrics == null || screenMetrics == null) {
      DisplayMetricsHolder.initDisplayMetrics(context);
      return;
    }
    boolean isWindowLand = windowMetrics.widthPixels >= windowMetrics.heightPixels;
    boolean isScreenLand = screenMetrics.widthPixels >= screenMetrics.heightPixels;
    boolean isSizeSame = realMetrics.widthPixels == windowMetrics.widthPixels && realMetrics.heightPixels == windowMetrics.heightPixels;
    boolean isDisplayDirectionSame = realMetrics.widthPixels >= realMetrics.heightPixels;
    // Rebuilds the cache when the resources' size differs from the cached window size, or when the
    // cached window and screen orientations disagree, or when either differs from the resources'
    // orientation. Width >= height counts as landscape, so a square size is landscape. Example:
    // cached window 1080x2340 with resources now 2340x1080 makes isSizeSame false and triggers a
    // rebuild.
    if (!isSizeSame || isWindowLand != isScreenLand || isWindowLand != isDisplayDirectionSame){
      DisplayMetricsHolder.initDisplayMetrics(context);
    }
  }

  /**
   * 恢复透明的 Activity 为不透明。
   */
  public static boolean restoreOpaque(Activity dremingActivity) {
    // Returns true only when the hidden convertFromTranslucent call completes; any lookup or
    // invocation failure returns false.
    try {
      @SuppressLint("PrivateApi")
      Method method = Activity.class.getDeclaredMethod("convertFromTranslucent");
      method.setAccessible(true);
      method.invoke(dremingActivity);
      return true;
    } catch (Throwable t) {
      return false;
    }
  }
}
