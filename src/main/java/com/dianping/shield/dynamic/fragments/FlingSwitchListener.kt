/*
 * Returning true tells RecyclerView the fling is handled and skips its own fling, so the remote
 * switch turns flinging off.
 */
package com.dianping.shield.dynamic.fragments

import android.support.v7.widget.RecyclerView
import com.dianping.shield.config.HornFallbackSwitch

internal object FlingSwitchListener : RecyclerView.OnFlingListener() {
    override fun onFling(velocityX: Int, velocityY: Int): Boolean {
        return HornFallbackSwitch.getInstance().isSwitchOn("flingSwitch")
    }

}
