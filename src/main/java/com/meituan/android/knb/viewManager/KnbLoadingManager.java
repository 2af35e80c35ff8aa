/*
 * Shows a full-size loading overlay inside a container that must be set through setContainer
 * before show is called. The overlay is inflated from a layout that holds a text label and a
 * Lottie animation. show first tears down any earlier overlay, then inflates a new one, adds it to
 * the container and restarts the animation from frame zero. hide either removes the overlay at
 * once or fades it out over 300 ms and then removes it. The container, the overlay and its two
 * child views are fields that every method reads and writes.
 */
package com.meituan.android.knb.viewManager;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.meituan.android.knb.common.KnbLog;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public final class KnbLoadingManager {
    public static final String LOG_TAG = "KnbLoadingManager";
    public static final String LOADING_TEXT = "加载中";

    /**
     * Parent that receives the overlay; when it is null, show logs an error and attaches nothing.
     */
    public ViewGroup container;
    /**
     * Overlay built by the latest show; it stays set after hiding, and both hide methods return
     * early while it is null, so hiding before any show does nothing.
     */
    public View loadingView;
    public TextView messageView;
    public LottieAnimationView animationView;

    /**
     * Uses the activity's content view as the container for the loading view.
     *
     * @param activity The activity to attach the loading view to.
     */
    @Deprecated
    private void attachToActivity(Activity activity) {
        if (activity == null) {
            KnbLog.logError("knb_core", LOG_TAG, "Activity is null, cannot initialize loading manager");
            return;
        }
        // android.R.id.content is the frame that holds the activity's own layout, so the overlay
        // would cover the page content.
        container = activity.findViewById(android.R.id.content);
    }

    /**
     * 设置容器
     *
     * @param container 容器
     */
    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    /**
     * Initialize and show the loading view
     */
    public final void show() {
        // Removing the earlier overlay first means repeated calls never stack two overlays, and a
        // fade still running on the old view is cancelled.
        hideImmediately();

        // 初始化加载视图
        inflateLoadingView();

        // 将加载视图添加到容器
        addViewToContainer();

        // 确保视图和子视图可见
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
            KnbLog.logInfo("knb_core", LOG_TAG, "Loading view visibility set to VISIBLE");

            if (messageView != null) {
                messageView.setVisibility(View.VISIBLE);
                KnbLog.logInfo("knb_core", LOG_TAG, "TextView visibility set to VISIBLE");
            }

            if (animationView != null) {
                // Add animation state logging
                KnbLog.logInfo("knb_core", LOG_TAG, "Animation state - isAnimating: " + animationView.isAnimating()
                        + ", Progress: " + animationView.getProgress());

                // Cancelling and resetting progress to 0 before playing makes each show start from
                // the first frame instead of resuming where the animation stopped.
                animationView.cancelAnimation();
                animationView.setProgress(0);
                animationView.playAnimation();
            }
        }
    }

    /**
     * Initialize the loading view
     */
    private void inflateLoadingView() {
        if (container == null) {
            KnbLog.logError("knb_core", LOG_TAG, "ViewGroup is null, cannot initialize loading view");
            return;
        }

        LayoutInflater inflater;
        try {
            // LayoutInflater.from throws AssertionError when the context has no inflater service,
            // which is why that error type is caught.
            inflater = LayoutInflater.from(container.getContext());
        } catch (AssertionError e) {
            KnbLog.logError("knb_core", LOG_TAG, "LayoutInflater is null, cannot initialize loading view");
            return;
        }

        // Passing the container with attachToRoot false resolves the layout's params without
        // adding the view; addViewToContainer does the adding.
        loadingView = inflater.inflate(R.layout.knb_activity_loading, container, false);

        // Find loading text view and set the loading text
        messageView = loadingView.findViewById(R.id.loading_message);
        messageView.setText(LOADING_TEXT);
        animationView = loadingView.findViewById(R.id.loading_animation);
        if (animationView == null) {
            KnbLog.logError("knb_core", LOG_TAG, "Failed to find loading animation LottieAnimationView");
            // Returning here skips the params below, so the overlay is still attached, but with
            // the params it got from inflation.
            return;
        }

        // Set match parent layout parameters
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        loadingView.setLayoutParams(layoutParams);
        KnbLog.logInfo("knb_core", LOG_TAG, "Loading view initialized successfully");
    }

    /**
     * Add the loading view to the container
     */
    private void addViewToContainer() {
        if (loadingView == null) {
            KnbLog.logError("knb_core", LOG_TAG, "Loading view is null, cannot attach loading view");
            return;
        }

        if (container == null) {
            KnbLog.logError("knb_core", LOG_TAG, "ViewGroup is null, cannot attach loading view");
            return;
        }

        // A view can have only one parent, and addView throws if it is still attached elsewhere.
        if (loadingView.getParent() != null) {
            KnbLog.logInfo("knb_core", LOG_TAG, "Loading view already attached to a parent");
            ((ViewGroup) loadingView.getParent()).removeView(loadingView);
        }

        try {
            container.addView(loadingView);
        } catch (Exception e) {
            KnbLog.logException("knb_core", LOG_TAG, "Failed to attach loading view", e);
        }
    }


    /**
     * With shouldFadeOut false this is the same as hideImmediately; with true the view stays
     * attached while its alpha goes to 0 and is removed when the fade ends.
     */
    public final void hide(boolean shouldFadeOut) {
        if (loadingView == null) return;

        if (!shouldFadeOut) {
            hideImmediately();
            return;
        }

        // 使用透明度动画淡出
        loadingView.animate()
                .alpha(0f)
                .setDuration(300L)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        hideImmediately();
                    }
                })
                .start();

        KnbLog.logInfo("knb_core", LOG_TAG, "Hiding the loading view with fade out");
    }

    private void hideImmediately() {
        if (loadingView == null) return;

        if (animationView != null) {
            KnbLog.logInfo("knb_core", LOG_TAG, "Animation state - isAnimating: " + animationView.isAnimating()
                    + ", Progress: " + animationView.getProgress());
            animationView.cancelAnimation();
            animationView.setProgress(0);
            // Pausing after the reset leaves the animation stopped on its first frame.
            animationView.pauseAnimation();
        }

        loadingView.setVisibility(View.GONE);
        messageView.setVisibility(View.GONE);

        // A view's animator keeps its listener for later animations started through animate(), so
        // clearing it stops the fade callback from firing on them.
        loadingView.animate().cancel();
        loadingView.animate().setListener(null);

// Only remove the view from its parent if it has one
        if (loadingView.getParent() != null) {
            KnbLog.logInfo("knb_core", LOG_TAG, "Removing loading view from parent");
            ((ViewGroup) loadingView.getParent()).removeView(loadingView);
        }
        KnbLog.logInfo("knb_core", LOG_TAG, "Hiding the loading view without fade out");
    }


}
