/*
 * Defines a contract for units that each pair a user item (view, section or row) with the matching
 * node object; every method returns nothing, so any effect must land on that node or elsewhere.
 */
package com.dianping.shield.node.processor

import com.dianping.shield.feature.LoadingAndLoadingMoreCreator
import com.dianping.shield.node.cellnode.ShieldDisplayNode
import com.dianping.shield.node.cellnode.ShieldRow
import com.dianping.shield.node.cellnode.ShieldSection
import com.dianping.shield.node.useritem.RowItem
import com.dianping.shield.node.useritem.SectionItem
import com.dianping.shield.node.useritem.ViewItem

interface ShieldProcessingUnit {

    /**
     * Nullable, so an implementation may offer no creator.
     */
    val loadingAndLoadingMoreCreator: LoadingAndLoadingMoreCreator?
    fun processShieldNode(viewItem: ViewItem, dNode: ShieldDisplayNode)
    fun processShieldSection(sectionItem: SectionItem, shieldSection: ShieldSection)

    fun processShieldRow(rowItem: RowItem, shieldRow: ShieldRow)

}
