/*
 * A Butter Knife binding fills the view fields of an OrderBasicViewBinder.ViewHolder from a row
 * view and later clears them. The constructor looks up each required child by resource id, casts
 * it to the field's type and assigns it to the holder. unbind sets those same fields back to null
 * and drops the holder. Construction must come before unbind, and unbind succeeds only once per
 * binding.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapter;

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
import com.sankuai.wme.baseui.flowlayout.FlowLayout;
import com.sankuai.wme.order.R;

import pnf.this_.object.does.not.Exist;

public class OrderBasicViewBinder$ViewHolder_ViewBinding implements Unbinder
{
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This holds the holder whose fields were filled. It is null after unbind, and unbind checks
     * that null to detect a repeat call.
     */
    private OrderBasicViewBinder.ViewHolder target;
    
    @UiThread
    public OrderBasicViewBinder$ViewHolder_ViewBinding(final OrderBasicViewBinder.ViewHolder target, final View view) {
        // If a patch is active, the dispatch replaces the whole constructor. target then stays
        // null and no fields are bound, so a later unpatched unbind throws.
        if (PatchProxy.isSupport(new Object[] { target, view }, this, OrderBasicViewBinder$ViewHolder_ViewBinding.changeQuickRedirect, false, "04ae95f25b2bc024da59f75dbf9b7324", 6917529027641081856L, new Class[] { OrderBasicViewBinder.ViewHolder.class, View.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { target, view }, this, OrderBasicViewBinder$ViewHolder_ViewBinding.changeQuickRedirect, false, "04ae95f25b2bc024da59f75dbf9b7324", new Class[] { OrderBasicViewBinder.ViewHolder.class, View.class }, Void.TYPE);
            return;
        }
        this.target = target;
        // Each lookup searches view for the id and casts it to the given class. If the id is
        // absent or the view has another type, Butter Knife throws with the quoted field text in
        // its message. Fields assigned before the failing lookup keep their values.
        target.txtOrderCustomerName = Utils.findRequiredViewAsType(view, R.id.txt_order_customer_name, "field 'txtOrderCustomerName'", TextView.class);
        target.flOrderCustomerAttrs = Utils.findRequiredViewAsType(view, R.id.fl_order_customer_attrs, "field 'flOrderCustomerAttrs'", FlowLayout.class);
        target.mImgOrderShopLocation = Utils.findRequiredViewAsType(view, R.id.img_order_shop_location, "field 'mImgOrderShopLocation'", ImageView.class);
        target.mIvOrderImEntry = Utils.findRequiredViewAsType(view, R.id.iv_order_im_entry, "field 'mIvOrderImEntry'", ImageView.class);
        target.mIvOrderPhone = Utils.findRequiredViewAsType(view, R.id.iv_icon_order_phone, "field 'mIvOrderPhone'", ImageView.class);
        // mCustomerPhoneLy is a ConstraintLayout Group, a helper that controls the visibility of
        // the views it references rather than containing them.
        target.mCustomerPhoneLy = Utils.findRequiredViewAsType(view, R.id.recipient_phone_show_ly, "field 'mCustomerPhoneLy'", Group.class);
        target.mCustomerPhoneShowTextView = Utils.findRequiredViewAsType(view, R.id.recipient_phone_show, "field 'mCustomerPhoneShowTextView'", TextView.class);
        target.txtOrderCustomerAddress = Utils.findRequiredViewAsType(view, R.id.txt_order_customer_address, "field 'txtOrderCustomerAddress'", TextView.class);
        target.txtOrderCustomerDistance = Utils.findRequiredViewAsType(view, R.id.txt_order_customer_distance, "field 'txtOrderCustomerDistance'", TextView.class);
        target.llImContent = Utils.findRequiredViewAsType(view, R.id.ll_im_content, "field 'llImContent'", LinearLayout.class);
        target.tvImContent = Utils.findRequiredViewAsType(view, R.id.im_content, "field 'tvImContent'", TextView.class);
        target.ivClose = Utils.findRequiredViewAsType(view, R.id.img_close, "field 'ivClose'", ImageView.class);
    }
    
    @Override
    @CallSuper
    public void unbind() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, OrderBasicViewBinder$ViewHolder_ViewBinding.changeQuickRedirect, false, "e6a9d2f2aa82af4949ecbbcd489d1f1c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, OrderBasicViewBinder$ViewHolder_ViewBinding.changeQuickRedirect, false, "e6a9d2f2aa82af4949ecbbcd489d1f1c", new Class[0], Void.TYPE);
            return;
        }
        final OrderBasicViewBinder.ViewHolder target = this.target;
        // A null target means unbind already ran or the constructor was dispatched. In that case
        // the call fails at once instead of doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so any later call hits the check above. The twelve
        // assignments below clear every field the constructor set, so the holder keeps no view
        // references.
        this.target = null;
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
    }
}
