/*
 * Clears all behavior-collection state. It disables the current collector, empties its touch,
 * input and gesture lists and zeroes its timestamp. It then drops the singleton reference and
 * resets the tool and entry classes.
 */
package com.meituan.android.yoda.model.behavior;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.yoda.model.behavior.collection.BehaviorCollector;
import com.meituan.android.yoda.model.behavior.entry.EventEntry;
import com.meituan.android.yoda.model.behavior.entry.TouchEntry;
import com.meituan.android.yoda.model.behavior.entry.KeyEntry;
import com.meituan.android.yoda.model.behavior.entry.MotionEntry;
import com.meituan.android.yoda.model.behavior.tool.ActivityHolder;
import com.meituan.android.yoda.model.behavior.tool.ListenerFactory;
import com.meituan.android.yoda.model.behavior.tool.ToolHelper;

/**
 * Collection of data clean up.
 */
public final class BehaviorResetter {

    static {
        Paladin.record(8670958086904203437L);
    }

    public static void resetAll() {

        // reset type data
        BehaviorCollector instance = BehaviorCollector.getInstance();
        // The instance is disabled and emptied before the static field is nulled, so code still
        // holding this reference sees a disabled, empty collector rather than stale events.
        instance.enabled = false;
        instance.touchEvents.clear();
        instance.inputEvents.clear();
        instance.gestureEvents.clear();
        instance.timestamp = 0L;
        // reset singleton object
        BehaviorCollector.instance = null;

        // reset tools
        ToolHelper.reset();
        ListenerFactory.reset();
        ActivityHolder.reset();
        // reset entry data
        TouchEntry.reset();
        // Each entry type's static state is reset once, after the collector and tools.
        KeyEntry.reset();
        MotionEntry.reset();
        EventEntry.reset();

    }

}
