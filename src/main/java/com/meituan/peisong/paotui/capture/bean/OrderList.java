/*
 * Holds one page of BillBean results together with either a page size or a hasMore flag, depending
 * on which constructor built it.
 */
package com.meituan.peisong.paotui.capture.bean;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class OrderList {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The constructors keep the caller's list reference as passed.
     */
    public List<BillBean> data;
    /**
     * Stays false when the page-size constructor is used.
     */
    public boolean hasMore;
    /**
     * Stays 0 when the hasMore constructor is used.
     */
    @Deprecated
    public int pageSize;

    static {
        b.a("05f21656f1942994f680090733958a9f");
    }

    public OrderList(List<BillBean> data, int pageSize) {
        Object[] args = {data, new Integer(pageSize)};
        ChangeQuickRedirect changeQuickRedirect = OrderList.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "2491a9766b282e1522791692b22205d0",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "2491a9766b282e1522791692b22205d0");
            return;
        }
        this.data = data;
        this.pageSize = pageSize;
    }

    public OrderList(List<BillBean> data, boolean hasMore) {
        Object[] args = {data, new Byte(hasMore ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = OrderList.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "6948da56779d1f04bcc90d97216f643d",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "6948da56779d1f04bcc90d97216f643d");
            return;
        }
        this.data = data;
        this.hasMore = hasMore;
    }

    /**
     * Prints data and pageSize but not hasMore, so a list built with hasMore always shows
     * pageSize=0.
     */
    @Override
    public String toString() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = OrderList.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "b5573eda41c7e53ad5ff27435399f6b7",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "b5573eda41c7e53ad5ff27435399f6b7");
        }
        return "OrderList{" +
                "data=" + data +
                ", pageSize=" + pageSize +
                '}';
    }
}
