/*
 * Storage keys under which the sync step saves three of its text fields in encrypted form.
 */
package com.sankuai.wme.data.syncreason;

public interface SyncReasonKeys {

    String PREORDER_REMINDER_LIST_KEY = "preOrderReminderList";
    String LOGISTICS_MODIFY_PROMPT_KEY = "logisticsModifyPrompt";
    String FORCE_REFRESH_ORDER_TIPS_KEY = "key_force_refresh_order_tips";


}
