/*
 * Collects the form fields for a paged sync of undelivered pre-orders, sent to the fixed path held
 * in sPath and answered as a plain string response. Callers chain the setters, which only store
 * values on the instance, and the request framework later calls getParams to copy them into a map.
 * The setters must therefore run before getParams, because it reads whatever the fields hold at
 * that moment.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.net;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mtnetwork.request.builder.BaseMTRequestBuilder;
import com.sankuai.meituan.mtnetwork.response.StringResponse;

import java.util.Map;

import pnf.this_.object.does.not.Exist;

import com.sankuai.wme.utils.text.StringUtils;

public class SyncUndeliveryPreOrderBuilder extends BaseMTRequestBuilder<StringResponse> {
    /**
     * Shared patch hook that every guarded method here passes to PatchProxy.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String sPath = "api/order/v5/unDeliver/orders";
    public String synCtime;
    /**
     * Only sent when pageNum is above 1; on other pages getParams sends "0" whatever this holds.
     */
    private long lastDeliverTime;
    private String maskOrderId;
    private int pageNum;
    private int size;
    private String synUtime;
    private long orderViewId;


    public SyncUndeliveryPreOrderBuilder setLastDeliverTime(long lastDeliverTime) {
        Exist.b(Exist.a() ? 1 : 0);
        // When isSupport returns true, accessDispatch handles the call and its return value is
        // used instead, so the field is not assigned by this body.
        if (PatchProxy.isSupport(new Object[]{new Long(lastDeliverTime)}, this, changeQuickRedirect, false, "78ccac00f8eee9a59b0a0ed61233f661", 4611686018427387904L, new Class[]{Long.TYPE}, SyncUndeliveryPreOrderBuilder.class)) {
            return (SyncUndeliveryPreOrderBuilder) PatchProxy.accessDispatch(new Object[]{new Long(lastDeliverTime)}, this, changeQuickRedirect, false, "78ccac00f8eee9a59b0a0ed61233f661", new Class[]{Long.TYPE}, SyncUndeliveryPreOrderBuilder.class);
        }
        this.lastDeliverTime = lastDeliverTime;
        return this;
    }

    public SyncUndeliveryPreOrderBuilder setMaskOrderId(String maskOrderId) {
        this.maskOrderId = maskOrderId;
        return this;
    }

    public SyncUndeliveryPreOrderBuilder setSynCtime(String synCtime) {
        this.synCtime = synCtime;
        return this;
    }

    public SyncUndeliveryPreOrderBuilder setSynUtime(String synUtime) {
        this.synUtime = synUtime;
        return this;
    }

    public SyncUndeliveryPreOrderBuilder setPageNum(int pageNum) {
        this.pageNum = pageNum;
        return this;
    }

    public SyncUndeliveryPreOrderBuilder setSize(int size) {
        this.size = size;
        return this;
    }

    public SyncUndeliveryPreOrderBuilder setOrderViewId(long orderViewId) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(orderViewId)}, this, changeQuickRedirect, false, "249a2e5266db3ca56e1f1fb25d2dcb06", 4611686018427387904L, new Class[]{Long.TYPE}, SyncUndeliveryPreOrderBuilder.class)) {
            return (SyncUndeliveryPreOrderBuilder) PatchProxy.accessDispatch(new Object[]{new Long(orderViewId)}, this, changeQuickRedirect, false, "249a2e5266db3ca56e1f1fb25d2dcb06", new Class[]{Long.TYPE}, SyncUndeliveryPreOrderBuilder.class);
        }
        this.orderViewId = orderViewId;
        return this;
    }

    /**
     * The given path goes to the superclass, but getPath below returns sPath whatever was passed
     * here.
     */
    public SyncUndeliveryPreOrderBuilder(String path) {
        super(path);
        if (PatchProxy.isSupport(new Object[]{path}, this, changeQuickRedirect, false, "f223984c1aa961aa22420087d6006cdd", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{path}, this, changeQuickRedirect, false, "f223984c1aa961aa22420087d6006cdd", new Class[]{String.class}, Void.TYPE);
        }
    }

    @Override
    public String getPath() {
        Exist.b(Exist.a() ? 1 : 0);
        return sPath;
    }

    @Override
    public void getParams(Map<String, String> params) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false, "23dedd2905c9c6a21528205b8a8d92f3", 4611686018427387904L, new Class[]{Map.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{params}, this, changeQuickRedirect, false, "23dedd2905c9c6a21528205b8a8d92f3", new Class[]{Map.class}, Void.TYPE);
            return;
        }
        // The base parameters go in first, so any key of the same name added below replaces them.
        super.getParams(params);
        // Null or empty sync times are left out of the map rather than sent blank.
        if (!TextUtils.isEmpty(synCtime)) {
            params.put("synCtime", synCtime);
        }
        if (!TextUtils.isEmpty(synUtime)) {
            params.put("synUtime", synUtime);
        }
        // The first page always starts from time 0; later pages continue after the last delivery time.
        if (pageNum > 1) {
            // Example: pageNum 2 with lastDeliverTime 1500 puts "1500"; pageNum 0 or 1 puts "0"
            // even if a time was set.
            params.put("lastDeliverTime", String.valueOf(lastDeliverTime));
        } else {
            params.put("lastDeliverTime", "0");
        }
        // An empty or null masked id is left out of the map rather than sent blank.
        if (!StringUtils.isEmpty(maskOrderId)) {
            params.put("maskOrderId", maskOrderId);
        }
        // The paging fields and orderViewId are always sent, as "0" when never set, since int and
        // long fields default to zero.
        params.put("pageNum", String.valueOf(pageNum));
        params.put("size", String.valueOf(size));
        params.put("orderViewId", String.valueOf(orderViewId));
    }
}
