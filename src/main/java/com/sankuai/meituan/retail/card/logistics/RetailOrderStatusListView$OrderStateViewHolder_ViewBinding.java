/*
 * Binds the five view fields of an OrderStateViewHolder to child views of a status row and clears
 * them again. The constructor looks up each view by id in the given source view and stores it on
 * the target holder. unbind drops the holder reference and sets every bound field to null. It can
 * succeed only once per binding.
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

public class RetailOrderStatusListView$OrderStateViewHolder_ViewBinding implements Unbinder {
    /**
     * Patch hook shared by all instances. When PatchProxy reports support for the constructor
     * call, the call is dispatched there instead of running the binding below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public RetailOrderStatusListView.OrderStateViewHolder target;

    @UiThread
    public RetailOrderStatusListView$OrderStateViewHolder_ViewBinding(RetailOrderStatusListView.OrderStateViewHolder target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // On the dispatched path the method returns before any assignment, so target and the
        // holder's view fields stay null.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c9cbe470832bccfe6b91b18e30bacf65", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c9cbe470832bccfe6b91b18e30bacf65");
            return;
        }
        // Kept so unbind can reach the holder. It stays non-null until unbind clears it.
        this.target = target;
        // findRequiredViewAsType throws if the id is absent from source or the view has another
        // type. The quoted field name is used in that error.
        target.dateTime = Utils.findRequiredViewAsType(source, R.id.date_time, "field 'dateTime'", TextView.class);
        target.contentView = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentView'", TextView.class);
        target.typeImage = Utils.findRequiredViewAsType(source, R.id.type_img, "field 'typeImage'", ImageView.class);
        target.hsvPicListContainer = Utils.findRequiredViewAsType(source, R.id.hsv_logistics_status_pics, "field 'hsvPicListContainer'", HorizontalScrollView.class);
        target.llPicListContainer = Utils.findRequiredViewAsType(source, R.id.ll_logistics_status_pics, "field 'llPicListContainer'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RetailOrderStatusListView.OrderStateViewHolder target2 = this.target;
        // target is null once unbind has run, or when the patched path skipped the assignment.
        if (target2 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields makes a second unbind fail at the check above instead
        // of silently doing nothing.
        this.target = null;
        target2.dateTime = null;
        target2.contentView = null;
        target2.typeImage = null;
        target2.hsvPicListContainer = null;
        target2.llPicListContainer = null;
    }
}
