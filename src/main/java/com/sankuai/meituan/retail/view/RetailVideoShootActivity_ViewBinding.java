/*
 * Binds the shoot-screen views of a RetailVideoShootActivity: the constructor looks up each
 * required view by id in a source view, casts it where needed, stores it in the activity's fields
 * and attaches click listeners that call the activity's handlers. Views that get a listener are
 * also kept in this binding's own fields. unbind() later clears the activity's fields and detaches
 * those listeners. unbind() works once per binding; a second call throws.
 */
package com.sankuai.meituan.retail.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.widget.RetailCameraButton;
import com.sankuai.meituan.video.view.recorder.VideoRecordView;

public class RetailVideoShootActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public RetailVideoShootActivity target;
    /**
     * Clickable views are held here as well as in the target, so unbind can still reach them to
     * remove their listeners after the target's fields are nulled.
     */
    public View shootBackView;
    public View shootFlashView;
    public View shootCameraBtnView;
    public View retryButtonView;
    public View completeButtonView;
    static {
        Paladin.record(7741154649988580732L);
    }
    @UiThread
    private RetailVideoShootActivity_ViewBinding(RetailVideoShootActivity target) {
        this(target, target.getWindow().getDecorView());
        Object[] objArr = {target};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fd084a8ec56f769edded9c2b8ab83ecc", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "fd084a8ec56f769edded9c2b8ab83ecc");
        }
    }

    @UiThread
    public RetailVideoShootActivity_ViewBinding(RetailVideoShootActivity target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a replacement for this constructor, the call goes to
        // accessDispatch and returns before any lookup, leaving target and every view field null.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "793dd8a2ed818590ed75217329b8ee55", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "793dd8a2ed818590ed75217329b8ee55");
            return;
        }
        // unbind treats a non-null target as the sign that bindings are live.
        this.target = target;
        // findRequiredView throws if the id is absent from source, and the description string
        // names the field and method in the message, so a layout without this id fails here.
        View view = Utils.findRequiredView(source, R.id.shoot_back, "field 'mShootBack' and method 'onBack'");
        target.mShootBack = Utils.castView(view, R.id.shoot_back, "field 'mShootBack'", ImageView.class);
        this.shootBackView = view;
        // The debouncing listener ignores further clicks until its posted reset has run, so a
        // quick double tap calls onBack only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View v) {
                target.onBack();
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.shoot_flash, "field 'mShootFlash' and method 'onFlashClicked'");
        target.mShootFlash = Utils.castView(view2, R.id.shoot_flash, "field 'mShootFlash'", ImageView.class);
        this.shootFlashView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View v) {
                target.onFlashClicked();
            }
        });
        // The preview has no click handler, so no view field keeps it and unbind only clears the
        // activity's reference.
        target.mShootCameraPreview = Utils.findRequiredViewAsType(source, R.id.shoot_camera_preview, "field 'mShootCameraPreview'", VideoRecordView.class);
        View view3 = Utils.findRequiredView(source, R.id.shoot_camera_btn, "field 'mShootCameraBtn' and method 'clickCameraButton'");
        target.mShootCameraBtn = Utils.castView(view3, R.id.shoot_camera_btn, "field 'mShootCameraBtn'", RetailCameraButton.class);
        this.shootCameraBtnView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View v) {
                target.clickCameraButton();
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.shoot_retry_button, "field 'mRetryButton' and method 'resetShoot'");
        // The target field takes the plain View, so no castView type check is made for this button
        // or the complete button.
        target.mRetryButton = view4;
        this.retryButtonView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View v) {
                target.resetShoot();
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.shoot_complete_button, "field 'mCompleteButton' and method 'onCompleteBtnClicked'");
        target.mCompleteButton = view5;
        this.completeButtonView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View v) {
                target.onCompleteBtnClicked();
            }
        });
        // These two lookups come after the listeners are attached; a missing id here throws with
        // those listeners already set.
        target.mCountDownView = Utils.findRequiredViewAsType(source, R.id.shoot_countdown, "field 'mCountDownView'", TextView.class);
        target.mCameraTimerView = Utils.findRequiredViewAsType(source, R.id.camera_timer, "field 'mCameraTimerView'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        // A null target means unbind already ran, and control falls through to the exception
        // below.
        RetailVideoShootActivity target = this.target;
        if (target != null) {
            // Clearing target first makes any later call fail fast instead of touching nulled
            // fields.
            this.target = null;
            target.mShootBack = null;
            target.mShootFlash = null;
            target.mShootCameraPreview = null;
            target.mShootCameraBtn = null;
            target.mRetryButton = null;
            target.mCompleteButton = null;
            target.mCountDownView = null;
            target.mCameraTimerView = null;
            // Each anonymous listener captured the activity, so removing it stops the view from
            // keeping the activity reachable.
            this.shootBackView.setOnClickListener(null);
            this.shootBackView = null;
            this.shootFlashView.setOnClickListener(null);
            this.shootFlashView = null;
            this.shootCameraBtnView.setOnClickListener(null);
            this.shootCameraBtnView = null;
            this.retryButtonView.setOnClickListener(null);
            this.retryButtonView = null;
            this.completeButtonView.setOnClickListener(null);
            this.completeButtonView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
