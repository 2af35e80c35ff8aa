package com.sankuai.meituan.retail.widget.multiState;

import com.sankuai.meituan.retail.product.adapter.fold.FoldListener;

/**
 * 字符串类型item的点击回调
 */
public interface StringItemClickListener extends FoldListener<String> {
}
