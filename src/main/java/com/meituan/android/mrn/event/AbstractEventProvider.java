/*
 * Abstract EventSource base that adds no behavior beyond a static patch redirect field.
 */
package com.meituan.android.mrn.event;

import com.meituan.android.mrn.utils.event.EventSource;
import com.meituan.robust.ChangeQuickRedirect;

public abstract class AbstractEventProvider implements EventSource {
    public static ChangeQuickRedirect changeQuickRedirect;
}
