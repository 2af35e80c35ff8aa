/*
 * Binds the two views of a city search result row into the holder's fields and clears them again.
 * The constructor looks each view up by id in the row's root view and stores the holder. unbind
 * may run only once, since it drops the stored holder and nulls both fields.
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

public class CitySearchResultAdapter$ResultItemHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public CitySearchResultAdapter.ResultItemHolder target;

    @UiThread
    public CitySearchResultAdapter$ResultItemHolder_ViewBinding(CitySearchResultAdapter.ResultItemHolder target, View source) {
        // When PatchProxy reports a patch for this constructor, the call goes to it and the
        // binding below is skipped.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "3b470994e570e532a0c5efcf8bd1e3d9", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "3b470994e570e532a0c5efcf8bd1e3d9");
            return;
        }
        this.target = target;
        // Each lookup fails instead of returning null if the id is missing or the view has another
        // type.
        target.mCityName = Utils.findRequiredViewAsType(source, R.id.cityName, "field 'mCityName'", TextView.class);
        target.mSelectIcon = Utils.findRequiredViewAsType(source, R.id.selectIcon, "field 'mSelectIcon'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CitySearchResultAdapter.ResultItemHolder target = this.target;
        // A second unbind finds target already null and throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCityName = null;
        target.mSelectIcon = null;
    }
}
