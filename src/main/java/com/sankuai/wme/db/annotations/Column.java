/*
 * Marks an entity field with an explicit column name, SQL type, and primary-key and auto-increment
 * flags, which EntityMapper reads at runtime.
 */
package com.sankuai.wme.db.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface Column {

    boolean autoIncrement() default false;

    String name();

    boolean primary() default false;

    String type();
}
