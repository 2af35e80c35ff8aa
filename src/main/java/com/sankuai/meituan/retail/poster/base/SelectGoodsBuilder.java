/*
 * Holds the configuration for a RetailSelectGoodsViewController: an activity, a goods service and
 * a root view, which are required, plus column count, maximum count and multi-select flag with
 * defaults. The fluent setters, getters and createController are private, so outside code fills
 * the public fields directly, as the base activity does, and passes the builder to the
 * controller's constructor.
 */
package com.sankuai.meituan.retail.poster.base;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.common.AppEnv;

public final class SelectGoodsBuilder {
  static {
    Paladin.record(2255736715352377436L);
  }

  /**
   * Used when the caller leaves maxCount unchanged.
   */
  public static final int DEFAULT_MAX_COUNT = 10;
  /**
   * Used when the caller leaves columnCount unchanged.
   */
  public static final int DEFAULT_COLUMN_COUNT = 3;
  public BaseActivity activity;
  public RetailSelectGoodsViewController.GoodsService selectGoodsApi;
  public View rootView;
  public int columnCount = DEFAULT_COLUMN_COUNT;
  public int maxCount = DEFAULT_MAX_COUNT;
  /**
   * Multi-select is on unless a caller turns it off.
   */
  public boolean multiSelect = true;

  /**
   * Each setter returns this so calls can be chained.
   */
  private SelectGoodsBuilder setActivity(BaseActivity activity) {
    this.activity = activity;
    return this;
  }

  private SelectGoodsBuilder setSelectGoodsApi(RetailSelectGoodsViewController.GoodsService selectGoodsApi) {
    this.selectGoodsApi = selectGoodsApi;
    return this;
  }

  private SelectGoodsBuilder setRootView(View rootView) {
    this.rootView = rootView;
    return this;
  }

  private SelectGoodsBuilder setColumnCount(int columnCount) {
    this.columnCount = columnCount;
    return this;
  }

  private SelectGoodsBuilder setMaxCount(int maxCount) {
    this.maxCount = maxCount;
    return this;
  }

  private SelectGoodsBuilder setMultiSelect(boolean multiSelect) {
    this.multiSelect = multiSelect;
    return this;
  }

  private BaseActivity getActivity() {
    return activity;
  }

  private RetailSelectGoodsViewController.GoodsService getSelectGoodsApi() {
    return selectGoodsApi;
  }

  private View getRootView() {
    return rootView;
  }

  private int getColumnCount() {
    return columnCount;
  }

  private int getMaxCount() {
    return maxCount;
  }

  private boolean isMultiSelect() {
    return multiSelect;
  }

  /**
   * Like the activity's check, the null test runs only in debug builds; otherwise the controller
   * gets whatever is set.
   */
  private RetailSelectGoodsViewController createController() {
    if (AppEnv.isDebugMode() && (activity == null
        || rootView == null || selectGoodsApi == null)) {
      throw new RuntimeException("必须设置activity ,rootView和selectGoodsApi");
    }
    return new RetailSelectGoodsViewController(this);
  }
}
