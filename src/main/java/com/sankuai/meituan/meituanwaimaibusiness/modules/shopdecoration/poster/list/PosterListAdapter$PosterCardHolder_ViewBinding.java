/*
 * Fills the fourteen view fields of a poster card holder from an inflated card layout and clears
 * them again in unbind. Unlike the header binding, it attaches no listeners here, because the
 * card's click handlers are set per item in bindData. Unbind therefore only nulls fields. It may
 * run once; a second call throws.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster.list;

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

public class PosterListAdapter$PosterCardHolder_ViewBinding implements Unbinder {
    /**
     * Static patch hook. When PatchProxy.isSupport reports a patch, the method body is skipped and
     * accessDispatch runs instead.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Set by the constructor and nulled by unbind; null afterwards marks the binding as spent.
     */
    private PosterListAdapter.PosterCardHolder target;

    @UiThread
    public PosterListAdapter$PosterCardHolder_ViewBinding(PosterListAdapter.PosterCardHolder target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, patchRedirect, false, "d209986d291c2c8947316becd9c34407", 6917529027641081856L, new Class[]{PosterListAdapter.PosterCardHolder.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, patchRedirect, false, "d209986d291c2c8947316becd9c34407", new Class[]{PosterListAdapter.PosterCardHolder.class, View.class}, Void.TYPE);
            return;
        }
        this.target = target;
        // Each required lookup throws if its id is missing from the inflated card layout. Typed
        // lookups also throw when the view found is not of the requested class, for example if
        // fl_reject were not a FrameLayout.
        target.posterRejectForeGroundView = Utils.findRequiredView(source, R.id.poster_reject_foreground, "field 'posterRejectForeGroundView'");
        target.mPosterTemplateIv = Utils.findRequiredViewAsType(source, R.id.poster_template_iv, "field 'mPosterTemplateIv'", ResizeImageView.class);
        target.mMoveDownBtn = Utils.findRequiredViewAsType(source, R.id.move_down_btn, "field 'mMoveDownBtn'", TextView.class);
        // Looked up untyped because the field is a plain View; bindData only sets its visibility
        // and click listener.
        target.mMoveUpBtn = Utils.findRequiredView(source, R.id.move_up_btn, "field 'mMoveUpBtn'");
        target.mEditBtn = Utils.findRequiredViewAsType(source, R.id.edit_btn, "field 'mEditBtn'", TextView.class);
        target.mDeleteBtn = Utils.findRequiredViewAsType(source, R.id.delete_btn, "field 'mDeleteBtn'", TextView.class);
        target.mDivideLine = Utils.findRequiredView(source, R.id.divide_line, "field 'mDivideLine'");
        target.mCheckBtn = Utils.findRequiredViewAsType(source, R.id.check_btn, "field 'mCheckBtn'", CheckedTextView.class);
        target.mSelectedGoodsCount = Utils.findRequiredViewAsType(source, R.id.selected_goods_count, "field 'mSelectedGoodsCount'", TextView.class);
        target.mPosterStatus = Utils.findRequiredViewAsType(source, R.id.poster_status, "field 'mPosterStatus'", TextView.class);
        target.mRejectReason = Utils.findRequiredViewAsType(source, R.id.reject_reason, "field 'mRejectReason'", TextView.class);
        target.mFlReject = Utils.findRequiredViewAsType(source, R.id.fl_reject, "field 'mFlReject'", FrameLayout.class);
        target.mValidDate = Utils.findRequiredViewAsType(source, R.id.valid_date, "field 'mValidDate'", TextView.class);
        target.mValidWeek = Utils.findRequiredViewAsType(source, R.id.valid_week, "field 'mValidWeek'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "4c23a0867e85354afba3e8696aaffd90", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "4c23a0867e85354afba3e8696aaffd90", new Class[0], Void.TYPE);
            return;
        }
        PosterListAdapter.PosterCardHolder target = this.target;
        // Reached on a second unbind, because the first one nulled the target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The click listeners set in bindData stay on the views; only the holder's references
            // to them are dropped.
            this.target = null;
            target.posterRejectForeGroundView = null;
            target.mPosterTemplateIv = null;
            target.mMoveDownBtn = null;
            target.mMoveUpBtn = null;
            target.mEditBtn = null;
            target.mDeleteBtn = null;
            target.mDivideLine = null;
            target.mCheckBtn = null;
            target.mSelectedGoodsCount = null;
            target.mPosterStatus = null;
            target.mRejectReason = null;
            target.mFlReject = null;
            target.mValidDate = null;
            target.mValidWeek = null;
        }
    }
}
