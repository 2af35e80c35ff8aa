/*
 * Click handler for a chip built from an existing value val: in edit state the tap deletes the
 * chip and removes val from the Attr's value list; otherwise it inserts the shared value input at
 * index 0 and focuses it.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo;

import android.view.View;
import android.widget.EditText;

import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model.Attr;
import com.sankuai.meituan.meituanwaimaibusiness.util.widget.flowlayout.FlowLayout;

class EditFoodInfoActivity$30 implements View.OnClickListener {
    final EditFoodInfoActivity activity;
    final FlowLayout flowLayout;
    final View attrView;
    final Attr attr;
    final String val;
    final EditText editAttri;

    EditFoodInfoActivity$30(EditFoodInfoActivity activity, FlowLayout flowLayout, View attrView, Attr attr, String val, EditText editAttri) {
        this.activity = activity;
        this.flowLayout = flowLayout;
        this.attrView = attrView;
        this.attr = attr;
        this.val = val;
        this.editAttri = editAttri;
    }

    @Override
    public void onClick(View v) {
        // The same tap means either delete or start typing, depending on the edit state that
        // isAttrItemEditStatus reports for this layout.
        if (activity.isAttrItemEditStatus(flowLayout)) {
            flowLayout.removeView(attrView);
            // List.remove drops only the first entry equal to val.
            attr.getValueList().remove(val);
        } else {
            flowLayout.addView(editAttri, 0);
            editAttri.requestFocus();
        }
    }
}
