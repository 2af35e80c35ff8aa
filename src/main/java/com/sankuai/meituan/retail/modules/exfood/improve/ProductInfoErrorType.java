/*
 * Defines a runtime-visible field annotation that attaches a numeric type code, a display
 * description and three action-button labels to a product-problem constant, and the nested
 * ErrorType applies it to each code it lists. Each constant's type value equals the int it is
 * declared with, so the annotation on a field can be read back at runtime to find that code's
 * label and buttons.
 */
package com.sankuai.meituan.retail.modules.exfood.improve;

import android.support.annotation.Keep;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Inherited
@Keep
@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface ProductInfoErrorType {

    // Codes 3, 8 and 9 are not defined here.
    @Retention(RetentionPolicy.RUNTIME)
    @Target({ElementType.FIELD, ElementType.LOCAL_VARIABLE, ElementType.PARAMETER})
    @Keep
    @interface ErrorType {
        @ProductInfoErrorType(type = 1, desc = "价格异常", button = {"修改价格", "编辑", ""})
        int PRICE = 1;

        @ProductInfoErrorType(type = 2, desc = "库存不足", button = {"修改库存", "下架", "编辑"})
        int STOCK = 2;

        @ProductInfoErrorType(type = 4, desc = "售罄商品", button = {"修改库存", "下架", "编辑"})
        int SELL_OUT = 4;

        @ProductInfoErrorType(type = 5, desc = "无图商品", button = {"上传主图", "编辑", ""})
        int NO_PICTURE = 5;

        // No button array is given, so this code gets the default of three empty strings.
        @ProductInfoErrorType(type = 6, desc = "信息不全")
        int INFO_LACK = 6;

        @ProductInfoErrorType(type = 7, desc = "信息不规范", button = {"下架", "关联并编辑", ""})
        int INFO_ABNORMAL = 7;

        @ProductInfoErrorType(type = 10, desc = "非白底图", button = {"重传主图", "下架", "编辑"})
        int PIC_WHITE = 10;

        @ProductInfoErrorType(type = 11, desc = "图片质量差", button = {"重传主图", "下架", "编辑"})
        int PIC_QUALITY = 11;
    }

    // Every use here supplies exactly three labels, matching the length of this default.
    String[] button() default {"", "", ""};

    String desc() default "";

    int type() default 0;
}
