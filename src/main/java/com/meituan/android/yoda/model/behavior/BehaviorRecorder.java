package com.meituan.android.yoda.model.behavior;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;

import java.util.ArrayDeque;

/**
 * Records the user's input on the verify pages for behaviour checks: for each change of an input,
 * which view, how long its text is and when. Only the latest MAX_EVENTS changes are kept.
 */
public final class BehaviorRecorder {

    private static final int MAX_EVENTS = 200;
    private static final ArrayDeque<long[]> INPUT_EVENTS = new ArrayDeque<>();

    private BehaviorRecorder() {
    }

    public static void record(View view, String text) {
        synchronized (INPUT_EVENTS) {
            if (INPUT_EVENTS.size() == MAX_EVENTS) {
                INPUT_EVENTS.removeFirst();
            }
            INPUT_EVENTS.addLast(new long[]{view != null ? view.getId() : View.NO_ID,
                    text != null ? text.length() : 0, SystemClock.elapsedRealtime()});
        }
    }

    public static void recordInput(View view, String text) {
        record(view, text);
    }

    /** A dialog shown to the user counts as an event of its window's content. */
    public static void recordDialog(Dialog dialog) {
        if (dialog != null && dialog.getWindow() != null) {
            record(dialog.getWindow().getDecorView(), null);
        }
    }
}
