/*
 * Callback the quick-reply panel fires when its edit button is tapped.
 */
package com.sankuai.meituan.retail.im.plugin.quick_reply;

public interface QuickReplyListener {

    /**
     * 点击「编辑」按钮时触发
     */
    void onEditClick();
}
