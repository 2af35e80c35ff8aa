/*
 * Mutable pairing of a ModuleConfigResponse with a fromAsset flag; equality compares both.
 */
package com.dianping.eunomia

import com.dianping.eunomia.model.models.ModuleConfigResponse

data class ModuleConfigCache(
        var fromAsset: Boolean,
        var data: ModuleConfigResponse
)
