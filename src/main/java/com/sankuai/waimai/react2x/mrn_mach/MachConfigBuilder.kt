/*
 * Chainable setters that write straight into the shared MachConfig singleton. The builder is
 * itself a lazily created singleton, so every caller changes the same config, and there is no
 * separate build step.
 */
package com.sankuai.waimai.react2x.mrn_mach

import com.sankuai.waimai.mach.MachImageLoader
import java.util.HashMap

class MachConfigBuilder private constructor() {
    companion object {
        @JvmStatic
        fun getInstance(): MachConfigBuilder {
            return SingletonHolder.builder
        }
    }

    /**
     * Read once at construction, so this is the same instance that MachConfig.getInstance returns.
     */
    val config = MachConfig.getInstance()

    private object SingletonHolder {
        val builder = MachConfigBuilder()
    }

    fun setOceanParams(oceanParams: HashMap<String, String>): MachConfigBuilder {
        config.oceanParams = oceanParams
        return this
    }

    fun setBusinessParams(businessParams: HashMap<String, String>): MachConfigBuilder {
        config.businessParams = businessParams
        return this
    }

    fun setImageLoader(imageLoader: MachImageLoader): MachConfigBuilder {
        config.imageLoader = imageLoader
        return this
    }
}
