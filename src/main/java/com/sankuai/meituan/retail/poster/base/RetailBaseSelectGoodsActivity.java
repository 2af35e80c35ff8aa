/*
 * Hosts the goods-picking screen: onCreate sets the layout, fills a SelectGoodsBuilder with this
 * activity, the subclass's goods service and the container view, and builds a
 * RetailSelectGoodsViewController from it. When the controller confirms a selection, confirmGoods
 * hides the selected-goods panel and adds a sort fragment over the same container on the back
 * stack. Back presses first collapse the selected panel and only otherwise fall through to the
 * default handling, which pops that fragment.
 */
package com.sankuai.meituan.retail.poster.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.MenuItem;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.RetailBaseActivity;
import com.sankuai.meituan.retail.poster.bossrecommend.RetailSortGoodsFragment;
import com.sankuai.meituan.retail.poster.model.RetailWmProductSpuVo;
import com.sankuai.wme.common.AppEnv;

import java.util.ArrayList;

/**
 * 选择商品的基础页面，子类通过 createSelectGoodsApi 提供商品接口。
 * <p>
 * activity内部结构
 * |-> RetailSelectGoodsViewController 商品列表的结构
 * |-> RetailSortGoodsFragment 商品重排列表结构
 */
public abstract class RetailBaseSelectGoodsActivity extends RetailBaseActivity implements RetailSortGoodsFragment.OnPublishListener {

  /**
   * Also the back-stack name for the sort fragment transaction.
   */
  public static final String TAG = "RetailBaseSelectGoodsActivity";
  /**
   * Set in onCreate; onBackPressed and confirmGoods dereference it, so they rely on onCreate
   * having run.
   */
  public RetailSelectGoodsViewController mSelectGoodsViewController;

  @Override public void onCreate(@Nullable final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout must be in place before the builder is made, because the builder looks up
    // boss_select_container with findViewById.
    setContentView(Paladin.trace(R.layout.retail_activity_boss_select_goods));

    // 实施商品列表逻辑
    SelectGoodsBuilder builder = createSelectGoodsControllerBuilder();
    // 调试环境下检查必须设置的参数
    if (AppEnv.isDebugMode() && (builder.activity == null
        || builder.rootView == null || builder.selectGoodsApi == null)) {
      // Only checked in debug builds; a release build goes on and builds the controller even with
      // null parts.
      throw new RuntimeException("必须设置activity ,rootView和selectGoodsApi");
    }
    mSelectGoodsViewController = new RetailSelectGoodsViewController(builder);
    // The controller calls back into confirmGoods with the chosen list when the user confirms.
    mSelectGoodsViewController.confirmCallback = this::confirmGoods;
  }

  @NonNull
  public SelectGoodsBuilder createSelectGoodsControllerBuilder() {
    SelectGoodsBuilder builder = new SelectGoodsBuilder();
    builder.activity = this;
    builder.selectGoodsApi = createSelectGoodsApi();
    builder.rootView = findViewById(R.id.boss_select_container);
    return builder;
  }

  @NonNull
  public abstract RetailSelectGoodsViewController.GoodsService createSelectGoodsApi();

  @Override
  public boolean onOptionsItemSelected(final MenuItem item) {
    switch (item.getItemId()) {
      // The toolbar up button behaves exactly like the system back key.
      case android.R.id.home:
        onBackPressed();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  @Override public void onBackPressed() {
    // Set when the press was used to close the panel, so the activity is not left in the same
    // press.
    boolean process = false;
    // 已选商品列表展开时先收起
    if (mSelectGoodsViewController.selectedPanelShown) {
      mSelectGoodsViewController.hideSelectedGoods();
      process = true;
    }
    if (!process) {
      super.onBackPressed();
    }
  }

  /**
   * 选择商品后确认
   */
  public void confirmGoods(ArrayList<RetailWmProductSpuVo> list) {
    mSelectGoodsViewController.hideSelectedGoods();
    final RetailSortGoodsFragment goodsFragment = createSortGoods(list);
    // Commits even after state is saved, accepting that the added fragment may be lost on restore;
    // the back-stack entry lets a later back press remove it.
    getSupportFragmentManager().beginTransaction()
        .setCustomAnimations(R.anim.retail_anim_dialog_show,
            R.anim.retail_anim_dialog_dismiss,
            R.anim.biz_in_from_right,
            R.anim.retail_anim_dialog_dismiss)
        .add(R.id.boss_select_container, goodsFragment).addToBackStack(TAG)
        .commitAllowingStateLoss();
  }

  /**
   * Subclasses may override this to supply a different sort fragment for the same list.
   */
  public RetailSortGoodsFragment createSortGoods(ArrayList<RetailWmProductSpuVo> list) {
    return RetailSortGoodsFragment.newInstance(list);
  }
}
