/*
 * Binds the shooting screen's views and click handlers into a VideoShootActivity, and later
 * releases them. The public constructor finds each required view under a root view, assigns it to
 * the activity's fields, and attaches debounced listeners that call the activity's handlers. It
 * keeps every clickable view here so unbind can detach them. unbind clears all of this once, and
 * any later call throws. When PatchProxy.isSupport reports a replacement, the public constructor
 * skips its own body and defers to PatchProxy.accessDispatch.
 */
package com.sankuai.wme.video.shoot;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.video.view.recorder.VideoRecordView;
import com.sankuai.wme.video.view.CameraButton;

public class VideoShootActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public VideoShootActivity target;
    public View backView;
    public View flashView;
    public View zoomOutView;
    public View retryView;
    public View completeView;

    static {
        Paladin.record(684520143620247253L);
    }

    /**
     * Uses the window decor view as the root, so ids are searched across the whole window. Because
     * this(...) must run first, binding is already done when the PatchProxy check follows.
     */
    @UiThread
    private VideoShootActivity_ViewBinding(VideoShootActivity videoShootActivity) {
        this(videoShootActivity, videoShootActivity.getWindow().getDecorView());
        Object[] objArr = {videoShootActivity};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0d6ce87ca327fdaedbbcfe7c0983b360", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0d6ce87ca327fdaedbbcfe7c0983b360");
        }
    }

    @UiThread
    public VideoShootActivity_ViewBinding(final VideoShootActivity videoShootActivity, View view) {
        Object[] objArr = {videoShootActivity, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "771b2eed57cb1648c8f321d2e7935568", 6917529027641081856L)) {
            this.target = videoShootActivity;
            View findRequiredView = Utils.findRequiredView(view, R.id.shoot_back, "field 'mShootBack' and method 'onBack'");
            // castView throws if the view is not an ImageView, naming mShootBack.
            videoShootActivity.mShootBack = Utils.castView(findRequiredView, R.id.shoot_back, "field 'mShootBack'", ImageView.class);
            // Each clickable view is also kept in this class so unbind can remove its listener
            // after the activity fields are nulled.
            this.backView = findRequiredView;
            // DebouncingOnClickListener ignores further clicks until the main thread re-enables
            // it, so a double tap on back calls onBack once.
            findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void doClick(View view2) {
                    // This onBack takes no arguments, unlike the clip screen's handler.
                    videoShootActivity.onBack();
                }
            });
            View findRequiredView2 = Utils.findRequiredView(view, R.id.shoot_flash, "field 'mShootFlash' and method 'onFlashClicked'");
            videoShootActivity.mShootFlash = Utils.castView(findRequiredView2, R.id.shoot_flash, "field 'mShootFlash'", ImageView.class);
            this.flashView = findRequiredView2;
            findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void doClick(View view2) {
                    videoShootActivity.onFlashClicked();
                }
            });
            // These views only receive fields and get no listeners, so unbind just nulls them.
            videoShootActivity.mShootProgressView = Utils.findRequiredViewAsType(view, R.id.shoot_progress_current, "field 'mShootProgressView'", TextView.class);
            videoShootActivity.mShootProgressTotal = Utils.findRequiredViewAsType(view, R.id.shoot_progress_total, "field 'mShootProgressTotal'", TextView.class);
            videoShootActivity.mShootStepTitle = Utils.findRequiredViewAsType(view, R.id.shoot_step_title, "field 'mShootStepTitle'", TextView.class);
            videoShootActivity.mShootStepSuggestTime = Utils.findRequiredViewAsType(view, R.id.shoot_step_suggest_time, "field 'mShootStepSuggestTime'", TextView.class);
            videoShootActivity.mShootStepDesc = Utils.findRequiredViewAsType(view, R.id.shoot_step_desc, "field 'mShootStepDesc'", TextView.class);
            // findRequiredViewAsType throws if the preview is not a VideoRecordView, and it does
            // the same for the CameraButton below.
            videoShootActivity.mShootCameraPreview = Utils.findRequiredViewAsType(view, R.id.shoot_camera_preview, "field 'mShootCameraPreview'", VideoRecordView.class);
            videoShootActivity.mShootCameraBtn = Utils.findRequiredViewAsType(view, R.id.shoot_camera_btn, "field 'mShootCameraBtn'", CameraButton.class);
            videoShootActivity.mShootVideoBigContainer = Utils.findRequiredViewAsType(view, R.id.shoot_video_big_container, "field 'mShootVideoBigContainer'", FrameLayout.class);
            // Assigned as a plain View with no type check, so any view with this id is accepted.
            videoShootActivity.mShootVideoSmall = Utils.findRequiredView(view, R.id.shoot_video_small, "field 'mShootVideoSmall'");
            View findRequiredView3 = Utils.findRequiredView(view, R.id.shoot_zoom_out, "field 'mShootZoomOut' and method 'zoomOutVideo'");
            videoShootActivity.mShootZoomOut = Utils.castView(findRequiredView3, R.id.shoot_zoom_out, "field 'mShootZoomOut'", ImageView.class);
            this.zoomOutView = findRequiredView3;
            findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void doClick(View view2) {
                    videoShootActivity.zoomOutVideo();
                }
            });
            // The retry and complete buttons are also stored as plain Views, yet their clicks are
            // still wired.
            View findRequiredView4 = Utils.findRequiredView(view, R.id.shoot_retry_button, "field 'mRetryButton' and method 'resetShoot'");
            videoShootActivity.mRetryButton = findRequiredView4;
            this.retryView = findRequiredView4;
            findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void doClick(View view2) {
                    // resetShoot is the handler bound to the retry button.
                    videoShootActivity.resetShoot();
                }
            });
            View findRequiredView5 = Utils.findRequiredView(view, R.id.shoot_complete_button, "field 'mCompleteButton' and method 'onCompleteBtnClicked'");
            videoShootActivity.mCompleteButton = findRequiredView5;
            this.completeView = findRequiredView5;
            findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void doClick(View view2) {
                    videoShootActivity.onCompleteBtnClicked();
                }
            });
            // Text-only views are bound last; if either is missing, all the click listeners above
            // are already attached.
            videoShootActivity.mCountDownView = Utils.findRequiredViewAsType(view, R.id.shoot_countdown, "field 'mCountDownView'", TextView.class);
            videoShootActivity.mCameraTimerView = Utils.findRequiredViewAsType(view, R.id.camera_timer, "field 'mCameraTimerView'", TextView.class);
        } else {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "771b2eed57cb1648c8f321d2e7935568");
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target first is what makes a second unbind reach the exception below.
        VideoShootActivity videoShootActivity = this.target;
        if (videoShootActivity != null) {
            this.target = null;
            // Every activity field the constructor assigned is nulled here, so the activity stops
            // holding views after unbind.
            videoShootActivity.mShootBack = null;
            videoShootActivity.mShootFlash = null;
            videoShootActivity.mShootProgressView = null;
            videoShootActivity.mShootProgressTotal = null;
            videoShootActivity.mShootStepTitle = null;
            videoShootActivity.mShootStepSuggestTime = null;
            videoShootActivity.mShootStepDesc = null;
            videoShootActivity.mShootCameraPreview = null;
            videoShootActivity.mShootCameraBtn = null;
            videoShootActivity.mShootVideoBigContainer = null;
            videoShootActivity.mShootVideoSmall = null;
            videoShootActivity.mShootZoomOut = null;
            videoShootActivity.mRetryButton = null;
            videoShootActivity.mCompleteButton = null;
            videoShootActivity.mCountDownView = null;
            videoShootActivity.mCameraTimerView = null;
            // Removing the listeners releases the anonymous listeners, which captured the
            // activity; each view is then forgotten.
            this.backView.setOnClickListener(null);
            this.backView = null;
            this.flashView.setOnClickListener(null);
            this.flashView = null;
            this.zoomOutView.setOnClickListener(null);
            this.zoomOutView = null;
            this.retryView.setOnClickListener(null);
            this.retryView = null;
            this.completeView.setOnClickListener(null);
            this.completeView = null;
            return;
        }
        // Reached when unbind runs a second time, or when the constructor's body was skipped and
        // target was never set.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
