/*
 * Abstract EventSource base, shaped like AbstractEventProvider, adding only a static patch
 * redirect field.
 */
package com.meituan.android.mrn.event;

import com.meituan.android.mrn.utils.event.EventSource;
import com.meituan.robust.ChangeQuickRedirect;

public abstract class AbstractEventSource implements EventSource {
    public static ChangeQuickRedirect changeQuickRedirect;
}
