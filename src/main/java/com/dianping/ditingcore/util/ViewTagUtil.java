/*
 * Stores and reads BasicStatisticModel objects on Android Views under two resource-ID tag keys,
 * one for click data and one for view data. Each method first asks Robust's PatchProxy whether a
 * patch handles the call; if so it dispatches and returns that result, and only otherwise runs the
 * tag logic. Setters ignore a null model, and getters return null when the tag is absent or holds
 * another type.
 */
package com.dianping.ditingcore.util;

import android.view.View;

import com.dianping.ditingcore.model.BasicStatisticModel;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * 与View有关的Tag绑定工具类<br/>
 */
final public class ViewTagUtil {
    /**
     * One static value, read by all four methods and passed to PatchProxy along with that method's
     * own distinct string key.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7047219730272744066L);
    }

    public static void setClickInfo(View target, BasicStatisticModel clickInfo) {
        Object[] args = {target, clickInfo};
        ChangeQuickRedirect changeQuickRedirect = ViewTagUtil.changeQuickRedirect;
        // null instance and true static flag match these methods being static; the string differs
        // per method.
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "4cf5c0412d0e19270f0a97e766e23697",
                4611686018427387904L)) {
            // A dispatched patch replaces the tag write entirely, so the method returns at once.
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "4cf5c0412d0e19270f0a97e766e23697");
            return;
        }
        // A null model leaves any existing tag untouched; target must be non-null or setTag throws
        // NullPointerException.
        if (null != clickInfo) {
            target.setTag(R.id.dtanalytic_tag_click, clickInfo);
        }
    }

    /**
     * Despite the parameter name, this writes the dtanalytic_tag_view key, so one view can carry a
     * click model and a view model at once.
     */
    public static void setViewInfo(View target, BasicStatisticModel clickInfo) {
        Object[] args = {target, clickInfo};
        ChangeQuickRedirect changeQuickRedirect = ViewTagUtil.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "37d86e4f19431d4a5e9909db550dd885",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "37d86e4f19431d4a5e9909db550dd885");
            return;
        }
        if (null != clickInfo) {
            target.setTag(R.id.dtanalytic_tag_view, clickInfo);
        }
    }

    public static BasicStatisticModel getClickInfo(View target) {
        Object[] args = {target};
        ChangeQuickRedirect changeQuickRedirect = ViewTagUtil.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "729ab29e7690646359ab2d665ae4c901",
                4611686018427387904L)) {
            // The patch's result is cast directly, so anything other than a BasicStatisticModel or
            // null throws ClassCastException.
            return (BasicStatisticModel) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "729ab29e7690646359ab2d665ae4c901");
        }
        Object data = target.getTag(R.id.dtanalytic_tag_click);
        // instanceof is false for null, so a missing tag and a tag of another type both give null.
        if (data instanceof BasicStatisticModel) {
            return (BasicStatisticModel) data;
        }
        return null;
    }

    public static BasicStatisticModel getViewInfo(View target) {
        Object[] args = {target};
        ChangeQuickRedirect changeQuickRedirect = ViewTagUtil.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "dc2539ec648c384dd1306ea18c3701e2",
                4611686018427387904L)) {
            return (BasicStatisticModel) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "dc2539ec648c384dd1306ea18c3701e2");
        }
        // Reads the key written by setViewInfo, not the click key.
        Object data = target.getTag(R.id.dtanalytic_tag_view);
        if (data instanceof BasicStatisticModel) {
            return (BasicStatisticModel) data;
        }
        return null;
    }
}
