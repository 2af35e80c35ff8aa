/*
 * Binds the views of LogisticsCommentActivity's layout to its public fields, and clears them
 * again. inject looks up each view by id through the ButterKnife Finder on the given source, casts
 * it to the field's type and stores it on the target. The bottom comment text view also gets a
 * click listener that forwards to target.addLogisticsComment. reset nulls the same seven fields
 * that inject sets.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.dispatch;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.util.widget.flowlayout.MutilChooseFlowLayout;

public class LogisticsCommentActivity$$ViewInjector {
    /**
     * Read by the PatchProxy checks in the constructor, inject and reset. When a check reports
     * support, the call is handed to PatchProxy.accessDispatch and that method's own body is
     * skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public LogisticsCommentActivity$$ViewInjector() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "889f84a946b10dd8aeaed28473fbf4b1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "889f84a946b10dd8aeaed28473fbf4b1", new Class[0], Void.TYPE);
        }
    }

    /**
     * The third argument of findRequiredView describes the binding for the Finder's error message
     * when the id is not found in source.
     */
    public static void inject(ButterKnife.Finder finder, final LogisticsCommentActivity target, Object source) {
        if (PatchProxy.isSupport(new Object[]{finder, target, source}, null, changeQuickRedirect, true, "3c98e34e9da3b5cac7fb506ab3711f4b", 4611686018427387904L, new Class[]{ButterKnife.Finder.class, LogisticsCommentActivity.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{finder, target, source}, null, changeQuickRedirect, true, "3c98e34e9da3b5cac7fb506ab3711f4b", new Class[]{ButterKnife.Finder.class, LogisticsCommentActivity.class, Object.class}, Void.TYPE);
            // Returning here skips all lookups and the click binding below.
            return;
        }
        View view = finder.findRequiredView(source, R.id.txt_comment_bottom, "field 'mTxtComment' and method 'addLogisticsComment'");
        target.mTxtComment = (TextView) view;
        // The listener captures target, which is why it is final. Each click goes to
        // addLogisticsComment, the same method the activity marks with @OnClick for this id.
        view.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view2) {
                if (PatchProxy.isSupport(new Object[]{view2}, this, changeQuickRedirect, false, "a5344fac97c456808d87ecfbc332a372", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view2}, this, changeQuickRedirect, false, "a5344fac97c456808d87ecfbc332a372", new Class[]{View.class}, Void.TYPE);
                } else {
                    target.addLogisticsComment();
                }
            }
        });
        // These views get no listeners. Each cast must match the view class declared in the
        // layout, or a ClassCastException is thrown here.
        target.mTxtCommentRating = (TextView) finder.findRequiredView(source, R.id.txt_comment_rating, "field 'mTxtCommentRating'");
        target.mRbLogisticComment = (RatingBar) finder.findRequiredView(source, R.id.rb_logistic_comment, "field 'mRbLogisticComment'");
        target.mTxtCommentPromot = (TextView) finder.findRequiredView(source, R.id.txt_comment_promot, "field 'mTxtCommentPromot'");
        target.mAdditionalComment = (EditText) finder.findRequiredView(source, R.id.edit_comment_addtional, "field 'mAdditionalComment'");
        target.mTxtAddtionalComment = (TextView) finder.findRequiredView(source, R.id.txt_comment_addtional, "field 'mTxtAddtionalComment'");
        target.mLogisticsCommentContainer = (MutilChooseFlowLayout) finder.findRequiredView(source, R.id.ll_logistics_comment_container, "field 'mLogisticsCommentContainer'");
    }

    public static void reset(LogisticsCommentActivity target) {
        if (PatchProxy.isSupport(new Object[]{target}, null, changeQuickRedirect, true, "9aa5cc896b67256c63f50ae54f786753", 4611686018427387904L, new Class[]{LogisticsCommentActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target}, null, changeQuickRedirect, true, "9aa5cc896b67256c63f50ae54f786753", new Class[]{LogisticsCommentActivity.class}, Void.TYPE);
            return;
        }
        // Only the fields are cleared here; the click listener attached in inject stays on its
        // view.
        target.mTxtComment = null;
        target.mTxtCommentRating = null;
        target.mRbLogisticComment = null;
        target.mTxtCommentPromot = null;
        target.mAdditionalComment = null;
        target.mTxtAddtionalComment = null;
        target.mLogisticsCommentContainer = null;
    }
}
