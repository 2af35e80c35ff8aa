/*
 * Turns a React Native array of anchor maps into a list of anchor records, each with a module key
 * and an optional section and row index path.
 */
package com.dianping.gcmrnmodule.managers

import com.dianping.gcmrnmodule.wrapperviews.base.toSerializableHashMap
import com.facebook.react.bridge.ReadableArray

internal fun ReadableArray?.toAnchorInfoList(): ArrayList<MRNModuleAnchorManager.AnchorInfo>? {
    // A null receiver, or a result that is not a list, makes the whole function return null.
    val array = this?.toSerializableHashMap() as? ArrayList<HashMap<String, Any>>
    return array?.map {
        val indexPath = (it["anchorIndexPath"] as? HashMap<String, Any>)
        val section = indexPath?.get("section")
        val row = indexPath?.get("row")
        MRNModuleAnchorManager.AnchorInfo().apply {
            // A missing key gives the string "null".
            moduleKey = it["moduleKey"].toString()
            // Only integer values overwrite the default index path
            if (section is Int) {
                anchorIndexPath.section = section
            }
            if (row is Int) {
                anchorIndexPath.row = row
            }
        }
    }?.let {
        // Copies the mapped list into an ArrayList to match the return type.
        ArrayList(it)
    }
}
