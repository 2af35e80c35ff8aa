/*
 * Binds views from a HelperActivity layout to the activity's fields, and clears them again in
 * unbind. The two-argument constructor finds each view by resource id under a root view and stores
 * it on the activity. It also keeps the close icon so that its click listener, which forwards to
 * onClickClose, can be removed later. Each constructor first asks PatchProxy whether the call
 * should be redirected. If it should, accessDispatch handles the call and no binding is done. Call
 * unbind at most once per binding.
 */
package com.sankuai.meituan.retail.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class HelperActivity_ViewBinding implements Unbinder {
    /**
     * Redirect slot read by every PatchProxy.isSupport check in this class. When a check accepts
     * the call, accessDispatch handles it and the method returns without doing its own work.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the bound activity from binding until unbind. Null means the bindings were already
     * cleared.
     */
    public HelperActivity activity;
    /**
     * Kept only so that unbind can detach the click listener from the close icon.
     */
    public View closeView;

    static {
        // Runs once, when the class is loaded.
        Paladin.record(-6771622025354767996L);
    }

    /**
     * Binds against the window's decor view, so every id is searched across the whole window. The
     * delegating call must come first, so the patch check below runs only after binding has
     * already happened.
     */
    @UiThread
    private HelperActivity_ViewBinding(HelperActivity helperActivity) {
        this(helperActivity, helperActivity.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{helperActivity}, this, changeQuickRedirect, false, "37e8b7605edbafa098b8355044d50610", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{helperActivity}, this, changeQuickRedirect, false, "37e8b7605edbafa098b8355044d50610");
            return;
        }
    }

    @UiThread
    public HelperActivity_ViewBinding(final HelperActivity helperActivity, View view) {
        if (PatchProxy.isSupport(new Object[]{helperActivity, view}, this, changeQuickRedirect, false, "d41722d1f73204f652a1954a71aeaa1e", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{helperActivity, view}, this, changeQuickRedirect, false, "d41722d1f73204f652a1954a71aeaa1e");
            return;
        }
        this.activity = helperActivity;
        // Each lookup fails with an error naming the field when its id is missing under view. A
        // layout without one of these ids therefore breaks binding rather than leaving a null
        // field.
        helperActivity.mTvTitle = Utils.findRequiredViewAsType(view, R.id.title, "field 'mTvTitle'", TextView.class);
        helperActivity.mImageClose = Utils.findRequiredView(view, R.id.img_close, "field 'mImageClose' and method 'onClickClose'");
        this.closeView = helperActivity.mImageClose;
        // The debouncing listener ignores a click that arrives before the previous one has been
        // reset, so a fast double tap calls onClickClose once.
        this.closeView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                helperActivity.onClickClose(view2);
            }
        });
        helperActivity.mTvQuestionMore = Utils.findRequiredView(view, R.id.tv_question_more, "field 'mTvQuestionMore'");
        helperActivity.mLlQuestion = Utils.findRequiredViewAsType(view, R.id.ll_question, "field 'mLlQuestion'", LinearLayout.class);
        helperActivity.mLlCommunityContainer = Utils.findRequiredViewAsType(view, R.id.ll_bottom_helper_community_container, "field 'mLlCommunityContainer'", LinearLayout.class);
        helperActivity.mCommunityList1Container = Utils.findRequiredView(view, R.id.ll_helper_coummunity_list_1_item, "field 'mCommunityList1Container'");
        helperActivity.mCommunityList2Container = Utils.findRequiredView(view, R.id.ll_helper_coummunity_list_2_item, "field 'mCommunityList2Container'");
        helperActivity.mCommunityList3Container = Utils.findRequiredView(view, R.id.ll_helper_coummunity_list_3_item, "field 'mCommunityList3Container'");
        helperActivity.mCommunityList1TextView = Utils.findRequiredViewAsType(view, R.id.bottom_helper_second_list_1, "field 'mCommunityList1TextView'", TextView.class);
        helperActivity.mCommunityList2TextView = Utils.findRequiredViewAsType(view, R.id.bottom_helper_second_list_2, "field 'mCommunityList2TextView'", TextView.class);
        helperActivity.mCommunityList3TextView = Utils.findRequiredViewAsType(view, R.id.bottom_helper_second_list_3, "field 'mCommunityList3TextView'", TextView.class);
        helperActivity.mCommunityMoreView = Utils.findRequiredView(view, R.id.v_bottom_heloper_community_more, "field 'mCommunityMoreView'");
        helperActivity.mContentContainer = Utils.findRequiredView(view, R.id.sv_helper_container, "field 'mContentContainer'");
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        HelperActivity helperActivity = this.activity;
        // A second unbind gets here and throws, because the first call nulls activity below.
        if (helperActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        helperActivity.mTvTitle = null;
        helperActivity.mImageClose = null;
        helperActivity.mTvQuestionMore = null;
        helperActivity.mLlQuestion = null;
        helperActivity.mLlCommunityContainer = null;
        helperActivity.mCommunityList1Container = null;
        helperActivity.mCommunityList2Container = null;
        helperActivity.mCommunityList3Container = null;
        helperActivity.mCommunityList1TextView = null;
        helperActivity.mCommunityList2TextView = null;
        helperActivity.mCommunityList3TextView = null;
        helperActivity.mCommunityMoreView = null;
        helperActivity.mContentContainer = null;
        // Removing the listener takes the anonymous class, which captures the activity, off the
        // close view before the reference is dropped.
        this.closeView.setOnClickListener(null);
        this.closeView = null;
    }
}
