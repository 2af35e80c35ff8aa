/*
 * Holds the integer modes that decide which matching candidate CheckerBuilder's default selector
 * returns; Model is a source-only annotation for int parameters, fields and methods that take
 * these modes.
 */
package com.sankuai.meituan.retail.util.checker;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public interface CheckModel {
    /**
     * 第一个满足条件的元素被选中后立即返回
     */
    int MODE_SINGLE = 0;
    /**
     * Candidate对象中，索引最大的那个元素被选中
     */
    int MODE_LAST = 1;
    /**
     * Candidate对象中，索引最小的那个元素被选中
     */
    int MODE_FIRST = 2;

    @Target({ElementType.PARAMETER, ElementType.FIELD, ElementType.METHOD})
    @Documented
    @Retention(RetentionPolicy.SOURCE)
    @interface Model {
    }
}
