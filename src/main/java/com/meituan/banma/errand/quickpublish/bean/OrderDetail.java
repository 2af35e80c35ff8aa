/*
 * Gson-mapped order record, with nested ServicePackage and receiving AddressInfo beans. Status and
 * source arrive as raw int codes, and the two getters hand them to OrderTextUtils for display
 * text, so the code-to-word mapping lives there. RelatedOrder's comparator sorts lists of these by
 * createTime.
 */
package com.meituan.banma.errand.quickpublish.bean;

import com.google.gson.annotations.SerializedName;
import com.meituan.banma.errand.common.bean.BaseBean;
import com.meituan.banma.errand.quickpublish.utility.OrderTextUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * 订单详情
 */
public class OrderDetail extends BaseBean {
    static {
        com.meituan.android.paladin.b.a("cdb08752e085043632cf7b63988dd8b4");
    }

    /**
     * 普通跑腿单
     */
    public static final int ORDER_TYPE_NORMAL = 0;

    /**
     * 快速发单订单
     */
    public static final int ORDER_TYPE_QUICK = 1;

    /**
     * Static patch hook passed into each method's PatchProxy guard and shared by every instance.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 订单号
     */
    @SerializedName("orderId")
    public String orderId;

    /**
     * 源订单号
     */
    @SerializedName("sourceSeq")
    public String sourceSeq;

    /**
     * 订单来源
     */
    @SerializedName("source")
    public int source;

    /**
     * 配送状态
     */
    @SerializedName("status")
    public int status;

    /**
     * 服务包
     */
    @SerializedName("servicePackage")
    public ServicePackage servicePackage;

    /**
     * 支付状态
     */
    @SerializedName("payStatus")
    public int payStatus;

    /**
     * 物品类型名称
     */
    @SerializedName("goodsTypeName")
    public List<String> goodsTypeName;

    /**
     * 物品重量
     */
    @SerializedName("goodsWeight")
    public double goodsWeight;
    /**
     * 发单时间
     */
    @SerializedName("createTime")
    public int createTime;

    /**
     * 收货地址
     */
    @SerializedName("receiveAddress")
    public AddressInfo receiveAddress;

    /**
     * 获取对应的配送状态的文字描述
     */
    public String getOrderStatusString() {
        ChangeQuickRedirect changeQuickRedirect = OrderDetail.changeQuickRedirect;
        // A patched implementation, when present, replaces the lookup below.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e74335168cd5b22fedbf0d16bd2f46e1", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e74335168cd5b22fedbf0d16bd2f46e1");
        }
        // The int status is passed straight through, and OrderTextUtils decides what an
        // unrecognised code yields.
        return OrderTextUtils.getOrderStatusText(this.status);
    }

    /**
     * 获取对应订单来源的文字描述
     */
    public String getOrderSourceString() {
        ChangeQuickRedirect changeQuickRedirect = OrderDetail.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b1d9dd4e2f0470d934f972f983e3cfd0", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b1d9dd4e2f0470d934f972f983e3cfd0");
        }
        // The source code follows the same path as status, via a separate OrderTextUtils method.
        return OrderTextUtils.getOrderSourceText(this.source);
    }
}
