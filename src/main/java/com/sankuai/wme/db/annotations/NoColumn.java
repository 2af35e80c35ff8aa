/*
 * Runtime marker on a field that EntityMapper leaves out of the table's columns.
 */
package com.sankuai.wme.db.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface NoColumn {
}
