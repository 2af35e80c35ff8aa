/*
 * Hands out sequential Long identifiers from 0; synchronization keeps concurrent calls distinct.
 */
package com.dianping.agentsdk.framework

object CellStatusIdentifier {
    private var identifier:Long=0
    @Synchronized
    fun getIdentifier(): Long {
        return identifier++
    }
}
