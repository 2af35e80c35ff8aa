/*
 * Converts a Kotlin map into a React Native WritableMap by walking its entries and choosing a put
 * call from each value's runtime type, recursing into nested maps.
 */
package com.sankuai.waimai.react2x.mrn_mach.utils

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap

object WritableMapConverter {

    // Nested maps are converted recursively; arrays and lists go through Arguments.
    fun Map<*, *>.toWritableMap() : WritableMap? {
        val writableMap = Arguments.createMap()
        for (e in this.entries) {
            // Keys of any type become strings via toString, so distinct keys such as 1 and "1"
            // land on the same string key.
            val key : String = e.key.toString()
            val value : Any? = e.value

            if (value == null) {
                writableMap.putNull(key)
            } else if (value.javaClass.isArray) {
                writableMap.putArray(key, Arguments.fromArray(value))
            } else if (value is String) {
                writableMap.putString(key, value)
            } else if (value is Number) {
                // Only Int keeps an integer type; Long, Float and other numbers become doubles, so
                // a Long 3 is stored as 3.0.
                if (value is Int) {
                    writableMap.putInt(key, value)
                } else {
                    writableMap.putDouble(key, value.toDouble())
                }
            } else if (value is Boolean) {
                writableMap.putBoolean(key, value)
            } else if (value is Map<*, *>) {
                writableMap.putMap(key, value.toWritableMap())
            } else if (value is List<*>) {
                writableMap.putArray(key, Arguments.fromList(value))
            } else {
                // Any other type, such as a Set, stops the whole conversion with this exception.
                throw IllegalArgumentException("Could not convert " + value.javaClass.toString())
            }
        }

        return writableMap
    }
}
