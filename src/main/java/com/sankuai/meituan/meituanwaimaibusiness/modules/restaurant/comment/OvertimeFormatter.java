/*
 * Turns an overtime given in seconds into a Chinese delivery-overtime label counted in whole
 * minutes, or an empty string when there is nothing to show.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OvertimeFormatter {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2311221830623188731L);
    }

    // 秒数向上取整为分钟
    public static String formatOvertimeMinutes(final int overtimeSeconds) {
        Object[] args = {new Integer(overtimeSeconds)};
        ChangeQuickRedirect changeQuickRedirect = OvertimeFormatter.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "3e36078729f4497fa0b4ebe047b8b9c8", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "3e36078729f4497fa0b4ebe047b8b9c8");
        }
        if (overtimeSeconds >= 0) {
            // Rounds up: 61 s gives 1 + 1 = 2 minutes, 120 s gives exactly 2, and 1 s gives 1.
            int minute = overtimeSeconds / 60 + (overtimeSeconds % 60 == 0 ? 0 : 1);
            // Zero and negative inputs both produce the empty string.
            if (minute != 0) {
                return String.format("超时%d分钟送达", minute);
            }
        }
        return "";
    }
}
