/*
 * Single-method source that supplies a Date on request.
 */
package com.sankuai.meituan.retail.workbench2.common;

import java.util.Date;

public interface DateProvider {

    Date getDate();
}
