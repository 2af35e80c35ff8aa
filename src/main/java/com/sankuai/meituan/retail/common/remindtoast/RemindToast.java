/*
 * Shows a small bottom-anchored view through the activity's WindowManager, outside the activity's
 * own layout, and removes it after DISPLAY_DURATION_MS. The static show method is the entry point.
 * It dismisses the instance held in current if that one is still showing, then builds and adds a
 * new one. Each instance owns a ToastLifecycleCallbacks that is registered after the view is added
 * and unregistered in dismiss, so the view also goes away if its activity pauses while finishing.
 * Tapping the prize text dismisses the view and finishes the activity it was built for. Every
 * timed dismissal is posted to one static Handler.
 */
package com.sankuai.meituan.retail.common.remindtoast;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.utils.AppLogger;

public final class RemindToast {
    /**
     * 3800 ms after a successful addView, the posted runnable calls dismiss on that instance.
     */
    public static final int DISPLAY_DURATION_MS = 3800;
    public static ChangeQuickRedirect changeQuickRedirect;
    public WindowManager windowManager;
    public WindowManager.LayoutParams layoutParams;
    public TextView prizeView;
    public View view;
    /**
     * True only between a successful addView and dismiss; dismiss checks it so removeView and
     * unregister run once per showing.
     */
    public boolean showing;
    /**
     * Latest instance built by show; it is replaced even when adding its view fails.
     */
    public static RemindToast current;
    public ToastLifecycleCallbacks lifecycleCallbacks;
    public static Handler handler;

    static {
        Paladin.record(-5696294463432409205L);
        // Created without a Looper argument, so it binds to the looper of the thread that first
        // initializes this class.
        handler = new Handler();
    }

    private RemindToast(Activity activity) {
        windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        layoutParams = new WindowManager.LayoutParams();
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.format = PixelFormat.TRANSLUCENT;
        layoutParams.windowAnimations = android.R.style.Animation_Toast;
        layoutParams.packageName = activity.getPackageName();
        // Not focusable, so key input keeps going to the activity window behind; the screen stays
        // on while the view is attached.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        // With BOTTOM gravity, y is measured up from the bottom edge, so the view sits the dp_50
        // offset above it.
        layoutParams.y = activity.getResources().getDimensionPixelOffset(R.dimen.dp_50);
        layoutParams.gravity = Gravity.BOTTOM;
        lifecycleCallbacks = new ToastLifecycleCallbacks(this, activity);
        // The throwaway FrameLayout only supplies a parent for resolving the layout's params;
        // attachToRoot is false, so the returned view stays unattached until addView.
        view = LayoutInflater.from(activity)
                .inflate(
                        Paladin.trace(R.layout.retail_common_task_remind),
                        new FrameLayout(activity),
                        false);
        prizeView = (TextView) view.findViewById(R.id.tv_prize);
        prizeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                RemindToast.this.dismiss();
                // Finishes the activity passed to the constructor, not whatever activity is on top
                // when the tap happens.
                activity.finish();
            }
        });
    }

    private boolean isShowing() {
        return showing;
    }

    private void showView() {
        if (view == null || layoutParams == null) {
            throw new IllegalArgumentException("WindowParams and view cannot be empty");
        }
        if (showing) {
            dismiss();
        }
        try {
            windowManager.addView(view, layoutParams);
            showing = true;
            handler.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    RemindToast.this.dismiss();
                }
            }, DISPLAY_DURATION_MS);
            if (lifecycleCallbacks != null) {
                lifecycleCallbacks.register();
            }
        } catch (Exception e) {
            AppLogger.logThrowable(e);
        }
    }

    /**
     * Unregisters the callbacks first, then removes the view and clears every pending message on
     * the shared handler, not only this instance's timer. A failure is logged and showing is still
     * reset, so a second call does nothing.
     */
    public final void dismiss() {
        if (showing) {
            try {
                if (lifecycleCallbacks != null) {
                    lifecycleCallbacks.unregister();
                }
                windowManager.removeView(view);
                handler.removeCallbacksAndMessages(null);
            } catch (Exception e) {
                AppLogger.logThrowable(e);
            }
            showing = false;
        }
    }

    /**
     * Returns silently for a null or finishing activity, leaving any current toast untouched.
     */
    public static void show(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (current != null && current.isShowing()) {
            current.dismiss();
        }
        current = new RemindToast(activity);
        RemindToast toast = current;
        if (toast.view == null || toast.layoutParams == null) {
            throw new IllegalArgumentException("WindowParams and view cannot be empty");
        }
        if (toast.showing) {
            toast.dismiss();
        }
        try {
            // If addView throws, the error is logged, showing stays false, and no timer or
            // lifecycle callbacks are set up.
            toast.windowManager.addView(toast.view, toast.layoutParams);
            toast.showing = true;
            // The runnable captures the local toast, so it targets this instance even after
            // current moves on; a later dismiss on any instance clears it from the handler.
            handler.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    toast.dismiss();
                }
            }, DISPLAY_DURATION_MS);
            if (toast.lifecycleCallbacks != null) {
                toast.lifecycleCallbacks.register();
            }
        } catch (Exception e) {
            AppLogger.logThrowable(e);
        }
    }
}
