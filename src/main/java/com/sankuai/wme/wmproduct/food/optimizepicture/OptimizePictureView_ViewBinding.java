/*
 * Connects a layout to an OptimizePictureView by writing each found view into the target's public
 * fields. The three clickable views get debouncing listeners that call the target's
 * onClickNormalIcon, onSave and onClickRetry. Those three views are also kept here, because
 * unbind() must detach their listeners. unbind() clears every field and may be called only once; a
 * second call throws.
 */
package com.sankuai.wme.wmproduct.food.optimizepicture;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.flowlayout.FlowLayout;

public class OptimizePictureView_ViewBinding<T extends OptimizePictureView> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Becomes null in unbind(), and that null is how a repeated unbind is detected.
     */
    protected T target;
    /**
     * Kept only so unbind() can remove its click listener.
     */
    private View optimizeNormalView;
    private View directSaveView;
    private View retryUploadView;

    static {
        b.a("9a97a753c4fddc4a0d693dfb5b5c49a1");
    }

    @UiThread
    public OptimizePictureView_ViewBinding(T target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "eaa80474d9022e03c8cab7d997eb5509", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "eaa80474d9022e03c8cab7d997eb5509");
            return;
        }
        this.target = target;
        // Throws if the id is missing from the source view or the view has another type. The text
        // names the field in that error message.
        target.mOriginPic = Utils.findRequiredViewAsType(source, R.id.origin_pic, "field 'mOriginPic'", ImageView.class);
        target.mProblemTitle = Utils.findRequiredViewAsType(source, R.id.problem_title, "field 'mProblemTitle'", TextView.class);
        target.mProblemTags = Utils.findRequiredViewAsType(source, R.id.reason_tag, "field 'mProblemTags'", FlowLayout.class);
        // Found once and then cast, because this single view is both a bound field and a click
        // source; the message names both.
        View view = Utils.findRequiredView(source, R.id.optimize_normal, "field 'mOptimizeNormal' and method 'onClickNormalIcon'");
        target.mOptimizeNormal = Utils.castView(view, R.id.optimize_normal, "field 'mOptimizeNormal'", TextView.class);
        this.optimizeNormalView = view;
        // DebouncingOnClickListener ignores a click that arrives immediately after another one,
        // then calls doClick, which forwards to the target method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View v) {
                Object[] args = {v};
                ChangeQuickRedirect redirect = changeQuickRedirect;
                if (PatchProxy.isSupport(args, this, redirect, false, "1ca1e92a66dd50e643d690708e43b1ea", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(args, this, redirect, false, "1ca1e92a66dd50e643d690708e43b1ea");
                    return;
                }
                // Uses the constructor's target parameter, not this.target. The call therefore
                // still reaches the view if the listener fires after unbind(), unless the listener
                // was removed first.
                target.onClickNormalIcon();
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.direct_save, "field 'mDirectSave' and method 'onSave'");
        target.mDirectSave = Utils.castView(view2, R.id.direct_save, "field 'mDirectSave'", TextView.class);
        this.directSaveView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View v) {
                Object[] args = {v};
                ChangeQuickRedirect redirect = changeQuickRedirect;
                if (PatchProxy.isSupport(args, this, redirect, false, "a96d4ed320c994a40c623bfa12672c1c", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(args, this, redirect, false, "a96d4ed320c994a40c623bfa12672c1c");
                    return;
                }
                target.onSave();
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.retry_upload, "field 'mRetryUpload' and method 'onClickRetry'");
        target.mRetryUpload = Utils.castView(view3, R.id.retry_upload, "field 'mRetryUpload'", TextView.class);
        this.retryUploadView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View v) {
                Object[] args = {v};
                ChangeQuickRedirect redirect = changeQuickRedirect;
                if (PatchProxy.isSupport(args, this, redirect, false, "b4ce3f1f6333e2d8c500f95afdc3bc91", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(args, this, redirect, false, "b4ce3f1f6333e2d8c500f95afdc3bc91");
                    return;
                }
                target.onClickRetry();
            }
        });
        // These views have no handlers, so only the field is assigned.
        target.mProblemList = Utils.findRequiredViewAsType(source, R.id.problem_list, "field 'mProblemList'", RecyclerView.class);
        target.mComplain = Utils.findRequiredViewAsType(source, R.id.ll_complain, "field 'mComplain'", LinearLayout.class);
        target.mComplainTip = Utils.findRequiredViewAsType(source, R.id.tv_complain_tip, "field 'mComplainTip'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = OptimizePictureView_ViewBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "abfe4c5a790ccb7faa3df650462a98ec", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "abfe4c5a790ccb7faa3df650462a98ec");
            return;
        }
        T target = this.target;
        if (target == null) {
            // Reached on a second unbind(), or when the constructor body was redirected and target
            // was never set.
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.mOriginPic = null;
        target.mProblemTitle = null;
        target.mProblemTags = null;
        target.mOptimizeNormal = null;
        target.mDirectSave = null;
        target.mRetryUpload = null;
        target.mProblemList = null;
        target.mComplain = null;
        target.mComplainTip = null;
        // Listeners are removed before the references are dropped, so the views no longer hold
        // listeners that point back at the target.
        this.optimizeNormalView.setOnClickListener(null);
        this.optimizeNormalView = null;
        this.directSaveView.setOnClickListener(null);
        this.directSaveView = null;
        this.retryUploadView.setOnClickListener(null);
        this.retryUploadView = null;
        this.target = null;
    }
}
