// Stand-in for MRN's EventFilter (com.meituan.android.mrn.utils.event, not in the tree): written from the app's calls (not the original).
package com.meituan.android.mrn.utils.event;

/**
 * Decides whether an event (by name, argument and context) is taken by this receiver.
 */
public interface EventFilter {
    boolean consumeEvent(String eventName, Object arg, Object context);
}
