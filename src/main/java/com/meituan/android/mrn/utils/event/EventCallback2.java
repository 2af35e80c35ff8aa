// Stand-in for MRN's EventCallback2 (com.meituan.android.mrn.utils.event, not in the tree): written from the app's calls (not the original).
package com.meituan.android.mrn.utils.event;

/**
 * Receives an event by name, with its argument and context; L is the listener type, O the event
 * object type. Returns true when the event was handled.
 */
public interface EventCallback2<L, O> {
    boolean handleEvent(String eventName, Object arg, Object context);
}
