/*
 * Mutable record of n, optional url and Int type; equality compares all three.
 */
package com.dianping.eunomia

data class KVItem(var n: String, var url: String?, var type: Int)
