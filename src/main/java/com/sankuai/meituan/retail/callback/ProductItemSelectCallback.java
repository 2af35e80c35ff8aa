/*
 * Binds the generic select-change listener to ProductItemBean, so implementers pass no type
 * argument.
 */
package com.sankuai.meituan.retail.callback;

import com.sankuai.meituan.retail.base.BaseProductSelectChangeListener;
import com.sankuai.meituan.retail.domain.bean.ProductItemBean;

public interface ProductItemSelectCallback extends BaseProductSelectChangeListener<ProductItemBean> {

}
