package com.sankuai.meituan.retail.callback;

import com.sankuai.meituan.retail.base.EditProductsNavigator;
import com.sankuai.meituan.retail.domain.bean.RetailCompleteProductValueData;

import java.util.List;

/**
 * 字段回调
 *
 */
public interface CompleteProductValueCallback extends EditProductsNavigator<List<RetailCompleteProductValueData>> {

}
