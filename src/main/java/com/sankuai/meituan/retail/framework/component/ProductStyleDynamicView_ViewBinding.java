/*
 * Connects the five layout views of a ProductStyleDynamicView to its public fields, and clears
 * them again on unbind. The constructor looks up each id under the given source view and casts it
 * to the field's type. unbind then nulls the same fields, and it may run only once per binding.
 */
package com.sankuai.meituan.retail.framework.component;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class ProductStyleDynamicView_ViewBinding implements Unbinder {

    static {
        Paladin.record(1218320251929594216L);
    }

    public ProductStyleDynamicView target;

    @UiThread
    public ProductStyleDynamicView_ViewBinding(ProductStyleDynamicView target, View source) {
        this.target = target;

        // Each lookup is required: an id missing from source, or a view of another type, fails
        // here, and the quoted text names the field in that failure.
        target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
        target.flCamera = Utils.findRequiredViewAsType(source, R.id.fl_camera, "field 'flCamera'", FrameLayout.class);
        target.tvBarCode = Utils.findRequiredViewAsType(source, R.id.tv_bar_code, "field 'tvBarCode'", TextView.class);
        target.tvCamera = Utils.findRequiredViewAsType(source, R.id.tv_camera, "field 'tvCamera'", TextView.class);
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductStyleDynamicView target = this.target;
        // Because this.target is set to null just below, any second call on the same binding stops
        // here with the exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llRoot = null;
        target.flCamera = null;
        target.tvBarCode = null;
        target.tvCamera = null;
        target.tvSearch = null;
    }
}
