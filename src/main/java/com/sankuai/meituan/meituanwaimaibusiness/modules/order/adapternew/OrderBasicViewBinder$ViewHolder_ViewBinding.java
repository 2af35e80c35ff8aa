/*
 * Wires each view field of an OrderBasicViewBinder.ViewHolder to its layout and later releases
 * them. The constructor looks up every required view in the source view by id and assigns it to
 * the matching holder field; Utils fails there if a view is missing or has the wrong type. unbind
 * clears the same fields and the back reference. Binding happens once, and unbind may run only
 * once, since a second call finds target null and throws.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Group;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.flowlayout.FlowLayout;

public class OrderBasicViewBinder$ViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public OrderBasicViewBinder.ViewHolder target;

    @UiThread
    public OrderBasicViewBinder$ViewHolder_ViewBinding(OrderBasicViewBinder.ViewHolder target, View source) {
        // When a patch redirect is installed, PatchProxy runs it in place of this body, and no
        // field is bound.
        if(PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "", 6917529027641081856L)){
			PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "");
			return;
		}
        this.target = target;

        target.txtOrderCustomerName = Utils.findRequiredViewAsType(source, R.id.txt_order_customer_name, "field 'txtOrderCustomerName'", TextView.class);
        target.flOrderCustomerAttrs = Utils.findRequiredViewAsType(source, R.id.fl_order_customer_attrs, "field 'flOrderCustomerAttrs'", FlowLayout.class);
        target.mIvOrderImEntry = Utils.findRequiredViewAsType(source, R.id.iv_order_im_entry, "field 'mIvOrderImEntry'", ImageView.class);
        target.mIvOrderPhone = Utils.findRequiredViewAsType(source, R.id.iv_icon_order_phone, "field 'mIvOrderPhone'", ImageView.class);
        target.mCustomerPhoneLy = Utils.findRequiredViewAsType(source, R.id.recipient_phone_show_ly, "field 'mCustomerPhoneLy'", Group.class);
        target.mCustomerPhoneShowTextView = Utils.findRequiredViewAsType(source, R.id.recipient_phone_show, "field 'mCustomerPhoneShowTextView'", TextView.class);
        target.txtOrderCustomerAddress = Utils.findRequiredViewAsType(source, R.id.txt_order_customer_address, "field 'txtOrderCustomerAddress'", TextView.class);
        target.mTxtViewCustomerAddress = Utils.findRequiredViewAsType(source, R.id.txt_view_customer_address, "field 'mTxtViewCustomerAddress'", TextView.class);
        target.mSimpleInfo = Utils.findRequiredViewAsType(source, R.id.simple_info, "field 'mSimpleInfo'", TextView.class);
        // mItemMatte is fetched as a plain View with no type check, unlike the fields above.
        target.mItemMatte = Utils.findRequiredView(source, R.id.grep_bg, "field 'mItemMatte'");
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderBasicViewBinder.ViewHolder target = this.target;
        // A null target means unbind already ran, so a repeated call fails with an exception
        // instead of doing nothing.
        if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		} else {
			// The back reference is dropped before the fields are cleared, so this binding no
			// longer holds the holder.
			this.target = null;

			target.txtOrderCustomerName = null;
			target.flOrderCustomerAttrs = null;
			target.mIvOrderImEntry = null;
			target.mIvOrderPhone = null;
			target.mCustomerPhoneLy = null;
			target.mCustomerPhoneShowTextView = null;
			target.txtOrderCustomerAddress = null;
			target.mTxtViewCustomerAddress = null;
			target.mSimpleInfo = null;
			target.mItemMatte = null;
		}
    }
}
