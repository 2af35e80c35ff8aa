package com.sankuai.meituan.retail.common.smile.dqa;

/**
 * DQA 流程状态: IDLE -> REGISTERED (RegisterCallback) -> FETCHING (FetchCallback) -> IDLE (FinishCallback).
 */
public enum DQAStatus {
    IDLE,
    REGISTERED,
    FETCHING
}
