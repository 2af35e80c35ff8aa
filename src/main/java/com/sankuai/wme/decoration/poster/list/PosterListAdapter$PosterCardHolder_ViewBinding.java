/*
 * Generated ButterKnife binding for PosterListAdapter.PosterCardHolder. The constructor resolves
 * fourteen child views of a poster card row by id and stores them in the holder's public fields.
 * unbind() sets those same fields back to null and releases the holder. No click handlers are
 * attached here; the card's listeners are set by the holder's bindData each time a row is bound.
 * When PatchProxy.isSupport reports a redirect, accessDispatch runs in place of either method's
 * body.
 */
package com.sankuai.wme.decoration.poster.list;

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

public class PosterListAdapter$PosterCardHolder_ViewBinding<T extends PosterListAdapter.PosterCardHolder> implements Unbinder {

    public static ChangeQuickRedirect patchRedirect;
    protected T target;

    @UiThread
    public PosterListAdapter$PosterCardHolder_ViewBinding(T t, View view) {
        Object[] objArr = {t, view};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "968c531aec94bf230dd14832337b34d2", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "968c531aec94bf230dd14832337b34d2");
            return;
        }
        this.target = t;
        // findRequiredView throws if the id is absent from the inflated row, and its error message
        // uses the quoted description. The AsType variants also cast the view to the given class.
        // posterRejectForeGroundView, mMoveUpBtn and mDivideLine are kept as plain View.
        t.posterRejectForeGroundView = Utils.findRequiredView(view, R.id.poster_reject_foreground, "field 'posterRejectForeGroundView'");
        t.mPosterTemplateIv = Utils.findRequiredViewAsType(view, R.id.poster_template_iv, "field 'mPosterTemplateIv'", ResizeImageView.class);
        t.mMoveDownBtn = Utils.findRequiredViewAsType(view, R.id.move_down_btn, "field 'mMoveDownBtn'", TextView.class);
        t.mMoveUpBtn = Utils.findRequiredView(view, R.id.move_up_btn, "field 'mMoveUpBtn'");
        t.mEditBtn = Utils.findRequiredViewAsType(view, R.id.edit_btn, "field 'mEditBtn'", TextView.class);
        t.mDeleteBtn = Utils.findRequiredViewAsType(view, R.id.delete_btn, "field 'mDeleteBtn'", TextView.class);
        t.mDivideLine = Utils.findRequiredView(view, R.id.divide_line, "field 'mDivideLine'");
        t.mCheckBtn = Utils.findRequiredViewAsType(view, R.id.check_btn, "field 'mCheckBtn'", CheckedTextView.class);
        t.mSelectedGoodsCount = Utils.findRequiredViewAsType(view, R.id.selected_goods_count, "field 'mSelectedGoodsCount'", TextView.class);
        t.mPosterStatus = Utils.findRequiredViewAsType(view, R.id.poster_status, "field 'mPosterStatus'", TextView.class);
        t.mRejectReason = Utils.findRequiredViewAsType(view, R.id.reject_reason, "field 'mRejectReason'", TextView.class);
        t.mFlReject = Utils.findRequiredViewAsType(view, R.id.fl_reject, "field 'mFlReject'", FrameLayout.class);
        t.mValidDate = Utils.findRequiredViewAsType(view, R.id.valid_date, "field 'mValidDate'", TextView.class);
        t.mValidWeek = Utils.findRequiredViewAsType(view, R.id.valid_week, "field 'mValidWeek'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "8e5c2f525e96ff189292ad2ed053b505", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "8e5c2f525e96ff189292ad2ed053b505");
            return;
        }
        T t = this.target;
        // target is cleared at the end of unbind, so calling it a second time throws here.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // This list must mirror the lookups in the constructor. Any field added to the holder and
        // bound there also needs clearing here, or the holder keeps a reference to the old view.
        t.posterRejectForeGroundView = null;
        t.mPosterTemplateIv = null;
        t.mMoveDownBtn = null;
        t.mMoveUpBtn = null;
        t.mEditBtn = null;
        t.mDeleteBtn = null;
        t.mDivideLine = null;
        t.mCheckBtn = null;
        t.mSelectedGoodsCount = null;
        t.mPosterStatus = null;
        t.mRejectReason = null;
        t.mFlReject = null;
        t.mValidDate = null;
        t.mValidWeek = null;
        this.target = null;
    }
}
