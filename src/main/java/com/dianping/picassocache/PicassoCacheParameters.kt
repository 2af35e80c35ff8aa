/*
 * Selector for PicassoCache lookups, where jsGroup takes precedence, then jsName, then jsArray.
 */
package com.dianping.picassocache

class PicassoCacheParameters {
    var jsGroup: String? = null
    var jsName: String? = null
    var jsArray: Array<String>? = null
}
