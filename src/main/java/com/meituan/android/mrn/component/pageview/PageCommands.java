/*
 * Turns appear and disappear commands for an MRNPageView into showFragment or hideFragment calls.
 * It accepts either the integer ids published by getCommandsMap or the command names themselves.
 */
package com.meituan.android.mrn.component.pageview;

import android.support.annotation.Nullable;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.common.MapBuilder;
import com.meituan.android.paladin.Paladin;

import java.util.Map;

public final class PageCommands {
    public static final int COMMAND_DID_APPEAR = 1;
    public static final int COMMAND_DID_DISAPPEAR = 2;

    static {
        Paladin.record(6622929376330965881L);
    }

    public static Map<String, Integer> getCommandsMap() {
        // A new map is built on each call, and its ids must stay in step with the cases in
        // dispatchCommand.
        final Map<String, Integer> map = MapBuilder.newHashMap();
        map.put("didAppear", COMMAND_DID_APPEAR);
        map.put("didDisappear", COMMAND_DID_DISAPPEAR);
        return map;
    }

    public static void dispatchCommand(MRNPageView root, int commandId, @Nullable ReadableArray args) {
        // A null view or an unknown id is ignored, and args are not read in either dispatch
        // method.
        if (root == null) return;
        switch (commandId) {
            case COMMAND_DID_APPEAR:
                root.showFragment();
                break;
            case COMMAND_DID_DISAPPEAR:
                root.hideFragment();
                break;
            default:
                break;
        }
    }

    public static void dispatchEventCommand(MRNPageView root, String commandId, @Nullable ReadableArray args) {
        if (root == null) return;
        // Mirrors dispatchCommand by name: "didAppear" shows the fragment, "didDisappear" hides
        // it, and any other string is ignored.
        switch (commandId) {
            case "didAppear":
                root.showFragment();
                break;
            case "didDisappear":
                root.hideFragment();
                break;
            default:
                break;
        }
    }
}
