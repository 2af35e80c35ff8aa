/*
 * Declares an empty marker annotation kept only at source level.
 */
package com.sankuai.meituan.shell;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface Process {
}
