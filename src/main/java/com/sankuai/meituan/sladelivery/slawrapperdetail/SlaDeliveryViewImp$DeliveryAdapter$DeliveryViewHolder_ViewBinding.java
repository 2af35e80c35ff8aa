/*
 * Connects a delivery-list row holder to the views of its inflated row, and later disconnects
 * them. The constructor remembers the holder, then looks up six child views by resource id and
 * writes each one, cast to its expected widget type, into the matching public field of the holder.
 * unbind reverses this by nulling the same six fields. It works once per binding, because the
 * first call also clears the stored holder.
 */
package com.sankuai.meituan.sladelivery.slawrapperdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class SlaDeliveryViewImp$DeliveryAdapter$DeliveryViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    private SlaDeliveryViewImp.DeliveryAdapter.DeliveryViewHolder target;

    @UiThread
    public SlaDeliveryViewImp$DeliveryAdapter$DeliveryViewHolder_ViewBinding(SlaDeliveryViewImp.DeliveryAdapter.DeliveryViewHolder deliveryViewHolder, View view) {
        // When PatchProxy reports a replacement for this constructor, the call is forwarded
        // through accessDispatch and none of the lookups below run, so the holder's fields stay
        // unset.
        if (PatchProxy.isSupport(new Object[]{deliveryViewHolder, view}, this, patchRedirect, false, "d5f5fcb59c5fe330fd18eadfdb71994c", 6917529027641081856L, new Class[]{SlaDeliveryViewImp.DeliveryAdapter.DeliveryViewHolder.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{deliveryViewHolder, view}, this, patchRedirect, false, "d5f5fcb59c5fe330fd18eadfdb71994c", new Class[]{SlaDeliveryViewImp.DeliveryAdapter.DeliveryViewHolder.class, View.class}, Void.TYPE);
            return;
        }
        // Kept so that unbind can reach the same holder; unbind treats a null value here as
        // already unbound.
        this.target = deliveryViewHolder;
        // findRequiredViewAsType fails when the id is absent or the view has another type, and the
        // quoted field name is what its error message reports.
        deliveryViewHolder.mScopeTitle = Utils.findRequiredViewAsType(view, R.id.text_title, "field 'mScopeTitle'", TextView.class);
        deliveryViewHolder.mScopeHelp = Utils.findRequiredViewAsType(view, R.id.scope_help, "field 'mScopeHelp'", ImageView.class);
        deliveryViewHolder.mValidTag = Utils.findRequiredViewAsType(view, R.id.valid_tag, "field 'mValidTag'", TextView.class);
        deliveryViewHolder.mShowHiddenScope = Utils.findRequiredViewAsType(view, R.id.show_hidden_scope, "field 'mShowHiddenScope'", TextView.class);
        deliveryViewHolder.mScopeTime = Utils.findRequiredViewAsType(view, R.id.valid_time, "field 'mScopeTime'", TextView.class);
        deliveryViewHolder.mScopeTimeLy = Utils.findRequiredViewAsType(view, R.id.scope_valid_time_ly, "field 'mScopeTimeLy'", LinearLayout.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "c38e82f07dea467ba0b8cbd9c069f8cd", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "c38e82f07dea467ba0b8cbd9c069f8cd", new Class[0], Void.TYPE);
            return;
        }
        SlaDeliveryViewImp.DeliveryAdapter.DeliveryViewHolder deliveryViewHolder = this.target;
        // A second call to unbind ends here with an IllegalStateException instead of silently
        // nulling the fields again.
        if (deliveryViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        deliveryViewHolder.mScopeTitle = null;
        deliveryViewHolder.mScopeHelp = null;
        deliveryViewHolder.mValidTag = null;
        deliveryViewHolder.mShowHiddenScope = null;
        deliveryViewHolder.mScopeTime = null;
        deliveryViewHolder.mScopeTimeLy = null;
    }
}
