package com.dianping.maxnative.components.mcgroup.event

import com.dianping.maxnative.components.mcgroup.MCGroup
import com.facebook.react.uimanager.UIManagerHelper

class MCGroupHelper {
    companion object {
        /**
         * 通知content是否为空
         */
        fun emitContentChangeEvent(mcGroup: MCGroup, isContentEmpty: Boolean) {
            UIManagerHelper.getEventDispatcherForReactTag(mcGroup.reactContext, mcGroup.id)?.dispatchEvent(
                MCGroupEvent.obtain(
                    mcGroup.id,
                    MCGroupEventType.CONTENT_CHANGE,
                    isContentEmpty
                )
            )
        }
    }
}
