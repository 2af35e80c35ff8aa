package com.sankuai.waimai.foundation.router;

/**
 * 状态
 */
public interface RouterStatus {

    /**
     * 失败
     */
    int STATUS_FAILED = -1;

    /**
     * 取消
     */
    int STATUS_CANCELLED = -2;

    /**
     * 驳回
     */
    int STATUS_REJECTED = -3;
}
