/*
 * Binds UploadFoodImageDrawerDialog's views from a root view into its public fields. Each view is
 * looked up by id and checked for type. The rule-link view also gets a debounced click listener
 * that calls gotoImageRules. unbind() clears those fields and the listener, and it works only once
 * per binding.
 */
package com.sankuai.wme.wmproduct.food.uploadquality;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class UploadFoodImageDrawerDialog_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(802579714794401301L);
    }

    public UploadFoodImageDrawerDialog target;

    public View foodProblemLinkView;

    @UiThread
    private UploadFoodImageDrawerDialog_ViewBinding(UploadFoodImageDrawerDialog target) {
        // The delegating call binds against the dialog window's decor view. It runs before the
        // PatchProxy check below, so that check can no longer skip the binding.
        this(target, target.getWindow().getDecorView());
        Object[] objArr = {target};
        ChangeQuickRedirect changeQuickRedirect = UploadFoodImageDrawerDialog_ViewBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "a9238fd67f0716d48c3fcd3d61360a64", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "a9238fd67f0716d48c3fcd3d61360a64");
        }
    }

    @UiThread
    public UploadFoodImageDrawerDialog_ViewBinding(final UploadFoodImageDrawerDialog target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect = UploadFoodImageDrawerDialog_ViewBinding.changeQuickRedirect;
        // When PatchProxy reports a redirect for this method, the call is dispatched there and no
        // field is bound.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "d023bc5e5a1be908fb96fdcd73843066", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "d023bc5e5a1be908fb96fdcd73843066");
            return;
        }
        this.target = target;
        // findRequiredViewAsType throws if the id is missing from source or the view has a
        // different type. The quoted text names the field in that error.
        target.mClContainer = Utils.findRequiredViewAsType(source, R.id.cl_container, "field 'mClContainer'", ConstraintLayout.class);
        target.mTvAction1 = Utils.findRequiredViewAsType(source, R.id.tv_action_1, "field 'mTvAction1'", TextView.class);
        target.mVLine1 = Utils.findRequiredView(source, R.id.v_line_1, "field 'mVLine1'");
        target.mTvAction2 = Utils.findRequiredViewAsType(source, R.id.tv_action_2, "field 'mTvAction2'", TextView.class);
        target.mVLine2 = Utils.findRequiredView(source, R.id.v_line_2, "field 'mVLine2'");
        target.mTvAction3 = Utils.findRequiredViewAsType(source, R.id.tv_action_3, "field 'mTvAction3'", TextView.class);
        target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
        target.mFoodActionDrawer = Utils.findRequiredViewAsType(source, R.id.food_action_drawer, "field 'mFoodActionDrawer'", LinearLayout.class);
        target.mFoodBgPictureProblemTop = Utils.findRequiredView(source, R.id.food_bg_picture_problem_top, "field 'mFoodBgPictureProblemTop'");
        target.mFoodProblemTitle = Utils.findRequiredViewAsType(source, R.id.food_problem_title, "field 'mFoodProblemTitle'", TextView.class);
        // The link view is looked up once, cast for the field and kept in foodProblemLinkView so
        // that unbind can remove its listener.
        View view = Utils.findRequiredView(source, R.id.food_problem_link, "field 'mFoodProblemLink' and method 'gotoImageRules'");
        target.mFoodProblemLink = Utils.castView(view, R.id.food_problem_link, "field 'mFoodProblemLink'", TextView.class);
        this.foodProblemLinkView = view;
        // ButterKnife's DebouncingOnClickListener drops clicks that arrive too quickly after an
        // accepted one, so rapid taps do not open the rules page repeatedly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.gotoImageRules();
            }
        });
        target.mFoodProblemDesc = Utils.findRequiredViewAsType(source, R.id.food_problem_desc, "field 'mFoodProblemDesc'", TextView.class);
        target.mUploadImageProblemList = Utils.findRequiredViewAsType(source, R.id.upload_image_problem_list, "field 'mUploadImageProblemList'", RecyclerView.class);
        target.mErrorSampleContainer = Utils.findRequiredView(source, R.id.error_sample_container, "field 'mErrorSampleContainer'");
    }

    @Override
    @CallSuper
    public void unbind() {
        UploadFoodImageDrawerDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mClContainer = null;
        target.mTvAction1 = null;
        target.mVLine1 = null;
        target.mTvAction2 = null;
        target.mVLine2 = null;
        target.mTvAction3 = null;
        target.mTvCancel = null;
        target.mFoodActionDrawer = null;
        target.mFoodBgPictureProblemTop = null;
        target.mFoodProblemTitle = null;
        target.mFoodProblemLink = null;
        target.mFoodProblemDesc = null;
        target.mUploadImageProblemList = null;
        target.mErrorSampleContainer = null;

        // Removing the listener drops the anonymous class's reference to the dialog held by the
        // link view.
        this.foodProblemLinkView.setOnClickListener(null);
        this.foodProblemLinkView = null;
    }
}
