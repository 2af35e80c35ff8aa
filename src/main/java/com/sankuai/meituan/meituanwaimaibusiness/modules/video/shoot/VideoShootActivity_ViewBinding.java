/*
 * Connects the shooting screen's layout views to a VideoShootActivity. The constructor fills
 * sixteen view fields of the activity by id and routes five button clicks to the activity's
 * handlers. All lookups happen in one pass over the source view. The binding keeps its own
 * reference to each of the five clickable views, so unbind can detach their listeners later. Each
 * entry point first asks PatchProxy whether a patch replaces it; if so, it dispatches to the patch
 * and skips its own body. unbind reverses the constructor and may run only once.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.video.shoot;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.video.view.CameraButton;
import com.sankuai.meituan.video.view.recorder.VideoRecordView;

import pnf.this_.object.does.not.Exist;

public class VideoShootActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    private VideoShootActivity target;
    /**
     * These five fields mirror the clickable views; they exist so unbind can remove each listener
     * after it has cleared the activity's fields.
     */
    private View shootBackView;
    private View flashView;
    private View zoomOutView;
    private View retryButtonView;
    private View completeButtonView;
    /**
     * Looks up ids through the window's decor view. The delegated constructor finishes all binding
     * before this constructor's own patch check runs.
     */
    @UiThread
    private VideoShootActivity_ViewBinding(VideoShootActivity activity) {
        this(activity, activity.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{activity}, this, patchRedirect, false, "e73d87c6c4d042ba478d6c3b31139a94", 6917529027641081856L, new Class[]{VideoShootActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, patchRedirect, false, "e73d87c6c4d042ba478d6c3b31139a94", new Class[]{VideoShootActivity.class}, Void.TYPE);
        }
    }

    @UiThread
    public VideoShootActivity_ViewBinding(final VideoShootActivity target, View view) {
        // A patched constructor returns here before any view is looked up.
        if (PatchProxy.isSupport(new Object[]{target, view}, this, patchRedirect, false, "d980bc8e86df755f1bab8d92bd77f8ce", 6917529027641081856L, new Class[]{VideoShootActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, view}, this, patchRedirect, false, "d980bc8e86df755f1bab8d92bd77f8ce", new Class[]{VideoShootActivity.class, View.class}, Void.TYPE);
            return;
        }
        this.target = target;
        // Each required lookup throws, with the description text in its message, when the id is
        // missing. Because lookups run top to bottom, fields bound before a missing id stay set
        // and later ones stay null.
        View view2 = Utils.findRequiredView(view, R.id.shoot_back, "field 'mShootBack' and method 'onBack'");
        // castView fails unless the view at shoot_back is an ImageView.
        target.mShootBack = Utils.castView(view2, R.id.shoot_back, "field 'mShootBack'", ImageView.class);
        this.shootBackView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view3) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view3}, this, patchRedirect, false, "7a2399afc385fa415bee4175118e0f4a", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view3}, this, patchRedirect, false, "7a2399afc385fa415bee4175118e0f4a", new Class[]{View.class}, Void.TYPE);
                } else {
                    // Uses the captured final constructor parameter rather than this.target, so
                    // this listener keeps reaching the activity until unbind removes it.
                    target.onBack();
                }
            }
        });
        // The flash toggle is bound both as a field, for the activity to update, and as a click
        // source for onFlashClicked.
        View view3 = Utils.findRequiredView(view, R.id.shoot_flash, "field 'mShootFlash' and method 'onFlashClicked'");
        target.mShootFlash = Utils.castView(view3, R.id.shoot_flash, "field 'mShootFlash'", ImageView.class);
        this.flashView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view4) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view4}, this, patchRedirect, false, "c55a6b3eb65a8e4574f2d0bb67a26045", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view4}, this, patchRedirect, false, "c55a6b3eb65a8e4574f2d0bb67a26045", new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onFlashClicked();
                }
            }
        });
        // Display-only views: each is type-checked and assigned with no listener, so unbind only
        // nulls them.
        target.mShootProgressView = Utils.findRequiredViewAsType(view, R.id.shoot_progress_current, "field 'mShootProgressView'", TextView.class);
        target.mShootProgressTotal = Utils.findRequiredViewAsType(view, R.id.shoot_progress_total, "field 'mShootProgressTotal'", TextView.class);
        target.mShootStepTitle = Utils.findRequiredViewAsType(view, R.id.shoot_step_title, "field 'mShootStepTitle'", TextView.class);
        target.mShootStepSuggestTime = Utils.findRequiredViewAsType(view, R.id.shoot_step_suggest_time, "field 'mShootStepSuggestTime'", TextView.class);
        target.mShootStepDesc = Utils.findRequiredViewAsType(view, R.id.shoot_step_desc, "field 'mShootStepDesc'", TextView.class);
        // The preview and camera button are bound as their custom view types; a view of another
        // type at these ids fails the type check. No click listener is attached to the camera
        // button here.
        target.mShootCameraPreview = Utils.findRequiredViewAsType(view, R.id.shoot_camera_preview, "field 'mShootCameraPreview'", VideoRecordView.class);
        target.mShootCameraBtn = Utils.findRequiredViewAsType(view, R.id.shoot_camera_btn, "field 'mShootCameraBtn'", CameraButton.class);
        target.mShootVideoBigContainer = Utils.findRequiredViewAsType(view, R.id.shoot_video_big_container, "field 'mShootVideoBigContainer'", FrameLayout.class);
        // No type is requested, so mShootVideoSmall accepts any view.
        target.mShootVideoSmall = Utils.findRequiredView(view, R.id.shoot_video_small, "field 'mShootVideoSmall'");
        // Zoom-out clicks go to zoomOutVideo, and the icon is also kept as an ImageView field.
        View view4 = Utils.findRequiredView(view, R.id.shoot_zoom_out, "field 'mShootZoomOut' and method 'zoomOutVideo'");
        target.mShootZoomOut = Utils.castView(view4, R.id.shoot_zoom_out, "field 'mShootZoomOut'", ImageView.class);
        this.zoomOutView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view5) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view5}, this, patchRedirect, false, "e881834f0f37adca80bc959a42bb4e73", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view5}, this, patchRedirect, false, "e881834f0f37adca80bc959a42bb4e73", new Class[]{View.class}, Void.TYPE);
                } else {
                    target.zoomOutVideo();
                }
            }
        });
        View view5 = Utils.findRequiredView(view, R.id.shoot_retry_button, "field 'mRetryButton' and method 'resetShoot'");
        // Retry and complete are stored uncast as plain Views, so any view type works at these
        // ids.
        target.mRetryButton = view5;
        this.retryButtonView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view6) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view6}, this, patchRedirect, false, "8eb32564e8fabd3c5b785573e4af2dbf", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view6}, this, patchRedirect, false, "8eb32564e8fabd3c5b785573e4af2dbf", new Class[]{View.class}, Void.TYPE);
                } else {
                    // The retry button's clicks go to resetShoot, whose name differs from the
                    // field's, so a rename has to follow both.
                    target.resetShoot();
                }
            }
        });
        View view6 = Utils.findRequiredView(view, R.id.shoot_complete_button, "field 'mCompleteButton' and method 'onCompleteBtnClicked'");
        target.mCompleteButton = view6;
        this.completeButtonView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view7) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view7}, this, patchRedirect, false, "8cda3f25ebc8a6e0c78e6ac73041fa8a", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view7}, this, patchRedirect, false, "8cda3f25ebc8a6e0c78e6ac73041fa8a", new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onCompleteBtnClicked();
                }
            }
        });
        // These last two text views are bound after all listeners are set, so a missing id here
        // leaves every listener attached but these fields unset.
        target.mCountDownView = Utils.findRequiredViewAsType(view, R.id.shoot_countdown, "field 'mCountDownView'", TextView.class);
        target.mCameraTimerView = Utils.findRequiredViewAsType(view, R.id.camera_timer, "field 'mCameraTimerView'", TextView.class);
    }

    /**
     * The null-target check comes before anything is cleared, so a second call throws
     * IllegalStateException instead of a NullPointerException on an already-null view reference.
     */
    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "07e0e16033889dfd359e61e44c098b71", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "07e0e16033889dfd359e61e44c098b71", new Class[0], Void.TYPE);
            return;
        }
        VideoShootActivity activity = this.target;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        activity.mShootBack = null;
        activity.mShootFlash = null;
        activity.mShootProgressView = null;
        activity.mShootProgressTotal = null;
        activity.mShootStepTitle = null;
        activity.mShootStepSuggestTime = null;
        activity.mShootStepDesc = null;
        activity.mShootCameraPreview = null;
        activity.mShootCameraBtn = null;
        activity.mShootVideoBigContainer = null;
        activity.mShootVideoSmall = null;
        activity.mShootZoomOut = null;
        activity.mRetryButton = null;
        activity.mCompleteButton = null;
        activity.mCountDownView = null;
        activity.mCameraTimerView = null;
        // Each listener is detached before its view reference is dropped; this releases the
        // activity that each anonymous listener holds through its captured target.
        this.shootBackView.setOnClickListener(null);
        this.shootBackView = null;
        this.flashView.setOnClickListener(null);
        this.flashView = null;
        this.zoomOutView.setOnClickListener(null);
        this.zoomOutView = null;
        this.retryButtonView.setOnClickListener(null);
        this.retryButtonView = null;
        this.completeButtonView.setOnClickListener(null);
        this.completeButtonView = null;
    }
}
