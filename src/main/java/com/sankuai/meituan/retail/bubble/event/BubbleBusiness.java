/*
 * Source-only string constants naming the business a bubble message belongs to, used as its
 * businessKey.
 */
package com.sankuai.meituan.retail.bubble.event;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface BubbleBusiness {
    String unknown = "unknown";
    // 修改商品
    String editPage = "editPage";
}
