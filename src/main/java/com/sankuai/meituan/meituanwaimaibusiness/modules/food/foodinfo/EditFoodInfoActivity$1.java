/*
 * Focus listener for the name field. When mName gains focus and already holds text, it puts the
 * cursor at the end; for example, five characters give selection 5.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo;

import android.text.TextUtils;
import android.view.View;

class EditFoodInfoActivity$1 implements View.OnFocusChangeListener {
    final EditFoodInfoActivity activity;

    EditFoodInfoActivity$1(EditFoodInfoActivity editfoodinfoactivity) {
        activity = editfoodinfoactivity;
    }

    public void onFocusChange(View view, boolean flag) {
        // Losing focus, or gaining it while the field is empty, leaves the selection untouched.
        if (flag && !TextUtils.isEmpty(activity.mName.getText())) {
            activity.mName.setSelection(activity.mName.getText().length());
        }
    }
}
