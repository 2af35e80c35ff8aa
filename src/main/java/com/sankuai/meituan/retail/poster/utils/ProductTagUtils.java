/*
 * Formats a product tag as a path string, prefixing the parent name when it has one.
 */
package com.sankuai.meituan.retail.poster.utils;

import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.poster.model.RetailWmProductTagVo;
import com.sankuai.wme.utils.text.TextHighlightUtils;

/**
 * 商品标签的辅助类
 **/
public final class ProductTagUtils {
    static {
        Paladin.record(8618449126413515720L);
    }

    /**
     * 格式化分类的返回内容,返回的格式为 一级分类>二级分类
     */
    public static String formatTagPath(@Nullable RetailWmProductTagVo retailWmProductTagVo) {
        if (retailWmProductTagVo == null) {
            return "";
        }

        StringBuilder pathName = new StringBuilder();
        // The parent prefix is added only when parentName is non-empty. For example, parent
        // "Fruit" and name "Apple" give "Fruit>Apple", while no parent gives just "Apple".
        if (!TextHighlightUtils.isEmptyOrNullText(retailWmProductTagVo.parentName)) {
            pathName.append(retailWmProductTagVo.parentName).append(">");
        }
        pathName.append(retailWmProductTagVo.name);
        return pathName.toString();
    }
}
