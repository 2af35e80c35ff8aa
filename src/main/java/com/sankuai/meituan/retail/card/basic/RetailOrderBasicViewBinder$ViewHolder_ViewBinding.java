/*
 * Connects the binder's ViewHolder fields to views in the inflated card layout, and later clears
 * them. ButterKnife.bind in the ViewHolder constructor finds this class by the holder's class name
 * with _ViewBinding appended, then calls the (target, source) constructor. That constructor looks
 * up each of the twelve views by id and stores the holder as target. unbind reverses every
 * assignment and may succeed only once, since it clears target.
 */
package com.sankuai.meituan.retail.card.basic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Group;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.flowlayout.FlowLayout;

public class RetailOrderBasicViewBinder$ViewHolder_ViewBinding<T extends RetailOrderBasicViewBinder.ViewHolder> implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Non-null only between construction and unbind; null afterwards marks the binding as cleared.
     */
    protected T target;

    @UiThread
    public RetailOrderBasicViewBinder$ViewHolder_ViewBinding(T target, View source) {
        // When PatchProxy takes over the constructor, accessDispatch runs instead and none of the
        // lookups below are made.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, patchRedirect, false, "905b4d8ac41aa0a5637f56bc717cb614", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, patchRedirect, false, "905b4d8ac41aa0a5637f56bc717cb614");
            return;
        }
        this.target = target;
        // findRequiredViewAsType throws when the id is missing from source or the view is not of
        // the given class. Each id here must therefore exist in the card layout with the declared
        // type. The quoted field text is used only in that error message.
        target.txtOrderCustomerName = Utils.findRequiredViewAsType(source, R.id.txt_order_customer_name, "field 'txtOrderCustomerName'", TextView.class);
        target.flOrderCustomerAttrs = Utils.findRequiredViewAsType(source, R.id.fl_order_customer_attrs, "field 'flOrderCustomerAttrs'", FlowLayout.class);
        target.mImgOrderShopLocation = Utils.findRequiredViewAsType(source, R.id.img_order_shop_location, "field 'mImgOrderShopLocation'", ImageView.class);
        target.mIvOrderImEntry = Utils.findRequiredViewAsType(source, R.id.iv_order_im_entry, "field 'mIvOrderImEntry'", ImageView.class);
        target.mIvOrderPhone = Utils.findRequiredViewAsType(source, R.id.iv_icon_order_phone, "field 'mIvOrderPhone'", ImageView.class);
        // mCustomerPhoneLy is a ConstraintLayout Group, so the visibility that bindCustomerPhone
        // sets on it applies to every view the group references.
        target.mCustomerPhoneLy = Utils.findRequiredViewAsType(source, R.id.recipient_phone_show_ly, "field 'mCustomerPhoneLy'", Group.class);
        target.mCustomerPhoneShowTextView = Utils.findRequiredViewAsType(source, R.id.recipient_phone_show, "field 'mCustomerPhoneShowTextView'", TextView.class);
        target.txtOrderCustomerAddress = Utils.findRequiredViewAsType(source, R.id.txt_order_customer_address, "field 'txtOrderCustomerAddress'", TextView.class);
        target.txtOrderCustomerDistance = Utils.findRequiredViewAsType(source, R.id.txt_order_customer_distance, "field 'txtOrderCustomerDistance'", TextView.class);
        // llImContent is the guide bubble container whose visibility the IM click handlers read
        // when choosing the default reply text.
        target.llImContent = Utils.findRequiredViewAsType(source, R.id.ll_im_content, "field 'llImContent'", LinearLayout.class);
        target.tvImContent = Utils.findRequiredViewAsType(source, R.id.im_content, "field 'tvImContent'", TextView.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'ivClose'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "c48c57255e4322817bcd9a86711a0aa9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "c48c57255e4322817bcd9a86711a0aa9");
            return;
        }
        T target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Every field set in the constructor is cleared here, so the holder no longer points at
        // the views after unbinding.
        target.txtOrderCustomerName = null;
        target.flOrderCustomerAttrs = null;
        target.mImgOrderShopLocation = null;
        target.mIvOrderImEntry = null;
        target.mIvOrderPhone = null;
        target.mCustomerPhoneLy = null;
        target.mCustomerPhoneShowTextView = null;
        target.txtOrderCustomerAddress = null;
        target.txtOrderCustomerDistance = null;
        target.llImContent = null;
        target.tvImContent = null;
        target.ivClose = null;
        this.target = null;
    }
}
