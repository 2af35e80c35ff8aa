package com.sankuai.meituan.retail.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 商品审核节点
 *
 */
@Retention(RetentionPolicy.SOURCE)
public @interface OdinAuditType {
    /**
     * 先审件后发布
     */
    int ODIN_AUDIT_PUBLISH = 1;

    /**
     * 先发布后审核
     */
    int ODIN_PUBLISH_AUDIT = 2;

    /**
     * 默认 NPE
     */
    int ODIN_AUDIT_DEFAULT = 3;
}
