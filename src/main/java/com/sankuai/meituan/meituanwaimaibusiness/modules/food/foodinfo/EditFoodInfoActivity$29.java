/*
 * Focus listener for the shared value input: when it loses focus it clears the input and takes it
 * out of the FlowLayout.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo;

import android.view.View;
import android.widget.EditText;

import com.sankuai.meituan.meituanwaimaibusiness.util.widget.flowlayout.FlowLayout;

class EditFoodInfoActivity$29 implements View.OnFocusChangeListener {
    final EditFoodInfoActivity activity;
    final FlowLayout flowLayout;
    final EditText editAttri;

    EditFoodInfoActivity$29(EditFoodInfoActivity activity, FlowLayout flowLayout, EditText editAttri) {
        this.activity = activity;
        this.flowLayout = flowLayout;
        this.editAttri = editAttri;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Hide the value input once it loses focus, as long as other values remain
        if (!hasFocus && flowLayout.getChildCount() > 1) {
            // The count includes the input itself: the input plus two chips gives 3, so it is
            // removed; the input alone gives 1, so it stays with its text.
            editAttri.setText("");
            flowLayout.removeView(editAttri);
        }
    }
}
