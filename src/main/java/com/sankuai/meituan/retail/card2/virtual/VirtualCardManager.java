/*
 * Marks orders whose business type is 1 as virtual and builds the list of cards used to render
 * them. A single shared instance is created lazily through a holder class. Each public method
 * first asks PatchProxy whether a replacement is registered. If so, it returns the dispatched
 * result and skips its own body.
 */
package com.sankuai.meituan.retail.card2.virtual;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.card2.RetailCardViewType;
import com.sankuai.meituan.retail.card2.RetailOrderCardType;
import com.sankuai.meituan.retail.card2.BaseOrderCard;
import com.sankuai.wme.orderapi.bean.Order;

import java.util.ArrayList;
import java.util.List;

public final class VirtualCardManager {
    /**
     * Same value that isVirtualOrder compares against as a literal.
     */
    public static final int VIRTUAL_BUSINESS_TYPE = 1;

    static {
        Paladin.record(-3211478686693037069L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    public static VirtualCardManager getInstance() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When isSupport is true, the dispatched call supplies the instance and the holder is not
        // touched.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "717d96e57469ce76be9170a454fdf3e8", 4611686018427387904L)) {
            return (VirtualCardManager) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "717d96e57469ce76be9170a454fdf3e8");
        }
        // The holder class loads, and builds INSTANCE, only on the first call that reaches here;
        // JVM class initialization guarantees that happens once, even across threads.
        return InstanceHolder.getInstance();
    }

    public final boolean isVirtualOrder(Order order) {
        Object[] objArr = {order};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "858d70f4f7cabfa1d1eab900590fb230", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "858d70f4f7cabfa1d1eab900590fb230")).booleanValue();
        } else if (order == null || order.orderBusinessType != 1) {
            return false;
        } else {
            return true;
        }
    }

    private static final class InstanceHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final VirtualCardManager INSTANCE = new VirtualCardManager();

        public InstanceHolder() {
        }

        public static VirtualCardManager getInstance() {
            return INSTANCE;
        }
    }

    public List<BaseOrderCard> createCards(@RetailOrderCardType int cardType, @RetailCardViewType int cardViewType) {
        Object[] objArr = {new Integer(cardType), new Integer(cardViewType)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3ccf71ac3ab5ea603b0bb9f96a632ad9", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3ccf71ac3ab5ea603b0bb9f96a632ad9");
        }
        // A new list and new card objects are built on each call, so lists never share card
        // instances. The order is fixed: title, customer, invoice note, goods info, footer.
        List<BaseOrderCard> result = new ArrayList<>();
        result.add(new OrderTitleCard());
        result.add(new OrderCustomerCard());
        result.add(new InvoiceNoteCard());
        result.add(new VirtualGoodInfoVB());
        result.add(new OrderFooterCard());
        return result;
    }

}
