/*
 * Binds the two text fields of ModifyFoodCategoryActivity to their layout views by resource id.
 * inject has to run before the activity reads mName or mDescription. reset sets both back to null.
 * findRequiredView receives a field description for use when a view is absent.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodtag;

import android.widget.EditText;

import butterknife.ButterKnife;

import com.sankuai.meituan.meituanwaimaibusiness.R;

public class ModifyFoodCategoryActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ModifyFoodCategoryActivity target, Object source) {
    target.mName = (EditText) finder.findRequiredView(source, R.id.et_modify_food_category_name, "field 'mName'");
    target.mDescription = (EditText) finder.findRequiredView(source, R.id.et_modify_food_category_description, "field 'mDescription'");
  }

  public static void reset(ModifyFoodCategoryActivity target) {
    target.mName = null;
    target.mDescription = null;
  }
}
