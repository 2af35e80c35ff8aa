/*
 * Bridges JS timer creation and deletion onto a CompatMRNScene timing service, read once from
 * MainTimingModule's FilterView field. The @JavascriptInterface methods and the JavaCallback array
 * lead to the same scheduleTimer and deleteTimer logic. The names in getFunctionNames line up with
 * the callbacks by position.
 */
package com.meituan.msc.modules.mainthread;

import android.webkit.JavascriptInterface;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.jse.bridge.JavaCallback;
import com.meituan.msc.jse.bridge.JavaFunctionsInterface;
import com.meituan.msc.jse.bridge.ReadableArray;
import com.meituan.msc.modules.api.timing.CompatMRNScene;
import com.meituan.msc.modules.engine.EngineContext;

public final class MainTimingNativeBridge implements JavaFunctionsInterface {
    static {
        Paladin.record(386990493077025915L);
    }

    public String tag = "MainTimingNativeBridge@" + Integer.toHexString(hashCode());
    /**
     * Every timer create and delete from this bridge goes to this service.
     */
    public CompatMRNScene timingService;

    public MainTimingNativeBridge(EngineContext engineContext) {
        timingService = engineContext.getModule(MainTimingModule.class).FilterView;
    }

    @JavascriptInterface
    public final void createTimer(double callbackID, double duration, double jsSchedulingTime, boolean repeat) {
        // JS numbers arrive as doubles, and the casts drop any fraction, so 12.9 becomes 12.
        scheduleTimer((int) callbackID, (int) duration, (long) jsSchedulingTime, repeat);
    }

    private void scheduleTimer(int callbackID, int duration, long jsSchedulingTime, boolean repeat) {
        log("createTimer, callbackID:", callbackID, ", duration:", duration, ", jsSchedulingTime:", jsSchedulingTime,
                ", repeat:", repeat);
        // Remaining delay measured from the time JS scheduled the timer, never negative
        long jsChenckStartTime = Math.max(0, jsSchedulingTime - System.currentTimeMillis() + duration);
        // Worked example: if JS scheduled the timer at 1000 with duration 100 and now is 1030, the
        // initial delay is 70. If now is 1200, the delay is max(0, -100) = 0.
        timingService.createTimer(callbackID, jsChenckStartTime, duration, repeat);
    }

    @JavascriptInterface
    public final void deleteTimer(int timerID) {
        log("deleteTimer, timerId:", timerID);
        timingService.deleteTimer(timerID);
    }

    @Override
    public final String[] getFunctionNames() {
        // The order must match getFunctions: index 0 creates and index 1 deletes.
        return new String[]{"createTimer", "deleteTimer"};
    }

    @Override
    public final JavaCallback[] getFunctions() {
        return new JavaCallback[]{
                new JavaCallback() {
                    @Override
                    public final String invoke(ReadableArray args) {
                        // Exactly four arguments are expected, in this order: callbackID,
                        // duration, jsSchedulingTime, repeat. Any other count is silently ignored.
                        if (args == null || args.size() != 4) {
                            return null;
                        }

                        // Narrowing a double to int saturates, so a value beyond the int range
                        // becomes Integer.MAX_VALUE or MIN_VALUE.
                        final int callbackID = (int) args.getDouble(0);
                        final int duration = (int) args.getDouble(1);
                        final long jsSchedulingTime = (long) args.getDouble(2);
                        final boolean repeat = args.getBoolean(3);
                        scheduleTimer(callbackID, duration, jsSchedulingTime, repeat);

                        return null;
                    }
                },
                new JavaCallback() {
                    @Override
                    public final String invoke(ReadableArray args) {
                        // Only the first argument is used; any extra arguments are ignored.
                        if (args == null || args.size() < 1) {
                            return null;
                        }

                        // The id is read with getInt, not with getDouble as in the create
                        // callback.
                        final int timerId = args.getInt(0);
                        deleteTimer(timerId);

                        return null;
                    }
                }
        };
    }

    private void log(Object... args) {

    }

}
