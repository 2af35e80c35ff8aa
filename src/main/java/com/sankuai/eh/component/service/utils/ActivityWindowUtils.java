/*
 * Makes an Activity's window translucent by calling hidden Activity methods through reflection,
 * choosing the call signature by Android version, and then gives the window a fully transparent
 * background. Every method except the colour parser first asks the Robust PatchProxy whether a hot
 * patch takes over the call; if so the patched code runs and the body is skipped. Reflection
 * failures are swallowed, so where the hidden methods are missing only the background changes.
 * Private helpers parse hex colour strings with a fallback and load a 400 ms animation that
 * forwards start and end events to an AnimationCallback.
 */
package com.sankuai.eh.component.service.utils;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.annotation.AnimRes;
import android.text.TextUtils;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.eh.component.service.tools.EHTrace;

import java.lang.reflect.Method;

public final class ActivityWindowUtils {
    /**
     * Shared by the patch checks in every static method; the anonymous animation listener declares
     * its own field of the same name, which shadows this one inside it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8501776040505742596L);
    }

    public static void makeTranslucent(Activity activity) {
        Object[] objArr = {activity};
        ChangeQuickRedirect changeQuickRedirect = ActivityWindowUtils.changeQuickRedirect;
        // The object array carries the arguments to a patch; when isSupport reports a patch for
        // this method, accessDispatch runs it and the method returns without running its own body.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "fc6ae6b6fdf9abf06b12a11e01e66b06", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "fc6ae6b6fdf9abf06b12a11e01e66b06");
            return;
        }
        // API 21 and later declare convertToTranslucent with an extra ActivityOptions parameter,
        // so the lookup signature must match the running version or getDeclaredMethod throws.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            makeTranslucentWithOptions(activity);
        } else {
            makeTranslucentLegacy(activity);
        }
        // The transparent ColorDrawable is set even when the reflective conversion failed; a null
        // activity skips it, while the helpers above absorb the exception a null receiver causes
        // in invoke.
        if (activity != null) {
            activity.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    /**
     * android 5.0 使用
     */
    private static void makeTranslucentWithOptions(final Activity activity) {
        Object[] objArr = {activity};
        ChangeQuickRedirect changeQuickRedirect = ActivityWindowUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "de8e1e2ba3ce6a81f4a7b211eb7f8318", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "de8e1e2ba3ce6a81f4a7b211eb7f8318");
            return;
        }
        try {
            // Reads the activity's own options through the hidden getter so they can be handed
            // back to convertToTranslucent as its second argument.
            Method getActivityOptions = Activity.class.getDeclaredMethod("getActivityOptions");
            getActivityOptions.setAccessible(true);
            Object options = getActivityOptions.invoke(activity);
            Class<?>[] classes = Activity.class.getDeclaredClasses();
            Class<?> translucentConversionListenerClazz = null;
            // The listener type is a nested class of Activity found by name; if several match, the
            // last one wins, and if none match the parameter type stays null and the lookup below
            // ends in the catch.
            for (Class clazz : classes) {
                if (clazz.getSimpleName().contains("TranslucentConversionListener")) {
                    translucentConversionListenerClazz = clazz;
                }
            }
            Method convertToTranslucent = Activity.class.getDeclaredMethod("convertToTranslucent",
                                                                           translucentConversionListenerClazz,
                                                                           ActivityOptions.class);
            convertToTranslucent.setAccessible(true);
            // Passing null as the listener means no conversion-complete callback is requested.
            convertToTranslucent.invoke(activity, null, options);
        } catch (Throwable t) {
            // hidden API may be unavailable; ignore
        }
    }

    private static void makeTranslucentLegacy(Activity activity) {
        Object[] objArr = {activity};
        ChangeQuickRedirect changeQuickRedirect = ActivityWindowUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "b426f3a8afc9352f26c2672494ca2723", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "b426f3a8afc9352f26c2672494ca2723");
            return;
        }
        try {
            Class<?>[] classes = Activity.class.getDeclaredClasses();
            Class<?> translucentConversionListenerClazz = null;
            for (Class clazz : classes) {
                if (clazz.getSimpleName().contains("TranslucentConversionListener")) {
                    translucentConversionListenerClazz = clazz;
                }
            }
            Method convertToTranslucent = Activity.class.getDeclaredMethod("convertToTranslucent",
                                                                           translucentConversionListenerClazz);
            convertToTranslucent.setAccessible(true);
            // The argument is wrapped in an explicit array so the single null is taken as one
            // listener argument instead of as a null varargs array.
            convertToTranslucent.invoke(activity, new Object[]{
                    null});
        } catch (Throwable t) {
            // hidden API may be unavailable; ignore
        }
    }

    private static void unmakeTranslucent(Activity activity) {
        Object[] objArr = {activity};
        ChangeQuickRedirect changeQuickRedirect = ActivityWindowUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "f31af6fb3bfb59ba842896c1da967820", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "f31af6fb3bfb59ba842896c1da967820");
            return;
        }
        try {
            // Reverses the translucent conversion through the hidden no-argument
            // convertFromTranslucent; any failure is ignored like the conversions above.
            Method convertFromTranslucent = Activity.class.getDeclaredMethod("convertFromTranslucent");
            convertFromTranslucent.setAccessible(true);
            convertFromTranslucent.invoke(activity);
        } catch (Throwable t) {
            // hidden API may be unavailable; ignore
        }
    }

    // Accepts RRGGBB or RRGGBBAA; the latter is reordered to AARRGGBB for Color.parseColor.
    private static int parseColorOrDefault(String clorStr, int defaultColor) {
        // Example: "FF000080" has length 8, so its last two characters go first, giving
        // "#80FF0000", red with alpha 0x80.
        int i = defaultColor;
        // A null or empty string skips parsing and returns defaultColor unchanged.
        if (!TextUtils.isEmpty(clorStr)) {
            try {
                StringBuilder colorBuilder = new StringBuilder();
                colorBuilder.append("#");
                if (clorStr.length() == 6) {
                    colorBuilder.append(clorStr);
                }
                if (clorStr.length() == 8) {
                    colorBuilder.append(clorStr.substring(clorStr.length() - 2));
                    colorBuilder.append(clorStr.substring(0, clorStr.length() - 2));
                }
                // Any length other than 6 or 8 leaves only "#" in the builder; Color.parseColor
                // rejects that with IllegalArgumentException, which the catch handles before the
                // default is returned.
                if (colorBuilder.length() > 0) {
                    int color = Color.parseColor(colorBuilder.toString());
                    return color;
                }
            } catch (Exception e) {
                // Parse failures are reported to EHTrace and fall through to the default colour.
                EHTrace.a(e);
            }
        }
        return i;
    }

    private static Animation loadAnimationWithCallback(Context context, @AnimRes int resId, final AnimationCallback callback) {
        Object[] objArr = {context, Integer.valueOf(resId), callback};
        ChangeQuickRedirect changeQuickRedirect = ActivityWindowUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "3a5c9600df52074f60ae73cbbcbe47ff", 4611686018427387904L)) {
            return (Animation) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "3a5c9600df52074f60ae73cbbcbe47ff");
        }
        // The duration and interpolator set next override whatever the animation resource
        // declares.
        Animation animation = AnimationUtils.loadAnimation(context, resId);
        animation.setDuration(400);
        // The cubic Bezier with control points (0.15, 0) and (0.08, 1) starts fast and eases
        // slowly into the end.
        animation.setInterpolator(android.support.v4.view.animation.PathInterpolatorCompat.create(0.15f, 0.0f, 0.08f, 1.0f));
        // A null callback is allowed because each forwarded event checks it first; repeat events
        // are never forwarded.
        animation.setAnimationListener(new Animation.AnimationListener() {

            public ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onAnimationStart(Animation animation) {
                if (callback != null) {
                    callback.onAnimationStart3(animation);
                }
            }

            @Override
            public final void onAnimationEnd(Animation animation) {
                if (callback != null) {
                    callback.onAnimationEnd3(animation);
                }
            }

            @Override
            public final void onAnimationRepeat(Animation animation) {
            }
        });
        return animation;
    }

    /**
     * Receives the start and end events of animations built by loadAnimationWithCallback.
     */
    public interface AnimationCallback {
        void onAnimationStart3(Animation animation);

        void onAnimationEnd3(Animation animation);
    }
}
