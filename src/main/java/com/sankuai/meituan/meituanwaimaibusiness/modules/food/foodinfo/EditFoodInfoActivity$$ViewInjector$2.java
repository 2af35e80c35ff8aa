/*
 * Click listener that ignores which view fired and forwards every click to editFoodInfoAttri on
 * the activity it holds.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo;

import android.view.View;

final class EditFoodInfoActivity$$ViewInjector$2 implements View.OnClickListener {
  final EditFoodInfoActivity target;

  EditFoodInfoActivity$$ViewInjector$2(EditFoodInfoActivity target) {
    this.target = target;
  }

  @Override
  public void onClick(View view) {
    target.editFoodInfoAttri();
  }
}
