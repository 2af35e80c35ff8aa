package com.sankuai.wme.orderapi;

import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.printer.group.GroupPrintQueue;

/**
 * The order module's settings and state as the older adapters (BaseModuleManager) ask for them.
 * Each answer is read at call time; nothing is cached here.
 */
public final class OrderApiManager {

    private static final Settings SETTINGS = new Settings();
    private static final State STATE = new State();
    private static final OrderApiManager INSTANCE = new OrderApiManager();

    private OrderApiManager() {
    }

    public static OrderApiManager getInstance() {
        return INSTANCE;
    }

    /** Whether the order printer is connected now. */
    public boolean isConnected() {
        return GroupPrintQueue.getInstance().isConnected();
    }

    public static Settings getSettings() {
        return SETTINGS;
    }

    public static State getState() {
        return STATE;
    }

    /**
     * Switches of the order module.
     */
    public static final class Settings {

        /** The order module's debug switch, see OrderApiEnvironment. */
        public boolean isDebug() {
            return OrderApiEnvironment.debug;
        }
    }

    /**
     * Where the order module currently runs.
     */
    public static final class State {

        /** True when the app runs against an offline (dev or test) environment, not the current one. */
        public boolean isOffline() {
            return !AppEnv.isCurrentEnv();
        }
    }
}
