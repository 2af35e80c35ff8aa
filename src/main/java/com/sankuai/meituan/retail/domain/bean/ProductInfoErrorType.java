/*
 * Marks fields with an error type, a description and button labels, kept at runtime so reflection
 * can read them; unset values default to 0, empty text and three empty labels.
 */
package com.sankuai.meituan.retail.domain.bean;

import android.support.annotation.Keep;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
@Keep
public @interface ProductInfoErrorType {
    /**
     * 类型
     */
    int type() default 0;

    /**
     * 描述
     */
    String desc() default "";

    /**
     * 按钮的文本内容
     */
    String[] button() default {"", "", ""};
}
