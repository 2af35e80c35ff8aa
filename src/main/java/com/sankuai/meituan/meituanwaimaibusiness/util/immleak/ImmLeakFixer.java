package com.sankuai.meituan.meituanwaimaibusiness.util.immleak;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

/**
 * Stops InputMethodManager from keeping a destroyed activity alive: when an activity is destroyed,
 * the manager's view fields that still point into that activity are cleared.
 */
public final class ImmLeakFixer {

    private static final String[] VIEW_FIELDS = {"mCurRootView", "mServedView", "mNextServedView"};
    private static boolean installed;

    private ImmLeakFixer() {
    }

    public static synchronized void fix(Application application) {
        if (application == null || installed) {
            return;
        }
        installed = true;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                release(activity);
            }
        });
    }

    public static void release(Activity destroyed) {
        InputMethodManager imm = (InputMethodManager) destroyed.getApplicationContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        for (String name : VIEW_FIELDS) {
            try {
                Field field = InputMethodManager.class.getDeclaredField(name);
                field.setAccessible(true);
                Object value = field.get(imm);
                if (value instanceof View && ((View) value).getContext() == destroyed) {
                    field.set(imm, null);
                }
            } catch (Throwable ignored) {
                // The field is absent or inaccessible on this Android version.
            }
        }
    }
}
