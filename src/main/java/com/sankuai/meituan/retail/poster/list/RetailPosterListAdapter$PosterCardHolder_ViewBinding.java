/*
 * Wires fourteen views of a poster card holder from its item view by resource id, assigning each
 * one to the matching holder field, and undoes this in unbind. Lookups use the required variants,
 * so a missing id fails during construction instead of leaving a null field. Most views are cast
 * to a concrete widget type, while the move-up button, the error layout and the valid-time layout
 * are stored as plain View. Unlike the header binding, no click listeners are attached here; the
 * adapter sets them each time it binds an item.
 */
package com.sankuai.meituan.retail.poster.list;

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

public class RetailPosterListAdapter$PosterCardHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null between construction and the first unbind; unbind uses it both to reach the holder
     * fields and to detect a repeated call.
     */
    private RetailPosterListAdapter.PosterCardHolder target;

    @UiThread
    public RetailPosterListAdapter$PosterCardHolder_ViewBinding(RetailPosterListAdapter.PosterCardHolder posterCardHolder, View view) {
        Object[] objArr = {posterCardHolder, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // A registered redirect takes over construction, in which case target stays null and a
        // later unbind throws.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7618aa50db750a9675c73714a8575525", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7618aa50db750a9675c73714a8575525");
            return;
        }
        this.target = posterCardHolder;
        // ResizeImageView is the declared type of the holder field, so the cast here must match it
        // or construction fails.
        posterCardHolder.mPosterTemplateIv = Utils.findRequiredViewAsType(view, R.id.poster_template_iv, "field 'mPosterTemplateIv'", ResizeImageView.class);
        posterCardHolder.mMovePosterLy = Utils.findRequiredViewAsType(view, R.id.move_poster_ly, "field 'mMovePosterLy'", FrameLayout.class);
        posterCardHolder.mMoveDownBtn = Utils.findRequiredViewAsType(view, R.id.move_down_btn, "field 'mMoveDownBtn'", TextView.class);
        // Stored without a cast because the field is declared as View; the adapter only changes
        // its visibility and click listener.
        posterCardHolder.mMoveUpBtn = Utils.findRequiredView(view, R.id.move_up_btn, "field 'mMoveUpBtn'");
        posterCardHolder.mEditBtn = Utils.findRequiredViewAsType(view, R.id.edit_btn, "field 'mEditBtn'", TextView.class);
        posterCardHolder.mDeleteBtn = Utils.findRequiredViewAsType(view, R.id.delete_btn, "field 'mDeleteBtn'", TextView.class);
        posterCardHolder.mCheckBtn = Utils.findRequiredViewAsType(view, R.id.check_btn, "field 'mCheckBtn'", CheckedTextView.class);
        posterCardHolder.mSelectedGoodsCount = Utils.findRequiredViewAsType(view, R.id.selected_goods_count, "field 'mSelectedGoodsCount'", TextView.class);
        posterCardHolder.mPosterStatus = Utils.findRequiredViewAsType(view, R.id.poster_status, "field 'mPosterStatus'", TextView.class);
        posterCardHolder.mRejectReason = Utils.findRequiredViewAsType(view, R.id.reject_reason, "field 'mRejectReason'", TextView.class);
        posterCardHolder.mValidDate = Utils.findRequiredViewAsType(view, R.id.valid_date, "field 'mValidDate'", TextView.class);
        posterCardHolder.mValidWeek = Utils.findRequiredViewAsType(view, R.id.valid_week, "field 'mValidWeek'", TextView.class);
        // The error layout and valid-time layout are also kept as plain View, since the adapter
        // only toggles their visibility.
        posterCardHolder.mErrorLayout = Utils.findRequiredView(view, R.id.errorLayout, "field 'mErrorLayout'");
        posterCardHolder.mValidTimeLayout = Utils.findRequiredView(view, R.id.valid_time_ly, "field 'mValidTimeLayout'");
    }

    @Override
    @CallSuper
    public void unbind() {
        RetailPosterListAdapter.PosterCardHolder posterCardHolder = this.target;
        // Every field the constructor assigned is set back to null, so the holder no longer
        // references the detached item views.
        if (posterCardHolder != null) {
            this.target = null;
            posterCardHolder.mPosterTemplateIv = null;
            posterCardHolder.mMovePosterLy = null;
            posterCardHolder.mMoveDownBtn = null;
            posterCardHolder.mMoveUpBtn = null;
            posterCardHolder.mEditBtn = null;
            posterCardHolder.mDeleteBtn = null;
            posterCardHolder.mCheckBtn = null;
            posterCardHolder.mSelectedGoodsCount = null;
            posterCardHolder.mPosterStatus = null;
            posterCardHolder.mRejectReason = null;
            posterCardHolder.mValidDate = null;
            posterCardHolder.mValidWeek = null;
            posterCardHolder.mErrorLayout = null;
            posterCardHolder.mValidTimeLayout = null;
            return;
        }
        // A second unbind, or one after a redirected constructor, ends here.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
