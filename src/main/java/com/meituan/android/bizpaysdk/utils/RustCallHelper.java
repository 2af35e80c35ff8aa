/*
 * Window and animation helpers for activities. Several methods call Activity's
 * convertToTranslucent, convertFromTranslucent and getActivityOptions by reflection to switch a
 * window between translucent and opaque. One loads a view animation with fixed timing and forwards
 * its start and end events to an AnimationCallback, and one turns a hex string into a color int.
 * Each reflective call sits inside a catch of Throwable, so when a method or the nested listener
 * class cannot be found, the call does nothing and no error reaches the caller. The methods share
 * no state, and only loadAnimationWithListener consults the changeQuickRedirect patch hook.
 */
package com.meituan.android.bizpaysdk.utils;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.annotation.AnimRes;
import android.support.v4.view.animation.PathInterpolatorCompat;
import android.text.TextUtils;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Method;

public final class RustCallHelper {
    /**
     * Patch hook read only by loadAnimationWithListener through PatchProxy.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5767485191655834790L);
    }

    private static void exitTranslucent(Activity activity) {
        try {
            // Looks up Activity's no-argument convertFromTranslucent and invokes it; any failure,
            // including a null activity or a missing method, is swallowed.
            Method method = Activity.class.getDeclaredMethod("convertFromTranslucent");
            if (method != null) {
                method.setAccessible(true);
                method.invoke(activity);
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * 设置透明主题
     */
    private static void makeTranslucent(Activity activity) {
        //5.0以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From API 21 the two-argument convertToTranslucent is used, passing the
            // ActivityOptions that the activity's own getActivityOptions returns; below API 21 the
            // one-argument form is used.
            try {
                Method method = Activity.class.getDeclaredMethod("getActivityOptions");
                if (method != null) {
                    method.setAccessible(true);
                }
                Object options = method.invoke(activity);
                Class<?>[] classes = Activity.class.getDeclaredClasses();
                Class<?> translucentConversionListenerClazz = null;
                // The listener parameter type is the nested Activity class whose simple name
                // contains TranslucentConversionListener; if several match, the last one is kept.
                for (Class<?> clazz : classes) {
                    if (clazz.getSimpleName().contains("TranslucentConversionListener")) {
                        translucentConversionListenerClazz = clazz;
                    }
                }
                Method convertToTranslucent = Activity.class.getDeclaredMethod("convertToTranslucent", translucentConversionListenerClazz, ActivityOptions.class);
                convertToTranslucent.setAccessible(true);
                // The listener is passed as null, so no conversion listener is registered.
                convertToTranslucent.invoke(activity, null, options);
            } catch (Throwable ignored) {
            }
        } else {
            try {
                Class<?>[] classes = Activity.class.getDeclaredClasses();
                Class<?> translucentConversionListenerClazz = null;
                for (Class<?> clazz : classes) {
                    if (clazz.getSimpleName().contains("TranslucentConversionListener")) {
                        translucentConversionListenerClazz = clazz;
                    }
                }
                Method method = Activity.class.getDeclaredMethod("convertToTranslucent", translucentConversionListenerClazz);
                if (method != null) {
                    method.setAccessible(true);
                    // new Object[]{null} passes one null argument; a bare null would be taken as a
                    // null varargs array, meaning no arguments at all.
                    method.invoke(activity, new Object[]{null});
                }
            } catch (Throwable ignored) {
            }
        }

        // Runs whether or not the reflective conversion succeeded and gives the window a fully
        // transparent background; a null activity skips only this step.
        if (activity != null) {
            activity.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * The pre-API-21 branch of makeTranslucent on its own, with no version check and no background
     * change.
     */
    private static void makeTranslucentNoOptions(Activity activity) {
        try {
            Class<?>[] classes = Activity.class.getDeclaredClasses();
            Class<?> translucentConversionListenerClazz = null;
            for (Class<?> clazz : classes) {
                if (clazz.getSimpleName().contains("TranslucentConversionListener")) {
                    translucentConversionListenerClazz = clazz;
                }
            }
            Method method = Activity.class.getDeclaredMethod("convertToTranslucent", translucentConversionListenerClazz);
            if (method != null) {
                method.setAccessible(true);
                method.invoke(activity, new Object[]{null});
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * The API 21 and later branch of makeTranslucent on its own, with no version check and no
     * transparent background.
     */
    private static void makeTranslucentWithOptions(Activity activity) {
        try {
            Method method = Activity.class.getDeclaredMethod("getActivityOptions");
            if (method != null) {
                method.setAccessible(true);
            }
            Object options = method.invoke(activity);
            Class<?>[] classes = Activity.class.getDeclaredClasses();
            Class<?> translucentConversionListenerClazz = null;
            for (Class<?> clazz : classes) {
                if (clazz.getSimpleName().contains("TranslucentConversionListener")) {
                    translucentConversionListenerClazz = clazz;
                }
            }
            Method convertToTranslucent = Activity.class.getDeclaredMethod("convertToTranslucent", translucentConversionListenerClazz, ActivityOptions.class);
            convertToTranslucent.setAccessible(true);
            convertToTranslucent.invoke(activity, null, options);
        } catch (Throwable ignored) {
        }
    }

    /**
     * 定义AnimationCallback
     */
    public interface AnimationCallback {
        /**
         * Receives the Animation handed to onAnimationStart by the listener that
         * loadAnimationWithListener installs.
         */
        void onAnimationStart2(Animation animation);

        /**
         * Receives the Animation handed to onAnimationEnd by the same listener.
         */
        void onAnimationEnd2(Animation animation);
    }

    /**
     * 加载动画，并设置监听
     */
    private static Animation loadAnimationWithListener(Context mContext, @AnimRes int id, final AnimationCallback callback) {
        ChangeQuickRedirect changeQuickRedirect = RustCallHelper.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{mContext, new Integer(id), callback}, null, changeQuickRedirect, true, "285b82dec36f192c7d7eb4ffff29f461", 4611686018427387904L)) {
            return (Animation) PatchProxy.accessDispatch(new Object[]{mContext, new Integer(id), callback}, null, changeQuickRedirect, true, "285b82dec36f192c7d7eb4ffff29f461");
        }
        // loadAnimation throws Resources.NotFoundException for a bad id. The resource's own timing
        // is then overridden with 400 ms and a cubic Bezier curve with control points (0.15, 0)
        // and (0.08, 1).
        Animation operatingAnim = AnimationUtils.loadAnimation(mContext, id);
        // 设置播放时间
        operatingAnim.setDuration(400);
        // 设置加速度播放器
        operatingAnim.setInterpolator(PathInterpolatorCompat.create(0.15f, 0, 0.08f, 1));
        // Only start and end are forwarded, each checked for a null callback; repeat events are
        // dropped.
        operatingAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public final void onAnimationStart(Animation animation) {
                if (callback != null) {
                    callback.onAnimationStart2(animation);
                }
            }

            @Override
            public final void onAnimationEnd(Animation animation) {
                if (callback != null) {
                    callback.onAnimationEnd2(animation);
                }
            }

            @Override
            public final void onAnimationRepeat(Animation animation) {
            }
        });
        return operatingAnim;
    }

    /**
     * 颜色解析或给默认值
     */
    private static int parseColorOrDefault(String color, int defaultColor) {
        // Takes a 6-digit RRGGBB or an 8-digit string without a leading #; for 8 digits the last
        // two characters move to the front, so 11223380 becomes #80112233, which Color.parseColor
        // reads as alpha 0x80 over 0x112233.
        if (!TextUtils.isEmpty(color)) {
            try {
                StringBuilder buffer = new StringBuilder("#");
                if (color.length() == 6 /* rgb */) {
                    buffer.append(color);
                }
                if (color.length() == 8 /* argb */) {
                    // 将 argb 转换成 rgba
                    buffer.append(color.substring(color.length() - 2));
                    buffer.append(color.substring(0, color.length() - 2));
                }
                // The buffer always holds at least #, so for any other length Color.parseColor
                // throws IllegalArgumentException, which is caught and leads to defaultColor;
                // non-hex characters end the same way.
                if (buffer.length() > 0) {
                    return Color.parseColor(buffer.toString());
                }
            } catch (Exception ignored) {
            }
        }
        // Also the result for null or empty input.
        return defaultColor;
    }

}
