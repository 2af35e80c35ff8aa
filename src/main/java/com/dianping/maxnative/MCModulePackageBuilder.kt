/*
 * Gives the host's package-builder interface one new MCModulePackage on each call.
 */
package com.dianping.maxnative

import com.facebook.react.ReactPackage
import com.meituan.android.mrn.IMRNPackageBuilder

class MCModulePackageBuilder : IMRNPackageBuilder {

    override fun buildReactPackage(): MutableList<ReactPackage> {

        return mutableListOf<ReactPackage>(MCModulePackage())
    }
}
