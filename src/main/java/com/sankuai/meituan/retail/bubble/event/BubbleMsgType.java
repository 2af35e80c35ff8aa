/*
 * Source-only string constants for a bubble message's msgType; "unknown" is the default set by
 * BubbleMessage's no-argument constructor.
 */
package com.sankuai.meituan.retail.bubble.event;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 悬浮窗消息类型
 */
@Retention(RetentionPolicy.SOURCE)
public @interface BubbleMsgType {
    String unknown = "unknown";

    // 通用消息
    String common = "common";

    // 编辑商品
    String editItem = "editItem";

    // 授权
    String auth = "auth";

    // 审批
    String audit = "audit";
}
