package com.sankuai.meituan.retail.card2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks an int holding a retail order card view type (the 1000x values CardFactory checks, e.g.
 * 10005, 10007).
 */
@Retention(RetentionPolicy.SOURCE)
public @interface RetailCardViewType {
}
