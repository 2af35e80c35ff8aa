/*
 * Wraps a scroll request that arrived as a BubbleMessage. The constructor reads a vertical offset
 * and a reason from the message's map value and records "success" or "fail" depending on whether
 * that map had entries. reportScroll then moves the edit page by that offset through the
 * EditPageController and returns the recorded result. isScrollAction tells whether an action
 * string is the "scroll" action.
 */
package com.sankuai.meituan.retail.bubble;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.bubble.event.BubbleMessage;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.controller.EditPageController;
import com.sankuai.wme.utils.DisplayUtil2;

import java.util.Map;

public final class ScrollBubbleMessage {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String ACTION_SCROLL = "scroll";
    public static final String RESULT_SUCCESS = "success";
    public static final String RESULT_FAIL = "fail";
    public static final String KEY_SCROLL_Y = "scrollY";
    public static final String KEY_REASON = "reason";

    public static final String KEY_REASON_VERIFY = "reason_verify";

    /**
     * The offset is treated as dp; reportScroll converts it to pixels before using it.
     */
    public double scrollY;
    public String reason;
    public String result;

    public EditPageController controller;

    static {
        Paladin.record(8137839807053288905L);
    }

    public ScrollBubbleMessage(BubbleMessage scrollMessage, EditPageController controller) {
        Object[] objArr = {scrollMessage, controller};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "555080878389488bd700b440d7205ed0", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "555080878389488bd700b440d7205ed0");
            return;
        }
        // These defaults remain when the map is empty, except result, which then becomes "fail".
        this.scrollY = 0d;
        this.reason = "";
        this.result = "";
        this.controller = controller;

        Map<String, Object> mapValue = scrollMessage.getMapValue();
        // Example: the map {scrollY: 120.0, reason: "reason_verify"} gives scrollY 120.0, that
        // reason and result "success"; an empty map keeps scrollY 0 and sets "fail". The scrollY
        // entry must be a Double, because it is cast and unboxed.
        if (!CollectionUtils2.isEmpty(mapValue)) {
            this.scrollY = (Double) mapValue.get(KEY_SCROLL_Y);
            this.reason = (String) mapValue.get(KEY_REASON);
            this.result = RESULT_SUCCESS;
        } else {
            this.result = RESULT_FAIL;
        }
    }

    public static boolean isScrollAction(String action) {
        Object[] objArr = {action};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "b341fdd1de2d4537f709905cbc3242b7", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "b341fdd1de2d4537f709905cbc3242b7")).booleanValue();
        }
        // Calling equals on the constant makes a null action return false instead of throwing.
        return ACTION_SCROLL.equals(action);
    }

    public String reportScroll() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "265d5b6c6a5caa404c028d00d7268caf", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "265d5b6c6a5caa404c028d00d7268caf");
        }
        // This runs even when the result is "fail". In that case scrollY is still 0, so the view
        // index is set to the pixel value of 0 dp.
        controller.setViewIndex(DisplayUtil2.dpToPx((float) scrollY));
        return result;
    }
}
