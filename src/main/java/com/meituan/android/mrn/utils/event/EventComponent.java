// Stand-in for MRN's EventComponent (com.meituan.android.mrn.utils.event, not in the tree): written from the app's calls (not the original).
package com.meituan.android.mrn.utils.event;

/**
 * Base of the objects that take part in MRN's event passing (such as the React event bridge).
 */
public class EventComponent {
}
