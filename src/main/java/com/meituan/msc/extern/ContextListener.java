/*
 * Callback notified with a Context once one becomes available.
 */
package com.meituan.msc.extern;

import android.content.Context;

public interface ContextListener {

    void onContextAvailable(Context context);
}
