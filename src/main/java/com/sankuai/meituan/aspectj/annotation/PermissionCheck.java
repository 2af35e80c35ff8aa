/*
 * Runtime annotation for constructors and methods that describes a permission request. Only
 * finishOnDeny has a default, false, so every use must supply the permissions, request code,
 * rationale and deny message.
 */
package com.sankuai.meituan.aspectj.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.CONSTRUCTOR, ElementType.METHOD})
public @interface PermissionCheck {
    /*
       需要校验的权限
     */
    String[] permissions();

    /*
       权限的requestCode
     */
    int requestCode();

    /*
      当用户拒绝权限，需要为用户做出的解释
    */
    String rationale();

    /*
      当权限被拒绝时,显示的内容
    */
    String denyMessage();

    /*
      当被拒绝时，是否退出当前activity
    */
    boolean finishOnDeny() default false;
}
