package com.sankuai.xm.login;

/**
 * Holds the app state the IM core reports with (LoginConst.AppState: FOREGROUND 0, BACKGROUND 1,
 * UNKNOWN -1). The state is handed in with setAppState when the app changes state.
 */
public final class CoreStateManager {

    private static volatile int sAppState = LoginConst.AppState.UNKNOWN;

    private CoreStateManager() {
    }

    public static void setAppState(int appState) {
        sAppState = appState;
    }

    public static int getAppState() {
        return sAppState;
    }

    public static boolean isForeground() {
        return sAppState == LoginConst.AppState.FOREGROUND;
    }
}
