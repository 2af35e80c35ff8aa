/*
 * Plugs grid rows into the row extension mechanism: it supplies a GridShieldRow as the node for
 * each row item, lists three processor classes, and builds a new processor instance for each of
 * those classes when asked.
 */
package com.dianping.shield.component.extensions.grid

import com.dianping.shield.component.extensions.common.ContainerRowAppearanceProcessor
import com.dianping.shield.component.extensions.common.ContainerRowBgMaskProcessor
import com.dianping.shield.extensions.RowExtension
import com.dianping.shield.node.cellnode.ShieldRow
import com.dianping.shield.node.processor.ShieldProcessor
import com.dianping.shield.node.useritem.RowItem

class GridRowExtension : RowExtension() {

    override fun createRowNodeInstance(): ShieldRow =
        GridShieldRow()


    /**
     * Each class listed here has a matching branch in createExtensionProcessor; a class added here
     * without one would get null from that method.
     */
    override fun extensionProcessorChain(): ArrayList<Class<out ShieldProcessor>> {
        return arrayListOf<Class<out ShieldProcessor>>().also {
            it.add(GridRowNodeProcessor::class.java)
            it.add(ContainerRowAppearanceProcessor::class.java)
            it.add(ContainerRowBgMaskProcessor::class.java)
        }
    }

    override fun createExtensionProcessor(processorClass: Class<out ShieldProcessor>): ShieldProcessor? {
        return when (processorClass) {
            GridRowNodeProcessor::class.java -> {
                return GridRowNodeProcessor()
            }
            ContainerRowAppearanceProcessor::class.java -> {
                return ContainerRowAppearanceProcessor()
            }
            ContainerRowBgMaskProcessor::class.java -> {
                return ContainerRowBgMaskProcessor()
            }
            else -> null
        }
    }

    /**
     * Always one row node per row item, whatever the item holds.
     */
    override fun getRowNodeCount(rowItem: RowItem): Int {
        return 1
    }
}
