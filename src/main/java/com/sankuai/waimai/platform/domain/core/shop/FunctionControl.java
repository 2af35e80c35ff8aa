/*
 * Holds switches that Gson fills from the JSON keys named in each field's annotation, with no
 * logic of its own, so callers read the public fields after deserialization.
 */
package com.sankuai.waimai.platform.domain.core.shop;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class FunctionControl implements Serializable {
  public static ChangeQuickRedirect changeQuickRedirect;

  static {
    Paladin.record(-358271372834994372L);
  }

  /**
   * Like the other boolean fields, this stays false when the JSON lacks its key.
   */
  @SerializedName(value = "change_shop_buy")
  public boolean changeShopBuy;
  /**
   * Gson leaves this map null when its key is absent, so callers must check for null before
   * looking up lists.
   */
  @SerializedName(value = "food_sort_ban_map")
  public Map<String, List<String>> foodSortBanMap;
  @SerializedName(value = "separate_pack")
  public boolean separatePack;
  @SerializedName(value = "support_customer_service")
  public boolean supportCustomerService;
  @SerializedName(value = "show_food_sort")
  public boolean showFoodSort;
}
