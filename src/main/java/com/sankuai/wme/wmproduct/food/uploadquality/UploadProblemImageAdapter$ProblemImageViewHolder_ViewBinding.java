/*
 * Binds the three views of a ProblemImageViewHolder from its row view and later clears them. The
 * constructor finds food_problem_image, food_problem_icon and food_item_desc in the given view,
 * assigns them to the holder's fields and keeps the holder in target. unbind() then nulls target
 * and those fields. Only one unbind() per binding succeeds, because a second call finds target
 * already null and throws.
 */
package com.sankuai.wme.wmproduct.food.uploadquality;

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

public class UploadProblemImageAdapter$ProblemImageViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holder whose fields were filled; it is set back to null by unbind(), and that null is how a
     * repeated unbind is detected.
     */
    public UploadProblemImageAdapter.ProblemImageViewHolder target;

    @UiThread
    public UploadProblemImageAdapter$ProblemImageViewHolder_ViewBinding(UploadProblemImageAdapter.ProblemImageViewHolder problemImageViewHolder, View view) {
        Object[] objArr = new Object[]{problemImageViewHolder, view};
        ChangeQuickRedirect changeQuickRedirect = UploadProblemImageAdapter$ProblemImageViewHolder_ViewBinding.changeQuickRedirect;
        // When PatchProxy supports a replacement for this constructor, the call is dispatched to
        // it and returns early, so none of the lookups below run and target stays null.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "e6d0d5bf73a55948f7e484711f8496b0", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "e6d0d5bf73a55948f7e484711f8496b0");
            return;
        }
        this.target = problemImageViewHolder;
        // ButterKnife's findRequiredViewAsType throws if the id is missing from the row layout,
        // and the quoted field description is used in that error.
        problemImageViewHolder.mFoodProblemImage = Utils.findRequiredViewAsType(view, R.id.food_problem_image, "field 'mFoodProblemImage'", ImageView.class);
        problemImageViewHolder.mFoodProblemIcon = Utils.findRequiredViewAsType(view, R.id.food_problem_icon, "field 'mFoodProblemIcon'", ImageView.class);
        problemImageViewHolder.mFoodItemDesc = Utils.findRequiredViewAsType(view, R.id.food_item_desc, "field 'mFoodItemDesc'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        UploadProblemImageAdapter.ProblemImageViewHolder problemImageViewHolder = this.target;
        if (problemImageViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first so that the null check above rejects any later call, even though
        // the holder's fields are reset afterwards.
        this.target = null;
        problemImageViewHolder.mFoodProblemImage = null;
        problemImageViewHolder.mFoodProblemIcon = null;
        problemImageViewHolder.mFoodItemDesc = null;
    }
}
