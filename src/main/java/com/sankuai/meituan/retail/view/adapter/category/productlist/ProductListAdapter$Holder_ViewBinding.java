/*
 * Links the views in a ProductListAdapter.Holder's row layout to the holder's fields, using
 * Butterknife. The constructor looks up seven views by id inside source, checks their types, and
 * assigns them to the holder. unbind sets those fields back to null, and it works only once.
 */
package com.sankuai.meituan.retail.view.adapter.category.productlist;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sankuai.meituan.meituanwaimaibusiness.R;

public final class ProductListAdapter$Holder_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind runs, and null afterwards.
     */
    public ProductListAdapter.Holder target;

    @UiThread
    public ProductListAdapter$Holder_ViewBinding(ProductListAdapter.Holder target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field when the id is missing from source
        // or the view is not of the given class.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvAttr = Utils.findRequiredViewAsType(source, R.id.tvAttr, "field 'tvAttr'", TextView.class);
        target.tvExtra = Utils.findRequiredViewAsType(source, R.id.tvExtra, "field 'tvExtra'", TextView.class);
        target.tvBottomLabel = Utils.findRequiredViewAsType(source, R.id.tvBottomLabel, "field 'tvBottomLabel'", TextView.class);
        target.tvTopLabel = Utils.findRequiredViewAsType(source, R.id.tvTopLabel, "field 'tvTopLabel'", TextView.class);
        target.tvFunction = Utils.findRequiredViewAsType(source, R.id.tvFunction, "field 'tvFunction'", TextView.class);
    }

    @Override
    public void unbind() {
        ProductListAdapter.Holder target = this.target;
        // A second call to unbind throws here instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so any later call is caught by the check above.
        this.target = null;

        target.imageView = null;
        target.tvName = null;
        target.tvAttr = null;
        target.tvExtra = null;
        target.tvBottomLabel = null;
        target.tvTopLabel = null;
        target.tvFunction = null;
    }
}
