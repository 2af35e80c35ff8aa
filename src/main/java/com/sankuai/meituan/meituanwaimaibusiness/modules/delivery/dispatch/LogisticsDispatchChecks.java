/*
 * Answers yes or no questions about an order's delivery state, each from one OrderLogistics value,
 * with no state kept between calls. Every public check returns false for a null argument. Most
 * pass orderLogistics.code to a single DeliveryCodeUtils predicate; isPlatformOrRiderDispatched
 * accepts either of two predicates. The two Qike checks instead compare an int flag with 1. Each
 * method first asks PatchProxy whether the call should be redirected, and if so returns the
 * unboxed result of PatchProxy.accessDispatch.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.dispatch;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.logistics.DeliveryCodeUtils;
import com.sankuai.wme.orderapi.logistics.OrderLogistics;

public final class LogisticsDispatchChecks {
    /**
     * Shared static redirect target, read into a local at the start of each method; the calls pass
     * null as receiver and true because every method here is static.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3174472525215344462L);
    }

    /**
     * True only for a non-null value whose code passes DeliveryCodeUtils.isOkCode; the result
     * depends on that predicate alone, whatever the method name suggests.
     */
    public static boolean isPlatformDispatched(OrderLogistics orderLogistics) {
        Object[] os = new Object[]{orderLogistics};
        ChangeQuickRedirect changeQuickRedirect = LogisticsDispatchChecks.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "c57b03c10b44e69cadb040478cf2c705", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true, "c57b03c10b44e69cadb040478cf2c705")).booleanValue();
        } else if (orderLogistics == null) {
            return false;
        } else {
            return DeliveryCodeUtils.isOkCode(orderLogistics.code);
        }
    }

    /**
     * True only for a non-null value whose code passes DeliveryCodeUtils.isCancelledCode.
     */
    public static boolean isMerchantDispatched(OrderLogistics orderLogistics) {
        Object[] os = new Object[]{orderLogistics};
        ChangeQuickRedirect changeQuickRedirect = LogisticsDispatchChecks.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "25693803eb752e585c11ea945bb4373e", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true, "25693803eb752e585c11ea945bb4373e")).booleanValue();
        } else if (orderLogistics == null) {
            return false;
        } else {
            return DeliveryCodeUtils.isCancelledCode(orderLogistics.code);
        }
    }

    /**
     * True only for a non-null value whose code passes DeliveryCodeUtils.isRejectedCode.
     */
    public static boolean isThirdPartyDispatched(OrderLogistics orderLogistics) {
        Object[] os = new Object[]{orderLogistics};
        ChangeQuickRedirect changeQuickRedirect = LogisticsDispatchChecks.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "aa887854412304d5caa97e1348a384b1", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true, "aa887854412304d5caa97e1348a384b1")).booleanValue();
        } else if (orderLogistics == null) {
            return false;
        } else {
            return DeliveryCodeUtils.isRejectedCode(orderLogistics.code);
        }
    }

    /**
     * True only for a non-null value whose code passes DeliveryCodeUtils.isUnknownCode.
     */
    public static boolean isRiderDispatched(OrderLogistics orderLogistics) {
        Object[] os = new Object[]{orderLogistics};
        ChangeQuickRedirect changeQuickRedirect = LogisticsDispatchChecks.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "4ed6f3bf74a59150f5880a567e87e7d3", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true, "4ed6f3bf74a59150f5880a567e87e7d3")).booleanValue();
        } else if (orderLogistics == null) {
            return false;
        } else {
            return DeliveryCodeUtils.isUnknownCode(orderLogistics.code);
        }
    }

    public static boolean isSpecialDispatched(OrderLogistics orderLogistics) {
        Object[] os = new Object[]{orderLogistics};
        ChangeQuickRedirect changeQuickRedirect = LogisticsDispatchChecks.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "1b008d855d51396fdcc33dd52ec46587", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true, "1b008d855d51396fdcc33dd52ec46587")).booleanValue();
        }
        // This negated guard gives the same result as returning DeliveryCodeUtils.isTimeoutCode
        // for non-null input: false for null or a non-timeout code, true otherwise.
        if (orderLogistics == null || !DeliveryCodeUtils.isTimeoutCode(orderLogistics.code)) {
            return false;
        }
        return true;
    }

    private static boolean hasPlatformCode(OrderLogistics orderLogistics) {
        Object[] os = new Object[]{orderLogistics};
        ChangeQuickRedirect changeQuickRedirect = LogisticsDispatchChecks.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "14657213186ccdb1a9f9f55d0fde8d4c", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true, "14657213186ccdb1a9f9f55d0fde8d4c")).booleanValue();
        } else if (orderLogistics == null) {
            return false;
        } else {
            return DeliveryCodeUtils.isAcceptedCode(orderLogistics.code);
        }
    }

    /**
     * Combines two code predicates with OR, where the other checks use one predicate each.
     */
    public static boolean isPlatformOrRiderDispatched(OrderLogistics orderLogistics) {
        Object[] os = new Object[]{orderLogistics};
        ChangeQuickRedirect changeQuickRedirect = LogisticsDispatchChecks.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "8476cbbe0565b17ff9f273e63e920fd7", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true, "8476cbbe0565b17ff9f273e63e920fd7")).booleanValue();
        } else if (orderLogistics == null || (!DeliveryCodeUtils.isAcceptedCode(orderLogistics.code) && !DeliveryCodeUtils.isCode3001(orderLogistics.code))) {
            return false;
        } else {
            return true;
        }
    }

    private static boolean hasRiderCode(OrderLogistics orderLogistics) {
        Object[] os = new Object[]{orderLogistics};
        ChangeQuickRedirect changeQuickRedirect = LogisticsDispatchChecks.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "fbcc651292f66c83295e377ba9db6f49", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true, "fbcc651292f66c83295e377ba9db6f49")).booleanValue();
        } else if (orderLogistics == null || !DeliveryCodeUtils.isPendingCode(orderLogistics.code)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * True only for a non-null value whose code passes DeliveryCodeUtils.isSpecialCode; this is a
     * different predicate from the timeout check that isSpecialDispatched uses.
     */
    public static boolean isDirectDispatched(OrderLogistics orderLogistics) {
        Object[] os = new Object[]{orderLogistics};
        ChangeQuickRedirect changeQuickRedirect = LogisticsDispatchChecks.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "3ed8b847a95e632eac6fbe806d247256", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true, "3ed8b847a95e632eac6fbe806d247256")).booleanValue();
        } else if (orderLogistics == null) {
            return false;
        } else {
            return DeliveryCodeUtils.isSpecialCode(orderLogistics.code);
        }
    }

    public static boolean isQikeDistributed(OrderLogistics orderLogistics) {
        Object[] os = new Object[]{orderLogistics};
        ChangeQuickRedirect changeQuickRedirect = LogisticsDispatchChecks.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "fb5f1a00a105f95d99d741d391edb96f", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true, "fb5f1a00a105f95d99d741d391edb96f")).booleanValue();
        } else if (orderLogistics == null) {
            return false;
        } else {
            // Only the exact value 1 counts, so 0, 2 or a negative flag all give false.
            if (orderLogistics.isQikeDistribution == 1) {
                return true;
            }
            return false;
        }
    }

    /**
     * Same shape as isQikeDistributed, but it reads the separate isQikeThirdDistributor flag, so
     * the two checks can disagree for one order.
     */
    public static boolean isQikeThirdPartyDistributed(OrderLogistics orderLogistics) {
        Object[] os = new Object[]{orderLogistics};
        ChangeQuickRedirect changeQuickRedirect = LogisticsDispatchChecks.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "dd39052aa652c28232f7b51b7c1b441c", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true, "dd39052aa652c28232f7b51b7c1b441c")).booleanValue();
        } else if (orderLogistics == null) {
            return false;
        } else {
            // Again only the value 1 gives true; every other int gives false.
            if (orderLogistics.isQikeThirdDistributor == 1) {
                return true;
            }
            return false;
        }
    }
}
