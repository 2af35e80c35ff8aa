/*
 * Called by QuickReplyGroupAdapter when a group row is tapped.
 */
package com.sankuai.meituan.retail.im.plugin.quick_reply.v2;

public interface OnGroupSelectListener {
    void onGroupSelected(int index, QuickReplyGroupType groupType);
}
