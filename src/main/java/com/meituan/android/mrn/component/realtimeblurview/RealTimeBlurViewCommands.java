/*
 * Maps the blur view's two commands, pause and resume, between names and integer ids and routes an
 * incoming command to a CommandReceiver. getCommands supplies the name-to-id table that JS uses to
 * send ids; dispatchCommand turns an id back into a pause or resume call on the given view.
 */
package com.meituan.android.mrn.component.realtimeblurview;

import android.support.annotation.Nullable;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.common.MapBuilder;
import com.meituan.android.paladin.Paladin;

import java.util.Map;

public final class RealTimeBlurViewCommands {

    public static final String PAUSE_NAME = "pause";
    public static final int PAUSE_ID = 1;

    public static final String RESUME_NAME = "resume";
    public static final int RESUME_ID = 2;

    public RealTimeBlurViewCommands() {
    }

    /**
     * Builds a new mutable map on every call with the literal pairs pause→1 and resume→2, which
     * must stay equal to PAUSE_ID and RESUME_ID or dispatchCommand will route to the wrong method.
     */
    public static Map<String, Integer> getCommands() {
        Map<String, Integer> map = MapBuilder.newHashMap();
        map.put("pause", 1);
        map.put("resume", 2);
        return map;
    }

    /**
     * An id other than 1 or 2 falls through the switch with no call and no error, and the argument
     * array is never read.
     */
    public static <T> void dispatchCommand(CommandReceiver<T> commandReceiver, T view, int commandId, @Nullable ReadableArray array) {
        switch(commandId) {
            case 2:
                commandReceiver.resume(view);
                break;
            case 1:
                commandReceiver.pause(view);
        }

    }

    private static <T> void dispatchNamedCommand(CommandReceiver<T> commandReceiver, T view, String commandName, @Nullable ReadableArray array) {
        byte commandIndex = -1;
        // The hash switch only narrows the name, and equals then confirms it, so another string
        // with a matching hash leaves commandIndex at -1 and nothing runs.
        switch(commandName.hashCode()) {
            case -934426579:
                if (commandName.equals("resume")) {
                    commandIndex = 1;
                }
                break;
            case 106440182:
                if (commandName.equals("pause")) {
                    commandIndex = 0;
                }
        }

        switch(commandIndex) {
            case 0:
                commandReceiver.pause(view);
                break;
            case 1:
                commandReceiver.resume(view);
        }
    }

    static {
        Paladin.record(-8303182353940137449L);
    }

    public interface CommandReceiver<T> {
        void pause(T view);
        void resume(T view);
    }
}
