/*
 * Gives MRN one extra React package, ReactXPackage, which registers the parameter module and the
 * Mach view manager.
 */
package com.sankuai.waimai.react2x.mrn_mach

import com.facebook.react.ReactPackage
import com.meituan.android.mrn.IMRNPackageBuilder

class ReactXBuilder : IMRNPackageBuilder {

    // MRN 使用外部Package，在这里添加
    override fun buildReactPackage(): List<ReactPackage> {
        val reactPackages = mutableListOf<ReactPackage>()
        reactPackages.add(ReactXPackage())
        return reactPackages
    }

}
