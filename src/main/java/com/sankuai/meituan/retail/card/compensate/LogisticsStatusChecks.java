/*
 * Static predicates that classify an OrderLogistics or Order. Each one returns false for a null
 * argument. Otherwise it passes the code field to LogisticsStatusHelper or DeliveryCodeUtils,
 * compares a string field with fixed literals, or compares an int flag or the type with a
 * constant. The methods share no state except changeQuickRedirect, so they can be called in any
 * order.
 */
package com.sankuai.meituan.retail.card.compensate;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.order.modules.order.logistics.server.LogisticsStatusHelper;
import com.sankuai.wme.logistics.DeliveryCodeUtils;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.logistics.OrderLogistics;

/**
 * 物流状态快速检查工具类
 */
public final class LogisticsStatusChecks {
    /**
     * Passed into every PatchProxy call in this class. When PatchProxy.isSupport reports a
     * redirect for a method, that method returns PatchProxy.accessDispatch's result and skips its
     * own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8408945689045860646L);
    }

    /** 判断是否有服务端管理的物流（基于数值code） */
    public static boolean isServerManagedLogistics(OrderLogistics logistics) {
        // The result comes only from LogisticsStatusHelper.isRejectedCode on code. A null
        // logistics short-circuits to false before code is read.
        return logistics != null && LogisticsStatusHelper.isRejectedCode(logistics.code);
    }

    /**
     * 判断物流是否K
     *
     * @param logistics 外卖物流
     * @return 是K返回true，否则返回false
     */
    public static boolean isKLogistics(OrderLogistics logistics) {
        return logistics != null && DeliveryCodeUtils.isSpecialCode(logistics.code);
    }

    /**
     * 判断物流是否C
     *
     * @param logistics 外卖物流
     * @return 是C返回true，否则返回false
     */
    public static boolean isCLogistics(OrderLogistics logistics) {
        return logistics != null && DeliveryCodeUtils.isOkCode(logistics.code);
    }

    /** 判断是否有服务端管理的物流（基于数值code） */
    public static boolean isServerJLogistics(OrderLogistics logistics) {
        // This shares its description with isServerManagedLogistics, but it asks
        // LogisticsStatusHelper.isCancelledCode, so the two can give different answers for the
        // same code.
        return logistics != null && LogisticsStatusHelper.isCancelledCode(logistics.code);
    }

    /**
     * 判断物流是否I
     *
     * @param logistics 外卖物流
     * @return 是I返回true，否则返回false
     */
    public static boolean isILogistics(OrderLogistics logistics) {
        return logistics != null && DeliveryCodeUtils.isTimeoutCode(logistics.code);
    }

    /**
     * 判断物流是否A或D
     *
     * @param logistics 外卖物流
     * @return 是A或D返回true，否则返回false
     */
    public static boolean isAOrDLogistics(OrderLogistics logistics) {
        // True when either DeliveryCodeUtils.isAcceptedCode or isCode3001 accepts the code. The
        // second call is skipped once the first returns true.
        return logistics != null && (DeliveryCodeUtils.isAcceptedCode(logistics.code)
                || DeliveryCodeUtils.isCode3001(logistics.code));
    }

    /**
     * 检查是否为启客三方配送
     *
     * @param logistics 物流信息
     * @return true表示是启客三方配送，false表示不是
     */
    public static boolean isQikeThirdDistributor(OrderLogistics logistics) {
        if (PatchProxy.isSupport(new Object[]{logistics}, null, changeQuickRedirect, true, "c8b35b6671ad3e4e17c5bcf28ed01ed6", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{logistics}, null, changeQuickRedirect, true, "c8b35b6671ad3e4e17c5bcf28ed01ed6");
        }
        if (logistics == null) {
            return false;
        }

        // Only the exact value 1 counts. A value of 0 or any other value gives false.
        return logistics.isQikeThirdDistributor == 1;
    }

    /**
     * 检查是否为启客回流配送订单
     *
     * @param order 订单
     * @return true表示是启客回流配送订单，false表示不是
     */
    public static boolean isZbBackflowLogistics(Order order) {
        if (PatchProxy.isSupport(new Object[]{order}, null, changeQuickRedirect, true, "a5fbb0e972adbe8fd67fb4867a58acfe", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{order}, null, changeQuickRedirect, true, "a5fbb0e972adbe8fd67fb4867a58acfe");
        }
        if (order == null) {
            return false;
        }
        
        // Reads a flag on the Order itself, not on its OrderLogistics, and only the value 1
        // counts.
        return order.isZbBackflowLogistics == 1;
    }

    /**
     * 检查三方物流编码是否为9002或9003
     * 
     * @param logistics 外卖物流实体
     * @return true表示编码为9002或9003，false表示不是
     */
    public static boolean isThirdLogisticsCode9002Or9003(OrderLogistics logistics) {
        if (PatchProxy.isSupport(new Object[]{logistics}, null, changeQuickRedirect, true, "3b922d3b444fa41f057797ce2a68ffaf", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{logistics}, null, changeQuickRedirect, true, "3b922d3b444fa41f057797ce2a68ffaf");
        }
        if (logistics == null) {
            return false;
        }
        // Calling equals on the literal makes a null thirdLogisticsCode return false instead of
        // throwing. The match is exact, so "9002" without the leading zeros is false.
        return "00009002".equals(logistics.thirdLogisticsCode) || "00009003".equals(logistics.thirdLogisticsCode);
    }

    /**
     * 检查物流状态是否为H或code是否为4033
     * 
     * @param logistics 外卖物流实体
     * @return true表示是H状态或code为4033，否则为false
     */
    public static boolean isHOrCode4033(OrderLogistics logistics) {
        if (PatchProxy.isSupport(new Object[]{logistics}, null, changeQuickRedirect, true, "92a7eb502899d865d8d15a8a7a792e18", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{logistics}, null, changeQuickRedirect, true, "92a7eb502899d865d8d15a8a7a792e18");
        }
        if (logistics == null) {
            return false;
        }
        return DeliveryCodeUtils.isCancelledCode(logistics.code) || "4033".equals(logistics.code);
    }

    /**
     * 检查物流状态是否为C或code是否为0
     * 
     * @param logistics 外卖物流实体
     * @return true表示是C状态或code为0，否则为false
     */
    public static boolean isCOrCode0(OrderLogistics logistics) {
        if (PatchProxy.isSupport(new Object[]{logistics}, null, changeQuickRedirect, true, "bcadee15a5bc7ee1985fd945fe50aae6", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{logistics}, null, changeQuickRedirect, true, "bcadee15a5bc7ee1985fd945fe50aae6");
        }
        if (logistics == null) {
            return false;
        }
        // isOkCode is the same test isCLogistics uses. So this returns true for every logistics
        // that isCLogistics accepts, and also for a code equal to "0".
        return DeliveryCodeUtils.isOkCode(logistics.code) || "0".equals(logistics.code);
    }

    /**
     * ZB logistics: the logistics type equals OrderLogistics.TYPE_ZB. An unset type (-1) never
     * matches.
     */
    public static boolean isZbLogistics(OrderLogistics logistics) {
        // Type is checked for null before intValue() unboxes it, so a logistics with no type
        // returns false instead of throwing.
        return logistics != null && logistics.type != null && logistics.type.intValue() == OrderLogistics.TYPE_ZB;
    }

    /**
     * Crowdsourcing (PT) logistics: the logistics type equals OrderLogistics.TYPE_PT. An unset type
     * (-1) never matches.
     */
    public static boolean isCrowdsourcingLogistics(OrderLogistics logistics) {
        // Guarded the same way as isZbLogistics: a null logistics or a null type gives false
        // before unboxing.
        return logistics != null && logistics.type != null && logistics.type.intValue() == OrderLogistics.TYPE_PT;
    }
}
