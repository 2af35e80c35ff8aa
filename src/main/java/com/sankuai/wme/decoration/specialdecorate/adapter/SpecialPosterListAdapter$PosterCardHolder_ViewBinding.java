/*
 * Fills the nine view fields of a PosterCardHolder from a card's root view and nulls them again in
 * unbind. Unlike the header binding, it registers no click listeners, because the holder attaches
 * its own listeners each time it binds a poster. Every lookup is a required one, so a layout that
 * lacks any of these ids fails while the binding is built. A second unbind throws.
 */
package com.sankuai.wme.decoration.specialdecorate.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.imageview.ResizeImageView;

public class SpecialPosterListAdapter$PosterCardHolder_ViewBinding<T extends SpecialPosterListAdapter.PosterCardHolder>
        implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    protected T target;

    @UiThread
    public SpecialPosterListAdapter$PosterCardHolder_ViewBinding(T target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        // When PatchProxy reports support for this call, the patched body runs instead and none of
        // the fields below are assigned.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "bbec25a3f86d194612a3238b06265329", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "bbec25a3f86d194612a3238b06265329");
            return;
        }
        this.target = target;
        target.mPosterTemplateIv = Utils.findRequiredViewAsType(source, R.id.poster_template_iv, "field 'mPosterTemplateIv'", ResizeImageView.class);
        target.mMoveDownBtn = Utils.findRequiredViewAsType(source, R.id.move_down_btn, "field 'mMoveDownBtn'", TextView.class);
        // This view is looked up without a type cast, matching the plain View type of mMoveUpBtn,
        // so any widget class works for this id.
        target.mMoveUpBtn = Utils.findRequiredView(source, R.id.move_up_btn, "field 'mMoveUpBtn'");
        target.mEditBtn = Utils.findRequiredViewAsType(source, R.id.edit_btn, "field 'mEditBtn'", TextView.class);
        target.mDeleteBtn = Utils.findRequiredViewAsType(source, R.id.delete_btn, "field 'mDeleteBtn'", TextView.class);
        target.mCheckBtn = Utils.findRequiredViewAsType(source, R.id.check_btn, "field 'mCheckBtn'", CheckedTextView.class);
        target.mPosterStatus = Utils.findRequiredViewAsType(source, R.id.poster_status, "field 'mPosterStatus'", TextView.class);
        target.mRejectReason = Utils.findRequiredViewAsType(source, R.id.reject_reason, "field 'mRejectReason'", TextView.class);
        target.mFlReject = Utils.findRequiredViewAsType(source, R.id.fl_reject, "field 'mFlReject'", FrameLayout.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "6b87c4d6b65b329a2d78b41294ed4eb3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "6b87c4d6b65b329a2d78b41294ed4eb3");
            return;
        }
        T target = this.target;
        // A null target means the bindings were already released, so the call falls through to the
        // IllegalStateException rather than nulling fields twice.
        if (target != null) {
            target.mPosterTemplateIv = null;
            target.mMoveDownBtn = null;
            target.mMoveUpBtn = null;
            target.mEditBtn = null;
            target.mDeleteBtn = null;
            target.mCheckBtn = null;
            target.mPosterStatus = null;
            target.mRejectReason = null;
            target.mFlReject = null;
            // Clearing target last marks the binding as released for any later unbind call.
            this.target = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
