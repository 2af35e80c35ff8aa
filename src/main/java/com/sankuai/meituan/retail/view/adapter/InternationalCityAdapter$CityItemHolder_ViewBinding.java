/*
 * Binds the two views of a CityItemHolder row and later releases them. The constructor finds the
 * city name TextView and the selection ImageView inside the row view and stores them on the
 * holder; unbind clears them along with the stored target.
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

public class InternationalCityAdapter$CityItemHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public InternationalCityAdapter.CityItemHolder target;

    @UiThread
    public InternationalCityAdapter$CityItemHolder_ViewBinding(InternationalCityAdapter.CityItemHolder target2, View source) {
        Object[] args = {target2, source};
        ChangeQuickRedirect changeQuickRedirect = InternationalCityAdapter$CityItemHolder_ViewBinding.changeQuickRedirect;
        // When PatchProxy reports a replacement for this constructor, the call goes through
        // accessDispatch instead, and no view below is looked up.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "fbb47035aaf494f2f68fd21c5fa4ec20", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "fbb47035aaf494f2f68fd21c5fa4ec20");
            return;
        }
        this.target = target2;
        // findRequiredViewAsType throws if the id is missing from the row layout or the view is
        // not the given class, so the layout and these types must agree.
        target2.mCityName = Utils.findRequiredViewAsType(source, R.id.cityName, "field 'mCityName'", TextView.class);
        target2.mSelectIcon = Utils.findRequiredViewAsType(source, R.id.selectIcon, "field 'mSelectIcon'", ImageView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        InternationalCityAdapter.CityItemHolder target2 = this.target;
        if (target2 != null) {
            this.target = null;
            target2.mCityName = null;
            target2.mSelectIcon = null;
            return;
        }
        // Reached only when target is already null, that is, on a second call to unbind.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
