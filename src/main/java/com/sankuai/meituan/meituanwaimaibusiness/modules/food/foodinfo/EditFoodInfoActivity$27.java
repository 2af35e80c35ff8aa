/*
 * Click handler for an attribute's value area that opens the value input: it inserts the shared
 * EditText as the first child of the FlowLayout and focuses it.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo;

import android.view.View;
import android.widget.EditText;

import com.sankuai.meituan.meituanwaimaibusiness.util.widget.flowlayout.FlowLayout;

class EditFoodInfoActivity$27 implements View.OnClickListener {
    final EditFoodInfoActivity activity;
    final FlowLayout flowLayout;
    final EditText editAttri;

    EditFoodInfoActivity$27(EditFoodInfoActivity activity, FlowLayout flowLayout, EditText editAttri) {
        this.activity = activity;
        this.flowLayout = flowLayout;
        this.editAttri = editAttri;
    }

    @Override
    public void onClick(View v) {
        // Show the value input at the front unless it is already shown
        if (!activity.isAttrItemEditStatus(flowLayout)) {
            // Skipped when isAttrItemEditStatus reports edit state; Android throws if a view that
            // already has a parent is added again.
            flowLayout.addView(editAttri, 0);
            editAttri.requestFocus();
        }
    }
}
