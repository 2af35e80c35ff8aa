/*
 * Implements the FFPDebugger hooks as an on-screen debug aid: results and timings appear in one
 * floating text window, rendered views and unstable views get tinted foregrounds, and blank-screen
 * checks raise a toast and, optionally, an image dialog. Start times arrive through
 * onStartActivity or updateStartTime and are stored in routerStartMs. The show methods subtract
 * that start from an end time to print how long the page took to open. showResult does nothing
 * until setActivity has supplied an activity. Display and sampling switches are read from and
 * written to the shared FFPDebugConfig.sConfig.
 */
package com.meituan.android.common.weaver.dev.debugcenter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.TextureView;
import android.view.View;
import android.widget.Toast;

import com.meituan.android.common.weaver.dev.FFPDebugConfig;
import com.meituan.android.common.weaver.dev.WeaverDev;
import com.meituan.android.common.weaver.impl.natives.PagePathHelper;
import com.meituan.android.common.weaver.impl.utils.FFPDebugger;
import com.meituan.android.common.weaver.impl.utils.Logger;
import com.sankuai.common.utils.ColorUtils2;

import java.util.HashSet;
import java.util.Set;

public class FFPDebugImpl extends FFPDebugger {
    /**
     * Start timestamp in milliseconds. A value of 0 means no start has been recorded, and the show
     * methods then print a fixed notice instead of a duration.
     */
    public long routerStartMs = 0;
    /**
     * Static, so one floating window is shared by every instance. Each show call replaces it, and
     * it is read and written only inside main-thread runnables.
     */
    public static FloatView mFloatView;
    public Activity activity;
    /**
     * Views that currently carry the unstable tint, kept so the next highLightUnstableView call
     * can strip it. It is touched only inside runnables on the main looper.
     */
    public Set<View> mUnstableViews = new HashSet<>();

    /**
     * Posts the highlight work onto the main thread.
     */
    public Handler uiHandler = new Handler(Looper.getMainLooper());

    @Override
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void showResult(final String result, final long endTime) {
        // With no activity set there is nowhere to attach the window, so the result is dropped.
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The activity may be destroyed between posting and running, so the runnable
                // returns without touching its windows.
                if (activity.isDestroyed()) {
                    return;
                }
                // The window is shown only when the dev module exists, logging is on and
                // foreground display is enabled.
                if (WeaverDev.sWeaverDev != null && WeaverDev.sWeaverDev.isWithLog()
                        && FFPDebugConfig.sConfig.showForeground) {
                    // hideDebugView is called on the UI thread here, so its runOnUiThread runs at
                    // once and the old window is removed before mFloatView is reassigned.
                    hideDebugView(activity);
                    mFloatView = new FloatView(activity);
                    StringBuilder text = new StringBuilder();
                    text.append(result);
                    text.append("\n");
                    // Example: routerStartMs 1000 and endTime 1350 print a duration of 350.
                    if (routerStartMs > 0) {
                        text.append("打开耗时:" + (endTime - routerStartMs));
                    } else {
                        text.append("未匹配起点");
                    }
                    mFloatView.setText(text.toString());
                    mFloatView.show();

                    Logger.getLogger().d("显示debug信息");
                }
            }
        });
    }

    @Override
    public void showResult(final String result) {
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (activity.isDestroyed()) {
                    return;
                }
                if (WeaverDev.sWeaverDev != null && WeaverDev.sWeaverDev.isWithLog()
                        && FFPDebugConfig.sConfig.showForeground) {
                    hideDebugView(activity);
                    mFloatView = new FloatView(activity);
                    // Same checks as the two-argument overload, but the text is shown as given,
                    // with no duration line.
                    mFloatView.setText(result);
                    mFloatView.show();

                    Logger.getLogger().d("显示debug信息");
                }
            }
        });
    }


    @Override
    public void showDebugView(final Activity activity, final Object... messages) {
        // Uses the activity passed in, not the field set by setActivity.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (activity.isDestroyed()) {
                    return;
                }
                if (WeaverDev.sWeaverDev != null && WeaverDev.sWeaverDev.isWithLog()
                        && FFPDebugConfig.sConfig.showForeground) {
                    hideDebugView(activity);
                    mFloatView = new FloatView(activity);
                    StringBuilder text = new StringBuilder();
                    // the last message is the end timestamp
                    for (int i = 0; i < messages.length; i++) {
                        if (i == messages.length - 1) {
                            if (routerStartMs > 0) {
                                text.append("打开耗时:" + (((Long) messages[i]).longValue() - routerStartMs));
                            } else {
                                text.append("未匹配起点");
                            }
                        } else {
                            text.append(messages[i]);
                            text.append("\n");
                        }
                    }
                    mFloatView.setText(text.toString());
                    mFloatView.show();

                    Logger.getLogger().d("显示debug信息");
                }
            }
        });
    }

    @Override
    public void hideDebugView(final Activity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Does nothing when no window is shown. Clearing the field lets the next show call
                // start fresh.
                if (mFloatView != null) {
                    mFloatView.dismiss();
                    mFloatView = null;
                }
            }
        });
    }

    @Override
    public void highLightView(final Context context, final HashSet<View> viewList) {
        if (!FFPDebugConfig.sConfig.showForeground) {
            return;
        }
        if (viewList != null && viewList.size() > 0) {
            // postAtFrontOfQueue runs the tinting ahead of any pending main-thread messages.
            uiHandler.postAtFrontOfQueue(new Runnable() {
                @Override
                public void run() {
                    // View.setForeground exists only from API 23, so older devices get no
                    // highlight.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        for (View view : viewList) {
                            // TextureView instances are skipped and left untinted. Other views get
                            // the parsed color, with green as the fallback.
                            if (view instanceof TextureView) continue;
                            view.setForeground(new ColorDrawable(ColorUtils2.parseColor("#A226EDFF", Color.GREEN)));

                        }
                    }
                }
            });
        }
    }

    @Override
    public void highLightUnstableView(final Set<View> unstableViews) {
        if (!FFPDebugConfig.sConfig.showForeground) {
            return;
        }
        if (unstableViews == null || unstableViews.size() == 0) {
            return;
        }
        uiHandler.postAtFrontOfQueue(new Runnable() {
            @Override
            public void run() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // The tint is stripped from the previous batch first, so only the latest set
                    // stays highlighted. Example: after {A, B}, a call with {B, C} clears A and B,
                    // then tints B and C and records {B, C}.
                    if (mUnstableViews.size() > 0) {
                        for (View view : mUnstableViews) {
                            view.setForeground(null);
                        }
                        mUnstableViews.clear();
                    }
                    for (View view : unstableViews) {
                        if (view instanceof TextureView) continue;
                        view.setForeground(new ColorDrawable(ColorUtils2.parseColor("#B7607BF8", Color.BLUE)));

                    }
                    // Skipped TextureViews are recorded too, so the next call also passes them
                    // setForeground(null).
                    mUnstableViews.addAll(unstableViews);
                }
            }
        });
    }

    @Override
    public void onStartActivity(long routerStartMs) {
        // Always overwrites the start and notifies the dev module, even when the value repeats.
        this.routerStartMs = routerStartMs;
        if (WeaverDev.sWeaverDev != null) {
            WeaverDev.sWeaverDev.onStart(routerStartMs);
        }
    }

    @Override
    public void updateStartTime(long routerStartMs) {
        // Unlike onStartActivity, a repeated value is ignored, so the dev module is not notified
        // twice.
        if (this.routerStartMs == routerStartMs) return;
        this.routerStartMs = routerStartMs;
        if (WeaverDev.sWeaverDev != null) {
            WeaverDev.sWeaverDev.onStart(routerStartMs);
        }
    }

    @Override
    public void detectBlank(@NonNull final PagePathHelper helper, boolean isBlank, @Nullable Bitmap bitmap) {
        final String result = "白屏结果: " + isBlank;

        // The toast is raised on the calling thread for every detection, whatever the config says.
        Toast.makeText(helper.getActivity(), result , Toast.LENGTH_SHORT).show();

        if (FFPDebugConfig.sConfig.blankDebug && FFPDebugConfig.sConfig.blankPic) {
            // When both flags are set, the bitmap is copied into an immutable ARGB_8888 bitmap
            // before posting, so the dialog does not hold the caller's instance. A null bitmap
            // stays null, and the dialog is still shown with only the status.
            if (bitmap != null) bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, false);
            final Bitmap capturedBitmap = bitmap;

            final Activity activity = helper.getActivity();
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ImageDialog imageDialog = new ImageDialog();
                    imageDialog.bitmap = capturedBitmap;
                    imageDialog.status = result;
                    imageDialog.show(activity.getFragmentManager(), "blank");
                }
            });
        }
    }


    @Override
    public boolean isBlanksDebug() {
        return FFPDebugConfig.sConfig.blankDebug;
    }

    @Override
    public boolean isFullSample() {
        return FFPDebugConfig.sConfig.fullSample;
    }

    @Override
    public void setFullSample(boolean isFullSample) {
        // Writes the shared config, so every reader of sConfig sees the change.
        FFPDebugConfig.sConfig.fullSample = isFullSample;
    }


    @Override
    public boolean correctFFP() {
        return FFPDebugConfig.sConfig.correctFFP;
    }

    @Override
    public boolean filterIgnore() {
        return FFPDebugConfig.sConfig.filterIgnore;
    }

    @Override
    public void setCorrectFFP(boolean correct) {
        // Same shared-config write as setFullSample, for the correctFFP switch.
        FFPDebugConfig.sConfig.correctFFP = correct;
    }
}
