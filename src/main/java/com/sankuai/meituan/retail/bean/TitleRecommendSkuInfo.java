/*
 * Holds recommended SKU details (net weight, its unit, the spec and the UPC) with plain getters
 * and setters.
 */
package com.sankuai.meituan.retail.bean;

import android.support.annotation.Keep;

@Keep
public class TitleRecommendSkuInfo {
  /**
   * Every field starts as "" or 0, so the getters return null only if a setter was given null.
   */
  public String weightUnit = ""; // 净含量单位
  public double weight = 0;  // 净含量
  public String spec = "";   // 规格
  public String upc = "";    // upc

  public String getWeightUnit() {
    return weightUnit;
  }

  public double getWeight() {
    return weight;
  }

  public String getSpec() {
    return spec;
  }

  public String getUpc() {
    return upc;
  }

  public void setWeightUnit(final String weightUnit) {
    this.weightUnit = weightUnit;
  }

  public void setWeight(final double weight) {
    this.weight = weight;
  }

  public void setSpec(final String spec) {
    this.spec = spec;
  }

  public void setUpc(final String upc) {
    this.upc = upc;
  }
}
