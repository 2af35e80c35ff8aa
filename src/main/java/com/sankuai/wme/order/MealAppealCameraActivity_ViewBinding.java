/*
 * ButterKnife view binding for the meal appeal camera screen. The public constructor looks up six
 * required views in the source view by resource id and stores them in the activity's fields;
 * unbind nulls them again. The private constructor uses the activity's window decor view as the
 * source. findRequiredViewAsType fails when a view is missing or has another type, so the layout
 * must provide each id with the class listed here.
 */
package com.sankuai.wme.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.camera.CameraView;

public class MealAppealCameraActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set while the views are bound; null means unbind has already run.
     */
    public MealAppealCameraActivity target;

    static {
        Paladin.record(532099627329374352L);
    }

    @UiThread
    private MealAppealCameraActivity_ViewBinding(MealAppealCameraActivity target) {
        // Searches the whole window, so the activity's layout must already be set before this
        // binding is created.
        this(target, target.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, "ef1eb0b57c2c7d65511f283739bdcd80", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, changeQuickRedirect, false, "ef1eb0b57c2c7d65511f283739bdcd80");
            return;
        }
    }

    @UiThread
    public MealAppealCameraActivity_ViewBinding(MealAppealCameraActivity target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "05cd920b7779ac013db5db4ff8ef07db", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "05cd920b7779ac013db5db4ff8ef07db");
            return;
        }
        this.target = target;

        target.ivFlash = Utils.findRequiredViewAsType(source, R.id.iv_flash, "field 'ivFlash'", ImageView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        // The video_preview view must be a CameraView for the cast to succeed.
        target.cv = Utils.findRequiredViewAsType(source, R.id.video_preview, "field 'cv'", CameraView.class);
        target.btnTakePic = Utils.findRequiredViewAsType(source, R.id.takepicture, "field 'btnTakePic'", Button.class);
        target.tvWarn = Utils.findRequiredViewAsType(source, R.id.tv_warn, "field 'tvWarn'", TextView.class);
        target.tvConstWarn = Utils.findRequiredViewAsType(source, R.id.tv_const_warn, "field 'tvConstWarn'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MealAppealCameraActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so any later call hits the check
        // above.
        this.target = null;

        target.ivFlash = null;
        target.ivBack = null;
        target.cv = null;
        target.btnTakePic = null;
        target.tvWarn = null;
        target.tvConstWarn = null;
    }
}
