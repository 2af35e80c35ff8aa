/*
 * Copies a DateViewHolder's three row views out of an inflated item view, and later clears them.
 * The constructor looks up the date text and the today and selection marker images by id and keeps
 * the holder. unbind nulls the same fields and drops the holder. Each method first asks PatchProxy
 * whether a redirect applies; if one does, it dispatches its arguments there and returns without
 * touching any field.
 */
package com.sankuai.wme.order.find.pre;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class DatePickerPopupWindow$DateViewHolder_ViewBinding<T extends DatePickerPopupWindow.DateViewHolder> implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    public T target;

    @UiThread
    public DatePickerPopupWindow$DateViewHolder_ViewBinding(T target, View view) {
        if (PatchProxy.isSupport(new Object[]{target, view}, this, patchRedirect, false, "948ff8d2ef426e07250e8de1b1939f9a", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, view}, this, patchRedirect, false, "948ff8d2ef426e07250e8de1b1939f9a");
            return;
        }
        this.target = target;
        // Each lookup is required: a missing id, or a view of another type at that id, makes the
        // call throw, so the item layout must contain all three.
        target.dateText = Utils.findRequiredViewAsType(view, R.id.id_popup_order_date_picker_item_date, "field 'dateText'", TextView.class);
        target.todayText = Utils.findRequiredViewAsType(view, R.id.id_popup_order_date_picker_item_today, "field 'todayText'", ImageView.class);
        target.selectText = Utils.findRequiredViewAsType(view, R.id.id_popup_order_date_picker_item_select, "field 'selectText'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "e7c50ddd17fd903c30219b13f3000c89", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "e7c50ddd17fd903c30219b13f3000c89");
            return;
        }
        T target = this.target;
        // A second unbind finds the holder already dropped and throws rather than silently doing
        // nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.dateText = null;
        target.todayText = null;
        target.selectText = null;
        this.target = null;
    }
}
