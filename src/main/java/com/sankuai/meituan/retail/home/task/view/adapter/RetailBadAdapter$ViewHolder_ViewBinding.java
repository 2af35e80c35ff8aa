/*
 * Binds the eleven views of one bad-review page into a RetailBadAdapter.ViewHolder and later
 * clears them. The constructor runs when RetailBadAdapter.instantiateItem calls ButterKnife.bind.
 * It looks up each view by id in the inflated page and stores it, cast to the field's type, in the
 * matching holder field. unbind nulls every view field and the holder reference, so each binding
 * can be cleared only once.
 */
package com.sankuai.meituan.retail.home.task.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class RetailBadAdapter$ViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null while the binding is active. unbind uses it to detect a second call.
     */
    public RetailBadAdapter.ViewHolder holder;

    @UiThread
    public RetailBadAdapter$ViewHolder_ViewBinding(RetailBadAdapter.ViewHolder holder, View source) {
        // When PatchProxy reports a redirect through changeQuickRedirect, it handles the call
        // instead, and none of the lookups below run.
        if (PatchProxy.isSupport(new Object[]{holder, source}, this, changeQuickRedirect, false, "", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{holder, source}, this, changeQuickRedirect, false, "");
            return;
        }
        this.holder = holder;
        // findRequiredViewAsType fails if the id is absent from the source layout. The quoted
        // field text names the field in that error.
        holder.llContent = Utils.findRequiredViewAsType(source, R.id.retail_ll_content, "field 'llContent'", LinearLayout.class);
        holder.tvName = Utils.findRequiredViewAsType(source, R.id.retail_tv_name, "field 'tvName'", TextView.class);
        holder.tvDate = Utils.findRequiredViewAsType(source, R.id.retail_tv_date, "field 'tvDate'", TextView.class);
        holder.tvScore = Utils.findRequiredViewAsType(source, R.id.retail_tv_score, "field 'tvScore'", TextView.class);
        holder.tvContent = Utils.findRequiredViewAsType(source, R.id.retail_tv_content, "field 'tvContent'", TextView.class);
        holder.llImages = Utils.findRequiredViewAsType(source, R.id.retail_ll_images, "field 'llImages'", LinearLayout.class);
        holder.tvCoupon = Utils.findRequiredViewAsType(source, R.id.retail_tv_coupon, "field 'tvCoupon'", TextView.class);
        holder.tvReply = Utils.findRequiredViewAsType(source, R.id.retail_tv_reply, "field 'tvReply'", TextView.class);
        holder.tvGoDetail = Utils.findRequiredViewAsType(source, R.id.retail_tv_go_detail, "field 'tvGoDetail'", TextView.class);
        holder.rbScore = Utils.findRequiredViewAsType(source, R.id.retail_rb_score, "field 'rbScore'", RatingBar.class);
        holder.ivLoading = Utils.findRequiredViewAsType(source, R.id.retail_iv_loading, "field 'ivLoading'", ProgressBar.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // The reference is copied to a local first so that it can be nulled before the view fields
        // are cleared.
        RetailBadAdapter.ViewHolder holder = this.holder;
        if (holder == null) {
            // A second unbind, or an unbind after a redirected constructor, finds holder null and
            // throws instead of clearing twice.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.holder = null;
            holder.llContent = null;
            holder.tvName = null;
            holder.tvDate = null;
            holder.tvScore = null;
            holder.tvContent = null;
            holder.llImages = null;
            holder.tvCoupon = null;
            holder.tvReply = null;
            holder.tvGoDetail = null;
            holder.rbScore = null;
            holder.ivLoading = null;
        }
    }
}
