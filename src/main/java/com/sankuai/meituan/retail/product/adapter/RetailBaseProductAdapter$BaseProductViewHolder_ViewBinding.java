/*
 * Binds the ten view fields of a product row holder to their layout ids, and later clears them.
 * The constructor looks up each id in the source view, casts the view to the expected widget type
 * and stores it in the matching holder field. unbind sets the same fields to null and drops the
 * holder reference. The constructor must run before unbind, and unbind may run only once, because
 * a second call finds target null and throws. Both methods first offer the call to PatchProxy; if
 * it reports support, they hand the call over and return without doing their own work.
 */
package com.sankuai.meituan.retail.product.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.flowlayout.FlowLayout;

public class RetailBaseProductAdapter$BaseProductViewHolder_ViewBinding<T extends RetailBaseProductAdapter.BaseProductViewHolder> implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The holder being bound; it is null after unbind, which is how a repeated unbind is detected.
     */
    protected T target;

    @UiThread
    public RetailBaseProductAdapter$BaseProductViewHolder_ViewBinding(T target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "31e627ee36cd4705892d94551523c814", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "31e627ee36cd4705892d94551523c814");
            return;
        }
        this.target = target;

        // findRequiredViewAsType fails with the quoted field name if the id is absent or of
        // another type, so the layout and these holder fields must change together.
        target.imgFood = Utils.findRequiredViewAsType(source, R.id.img_food, "field 'imgFood'", ImageView.class);
        target.txtFoodName = Utils.findRequiredViewAsType(source, R.id.txt_food_name, "field 'txtFoodName'", TextView.class);
        target.flFoodTags = Utils.findRequiredViewAsType(source, R.id.fl_food_tags, "field 'flFoodTags'", FlowLayout.class);
        target.txtFoodStock = Utils.findRequiredViewAsType(source, R.id.txt_food_stock, "field 'txtFoodStock'", TextView.class);
        target.txtFoodSaleMounth = Utils.findRequiredViewAsType(source, R.id.txt_food_sale_mounth, "field 'txtFoodSaleMounth'", TextView.class);
        target.txtFoodCurrentPrice = Utils.findRequiredViewAsType(source, R.id.txt_food_current_price, "field 'txtFoodCurrentPrice'", TextView.class);
        target.txtFoodOriginPrice = Utils.findRequiredViewAsType(source, R.id.txt_food_origin_price, "field 'txtFoodOriginPrice'", TextView.class);
        target.rlFoodPrice = Utils.findRequiredViewAsType(source, R.id.rl_food_price, "field 'rlFoodPrice'", RelativeLayout.class);
        target.mOfflineStatus = Utils.findRequiredViewAsType(source, R.id.offline_status, "field 'mOfflineStatus'", TextView.class);
        target.mOfflineShortDescription = Utils.findRequiredViewAsType(source, R.id.offline_short_description, "field 'mOfflineShortDescription'", TextView.class);
    }

    @Override
    @CallSuper

    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "58cf40118322218f8b8d7d93a192ded0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "58cf40118322218f8b8d7d93a192ded0");
            return;
        }
        // The field is read into a local so the null check and the clearing below act on the same
        // holder.
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.imgFood = null;
        target.txtFoodName = null;
        target.flFoodTags = null;
        target.txtFoodStock = null;
        target.txtFoodSaleMounth = null;
        target.txtFoodCurrentPrice = null;
        target.txtFoodOriginPrice = null;
        target.rlFoodPrice = null;
        target.mOfflineStatus = null;
        target.mOfflineShortDescription = null;

        // Clearing target last marks the binding as released, so any later unbind throws.
        this.target = null;
    }
}
