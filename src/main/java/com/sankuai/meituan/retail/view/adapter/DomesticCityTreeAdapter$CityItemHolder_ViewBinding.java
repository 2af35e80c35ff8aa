/*
 * Connects the city-name TextView and select-icon ImageView of a city row holder to views found in
 * the row layout, and clears those references again on unbind. The constructor must run before
 * unbind, and unbind may run only once per binding.
 */
package com.sankuai.meituan.retail.view.adapter;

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

public class DomesticCityTreeAdapter$CityItemHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public DomesticCityTreeAdapter.CityItemHolder target;

    @UiThread
    public DomesticCityTreeAdapter$CityItemHolder_ViewBinding(DomesticCityTreeAdapter.CityItemHolder cityItemHolder, View view) {
        Object[] objArr = {cityItemHolder, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a patch is registered in changeQuickRedirect for this constructor, the arguments go
        // to it and none of the lookups below run.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3895acf4d2ab26ac04642cea9e4e8a37", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3895acf4d2ab26ac04642cea9e4e8a37");
            return;
        }
        this.target = cityItemHolder;
        // findRequiredViewAsType looks up the id inside view and casts it; the quoted field name
        // goes into the error it throws when the view is absent or of another type.
        cityItemHolder.mCityName = Utils.findRequiredViewAsType(view, R.id.cityName, "field 'mCityName'", TextView.class);
        cityItemHolder.mSelectIcon = Utils.findRequiredViewAsType(view, R.id.selectIcon, "field 'mSelectIcon'", ImageView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        DomesticCityTreeAdapter.CityItemHolder cityItemHolder = this.target;
        // Clearing target first makes a second unbind call fail with the exception below instead
        // of passing silently.
        if (cityItemHolder != null) {
            this.target = null;
            cityItemHolder.mCityName = null;
            cityItemHolder.mSelectIcon = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
