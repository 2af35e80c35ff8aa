/*
 * Marks a method for the permission aspect. With the default id of -1, the method always runs
 * unless the map holds -1.
 */
package com.sankuai.wme.user.permission;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface RequireUserPermission {

    /**
     * 需要的权限ID
     */
    long permissionId() default -1L;
}
