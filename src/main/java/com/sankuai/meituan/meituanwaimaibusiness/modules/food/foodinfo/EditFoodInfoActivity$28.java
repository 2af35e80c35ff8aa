/*
 * Confirm handler for a new attribute value: it reads the shared value input and, if that is
 * non-empty, builds a chip through createAttrView and checks the value against three rules before
 * adding it to both the FlowLayout and the Attr's value list. A rejected value only shows a toast.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model.Attr;
import com.sankuai.wme.utils.StringUtils;
import com.sankuai.meituan.meituanwaimaibusiness.util.widget.flowlayout.FlowLayout;

class EditFoodInfoActivity$28 implements View.OnClickListener {
    final EditFoodInfoActivity activity;
    final EditText editAttri;
    final Attr attr;
    final FlowLayout flowLayout;
    final View.OnClickListener listener;

    EditFoodInfoActivity$28(EditFoodInfoActivity activity, EditText editAttri, Attr attr, FlowLayout flowLayout, View.OnClickListener listener) {
        this.activity = activity;
        this.editAttri = editAttri;
        this.attr = attr;
        this.flowLayout = flowLayout;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        String name = editAttri.getText().toString();
        // With empty input nothing happens: no chip is built and no listener is set.
        if (!StringUtils.isEmpty(editAttri.getText().toString())) {
            View attrView = activity.createAttrView(editAttri.getText().toString());
            ImageView attrDelete = (ImageView) attrView.findViewById(R.id.attr_delete);
            TextView attrText = (TextView) attrView.findViewById(R.id.attr_text);
            // The checks run in order: length over LIMIT_FOODINFO_ATTR_VALUE_LENGTH (10), an exact
            // duplicate, then a list already holding LIMIT_FOODINFO_ATTR_VALUE_NUM (5) values; for
            // example, an 11-character value fails on length before the duplicate check runs.
            if (name.length() > FoodInfoConstant.LIMIT_FOODINFO_ATTR_VALUE_LENGTH) {
                String error = String.format(activity.getString(R.string.error_activity_edit_food_info_attr_value_long), FoodInfoConstant.LIMIT_FOODINFO_ATTR_VALUE_LENGTH);
                Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
            } else if (attr.getValueList().contains(editAttri.getText().toString())) {
                Toast.makeText(activity, activity.getString(R.string.food_info_attr_exit_toast), Toast.LENGTH_SHORT).show();
            } else if (attr.getValueList().size() >= FoodInfoConstant.LIMIT_FOODINFO_ATTR_VALUE_NUM) {
                Toast.makeText(activity, activity.getString(R.string.food_info_attrvalue_limited), Toast.LENGTH_SHORT).show();
            } else {
                // The chip and the model entry are added together, so the layout and the value
                // list stay in step.
                flowLayout.addView(attrView);
                attr.getValueList().add(editAttri.getText().toString());
            }
            attrDelete.setOnClickListener(new EditFoodInfoActivity$28$1(EditFoodInfoActivity$28.this, attrView, attrText));
            // The input is cleared for every non-empty value, accepted or not, so the next value
            // can be typed straight away.
            editAttri.setText("");
            attrView.setOnClickListener(listener);
        }
    }
}
