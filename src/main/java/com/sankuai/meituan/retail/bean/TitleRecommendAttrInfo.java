/*
 * Holds one recommended attribute as an id and name pair plus a value id and name pair, with plain
 * getters and setters.
 */
package com.sankuai.meituan.retail.bean;

import android.support.annotation.Keep;

/**
 * The fields are kept under their own names when the app is shrunk.
 */
@Keep
public class TitleRecommendAttrInfo {
  /**
   * The ids have no initializer, so they read 0 until set, and the names read null.
   */
  public long attrId;
  public long attrValueId;
  public String attrName;
  public String attrValueName;

  public long getAttrId() {
    return attrId;
  }

  public long getAttrValueId() {
    return attrValueId;
  }

  public String getAttrName() {
    return attrName;
  }

  public String getAttrValueName() {
    return attrValueName;
  }

  public void setAttrId(final long attrId) {
    this.attrId = attrId;
  }

  public void setAttrName(final String attrName) {
    this.attrName = attrName;
  }

  public void setAttrValueId(final long attrValueId) {
    this.attrValueId = attrValueId;
  }

  public void setAttrValueName(final String attrValueName) {
    this.attrValueName = attrValueName;
  }
}
