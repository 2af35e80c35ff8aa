/*
 * Binds the five views of an OrderStateViewHolder from an inflated row, and releases them again.
 * The constructor looks up each child view by id and stores it in the holder's fields. unbind sets
 * those fields back to null. The saved target records whether the bindings are live, so unbind
 * works only once for each binding.
 */
package com.sankuai.meituan.retail.card.logistics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class RetailRunErrandsHistoryListView$OrderStateViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by the constructor and cleared by unbind; a null value is how a second unbind call is
     * detected.
     */
    public RetailRunErrandsHistoryListView.OrderStateViewHolder target;

    @UiThread
    public RetailRunErrandsHistoryListView$OrderStateViewHolder_ViewBinding(RetailRunErrandsHistoryListView.OrderStateViewHolder target2, View source) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If PatchProxy reports support, the constructor is forwarded and returns early, so target
        // stays null and no view is looked up.
        if (PatchProxy.isSupport(new Object[]{target2, source}, this, changeQuickRedirect2, false, "4a3b66b785421649098320a6f108eb8c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target2, source}, this, changeQuickRedirect2, false, "4a3b66b785421649098320a6f108eb8c");
            return;
        }
        this.target = target2;
        // Each lookup requires a view of the given type under that id in source. The quoted field
        // name only labels the failure.
        target2.dateTime = Utils.findRequiredViewAsType(source, R.id.date_time, "field 'dateTime'", TextView.class);
        target2.contentView = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentView'", TextView.class);
        target2.typeImage = Utils.findRequiredViewAsType(source, R.id.type_img, "field 'typeImage'", ImageView.class);
        target2.hsvPicListContainer = Utils.findRequiredViewAsType(source, R.id.hsv_logistics_status_pics, "field 'hsvPicListContainer'", HorizontalScrollView.class);
        target2.llPicListContainer = Utils.findRequiredViewAsType(source, R.id.ll_logistics_status_pics, "field 'llPicListContainer'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RetailRunErrandsHistoryListView.OrderStateViewHolder target2 = this.target;
        if (target2 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Target is cleared before the fields, so any later unbind fails the null check above.
        this.target = null;
        target2.dateTime = null;
        target2.contentView = null;
        target2.typeImage = null;
        target2.hsvPicListContainer = null;
        target2.llPicListContainer = null;
    }
}
