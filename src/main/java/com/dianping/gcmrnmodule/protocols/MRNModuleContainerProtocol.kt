/*
 * Lets implementers expose an optional host wrapper and derives the whiteboard from that host's
 * bridge, yielding null whenever a link in that chain is missing.
 */
package com.dianping.gcmrnmodule.protocols

import com.dianping.agentsdk.framework.WhiteBoard
import com.dianping.gcmrnmodule.hostwrapper.MRNModuleBaseHostWrapper
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

interface MRNModuleContainerProtocol {

    val hostInterface: MRNModuleBaseHostWrapper?

    val whiteboard: WhiteBoard?
        get() {
            // When PatchProxy reports support for this call, its dispatched result is returned and
            // the bridge lookup below is skipped.
            if (PatchProxy.isSupport(arrayOf<Any>(this), null, changeQuickRedirect, true, "45c1bab15ec5db4936583b90ae8e20b8", 4611686018427387904L)) {
                return PatchProxy.accessDispatch(arrayOf<Any>(this), null, changeQuickRedirect, true, "45c1bab15ec5db4936583b90ae8e20b8") as WhiteBoard?
            }
            val hostInterface = hostInterface
            if (hostInterface != null) {
                val bridge = hostInterface.bridge
                if (bridge != null) {
                    return bridge.whiteBoard
                }
            }
            // Reached when the host or its bridge is null.
            return null
        }

    companion object {

        /**
         * Lives on the companion, so every implementer shares this single redirect slot.
         */
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
