package com.meituan.epassport.manage.customer.view;

/**
 * State of one step in StepStatusView: the current step, a step still ahead, or a finished step.
 */
public enum StepStatus {
    SELECTED,
    UNSELECTED,
    COMPLETED
}
