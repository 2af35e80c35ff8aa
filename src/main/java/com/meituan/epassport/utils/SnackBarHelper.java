/*
 * Shows SnackBar messages, either on a view bound to the Builder or, when none is bound, on the
 * content view of the given activity. Unbound messages are also queued in a process-wide singleton
 * that listens to lifecycle events of the whole application and re-shows a queued message on each
 * newly resumed activity until the message is more than one second old. Callers configure a
 * Builder and call its show method; the Builder resolves its text, then hands itself to the
 * singleton, which takes the direct or the queued path.
 */
package com.meituan.epassport.utils;

import android.app.Activity;
import android.app.Application;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.android.ui.widget.SnackBar;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SnackBarHelper {

    /**
     * Age limit for queued builders: one queued at time t is re-shown on resumes up to t+1000 ms
     * and dropped on the first resume or destroy event after that.
     */
    private static final long THRESHOLD_TIME_MS = 1000;

    private static SnackBarHelper sInstance;
    /**
     * Only builders without a bound view are queued here, newest first, because show inserts at
     * index 0.
     */
    private List<Builder> mSnackBarBuilders;
    private Application.ActivityLifecycleCallbacks mLifecycleCallbacks;

    static {
        Paladin.record("3f4106946034cfc5784acd4c2d1bc34c");
    }

    /**
     * The activity is used only to reach its Application, on which the lifecycle callbacks are
     * registered.
     */
    public SnackBarHelper(Activity activity) {
        mSnackBarBuilders = new ArrayList<>();
        mLifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Re-show pending snack bars that were queued without a view on the newly resumed activity
                for (int i = mSnackBarBuilders.size() - 1; i >= 0; i--) {
                    Builder builder = mSnackBarBuilders.get(i);
                    // Walking from the end (oldest) to the start lets remove(i) run without
                    // skipping entries. Example: a builder queued at 10,000 ms and a resume at
                    // 11,200 ms give an age of 1,200, more than 1,000, so it is dropped; a resume
                    // at 10,600 ms would show it again.
                    if (System.currentTimeMillis() - builder.mStartTimeMs > THRESHOLD_TIME_MS) {
                        mSnackBarBuilders.remove(i);
                    } else if (builder.mActivityReference == null
                            || !(builder.mActivityReference.get() == activity)) {
                        // Skips the activity the builder was last shown on; showing it here
                        // repoints its reference to this activity, so resuming the same activity
                        // again does not repeat it unless another activity resumed in between.
                        showWithActivity(builder, activity);
                    }
                }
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
                // Destroy only prunes expired entries; fresh ones stay queued for the next resumed
                // activity.
                for (int i = mSnackBarBuilders.size() - 1; i >= 0; i--) {
                    Builder builder = mSnackBarBuilders.get(i);
                    if (System.currentTimeMillis() - builder.mStartTimeMs > THRESHOLD_TIME_MS) {
                        mSnackBarBuilders.remove(i);
                    }
                }
            }
        };

        activity.getApplication().registerActivityLifecycleCallbacks(mLifecycleCallbacks);
    }

    /**
     * Lazily creates the single helper; the activity passed on the first call is the one whose
     * Application receives the callbacks, and activities passed later are not used here.
     */
    private static SnackBarHelper getInstance(Activity activity) {
        if (sInstance == null) {
            synchronized (SnackBarHelper.class) {
                if (sInstance == null) {
                    sInstance = new SnackBarHelper(activity);
                }
            }
        }
        return sInstance;
    }

    private void show(Builder builder, Activity activity) {
        // A bound view is shown on directly and never queued; otherwise the builder is
        // timestamped, queued and shown on the activity's content view.
        if (builder.mView != null) {
            show(builder, builder.mView);
        } else {
            builder.mStartTimeMs = System.currentTimeMillis();
            mSnackBarBuilders.add(0, builder);
            showWithActivity(builder, activity);
        }
    }

    private static void show(Builder builder, View view) {
        // The duration argument is 0 when longTime() was called and -1 otherwise.
        SnackBar snackBar = new SnackBar(view, builder.mMessage, builder.mDisplayLongTime ? 0 : -1);

        if (builder.mHasView) {
            ImageView img = new ImageView(view.getContext());
            img.setImageResource(builder.mImageId);
            snackBar.setTopView(img);  // 将imageView塞进去
        }
        if (builder.mGravity == 0) { // 为0表示用默认的
            snackBar.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            snackBar.setMargins(0, 0, 0, 200);
        } else {
            snackBar.setGravity(builder.mGravity);
            // Custom margins are applied only with a non-zero gravity, so setting margins without
            // setGravity has no effect.
            snackBar.setMargins(builder.mMarginsLeft, builder.mMarginsTop, builder.mMarginsRight, builder.mMarginsBottom);
        }
        snackBar.show();
    }

    private static void showWithActivity(Builder builder, Activity activity) {
        // Recording the activity lets onActivityResumed skip the activity this builder is already
        // on; the weak reference does not keep that activity reachable.
        builder.mActivityReference = new WeakReference<>(activity);
        View view = activity.findViewById(android.R.id.content);
        show(builder, view);
    }

    public static class Builder {

        /**
         * Target view; null means the activity passed to show is used and the builder is queued
         * for later resumes.
         */
        private View mView;
        private WeakReference<Activity> mActivityReference;
        private long mStartTimeMs;

        private String mMessage;
        private int mMessageId;
        private boolean mDisplayLongTime;

        private int mImageId;
        private boolean mHasView;

        private int mMarginsLeft;
        private int mMarginsTop;
        private int mMarginsRight;
        private int mMarginsBottom;

        private int mGravity;

        public Builder() {
            // -1 marks that no string resource id was given.
            mMessageId = -1;
            mDisplayLongTime = false;
            mHasView = false;
        }

        public Builder bindActivity(Activity activity) {
            return bindView(activity.findViewById(android.R.id.content));
        }

        public Builder bindFragment(Fragment fragment) {
            // If the fragment has no view yet, getView() returns null and the builder falls back
            // to the activity path.
            return bindView(fragment.getView());
        }

        public Builder bindView(View view) {
            mView = view;
            return this;
        }

        public Builder setMessage(String message) {
            mMessage = message;
            return this;
        }

        public Builder setMessageId(int messageId) {
            mMessageId = messageId;
            return this;
        }

        public Builder longTime() {
            mDisplayLongTime = true;
            return this;
        }

        public Builder setGravity(int gravity) {
            mGravity = gravity;
            return this;
        }

        /**
         * hasView must be true for imageid to be used; the image is then placed above the message
         * as an ImageView.
         */
        public Builder addTopView(int imageid, boolean hasView) {
            mImageId = imageid;
            mHasView = hasView;
            return this;
        }

        /**
         * Arguments come in the order left, right, top, bottom, unlike the left, top, right,
         * bottom order Android uses elsewhere.
         */
        public Builder setMargins(int marginsLeft, int marginsRight, int marginsTop, int marginsBottom) {
            mMarginsLeft = marginsLeft;
            mMarginsTop = marginsTop;
            mMarginsRight = marginsRight;
            mMarginsBottom = marginsBottom;
            return this;
        }

        public void show(Activity activity) {
            // Explicit text wins over the resource id, which is looked up only when no text was
            // set; a missing resource is swallowed and leaves the text empty.
            if (TextUtils.isEmpty(mMessage) && mMessageId != -1) {
                try {
                    mMessage = activity.getResources().getString(mMessageId);
                } catch (Resources.NotFoundException e) {
                    // do nothing
                }
            }

            // With no usable text nothing is shown or queued.
            if (TextUtils.isEmpty(mMessage)) {
                return;
            }

            // The activity is needed even when a view is bound, since the first call uses it to
            // create the singleton.
            getInstance(activity).show(this, activity);
        }
    }
}
