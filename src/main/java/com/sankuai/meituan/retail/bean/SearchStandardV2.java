/*
 * Holds one page of a product-library search: a total count and the product details that were
 * returned.
 */
package com.sankuai.meituan.retail.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 选品库搜索返回结果
 */

public class SearchStandardV2 implements Serializable{

  /**
   * This is set on its own and not worked out from list, so it can differ from list.size().
   */
  public int totalCount;
  public List<SpProductDetail> list;

  public int getTotalCount() {
    return totalCount;
  }

  public void setTotalCount(int totalCount) {
    this.totalCount = totalCount;
  }

  public List<SpProductDetail> getList() {
    return list;
  }

  public void setList(List<SpProductDetail> list) {
    this.list = list;
  }
}
