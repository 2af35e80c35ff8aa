/*
 * Plain mutable model for a container module: every property is nullable and starts null until
 * assigned.
 */
package com.dianping.shield.dynamic.model.module

import com.dianping.shield.dynamic.model.DiffableInfo
import com.dianping.shield.dynamic.model.vc.ModuleKeyUnionType
import com.meituan.android.paladin.Paladin

class ContainerModuleInfo constructor() : DiffableInfo {

    companion object {
        init {
            Paladin.record(2340763985538473693)
        }
    }

    override var identifier: String? = null

    /**
     * Nested lists: the outer list groups inner lists of ModuleKeyUnionType values.
     */
    var moduleKeys: List<List<ModuleKeyUnionType>>? = null

    var configKey: String? = null
}
