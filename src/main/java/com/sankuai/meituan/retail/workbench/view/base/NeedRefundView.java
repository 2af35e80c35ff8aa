package com.sankuai.meituan.retail.workbench.view.base;

/**
 * The page of orders waiting for a refund decision (RetailNeedRefundFragment). Written from its implementer.
 */
public interface NeedRefundView extends RetailOrderView {
}
