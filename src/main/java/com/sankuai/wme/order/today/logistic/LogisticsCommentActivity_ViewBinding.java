/*
 * Binds the views of a LogisticsCommentActivity layout to the target's fields in the ButterKnife
 * Unbinder style. The constructor looks up each required view in source, casting it to the field's
 * type, and wires the comment view's click to addLogisticsComment. That view is kept in
 * commentView so unbind can detach its listener later. unbind clears every bound field, the
 * listener and the target, and a second call throws. Each method first offers the call to
 * PatchProxy and returns early if PatchProxy takes it, which in the constructor leaves every field
 * unbound.
 */
package com.sankuai.wme.order.today.logistic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.flowlayout.MutilChooseFlowLayout;

public class LogisticsCommentActivity_ViewBinding<T extends LogisticsCommentActivity> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null once unbind has run, which marks the bindings as cleared.
     */
    protected T target;
    /**
     * Kept only so unbind can remove the click listener it set.
     */
    private View commentView;

    static {
        b.a("156950b7c8ad69a59e554b537ff10d5b");
    }

    @UiThread
    public LogisticsCommentActivity_ViewBinding(final T target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "c565e1566f9526ca853c366d356f0731", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "c565e1566f9526ca853c366d356f0731");
            return;
        }
        this.target = target;
        // Throws, using this description in its message, when the layout has no view with this id.
        View view = Utils.findRequiredView(source, R.id.txt_comment_bottom, "field 'mTxtComment' and method 'addLogisticsComment'");
        // Checks that the view found is a TextView before assigning it, failing with the field
        // description otherwise.
        target.mTxtComment = Utils.castView(view, R.id.txt_comment_bottom, "field 'mTxtComment'", TextView.class);
        this.commentView = view;
        // The debouncing listener collapses rapid repeated clicks, so a quick double tap reaches
        // addLogisticsComment once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View clicked) {
                if (PatchProxy.isSupport(new Object[]{clicked}, this, changeQuickRedirect, false, "97117558b2ac4ee7c590150b02014fc7", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{clicked}, this, changeQuickRedirect, false, "97117558b2ac4ee7c590150b02014fc7");
                } else {
                    // Uses the target captured from the constructor, not the field. unbind removes
                    // this listener, so it cannot fire after the field is cleared.
                    target.addLogisticsComment();
                }
            }
        });
        // Each of these combines the required lookup and the type cast, so a missing view or wrong
        // type fails here during binding rather than later.
        target.mTxtCommentRating = Utils.findRequiredViewAsType(source, R.id.txt_comment_rating, "field 'mTxtCommentRating'", TextView.class);
        target.mRbLogisticComment = Utils.findRequiredViewAsType(source, R.id.rb_logistic_comment, "field 'mRbLogisticComment'", RatingBar.class);
        target.mTxtCommentPromot = Utils.findRequiredViewAsType(source, R.id.txt_comment_promot, "field 'mTxtCommentPromot'", TextView.class);
        target.mAdditionalComment = Utils.findRequiredViewAsType(source, R.id.edit_comment_addtional, "field 'mAdditionalComment'", EditText.class);
        target.mTxtAddtionalComment = Utils.findRequiredViewAsType(source, R.id.txt_comment_addtional, "field 'mTxtAddtionalComment'", TextView.class);
        target.mLogisticsCommentContainer = Utils.findRequiredViewAsType(source, R.id.ll_logistics_comment_container, "field 'mLogisticsCommentContainer'", MutilChooseFlowLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4fc9ba8079441e2f824cb957712c0448", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4fc9ba8079441e2f824cb957712c0448");
            return;
        }
        T t = this.target;
        // Guards against a double unbind, since target is nulled at the end of the first call.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.mTxtComment = null;
        t.mTxtCommentRating = null;
        t.mRbLogisticComment = null;
        t.mTxtCommentPromot = null;
        t.mAdditionalComment = null;
        t.mTxtAddtionalComment = null;
        t.mLogisticsCommentContainer = null;
        // Must run before commentView is nulled, or the listener, which holds the target, stays
        // attached to the view.
        this.commentView.setOnClickListener(null);
        this.commentView = null;
        // Cleared last; it is the marker that the guard above checks.
        this.target = null;
    }
}
