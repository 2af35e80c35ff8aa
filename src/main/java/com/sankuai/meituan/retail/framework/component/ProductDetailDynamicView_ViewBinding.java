/*
 * Connects the fields of a ProductDetailDynamicView to views inside an inflated layout, and later
 * releases them. The constructor stores the target and looks up each field by id under the given
 * root view. unbind clears the target and every field again. Binding has to come first, and unbind
 * works only once: a second call throws instead of clearing again.
 */
package com.sankuai.meituan.retail.framework.component;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.widget.ItemLeftTitleView;
import com.sankuai.meituan.retail.widget.SwitchButton;

public class ProductDetailDynamicView_ViewBinding implements Unbinder {
    /**
     * Static hook read by PatchProxy. When it supplies a replacement for a method, that method's
     * own body below is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The component whose fields were filled in; it is null after unbind.
     */
    public ProductDetailDynamicView target;

    static {
        Paladin.record(8769217236679638760L);
    }

    @UiThread
    public ProductDetailDynamicView_ViewBinding(ProductDetailDynamicView productDetailDynamicView, View view) {
        Object[] objArr = {productDetailDynamicView, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If PatchProxy reports a replacement for this constructor, the replacement runs instead
        // and no field is bound here, so target stays null.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4fe8075fa61d4fa94a0f593d1f39fbb1", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4fe8075fa61d4fa94a0f593d1f39fbb1");
            return;
        }
        this.target = productDetailDynamicView;
        // Each lookup is required: Utils throws if the id is missing under the root or, for the
        // typed lookups, if the view has another class. The quoted text names the field in that
        // message.
        productDetailDynamicView.mRoot = Utils.findRequiredView(view, R.id.rl_start_page_root, "field 'mRoot'");
        productDetailDynamicView.labelLayout = Utils.findRequiredViewAsType(view, R.id.labelLayout, "field 'labelLayout'", ItemLeftTitleView.class);
        productDetailDynamicView.brandTipIcon = Utils.findRequiredViewAsType(view, R.id.brandTipIcon, "field 'brandTipIcon'", ImageView.class);
        productDetailDynamicView.valueTextView = Utils.findRequiredViewAsType(view, R.id.valueTextView, "field 'valueTextView'", TextView.class);
        productDetailDynamicView.mErrorHint = Utils.findRequiredViewAsType(view, R.id.errorHint, "field 'mErrorHint'", TextView.class);
        productDetailDynamicView.brandlayout = Utils.findRequiredViewAsType(view, R.id.retail_product_brand_desc, "field 'brandlayout'", ConstraintLayout.class);
        productDetailDynamicView.brandPicTitle = Utils.findRequiredViewAsType(view, R.id.retail_brand_pic_title, "field 'brandPicTitle'", TextView.class);
        productDetailDynamicView.switchButton = Utils.findRequiredViewAsType(view, R.id.retail_brand_pic_switch, "field 'switchButton'", SwitchButton.class);
        productDetailDynamicView.thumbnailImage = Utils.findRequiredViewAsType(view, R.id.retail_brand_pic_thumbnail_image, "field 'thumbnailImage'", ImageView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        ProductDetailDynamicView productDetailDynamicView = this.target;
        // A null target means unbind has already run or binding never happened, so the call fails
        // loudly rather than doing nothing.
        if (productDetailDynamicView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Target is cleared before the fields so that any later unbind call hits the check above.
        // Nulling each field drops the component's references to the views.
        this.target = null;
        productDetailDynamicView.mRoot = null;
        productDetailDynamicView.labelLayout = null;
        productDetailDynamicView.brandTipIcon = null;
        productDetailDynamicView.valueTextView = null;
        productDetailDynamicView.mErrorHint = null;
        productDetailDynamicView.brandlayout = null;
        productDetailDynamicView.brandPicTitle = null;
        productDetailDynamicView.switchButton = null;
        productDetailDynamicView.thumbnailImage = null;
    }
}
