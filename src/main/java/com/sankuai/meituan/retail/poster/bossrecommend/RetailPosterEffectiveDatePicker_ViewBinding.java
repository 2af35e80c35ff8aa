/*
 * Connects the picker's three wheel fields to views in the inflated layout and detaches them
 * again. The constructor looks each wheel up by id and assigns it to the picker. unbind() clears
 * those fields and the stored target, and it may run only once.
 */
package com.sankuai.meituan.retail.poster.bossrecommend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.addapp.pickers.widget.WheelListView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class RetailPosterEffectiveDatePicker_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept until unbind(); null afterwards marks the bindings as cleared.
     */
    public RetailPosterEffectiveDatePicker target;

    static {
        Paladin.record(1478602856173389016L);
    }

    @UiThread
    public RetailPosterEffectiveDatePicker_ViewBinding(RetailPosterEffectiveDatePicker retailPosterEffectiveDatePicker, View view) {
        Object[] objArr = {retailPosterEffectiveDatePicker, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy.isSupport returns true, the call goes to PatchProxy.accessDispatch and
        // no field is assigned.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8a3cd199478483eef3c4fe6c2a9fef2b", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8a3cd199478483eef3c4fe6c2a9fef2b");
            return;
        }
        this.target = retailPosterEffectiveDatePicker;
        // findRequiredViewAsType throws if the id is missing or the view is not a WheelListView,
        // and the quoted field name appears in that error.
        retailPosterEffectiveDatePicker.yearListView = Utils.findRequiredViewAsType(view, R.id.id_picker_day_time_year, "field 'yearListView'", WheelListView.class);
        retailPosterEffectiveDatePicker.monthListView = Utils.findRequiredViewAsType(view, R.id.id_picker_day_time_month, "field 'monthListView'", WheelListView.class);
        retailPosterEffectiveDatePicker.dayListView = Utils.findRequiredViewAsType(view, R.id.id_picker_day_time_day, "field 'dayListView'", WheelListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RetailPosterEffectiveDatePicker retailPosterEffectiveDatePicker = this.target;
        // A second unbind() finds target null and throws instead of clearing again.
        if (retailPosterEffectiveDatePicker == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        retailPosterEffectiveDatePicker.yearListView = null;
        retailPosterEffectiveDatePicker.monthListView = null;
        retailPosterEffectiveDatePicker.dayListView = null;
    }
}
