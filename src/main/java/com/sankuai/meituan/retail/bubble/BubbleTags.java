/*
 * Shared log tags; for example, AuditBubbleManager logs every message it handles under
 * TAG_MANAGER.
 */
package com.sankuai.meituan.retail.bubble;

public interface BubbleTags {
    String TAG_PLUGIN = "Bubble_Message_Plugin";

    String TAG_MESSAGE_CENTER = "Bubble_Message_Center";

    String TAG_LOGIC_CENTER = "Bubble_Logic_Center";

    String TAG_MANAGER = "Bubble_Manager";
}
