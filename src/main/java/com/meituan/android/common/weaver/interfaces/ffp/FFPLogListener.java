// Stand-in for com.meituan.android.common.weaver.interfaces.ffp.FFPLogListener of the Weaver metrics SDK (not the original).
package com.meituan.android.common.weaver.interfaces.ffp;

import android.support.annotation.NonNull;

/** Registered through Weaver.registerListener; told once the FFP log state of a page is known. */
public interface FFPLogListener {

    void onLogStateDetermined(@NonNull FFPLogEvent logEvent);
}
