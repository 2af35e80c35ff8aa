package com.sankuai.meituan.retail.constant;

/**
 * 撤回审核的常量类
 *
 */
public interface AuditCancelConstants {
    /**
     * 撤回审核状态改变通知的 action
     */
    String AUDIT_CANCEL_ACTION_CHANGE = "audit_cancel_action_change";
}
