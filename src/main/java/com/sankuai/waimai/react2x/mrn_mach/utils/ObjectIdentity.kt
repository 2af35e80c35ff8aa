package com.sankuai.waimai.react2x.mrn_mach.utils

object ObjectIdentity {

    // Class name followed by hash code; empty string for null.
    @JvmStatic
    fun identityKey(info : Any?) : String {
        if (info == null) return ""
        // Not unique: equal hash codes collide; Integer 5 gives "java.lang.Integer5".
        return info.javaClass.name + info.hashCode()
    }
}
