/*
 * Binds the three views ScanMenuActivity uses, by id, into its public fields, and clears them on
 * unbind. The public constructor looks each view up under the given source view and fails if any
 * view is missing or of the wrong type. The private constructor uses the window's decor view as
 * the source.
 */
package com.sankuai.wme.wmproduct.exfood.picture;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class ScanMenuActivity_ViewBinding implements Unbinder {

    static {
        Paladin.record(-6158093812500713402L);
    }

    public ScanMenuActivity activity;

    @UiThread
    private ScanMenuActivity_ViewBinding(ScanMenuActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public ScanMenuActivity_ViewBinding(ScanMenuActivity activity, View source) {
        this.activity = activity;
        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // field description is used in that error message.
        activity.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", ImageView.class);
        activity.mScanImage = Utils.findRequiredViewAsType(source, R.id.scan_image, "field 'mScanImage'", ImageView.class);
        activity.mRoodView = Utils.findRequiredViewAsType(source, R.id.roodView, "field 'mRoodView'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ScanMenuActivity target = this.activity;
        // activity is set to null below, so a second unbind call throws instead of clearing fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;
        target.mImage = null;
        target.mScanImage = null;
        target.mRoodView = null;
    }

}
