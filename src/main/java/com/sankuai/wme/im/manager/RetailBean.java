/*
 * A Gson-mapped bean that carries one flag, read from the JSON key healthB2CPoi.
 */
package com.sankuai.wme.im.manager;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.user.base.BaseBean;

public class RetailBean extends BaseBean<RetailBean> {

  public static ChangeQuickRedirect changeQuickRedirect;

  static {
    Paladin.record(-1638820224576639807L);
  }

  /**
   * When the key is absent, Gson leaves the field at its default of false.
   */
  @SerializedName("healthB2CPoi")
  public boolean healthB2CPoi;

  /**
   * 是否为健康 B2C 门店
   */
  public boolean isHealthB2CPoi() {
    return healthB2CPoi;
  }
}
