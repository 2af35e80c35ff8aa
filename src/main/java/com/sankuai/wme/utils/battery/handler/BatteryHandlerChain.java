/*
 * Builds the keep-alive decision handlers once as a process-wide singleton and runs them on a
 * background thread. processKeepAlive's task holds the class lock, walks the linked chain
 * KeepAliveSwitchHandler, AutoAcceptHandler, NoDisturbHandler, DeviceLimitHandler, and then runs
 * PoiStatusHandler. Each handler that writes the flag replaces any earlier write, so the order of
 * the steps decides the final value.
 */
package com.sankuai.wme.utils.battery.handler;

import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.AppLogger;

public class BatteryHandlerChain {

    public BatteryHandler primaryHandler;
    public BatteryHandler secondaryHandler;

    public BatteryHandlerChain(){
        primaryHandler = new PoiStatusHandler();
        secondaryHandler = new KeepAliveSwitchHandler();
        AutoAcceptHandler two = new AutoAcceptHandler();
        NoDisturbHandler three = new NoDisturbHandler();
        DeviceLimitHandler four = new DeviceLimitHandler();

        // Only the secondary handler gets successors here; the constructor links nothing after
        // primaryHandler, so it runs on its own after the chain.
        secondaryHandler.nextHandler = two;
        two.nextHandler = three;
        three.nextHandler = four;
    }

    public static BatteryHandlerChain instance;

    public static BatteryHandlerChain getInstance(){
        if(instance == null){
            // This is the same class lock that processKeepAlive's task takes, so first
            // construction and a run never overlap.
            synchronized (BatteryHandlerChain.class){
                if(instance == null){
                    instance = new BatteryHandlerChain();
                }
            }
        }
        return instance;
    }

    // Logs under the same tag as the keep-alive decisions.
    public final void log(String msg) {
        AppLogger.logInfo("KeepAliveSwitch", msg);
    }

    /**
     * 在后台线程判定保活开关
     */
    public final void processKeepAlive(final String from) {

        // The from argument only labels the log line; it does not change which handlers run.
        ThreadManager.getInstance().execute(ThreadManager.ThreadType.BACKGROUND, new Runnable() {

            @Override
            public final void run() {
                // The lock keeps two queued runs from interleaving their flag writes, and within a
                // run the whole secondary chain finishes before primaryHandler starts.
                synchronized (BatteryHandlerChain.class) {
                    AppLogger.logInfo("KeepAliveSwitch", "processKeepAlive from " + from);
                    secondaryHandler.handle();

                    primaryHandler.handle();
                }
            }
        });

    }

}
