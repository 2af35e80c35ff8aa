/*
 * Bridges a JavaScript clearTimeout call to the shared TimerManager singleton. invoke reads the
 * first argument as a timer id, turns it into a long and cancels that timer. Failures are logged
 * instead of thrown, and the script always gets null back.
 */
package com.sankuai.waimai.mach.jsv8.jsinterface.timer;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.v8jse.JSArray;
import com.meituan.v8jse.JSObject;
import com.meituan.v8jse.JSValue;
import com.sankuai.waimai.mach.Mach;
import com.sankuai.waimai.mach.jsv8.jsinterface.BaseJSInterface;
import com.sankuai.waimai.mach.log.MachLogger;

public final class ClearTimeoutJSInterface extends BaseJSInterface {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2487427691231136322L);
    }

    public ClearTimeoutJSInterface(Mach mach) {
        super(mach);
    }

    @Override
    public final JSValue invoke(JSObject receiver, JSArray args) {
        JSValue value = null;
        try {
            // With no arguments it returns early; value is still null, so the finally block closes
            // nothing.
            if (args == null || args.length() < 1) {
                return null;
            }
            // the first argument is the id of the timer to clear
            value = args.get(0);
            if (value != null) {
                // A numeric id is truncated by the cast, so 12.0 becomes 12. Other values are
                // parsed from their string form: "12" works, while "abc" throws
                // NumberFormatException, which the catch below logs.
                if (value.isDouble()) {
                    TimerManager.getInstance().cancelTimer((long) value.doubleValue());
                } else {
                    TimerManager.getInstance().cancelTimer(Long.parseLong(value.toString()));
                }
            }
        } catch (Exception e) {
            MachLogger.error("MachJS_V8", "ClearTimeoutJSInterface执行异常 | " + e.getMessage());
        } finally {
            // Runs on every path, including after a failed parse, so the argument handle is
            // closed.
            if (value != null) {
                value.close();
            }
        }
        return null;
    }
}
