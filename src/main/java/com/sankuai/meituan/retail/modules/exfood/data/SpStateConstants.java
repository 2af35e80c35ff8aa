package com.sankuai.meituan.retail.modules.exfood.data;

/**
 * Groups reuse values such as 1, so compare only within one group.
 */
public @interface SpStateConstants {

  /**   直营SP, 在回收站 */
  int IN_RECYCLE_BIN = 0;

  /** 直营SP, 不在回收站 */
  int NOT_IN_RECYCLE_BIN = 1;

  int REATIL_ISINCOMPLETE = 1;

  /** 暂无销售 */
  int SALES_STATUS_STOP = 1;

  /**   上架 */
  int SALES_STATUS_ENALBLE = 0;

  /**  上传审核中 */
  int SALES_STATUS_AUDIT = 2;

  /**   风险店下架 */
  int RISK_OFF_SELL = 1;

  /**   待入库下架 */
  int OFF_SELL_TPE = 1;
}
