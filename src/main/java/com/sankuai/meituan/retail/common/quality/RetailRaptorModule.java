/*
 * Source-retained string-def annotation for parameters that lets lint restrict them to the three
 * module names order, product and task. At runtime the value is a plain String.
 */
package com.sankuai.meituan.retail.common.quality;

import android.support.annotation.StringDef;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@StringDef(value = {RetailRaptorModule.ORDER,
        RetailRaptorModule.PRODUCT,
        RetailRaptorModule.TASK})
@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.PARAMETER)
public @interface RetailRaptorModule {
    String ORDER = "order";
    String PRODUCT = "product";
    String TASK = "task";
}
