/*
 * Declares a runtime-retained annotation for int fields, locals and parameters that hold a
 * product-info error code, and lists the codes as constants. Each constant carries a
 * ProductInfoErrorType annotation whose type equals the constant's value, plus a description and
 * up to three button labels. Empty strings fill unused label slots. The codes skip 3, 8 and 9, so
 * a plain range check over 1 to 14 would accept values no constant defines.
 */
package com.sankuai.meituan.retail.domain.bean.productinfoerror;

import android.support.annotation.Keep;

import com.sankuai.meituan.retail.domain.bean.ProductInfoErrorType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Runtime retention lets reflection read this marker and the per-constant annotations while the
 * app runs.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.LOCAL_VARIABLE, ElementType.PARAMETER})
@Keep
public @interface ErrorType {
    @ProductInfoErrorType(type = 1, desc = "价格异常", button = {"修改价格", "编辑", ""})
    int PRICE = 1;

    @ProductInfoErrorType(type = 2, desc = "库存不足", button = {"修改库存", "下架", "编辑"})
    int STOCK = 2;

    @ProductInfoErrorType(type = 4, desc = "售罄商品", button = {"修改库存", "下架", "编辑"})
    int SELL_OUT = 4;

    @ProductInfoErrorType(type = 5, desc = "无图商品", button = {"上传主图", "编辑", ""})
    int NO_PICTURE = 5;

    // Of all the constants, only this one sets no button labels in its annotation.
    @ProductInfoErrorType(type = 6, desc = "待更新")
    int INFO_LACK = 6;

    @ProductInfoErrorType(type = 7, desc = "信息不规范", button = {"下架", "关联并编辑", ""})
    int INFO_ABNORMAL = 7;

    @ProductInfoErrorType(type = 10, desc = "非白底图", button = {"重传主图", "下架", "编辑"})
    int PIC_WHITE = 10;

    @ProductInfoErrorType(type = 11, desc = "图片质量差", button = {"重传主图", "下架", "编辑"})
    int PIC_QUALITY = 11;

    @ProductInfoErrorType(type = 12, desc = "未填写类目", button = {"编辑", "", ""})
    int CATEGORY_MISS = 12;

    @ProductInfoErrorType(type = 13, desc = "类目与商品不匹配", button = {"编辑", "", ""})
    int CATEGORY_NOT_MATCH = 13;

    @ProductInfoErrorType(type = 14, desc = "信息缺失", button = {"修改库存", "下架", "编辑"})
    int INFO_MISSED = 14;
}
