/*
 * Copies views from an inflated layout into the fields of an OrderFoodFolderWrapper and later
 * clears them, following the ButterKnife Unbinder contract. The constructor looks up each view by
 * resource id and assigns it to the matching wrapper field. unbind nulls those fields and the
 * stored wrapper. The constructor must run before unbind, and unbind works only once per binding.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.SimpleListView;

public class OrderFoodFolderWrapper_ViewBinding implements Unbinder {
    /**
     * Static hook read by PatchProxy before the constructor body runs; when PatchProxy reports a
     * replacement, the call goes there instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Wrapper whose fields were filled here; it is kept only so that unbind can clear them, and it
     * is null once unbind has run.
     */
    public OrderFoodFolderWrapper wrapper;

    static {
        Paladin.record(-3064789355380569652L);
    }

    @UiThread
    public OrderFoodFolderWrapper_ViewBinding(OrderFoodFolderWrapper wrapper, View view) {
        Object[] objArr = {wrapper, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When isSupport returns true, accessDispatch runs the replacement and no wrapper field is
        // assigned by this constructor.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a57f28a8cb9d70fc9fe868d6bbee6da3", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a57f28a8cb9d70fc9fe868d6bbee6da3");
            return;
        }
        this.wrapper = wrapper;
        // findRequiredViewAsType throws if the id is missing from view or the found view is not of
        // the given class; the quoted field name appears in that error message.
        wrapper.tvCustomerMessage = Utils.findRequiredViewAsType(view, R.id.tv_customer_message, "field 'tvCustomerMessage'", TextView.class);
        // These two rows are fetched with plain findRequiredView, so they stay typed as View and
        // the binder only changes their visibility.
        wrapper.llCustomerMessage = Utils.findRequiredView(view, R.id.customer_message_ly, "field 'llCustomerMessage'");
        wrapper.llCustomerInvoice = Utils.findRequiredView(view, R.id.invoice_ly, "field 'llCustomerInvoice'");
        wrapper.tvCustomerInvoice = Utils.findRequiredViewAsType(view, R.id.tv_customer_invoice, "field 'tvCustomerInvoice'", TextView.class);
        // The food, gift and settlement lists share the SimpleListView type, so a layout that uses
        // another widget for any of these ids fails at bind time.
        wrapper.listFood = Utils.findRequiredViewAsType(view, R.id.list_food, "field 'listFood'", SimpleListView.class);
        wrapper.tvGiftTitle = Utils.findRequiredViewAsType(view, R.id.tv_gift_title, "field 'tvGiftTitle'", TextView.class);
        wrapper.listGift = Utils.findRequiredViewAsType(view, R.id.list_gift, "field 'listGift'", SimpleListView.class);
        wrapper.mFoodNum = Utils.findRequiredViewAsType(view, R.id.food_num, "field 'mFoodNum'", TextView.class);
        wrapper.mInputTitle = Utils.findRequiredViewAsType(view, R.id.input_title, "field 'mInputTitle'", TextView.class);
        wrapper.mInputMark = Utils.findRequiredViewAsType(view, R.id.input_mark, "field 'mInputMark'", TextView.class);
        wrapper.mInputValue = Utils.findRequiredViewAsType(view, R.id.input_value, "field 'mInputValue'", TextView.class);
        wrapper.mSettlementList = Utils.findRequiredViewAsType(view, R.id.order_card_settlement_list, "field 'mSettlementList'", SimpleListView.class);
        wrapper.mFeedDetailLy = Utils.findRequiredViewAsType(view, R.id.fee_detail_ly, "field 'mFeedDetailLy'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderFoodFolderWrapper wrapper2 = this.wrapper;
        // A non-null wrapper means the bindings are live; clearing this.wrapper first makes any
        // second call fall through to the exception below.
        if (wrapper2 != null) {
            this.wrapper = null;
            wrapper2.tvCustomerMessage = null;
            wrapper2.llCustomerMessage = null;
            wrapper2.llCustomerInvoice = null;
            wrapper2.tvCustomerInvoice = null;
            wrapper2.listFood = null;
            wrapper2.tvGiftTitle = null;
            wrapper2.listGift = null;
            wrapper2.mFoodNum = null;
            wrapper2.mInputTitle = null;
            wrapper2.mInputMark = null;
            wrapper2.mInputValue = null;
            wrapper2.mSettlementList = null;
            wrapper2.mFeedDetailLy = null;
            return;
        }
        // Reached only when unbind is called again after a successful unbind.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
