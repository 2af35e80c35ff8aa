package com.sankuai.meituan.retail.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/*
 * 信息审核
 *
 * **/
@Retention(RetentionPolicy.SOURCE)
public @interface InfoAuditType {
    //默认 NPE
    int INFO_AUDIT_DEFAULT = 0;
    //先审件后发布
    int INFO_AUDIT_PUBLISH = 1;
    //先发布后审核
    int INFO_PUBLISH_AUDIT = 2;

}
