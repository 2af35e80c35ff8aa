/*
 * Turns an order-list filter code into its display label and provides two private day-count
 * lookups that delegate to OrderDbUtils. The integer constants give names to filter codes, levels
 * and modes. buildFilterLabel switches on a filter code to choose a string resource. For a few
 * codes it uses a variant when the current PoiInfo has poiTag 1, and it appends a count in
 * parentheses when that count is positive. Each method first asks PatchProxy whether the call is
 * redirected.
 */
package com.sankuai.meituan.meituanwaimaibusiness.util.widget.poupwindow;

import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.bean.order.OrderDbUtils;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;

public final class OrderFilterHelper {
    /**
     * Values 0 to 14 are the codes that buildFilterLabel switches on. Some of them (0, 13, 14) are
     * also passed as day-count codes in OrderCountHelper.
     */
    public static final int FILTER_CANCEL = 14;
    public static final int FILTER_DEFAULT = 0;
    public static final int FILTER_DELIVERY_COMPLETED = 10;
    public static final int FILTER_DISPATCH_COMPLETED = 9;
    public static final int FILTER_FINISH = 13;
    public static final int FILTER_FINISH_ALL = 12;
    public static final int FILTER_NO_FINISH_ALL = 1;
    public static final int FILTER_NO_FINISH_CONFIRM = 2;
    /**
     * Codes 15 to 18 have no case in buildFilterLabel, so their label is an empty string.
     */
    public static final int FILTER_RESERVED_15 = 15;
    public static final int FILTER_RESERVED_16 = 16;
    public static final int FILTER_RESERVED_17 = 17;
    public static final int FILTER_RESERVED_18 = 18;
    /**
     * Codes 4 and 11 show the same refund label.
     */
    public static final int FILTER_REFUND = 4;
    public static final int FILTER_REFUND_ALT = 11;
    public static final int FILTER_SEND_COMPLETED = 3;
    public static final int FILTER_ALL_WITH_LOGISTICS = 5;
    public static final int FILTER_WAIT_DELIVERY_CONFIRM = 7;
    public static final int FILTER_WAIT_DELIVERY_INIT = 6;
    public static final int FILTER_WAIT_DISPATCH = 8;
    public static final int LEVEL_DEFAULT = 0;
    public static final int LEVEL_ONE = 1;
    public static final int LEVEL_TWO = 2;
    public static final int MODE_DEFAULT = 0;
    public static final int MODE_ONE = 1;
    public static final int MODE_THREE = 3;
    public static final int MODE_TWO = 2;
    /**
     * Checked by PatchProxy at the start of every method below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5862007964029277184L);
    }

    /**
     * Counts orders for the given day string and filter code through
     * OrderDbUtils.countOrdersByDay, unless PatchProxy redirects the call.
     */
    private static int queryOrderInt(String str, int i) {
        Object[] objArr = {str, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return !PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "acd00904d23b28551a9a160b55bb09ee", 4611686018427387904L) ? OrderDbUtils.countOrdersByDay(str, i) : ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "acd00904d23b28551a9a160b55bb09ee")).intValue();
    }

    /**
     * Works like queryOrderInt but passes both ints on to OrderDbUtils.countOrdersByDayAndType.
     */
    private static int queryOrderIntRange(String str, int i, int i2) {
        Object[] objArr = {str, Integer.valueOf(i), Integer.valueOf(i2)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return !PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "d256f07a6a7a092e8c612c130702a243", 4611686018427387904L) ? OrderDbUtils.countOrdersByDayAndType(str, i, i2) : ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "d256f07a6a7a092e8c612c130702a243")).intValue();
    }

    /**
     * i is the filter code and i2 is the count to show. Label text comes from the context's
     * resources, so the context must be able to resolve them.
     */
    private static CharSequence buildFilterLabel(Context context, int i, int i2) {
        String str;
        Object[] objArr = {context, Integer.valueOf(i), Integer.valueOf(i2)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "c80ea719260e4002bc0dcea330f60c99", 4611686018427387904L)) {
            return (CharSequence) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "c80ea719260e4002bc0dcea330f60c99");
        }
        // Read once for the whole switch. A null PoiInfo picks the plain wording for codes 3, 8
        // and 9.
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        switch (i) {
            case 0:
                str = context.getResources().getString(R.string.order_filter_default);
                break;
            case 1:
                str = context.getResources().getString(R.string.order_filter_no_finish_all);
                break;
            case 2:
                str = context.getResources().getString(R.string.order_filter_no_finish_confirm);
                break;
            case 3:
                // poiTag 1 selects the _food resource; any other tag, or a missing PoiInfo, uses
                // the plain one.
                if (poiInfo == null || poiInfo.poiTag != 1) {
                    str = context.getResources().getString(R.string.order_filter_no_finish_send_completed);
                    break;
                } else {
                    str = context.getResources().getString(R.string.order_filter_no_finish_send_completed_food);
                    break;
                }
            case 4:
                str = context.getResources().getString(R.string.order_filter_no_finish_refund);
                break;
            case 5:
                str = context.getResources().getString(R.string.order_filter_no_finish_all_with_logistics);
                break;
            case 6:
                str = context.getResources().getString(R.string.order_filter_no_finish_wait_delivery_initialize);
                break;
            case 7:
                str = context.getResources().getString(R.string.order_filter_no_finish_wait_delivery_confirm);
                break;
            case 8:
                // Uses the same poiTag 1 rule as code 3.
                if (poiInfo == null || poiInfo.poiTag != 1) {
                    str = context.getResources().getString(R.string.order_filter_no_finish_wait_delivery_dispatch);
                    break;
                } else {
                    str = context.getResources().getString(R.string.order_filter_no_finish_wait_delivery_dispatch_food);
                    break;
                }
            case 9:
                // Uses the same poiTag 1 rule as codes 3 and 8.
                if (poiInfo == null || poiInfo.poiTag != 1) {
                    str = context.getResources().getString(R.string.order_filter_no_finish_delivery_dispatch_completed);
                    break;
                } else {
                    str = context.getResources().getString(R.string.order_filter_no_finish_delivery_dispatch_completed_food);
                    break;
                }
            case 10:
                str = context.getResources().getString(R.string.order_filter_no_finish_delivery_completed);
                break;
            // Deliberately uses the same resource as code 4.
            case 11:
                str = context.getResources().getString(R.string.order_filter_no_finish_refund);
                break;
            case 12:
                str = context.getResources().getString(R.string.order_filter_finish_all);
                break;
            case 13:
                str = context.getResources().getString(R.string.order_filter_finish);
                break;
            case 14:
                str = context.getResources().getString(R.string.order_filter_cancel);
                break;
            // Any unlisted code, including 15 to 18, gets an empty label.
            default:
                str = "";
                break;
        }
        // For example, a label X with count 3 gives X(3). A count of 0 or below returns the bare
        // label, and an empty label with count 2 gives (2).
        return i2 > 0 ? String.format("%s(%s)", str, Integer.valueOf(i2)) : str;
    }
}
