/*
 * Turns a module configuration response into the data to keep, either accepting a full response as
 * it stands or applying a patch response on top of the cached one. process picks the path and
 * returns a success flag plus the resulting response in a ProcessResult, while merge combines
 * configs and props key by key. A patch needs a cache from ModuleStore that did not come from an
 * asset, so a full response must be stored before any patch can apply. Failures are logged through
 * ModuleMonitor and give a failed result with no data.
 */
package com.dianping.eunomia

import android.text.TextUtils
import com.dianping.eunomia.model.models.ModuleConfig
import com.dianping.eunomia.model.models.ModuleConfigResponse
import com.dianping.eunomia.model.models.ModuleProp

object ModuleProcessor {
    fun process(mcr: ModuleConfigResponse?): ProcessResult {
        if (mcr == null) return ProcessResult(true, null)//异常case认为成功，返回null
        //信任的patch
        if (mcr.patch) {
            // A patch with neither configs nor props changes nothing, so it counts as success with
            // nothing new to store.
            if (mcr.configs.isNullOrEmpty() && mcr.moduleProps.isNullOrEmpty()) {
                return ProcessResult(true, null)
            }
            val cacheResult = ModuleStore.getCache()
            // A patch can only build on a cache that came from an earlier response; a missing
            // cache or one loaded from an asset makes the patch fail.
            if (cacheResult == null || cacheResult.fromAsset) {
                ModuleMonitor.logError(this.javaClass, "process:patch is true, cache null / cache from asset")
                return ProcessResult(false, null)
            }
            val mergedResponse = merge(mcr, cacheResult.data)
            // merge returns null for an unusable base or a thrown exception, which becomes a
            // failed result here.
            return ProcessResult(mergedResponse != null, mergedResponse)
        } else {
            //不是patch，返回整包
            return if (!mcr.configs.isNullOrEmpty() && !mcr.moduleProps.isNullOrEmpty()) ProcessResult(true, mcr)
            else {
                // A full response is rejected if either its configs or its moduleProps is null or
                // empty.
                ModuleMonitor.logError(this.javaClass, "process:patch is false, response configs/moduleProps null")
                ProcessResult(false, null)
            }
        }
    }


    /**
     * 对两个response进行merge操作
     *
     * @param delta diff响应
     * @param base  base文件
     * @return 可为null
     */
    private fun merge(delta: ModuleConfigResponse, base: ModuleConfigResponse?): ModuleConfigResponse? {
        if (base == null) {
            ModuleMonitor.logError(this.javaClass, "merge:cache data null")
            return null
        }
        // The base must hold both arrays, because each merged array starts from the base entries.
        if (base.configs.isNullOrEmpty() || base.moduleProps.isNullOrEmpty()) {
            ModuleMonitor.logError(this.javaClass, "merge:cache configs/moduleProps null")
            return null
        }

        val response = ModuleConfigResponse()
        // The merged response takes the delta's timestamp and md5, so it describes the patched
        // version.
        response.timeStamp = delta.timeStamp
        response.md5 = delta.md5
        try {
            //对moduleConfig进行合并
            if (delta.configs.isNullOrEmpty()) {
                // With no delta configs the base array itself is reused, not a copy.
                response.configs = base.configs
            } else {
                val configList = ArrayList<ModuleConfig>()
                val configMap = HashMap<String, ModuleConfig>()
                // Delta configs are indexed by key; for a repeated key the later entry wins, and
                // entries with null or empty keys are dropped.
                for (moduleConfig in delta.configs!!) {
                    if (moduleConfig != null && !TextUtils.isEmpty(moduleConfig.key)) {
                        configMap[moduleConfig.key] = moduleConfig
                    }
                }
                // Walking the base keeps base order. A matched key takes the delta entry only if
                // it has groups, otherwise the key is removed. Example: base [A, B] and delta {B
                // without groups, C} give [A, C]. Null base entries are dropped.
                for (moduleConfig in base.configs!!) {
                    if (moduleConfig != null && moduleConfig.key != null) {
                        if (configMap.containsKey(moduleConfig.key)) {
                            val diffModuleConfig = configMap.remove(moduleConfig.key)
                            //只有当patch中，该module有子module配置时，才生效
                            if (diffModuleConfig?.groups != null && diffModuleConfig.groups.isNotEmpty()) {
                                configList.add(diffModuleConfig)
                            }
                        } else {
                            configList.add(moduleConfig)
                        }
                    }
                }

                // Delta keys not in the base are appended in HashMap iteration order, which is not
                // fixed.
                for ((_, value) in configMap) {
                    configList.add(value)
                }

                // toArray fills a new array sized to the list; an empty list yields the one-slot
                // array with its slot set to null.
                response.configs = configList.toArray(arrayOf(ModuleConfig()))
            }

            //对moduleProp进行合并
            if (delta.moduleProps.isNullOrEmpty()) {
                response.moduleProps = base.moduleProps
            } else {
                val modulePropList = ArrayList<ModuleProp>()
                val modulePropMap = HashMap<String, ModuleProp>()
                for (moduleProp in delta.moduleProps!!) {
                    if (moduleProp != null && !TextUtils.isEmpty(moduleProp.key)) {
                        modulePropMap[moduleProp.key] = moduleProp
                    }
                }
                // A delta prop with a negative type deletes the base prop of that key. Example:
                // base [p1, p2] and delta {p2 type -1, p3 type 2} give [p1, p3].
                for (moduleProp in base.moduleProps!!) {
                    if (moduleProp != null && moduleProp.key != null) {
                        if (modulePropMap.containsKey(moduleProp.key)) {
                            val diffModuleProp = modulePropMap.remove(moduleProp.key)
                            //type<0时 diff文件中若出现该prop，则代表应该在base文件中被删除
                            if (diffModuleProp != null && diffModuleProp.type >= 0) {
                                modulePropList.add(diffModuleProp)
                            }
                        } else {
                            modulePropList.add(moduleProp)
                        }
                    }
                }

                for ((_, value) in modulePropMap) {
                    if (value.type >= 0) {
                        modulePropList.add(value)
                    }
                }
                response.moduleProps = modulePropList.toArray(arrayOf(ModuleProp()))
            }

            return response
        } catch (e: Exception) {
            // Any exception while merging is logged and the method falls through to null, so
            // process reports failure.
            ModuleMonitor.logError(this.javaClass, "merge:failed \nerror message:" + e.message)
        }

        return null
    }
}
