/*
 * Connects the comment screen's layout to its activity. The constructor looks up seven views by id
 * into the activity's fields and makes the bottom comment view call addLogisticsComment on click;
 * unbind later drops those references. The binding keeps target and the clickable view so that
 * unbind can undo both, and a second unbind throws.
 */
package com.sankuai.meituan.retail.card.logistics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.flowlayout.MutilChooseFlowLayout;

public class RetailLogisticsCommentActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public RetailLogisticsCommentActivity target;
    /**
     * Held apart from mTxtComment because unbind nulls the activity's field but still needs this
     * view to remove its click listener.
     */
    public View commentBottomView;

    static {
        Paladin.record(3714658002984704298L);
    }

    @UiThread
    private RetailLogisticsCommentActivity_ViewBinding(RetailLogisticsCommentActivity retailLogisticsCommentActivity) {
        // Uses the window's decor view as the lookup root. Because this(...) must come first,
        // every view is bound before the PatchProxy check below runs, and that check has no early
        // return.
        this(retailLogisticsCommentActivity, retailLogisticsCommentActivity.getWindow().getDecorView());
        Object[] objArr = {retailLogisticsCommentActivity};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0e7c8ce99e9fe1cbe63816c5376b6bb8", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0e7c8ce99e9fe1cbe63816c5376b6bb8");
        }
    }

    @UiThread
    public RetailLogisticsCommentActivity_ViewBinding(final RetailLogisticsCommentActivity retailLogisticsCommentActivity, View view) {
        Object[] objArr = {retailLogisticsCommentActivity, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If PatchProxy takes over here, the whole binding is skipped, leaving target and every
        // view field unset.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "cb021ee249f15bf410d43f2c78a32e7a", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "cb021ee249f15bf410d43f2c78a32e7a");
            return;
        }
        this.target = retailLogisticsCommentActivity;
        // Fails with an exception that quotes this description if the layout has no such id, so a
        // missing view shows up at bind time rather than as a later null.
        View findRequiredView = Utils.findRequiredView(view, R.id.txt_comment_bottom, "field 'mTxtComment' and method 'addLogisticsComment'");
        retailLogisticsCommentActivity.mTxtComment = Utils.castView(findRequiredView, R.id.txt_comment_bottom, "field 'mTxtComment'", TextView.class);
        this.commentBottomView = findRequiredView;
        // The debouncing listener drops clicks that arrive before the previous one has been
        // handled, so a quick double tap triggers addLogisticsComment once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            /**
             * 具体子类实现doClick方法，设置点击事件。
             */
            @Override
            public final void doClick(View view) {
                retailLogisticsCommentActivity.addLogisticsComment();
            }
        });
        retailLogisticsCommentActivity.mTxtCommentRating = Utils.findRequiredViewAsType(view, R.id.txt_comment_rating, "field 'mTxtCommentRating'", TextView.class);
        retailLogisticsCommentActivity.mRbLogisticComment = Utils.findRequiredViewAsType(view, R.id.rb_logistic_comment, "field 'mRbLogisticComment'", RatingBar.class);
        retailLogisticsCommentActivity.mTxtCommentPromot = Utils.findRequiredViewAsType(view, R.id.txt_comment_promot, "field 'mTxtCommentPromot'", TextView.class);
        retailLogisticsCommentActivity.mAdditionalComment = Utils.findRequiredViewAsType(view, R.id.edit_comment_addtional, "field 'mAdditionalComment'", EditText.class);
        retailLogisticsCommentActivity.mTxtAddtionalComment = Utils.findRequiredViewAsType(view, R.id.txt_comment_addtional, "field 'mTxtAddtionalComment'", TextView.class);
        retailLogisticsCommentActivity.mLogisticsCommentContainer = Utils.findRequiredViewAsType(view, R.id.ll_logistics_comment_container, "field 'mLogisticsCommentContainer'", MutilChooseFlowLayout.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        RetailLogisticsCommentActivity retailLogisticsCommentActivity = this.target;
        // A null target means unbind already ran or binding was skipped, and both cases fall
        // through to the exception.
        if (retailLogisticsCommentActivity != null) {
            this.target = null;
            retailLogisticsCommentActivity.mTxtComment = null;
            retailLogisticsCommentActivity.mTxtCommentRating = null;
            retailLogisticsCommentActivity.mRbLogisticComment = null;
            retailLogisticsCommentActivity.mTxtCommentPromot = null;
            retailLogisticsCommentActivity.mAdditionalComment = null;
            retailLogisticsCommentActivity.mTxtAddtionalComment = null;
            retailLogisticsCommentActivity.mLogisticsCommentContainer = null;
            // The anonymous listener captures the activity, so leaving it on the view would keep
            // the unbound activity reachable.
            this.commentBottomView.setOnClickListener(null);
            this.commentBottomView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
