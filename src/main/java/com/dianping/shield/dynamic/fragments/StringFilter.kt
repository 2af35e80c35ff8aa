/*
 * Rx predicate that passes only String values; null and every other type give false.
 */
package com.dianping.shield.dynamic.fragments

import rx.functions.Func1

internal object StringFilter : Func1<Any?, Boolean> {
    override fun call(t: Any?): Boolean {
        if (t is String) {
            return true
        }
        return false
    }

}
