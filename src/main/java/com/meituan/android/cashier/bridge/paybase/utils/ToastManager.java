/*
 * Shows custom toasts on an activity and replays the latest one when a different activity comes to
 * the front shortly after. A request object carries the text, highlight, type and duration.
 * updateAndShow stamps it as the current request, builds the styled toast and shows it. The single
 * manager registers lifecycle callbacks on the Application the first time it is fetched.
 * onActivityResumed then re-shows the current request in the newly resumed activity if it is still
 * within TIMEOUT_MS, and drops it otherwise.
 */
package com.meituan.android.cashier.bridge.paybase.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.meituan.android.ui.widget.CustomToast;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.lang.ref.WeakReference;

public final class ToastManager {

    /**
     * Window in milliseconds after showing during which a resumed activity still gets the toast.
     */
    public static final long TIMEOUT_MS = 1000;

    public static volatile ToastManager instance;

    /**
     * The last request shown. The resume callback reads it and clears it once it has aged past the
     * timeout.
     */
    public ToastRequest currentRequest;

    public static final class ToastRequest {

        public String text;
        public String highlightText;
        public ToastUtils.ToastType type;
        public boolean longDuration;
        public long timestamp;
        public WeakReference<Activity> activityRef;

        private ToastRequest setText(String text) {
            this.text = text;
            return this;
        }

        private String getText() {
            return text;
        }

        private ToastRequest setHighlightText(String highlightText) {
            this.highlightText = highlightText;
            return this;
        }

        private String getHighlightText() {
            return highlightText;
        }

        private ToastRequest setType(ToastUtils.ToastType type) {
            this.type = type;
            return this;
        }

        private ToastUtils.ToastType getType() {
            return type;
        }

        private ToastRequest setLongDuration(boolean longDuration) {
            this.longDuration = longDuration;
            return this;
        }

        private boolean isLongDuration() {
            return longDuration;
        }

        private long getTimestamp() {
            return timestamp;
        }

        private void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        private WeakReference<Activity> getActivityRef() {
            return activityRef;
        }

        private void setActivityRef(WeakReference<Activity> activityRef) {
            this.activityRef = activityRef;
        }

        private void show(Activity activity) {
            ToastManager.getInstance(activity).updateAndShow(activity, this);
        }

    }

    /**
     * The activity only matters on the first call, where its Application receives the callbacks.
     * Later calls ignore it and return the existing manager.
     */
    public static ToastManager getInstance(Activity activity) {

        if (instance == null) {
            synchronized (ToastManager.class) {
                if (instance == null) {
                    instance = new ToastManager(activity);
                }
            }
        }

        return instance;
    }

    private ToastManager(Activity activity) {
        activity.getApplication().registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    // 更新 toast 内容，并显示
    public void updateAndShow(Activity activity, ToastRequest request) {
        currentRequest = request;
        // The timestamp marks when the timeout window for replay on resume starts.
        currentRequest.setTimestamp(System.currentTimeMillis());
        showToast(activity, request);
    }

    private void showToast(Activity activity, ToastRequest request) {
        // Remembers where the toast was last shown, held weakly so the request does not keep the
        // activity alive. The resume callback compares against it to avoid showing twice in the
        // same activity.
        request.setActivityRef(new WeakReference<>(activity));
        buildToast(activity, request).show();
    }

    private CustomToast buildToast(Activity activity, ToastRequest request) {
        String text = request.getText();
        // 时长参数：长时长传 0，否则传 -1
        CustomToast toast = new CustomToast(activity, text, request.isLongDuration() ? 0 : -1);
        toast.setBackgroundColor(activity.getResources().getColor(R.color.paybase__toast_background_color))
                .setCornerRadius(activity.getResources().getDimensionPixelSize(R.dimen.paybase__toast_radius));
        View toastView = toast.getView();
        // Text size, highlight and icon are applied only when the toast's view is a LinearLayout;
        // otherwise the toast keeps its default look.
        if (toastView instanceof LinearLayout) {
            TextView content = toastView.findViewById(R.id.snackbar_text);
            if (content != null) {
                content.setTextSize(16);
                // With a highlight, the plain text set by the constructor is replaced by a styled
                // version from ToastUtils.
                if (!TextUtils.isEmpty(request.getHighlightText())) {
                    content.setText(ToastUtils.buildHighlightText(text, request.getHighlightText(), activity.getResources().getColor(R.color.paybase__black3)));
                }
            }

            View detail = null;
            // Success and exception types get an icon; any other type, or null, shows text only.
            if (ToastUtils.ToastType.TOAST_TYPE_SUCCESS == request.getType()) {
                detail = View.inflate(activity, R.layout.paybase__toast_icon_right, null);
            } else if (ToastUtils.ToastType.TOAST_TYPE_EXCEPTION == request.getType()) {
                detail = View.inflate(activity, R.layout.paybase__toast_icon_error, null);
            }
            if (detail != null) {
                toast.setIconView(detail);
            }
        }

        return toast;
    }

    public Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        // For example, a toast shown in A at time 0 is shown again in B if B resumes at 600 ms,
        // but a resume at 1500 ms clears it instead. Math.abs makes a timestamp ahead of the clock
        // count by its distance too.
        @Override
        public void onActivityResumed(Activity activity) {
            // 在 activity 内有 toast 待展示
            if (currentRequest != null) {
                // 首先判断 timeout
                if (Math.abs(System.currentTimeMillis() - currentRequest.getTimestamp()) <= TIMEOUT_MS) {
                    // 仅在 activity 变化时重新展示
                    if (currentRequest.getActivityRef() == null || currentRequest.getActivityRef().get() != activity) {
                        // showToast updates the activity reference, so resuming B again within the
                        // window does not repeat the toast.
                        showToast(activity, currentRequest);
                    }
                } else {
                    currentRequest = null;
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
        }
    };
}
