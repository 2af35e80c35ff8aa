/*
 * Gson-mapped switch for one feature. enable turns the feature on, and white_or_black chooses
 * which name list applies: true uses black_list and false uses white_list. @Keep preserves the
 * field names so JSON mapping still works after code shrinking.
 */
package com.meituan.met.mercury.load.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

@Keep
public class BizFaultConfig {

  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * 这个功能是否开启
   */
  public boolean enable;

  /**
   * 黑名单列表
   */
  @SerializedName("black_list")
  public List<String> blackList;

  /**
   * 这个开关是用来配置是用黑名单列表还是白名单列表， true:黑名单列表 false:白名单列表
   */
  @SerializedName("white_or_black")
  public boolean enableBlackList;

  /**
   * 白名单列表
   */
  @SerializedName("white_list")
  public List<String> whiteList;

  static {
    Paladin.record(-2271590420780905562L);
  }
}
