/*
 * Plain React view group for MCNativeGroup that exposes its ReactContext; MCGroupManager handles
 * its visibility and events.
 */
package com.dianping.maxnative.components.mcgroup

import com.facebook.react.bridge.ReactContext
import com.facebook.react.views.view.ReactViewGroup
import com.meituan.android.paladin.Paladin

internal class MCGroup(
        val reactContext: ReactContext
) : ReactViewGroup(reactContext) {
    companion object {
        init {
            Paladin.record(539994775081982355)
        }
    }
}
