/*
 * Reacts to a Boolean whiteboard message by loading the page info on true or finishing the
 * activity on false. It then unregisters itself on the UI thread.
 */
package com.dianping.shield.dynamic.fragments

import android.text.TextUtils
import com.dianping.agentsdk.framework.WhiteBoard

class DynamicModulesMessageHandler(val fragment: DynamicModulesFragment) : WhiteBoard.MessageHandler {
    override fun handleMessage(msg: Any?): Void? {
        // Any message that is not a Boolean is ignored and leaves the handler registered.
        if (msg is Boolean) {
            if (msg) {
                fragment.loadPageInfo()
            } else {
                fragment.activity?.finish()
            }
            fragment.activity?.runOnUiThread {
                if (!TextUtils.isEmpty(fragment.handleId)) {
                    fragment.whiteBoard?.removeMessageHandler(fragment.handleId!!)
                }
            }
        }
        return null
    }
}
