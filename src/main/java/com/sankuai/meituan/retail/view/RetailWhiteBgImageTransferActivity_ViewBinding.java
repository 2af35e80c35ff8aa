/*
 * Binds views from a layout into fields of RetailWhiteBgImageTransferActivity, wires two click
 * handlers, and later undoes that binding. The public constructor looks up each required view by
 * id under a root view, casts it to the field's type and stores it on the activity. It also keeps
 * the two clickable views in its own fields so their listeners can be removed later. unbind may
 * run once after construction: it nulls the activity's view fields and detaches the listeners.
 * Both constructors first consult PatchProxy, which can send the call to patched code instead of
 * the normal body.
 */
package com.sankuai.meituan.retail.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Group;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class RetailWhiteBgImageTransferActivity_ViewBinding implements Unbinder {

    /**
     * Redirect handle passed to every PatchProxy check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Activity whose fields are bound; it is set in the public constructor and cleared by unbind,
     * which treats null here as a sign that it already ran.
     */
    public RetailWhiteBgImageTransferActivity target;

    /**
     * Held only so unbind can remove the click listener from the origin-picture view.
     */
    public View originPicView;

    /**
     * Held only so unbind can remove the click listener from the white-background-picture view.
     */
    public View whiteBgPicView;

    static {
        Paladin.record(3344924276364006186L);
    }

    @UiThread
    private RetailWhiteBgImageTransferActivity_ViewBinding(RetailWhiteBgImageTransferActivity retailWhiteBgImageTransferActivity) {
        // Uses the window's decor view as the root, so ids are searched across the activity's
        // whole view hierarchy; the content view must already be set.
        this(retailWhiteBgImageTransferActivity, retailWhiteBgImageTransferActivity.getWindow().getDecorView());
        Object[] objArr = {retailWhiteBgImageTransferActivity};
        ChangeQuickRedirect changeQuickRedirect = RetailWhiteBgImageTransferActivity_ViewBinding.changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "9465d486c74d9f135cdf68886b8c8050", 6917529027641081856L)) {
            return;
        }
        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "9465d486c74d9f135cdf68886b8c8050");
    }

    @UiThread
    public RetailWhiteBgImageTransferActivity_ViewBinding(final RetailWhiteBgImageTransferActivity retailWhiteBgImageTransferActivity, View view) {
        Object[] objArr = {retailWhiteBgImageTransferActivity, view};
        ChangeQuickRedirect changeQuickRedirect = RetailWhiteBgImageTransferActivity_ViewBinding.changeQuickRedirect;
        // When a patch claims this call, the patched code runs instead and none of the fields
        // below are assigned.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "342b42cfca0effebfb45eb8c7858f1ed", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "342b42cfca0effebfb45eb8c7858f1ed");
            return;
        }
        this.target = retailWhiteBgImageTransferActivity;
        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted text names the field in that error.
        retailWhiteBgImageTransferActivity.ivPic = Utils.findRequiredViewAsType(view, R.id.iv_pic, "field 'ivPic'", ImageView.class);
        // One lookup serves both the field and the click listener, so the error description names
        // both.
        View findRequiredView = Utils.findRequiredView(view, R.id.tv_origin_pic, "field 'tvOriginPic' and method 'onOriginBtnClick'");
        retailWhiteBgImageTransferActivity.tvOriginPic = Utils.castView(findRequiredView, R.id.tv_origin_pic, "field 'tvOriginPic'", TextView.class);
        this.originPicView = findRequiredView;
        // The debouncing listener drops a tap that arrives while an earlier one is still pending,
        // so a quick double tap calls onOriginBtnClick once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view) {
                retailWhiteBgImageTransferActivity.onOriginBtnClick();
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.tv_white_bg_pic, "field 'tvWhiteBgPic' and method 'onWhiteBgBtnClick'");
        retailWhiteBgImageTransferActivity.tvWhiteBgPic = Utils.castView(findRequiredView2, R.id.tv_white_bg_pic, "field 'tvWhiteBgPic'", TextView.class);
        this.whiteBgPicView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view) {
                retailWhiteBgImageTransferActivity.onWhiteBgBtnClick();
            }
        });
        retailWhiteBgImageTransferActivity.llBtns = Utils.findRequiredViewAsType(view, R.id.ll_btns, "field 'llBtns'", LinearLayout.class);
        // Stored as a plain View, so only presence is checked, not type.
        retailWhiteBgImageTransferActivity.vPbBg = Utils.findRequiredView(view, R.id.v_pb_bg, "field 'vPbBg'");
        retailWhiteBgImageTransferActivity.pbLoading = Utils.findRequiredViewAsType(view, R.id.pb_loading, "field 'pbLoading'", ProgressBar.class);
        retailWhiteBgImageTransferActivity.tvPbLine1 = Utils.findRequiredViewAsType(view, R.id.tv_pb_line_1, "field 'tvPbLine1'", TextView.class);
        retailWhiteBgImageTransferActivity.tvPbLine2 = Utils.findRequiredViewAsType(view, R.id.tv_pb_line_2, "field 'tvPbLine2'", TextView.class);
        // A ConstraintLayout Group changes the visibility of the views it references as one unit.
        retailWhiteBgImageTransferActivity.gProgress = Utils.findRequiredViewAsType(view, R.id.g_progress, "field 'gProgress'", Group.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        RetailWhiteBgImageTransferActivity retailWhiteBgImageTransferActivity = this.target;
        // A null target means bindings were already cleared, which falls through to the
        // IllegalStateException below.
        if (retailWhiteBgImageTransferActivity != null) {
            this.target = null;
            retailWhiteBgImageTransferActivity.ivPic = null;
            retailWhiteBgImageTransferActivity.tvOriginPic = null;
            retailWhiteBgImageTransferActivity.tvWhiteBgPic = null;
            retailWhiteBgImageTransferActivity.llBtns = null;
            retailWhiteBgImageTransferActivity.vPbBg = null;
            retailWhiteBgImageTransferActivity.pbLoading = null;
            retailWhiteBgImageTransferActivity.tvPbLine1 = null;
            retailWhiteBgImageTransferActivity.tvPbLine2 = null;
            retailWhiteBgImageTransferActivity.gProgress = null;
            // Clearing the listeners drops the anonymous listeners, which capture the activity,
            // before the view references are released.
            this.originPicView.setOnClickListener(null);
            this.originPicView = null;
            this.whiteBgPicView.setOnClickListener(null);
            this.whiteBgPicView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
