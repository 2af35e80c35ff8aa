/*
 * Fills the popup's recyclerView from its inflated layout and clears it on unbind.
 * DatePickerPopupWindow's constructor reaches this class through ButterKnife.bind and needs the
 * list filled before attaching its adapter. Both methods first ask PatchProxy for a redirect; when
 * one applies, they dispatch their arguments there and return without touching the field.
 */
package com.sankuai.wme.order.find.pre;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class DatePickerPopupWindow_ViewBinding<T extends DatePickerPopupWindow> implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    public T target;

    static {
        Paladin.record("dec5e3707c3f232414824abe4edda73e");
    }

    @UiThread
    public DatePickerPopupWindow_ViewBinding(T target, View view) {
        if (PatchProxy.isSupport(new Object[]{target, view}, this, patchRedirect, false, "c6c0ff14221fae3d798c4606c8cc6180", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, view}, this, patchRedirect, false, "c6c0ff14221fae3d798c4606c8cc6180");
            return;
        }
        this.target = target;
        // The lookup is required, so a layout without this id, or with something other than a
        // RecyclerView at it, throws here.
        target.recyclerView = Utils.findRequiredViewAsType(view, R.id.id_popup_order_date_picker_recycle, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "b559c8b38c5715aacbc4332862c46f04", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "b559c8b38c5715aacbc4332862c46f04");
            return;
        }
        T target = this.target;
        // Unbinding twice throws, since the target has already been dropped.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.recyclerView = null;
        this.target = null;
    }
}
