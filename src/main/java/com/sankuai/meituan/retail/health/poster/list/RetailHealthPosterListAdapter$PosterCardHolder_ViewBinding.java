/*
 * Connects a PosterCardHolder to its card layout. It looks up fourteen views in the source view
 * and stores each one on a field of the holder. unbind nulls those same fields so the holder stops
 * referencing the views. No click listeners are set here; the adapter's bindCard attaches them on
 * every bind.
 */
package com.sankuai.meituan.retail.health.poster.list;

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

public class RetailHealthPosterListAdapter$PosterCardHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null from construction until the first unbind. unbind uses it both as its guard and as
     * the object whose fields it clears.
     */
    public RetailHealthPosterListAdapter.PosterCardHolder target;

    @UiThread
    public RetailHealthPosterListAdapter$PosterCardHolder_ViewBinding(RetailHealthPosterListAdapter.PosterCardHolder target2, View source) {
        Object[] objArr = {target2, source};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy.isSupport reports support for this constructor, accessDispatch takes the
        // call. None of the view fields are filled in that case, and target stays null.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "32e70fb4d80f06c61e2d3ec36c6acc87", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "32e70fb4d80f06c61e2d3ec36c6acc87");
            return;
        }
        this.target = target2;
        // findRequiredViewAsType throws when the id is absent or the view is not of the requested
        // class. A wrong layout therefore fails here, at bind time, instead of failing later as a
        // null or a bad cast.
        target2.mPosterTemplateIv = Utils.findRequiredViewAsType(source, R.id.poster_template_iv, "field 'mPosterTemplateIv'", ResizeImageView.class);
        target2.mMovePosterLy = Utils.findRequiredViewAsType(source, R.id.move_poster_ly, "field 'mMovePosterLy'", FrameLayout.class);
        target2.mMoveDownBtn = Utils.findRequiredViewAsType(source, R.id.move_down_btn, "field 'mMoveDownBtn'", TextView.class);
        // mMoveUpBtn, mErrorLayout and mValidTimeLayout are held as plain View, so only their
        // presence is checked and not their type.
        target2.mMoveUpBtn = Utils.findRequiredView(source, R.id.move_up_btn, "field 'mMoveUpBtn'");
        target2.mEditBtn = Utils.findRequiredViewAsType(source, R.id.edit_btn, "field 'mEditBtn'", TextView.class);
        target2.mDeleteBtn = Utils.findRequiredViewAsType(source, R.id.delete_btn, "field 'mDeleteBtn'", TextView.class);
        target2.mCheckBtn = Utils.findRequiredViewAsType(source, R.id.check_btn, "field 'mCheckBtn'", CheckedTextView.class);
        target2.mSelectedGoodsCount = Utils.findRequiredViewAsType(source, R.id.selected_goods_count, "field 'mSelectedGoodsCount'", TextView.class);
        target2.mPosterStatus = Utils.findRequiredViewAsType(source, R.id.poster_status, "field 'mPosterStatus'", TextView.class);
        target2.mRejectReason = Utils.findRequiredViewAsType(source, R.id.reject_reason, "field 'mRejectReason'", TextView.class);
        target2.mValidDate = Utils.findRequiredViewAsType(source, R.id.valid_date, "field 'mValidDate'", TextView.class);
        target2.mValidWeek = Utils.findRequiredViewAsType(source, R.id.valid_week, "field 'mValidWeek'", TextView.class);
        target2.mErrorLayout = Utils.findRequiredView(source, R.id.errorLayout, "field 'mErrorLayout'");
        target2.mValidTimeLayout = Utils.findRequiredView(source, R.id.valid_time_ly, "field 'mValidTimeLayout'");
    }

    @Override
    @CallSuper
    public void unbind() {
        RetailHealthPosterListAdapter.PosterCardHolder target2 = this.target;
        if (target2 != null) {
            // target is cleared before the fields, so any repeated call falls through to the
            // exception below.
            this.target = null;
            target2.mPosterTemplateIv = null;
            target2.mMovePosterLy = null;
            target2.mMoveDownBtn = null;
            target2.mMoveUpBtn = null;
            target2.mEditBtn = null;
            target2.mDeleteBtn = null;
            target2.mCheckBtn = null;
            target2.mSelectedGoodsCount = null;
            target2.mPosterStatus = null;
            target2.mRejectReason = null;
            target2.mValidDate = null;
            target2.mValidWeek = null;
            target2.mErrorLayout = null;
            target2.mValidTimeLayout = null;
            return;
        }
        // Signals a second unbind, or an unbind after a patched constructor that never set target.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
