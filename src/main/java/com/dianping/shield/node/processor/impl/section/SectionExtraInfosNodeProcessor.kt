/*
 * Copies a section item, along with its divider, title and background settings, onto the matching
 * shield section as one step of section node processing.
 */
package com.dianping.shield.node.processor.impl.section

import com.dianping.shield.node.cellnode.ShieldSection
import com.dianping.shield.node.useritem.SectionItem
import com.meituan.android.paladin.Paladin
import com.meituan.robust.ChangeQuickRedirect

class SectionExtraInfosNodeProcessor : SectionNodeProcessor() {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        init {
            Paladin.record(-3698051103988435201L)
        }
    }

    override fun handleShieldSection(sectionItem: SectionItem, shieldSection: ShieldSection): Boolean {
        shieldSection.sectionItem = sectionItem
        // Each value is assigned as it stands, so whatever the item holds, even null or a default,
        // replaces the section's previous setting.
        shieldSection.sectionDividerShowType = sectionItem.dividerShowType
        shieldSection.dividerStyle = sectionItem.dividerStyle
        shieldSection.sectionTitle = sectionItem.sectionTitle
        shieldSection.backgroundViewInfo = sectionItem.backgroundViewInfo
        return false
    }

}
