/*
 * Process-wide holder of Mach parameters and image loader, created lazily through a nested holder
 * object on the first getInstance call; each field stays null until assigned.
 */
package com.sankuai.waimai.react2x.mrn_mach

import com.sankuai.waimai.mach.MachImageLoader
import java.util.HashMap

class MachConfig private constructor() {
    companion object {
        @JvmStatic
        fun getInstance(): MachConfig {
            return InstanceHolder.config
        }
    }

    private object InstanceHolder {
        val config = MachConfig()
    }

    var oceanParams: HashMap<String, String>? = null
    var businessParams: HashMap<String, String>? = null
    var imageLoader: MachImageLoader? = null
}
