/*
 * Binds FoodTagActivity's view fields from a source by resource id, and clears them again. inject
 * looks up seven views with findRequiredView, casts each to its field's type and assigns it. The
 * description string names the field in the error raised when a view is absent. The empty-state
 * text view also gets a click listener that calls clickEmpty, and reset nulls all seven fields.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodtag;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.sankuai.meituan.meituanwaimaibusiness.R;

public class FoodTagActivity$$ViewInjector {
  /**
   * Every required view must already exist in source, so the activity calls this only after
   * setContentView.
   */
  public static void inject(Finder finder, final com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodtag.FoodTagActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_food_tag_tags, "field 'mListTags'");
    target.mListTags = (com.mobeta.android.dslv.DragSortListView) view;
    view = finder.findRequiredView(source, R.id.ll_food_tag_progress_container, "field 'mLlProgressContainer'");
    target.mLlProgressContainer = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.fl_food_tag_list_container, "field 'mFlListContainer'");
    target.mFlListContainer = (android.widget.FrameLayout) view;
    view = finder.findRequiredView(source, R.id.txt_food_tag_empty, "field 'mTxtEmpty' and method 'clickEmpty'");
    target.mTxtEmpty = (android.widget.TextView) view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a fast
    // double tap calls clickEmpty only once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickEmpty();
        }
      });
    view = finder.findRequiredView(source, R.id.rl_food_header_edit, "field 'mHeaderEdit'");
    target.mHeaderEdit = (com.sankuai.wme.wmproduct.food.view.FoodEditHeader) view;
    view = finder.findRequiredView(source, R.id.ll_bottom_delete, "field 'mLlDelete'");
    target.mLlDelete = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_bottom_delete, "field 'mTvDelete'");
    target.mTvDelete = (android.widget.TextView) view;
  }

  /**
   * Clears the field references only; the click listener stays attached to the view.
   */
  public static void reset(com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodtag.FoodTagActivity target) {
    target.mListTags = null;
    target.mLlProgressContainer = null;
    target.mFlListContainer = null;
    target.mTxtEmpty = null;
    target.mHeaderEdit = null;
    target.mLlDelete = null;
    target.mTvDelete = null;
  }
}
