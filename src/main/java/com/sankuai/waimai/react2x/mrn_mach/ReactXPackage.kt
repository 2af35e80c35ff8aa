/*
 * Registers with React Native one native module for parameters and one view manager for Mach
 * views; each call to either method creates new instances.
 */
package com.sankuai.waimai.react2x.mrn_mach

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager
import com.sankuai.waimai.react2x.mrn_mach.api.ReactXParameterModule
import com.sankuai.waimai.react2x.mrn_mach.mach.RTXMRNMachViewManager
import java.util.Arrays

class ReactXPackage : ReactPackage {

    override fun createNativeModules(reactContext: ReactApplicationContext): MutableList<NativeModule> {
        val modules = mutableListOf<NativeModule>()
        modules.add(ReactXParameterModule(reactContext))
        return modules
    }

    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> {
        // Arrays.asList returns a fixed-size list, unlike the mutable list built in
        // createNativeModules.
        return Arrays.asList<ViewManager<*, *>>(RTXMRNMachViewManager())
    }
}
