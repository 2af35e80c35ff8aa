/*
 * Groups small integer values under pair and triple namespaces, as reassignable vars.
 */
package com.meituan.ai.speech.fusetts.constant

object ConstantHolder {

    object PairValues {

        var ONE = 1

        var TWO = 2

    }

    object TripleValues {

        var ONE = 1

        var TWO = 2

        var THREE = 3

    }

}
