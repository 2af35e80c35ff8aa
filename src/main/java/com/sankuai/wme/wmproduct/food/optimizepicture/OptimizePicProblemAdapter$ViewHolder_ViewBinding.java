/*
 * Binds the five views of one problem row to the public fields of an
 * OptimizePicProblemAdapter.ViewHolder and later clears them. The constructor looks each view up
 * by id inside the row's root view and stores it on the holder. unbind nulls those same fields and
 * drops the stored target, so bindings can be released only once.
 */
package com.sankuai.wme.wmproduct.food.optimizepicture;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class OptimizePicProblemAdapter$ViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public OptimizePicProblemAdapter.ViewHolder target;

    @UiThread
    public OptimizePicProblemAdapter$ViewHolder_ViewBinding(OptimizePicProblemAdapter.ViewHolder target, View source) {
        // When a redirect is installed, PatchProxy runs instead and none of the holder's fields
        // are assigned here.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "b6b15d39505df02526355d9a39cff463", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "b6b15d39505df02526355d9a39cff463");
            return;
        }
        this.target = target;
        // findRequiredViewAsType throws if the id is absent from source; the quoted field name is
        // used in that error message.
        target.mProblemNum = Utils.findRequiredViewAsType(source, R.id.item_num, "field 'mProblemNum'", TextView.class);
        target.mProblemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'mProblemTitle'", TextView.class);
        target.mProblemContent = Utils.findRequiredViewAsType(source, R.id.problem_detail, "field 'mProblemContent'", TextView.class);
        target.mRightPic = Utils.findRequiredViewAsType(source, R.id.right_pic, "field 'mRightPic'", ImageView.class);
        target.mErrorPic = Utils.findRequiredViewAsType(source, R.id.error_pic, "field 'mErrorPic'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OptimizePicProblemAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any second unbind fail at the check above
        // instead of silently passing.
        this.target = null;
        target.mProblemNum = null;
        target.mProblemTitle = null;
        target.mProblemContent = null;
        target.mRightPic = null;
        target.mErrorPic = null;
    }
}
