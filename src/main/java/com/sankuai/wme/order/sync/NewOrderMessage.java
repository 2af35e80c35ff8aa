/*
 * Carries one new-order sync request into NewOrderSyncManager's queue: the POI id it is grouped
 * by, the callback that is finished when no POI is loaded, and a message type.
 */
package com.sankuai.wme.order.sync;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.orderapi.OrderOperations;

/**
 * 新订单
 */
public final class NewOrderMessage {
    public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Grouping key: messages with the same poiId are put into the same dispatch batch.
	 */
	public long poiId;
	/**
	 * 回调
	 */
	public OrderOperations.ResponseCallback callback;
	/**
	 * 消息类型
	 */
	public int type;

    static {
        Paladin.record(2473364985150022535L);
    }

	public NewOrderMessage(long poiId, OrderOperations.ResponseCallback callback, int type) {
        Object[] newOrderMessageObj = new Object[]{new Long(poiId), callback, new Integer(type)};
        ChangeQuickRedirect newOrderMessageRedirect = changeQuickRedirect;
        // When a Robust patch is installed for this constructor, the patch runs instead and the
        // field assignments below are skipped.
        if (PatchProxy.isSupport(newOrderMessageObj, this, newOrderMessageRedirect, false, "76d001c85764d7eb7e9a4bf10969079d", 6917529027641081856L)) {
            PatchProxy.accessDispatch(newOrderMessageObj, this, newOrderMessageRedirect, false, "76d001c85764d7eb7e9a4bf10969079d");
            return;
        }
		this.poiId = poiId;
		this.callback = callback;
		this.type = type;
	}
}
